/*
 * Trampoline activity opened from a push notification. It decides whether the app's launch screen
 * must be started first, takes the target url from the intent, hands it to the MessageClickAdapter
 * held by MixPushManager, and then closes. If the click arrives before MixPushManager.register has
 * run, it stays open and waits on EventBus for the REGISTER event, which closes it. The launch
 * screen class name comes from the LAUNCH_ACTIVITY meta-data entry.
 */
package com.dorsavik.push;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import de.greenrobot.event.EventBus;

public class MiddlePushActivity extends FragmentActivity {
    private boolean noAccess;//true 表示需要先启动启动页面
    private String newUrl;
    /**
     * Set by handleClick. While it is true the activity stays open until the REGISTER event
     * arrives, so it is set only while registration has not yet posted that event.
     */
    private boolean flag;

    private void handleClick(boolean isFlag) {
        MessageClickAdapter adapter = MixPushManager.getInstance().getAdapter();
        if (adapter != null) {
            // flag becomes true only when the launch screen is being started and registration has
            // not happened yet. Without an adapter, flag keeps its earlier value and no click is
            // delivered.
            flag = isFlag && !MixPushManager.getInstance().hasRegister;
            Log.d(MyConstants.TAG, "推送：触发点击事件");
            adapter.onNotificationMessageClicked(this, newUrl, noAccess);
        }
        if (!flag) finish();
    }

    private void launchWelcome(String activity) {
        Intent intent = new Intent();
        intent.setClassName(this, activity);
        startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.empty);
        EventBus.getDefault().register(this);
        ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        // Only the current task is inspected. Its base activity, top activity and activity count
        // decide whether the app was already running.
        ActivityManager.RunningTaskInfo info = activityManager.getRunningTasks(1).get(0);
        String basePackage = info.baseActivity.getPackageName();
        String baseActivity = info.baseActivity.getClassName();
        String topActivity = info.topActivity.getClassName();
        int currentRunning = info.numActivities;
        Log.d(MyConstants.TAG, String.format("推送：base= %s,top= %s,package= %s  running=%d", baseActivity, topActivity, basePackage, currentRunning));
        String launchActivity = MyConstants.getMetaValue(this, "LAUNCH_ACTIVITY");
        if (TextUtils.isEmpty(launchActivity)) {
            Log.d(MyConstants.TAG, "推送：未正确配置启动页面！");
            finish();
            return;
        } else {
            // Example: a task holding only this activity (count 1) means the app was not running.
            // A base activity equal to the launch screen is treated the same way. In both cases
            // the launch screen is started before the click is delivered.
            noAccess = (currentRunning == 1) || TextUtils.equals(launchActivity, baseActivity);
        }
        Intent intent = getIntent();
        if (intent != null) {
            Uri datas = intent.getData();
            if (datas != null) {
                String url = intent.getData().toString();
                Log.d(MyConstants.TAG, "推送：url:" + url);
                if (!TextUtils.isEmpty(url)) {
                    newUrl = MyConstants.getValueByName(url, "url");
                    if (noAccess) {
                        launchWelcome(launchActivity);
                    }
                    handleClick(noAccess);
                } else if (noAccess) {
                    launchWelcome(launchActivity);
                }
            } else {
                // With no data URI, the url comes from the url string extra. An empty or missing
                // extra delivers no click.
                newUrl = intent.getStringExtra("url");
                Log.d(MyConstants.TAG, String.format("推送: 服务器参数%s", newUrl));
                if (noAccess) {
                    launchWelcome(launchActivity);
                }
                if (!TextUtils.isEmpty(newUrl)) {
                    handleClick(noAccess);
                }
            }
        }
        // Finishes unless handleClick left flag set. Every path without a delivered click ends
        // here too.
        if (!flag) finish();
    }


    @Override
    protected void onDestroy() {
        Log.d(MyConstants.TAG, "推送页面销毁");
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    /**
     * EventBus calls this on the main thread. Registering in onCreate and unregistering in
     * onDestroy bound the window in which it can fire.
     */
    public void onEventMainThread(PushEvent event) {
        if (event.what == MyConstants.REGISTER) {
            Log.d(MyConstants.TAG, "推送收到Event事件");
            flag = false;
            finish();
        }
    }

}
