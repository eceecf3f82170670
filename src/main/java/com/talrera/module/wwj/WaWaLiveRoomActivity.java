/*
 * Hosts a vertical pager of WaWaFragment pages: page 0 is the room being entered, and later pages
 * are other live anchors of the current shop. start and enterRoom request room data over Retrofit
 * and launch the activity with an EnterRoomInfo extra named "info". onCreate reads that extra, or
 * the saved-state copy, before calling super.onCreate. initData builds the pager, shows a one-time
 * gesture guide and calls loadLiveList, which appends more anchors when the shop list arrives.
 * onBackPressed and exit find the current page by the "f" plus position tag, and exit copies that
 * page's state into MyContext.gameState.
 */
package com.talrera.module.wwj;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.chaojijia.shenzhen.R;
import com.talrera.bean.MainLiveData;
import com.talrera.bean.other.EnterRoomInfo;
import com.talrera.bean.other.WaWaListInfo;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.bean.MsgEvent;
import com.talrera.compose.net.Tcallback;
import com.talrera.compose.util.AppExecutors;
import com.talrera.compose.util.LUtils;
import com.talrera.module.account.Account;
import com.talrera.module.app.App;
import com.talrera.module.app.AppConfig;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.base.MyContext;
import com.talrera.module.common.MessageDialog;
import com.talrera.module.main.WebViewActivity;
import com.talrera.net.DollService;
import com.talrera.service.LogService;
import com.talrera.util.APPUtils;
import com.talrera.util.LogUtil;
import com.talrera.util.NetWorkSpeedUtils;
import com.talrera.util.StatusBarUtil;
import com.tencent.mmkv.MMKV;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class WaWaLiveRoomActivity extends BaseActivity {

    /**
     * Shown and hidden together with ivGesture as the first-visit guide overlay.
     */
    @BindView(R.id.a8w)
    public View tvLoadingGame;
    @BindView(R.id.a8v)
    public TextView tvLoading;
    @BindView(R.id.pa)
    public ImageView ivLoadingGame;

    @BindView(R.id.ad0)
    ViewPager2 viewPager;

    @BindView(R.id.ol)
    public ImageView ivGesture;
    public MessageDialog messageDialog;




    /**
     * 网络流量管理
     */
    public NetWorkSpeedUtils netWorkSpeedUtils;

    /**
     * Fetches the anchor's room first. With no roomId, or a dollId of 0, it opens this activity
     * holding only the anchor id, the nick and the coin amount. Otherwise it copies the ids into
     * item and calls enterRoom for the full room data. A repeated fast tap returns silently.
     */
    public static void start(Context context, WaWaListInfo item) {
        if (APPUtils.isFastDelayClick()) return;
        Call<BaseEntity<WaWaListInfo>> baseEntityCall = App.retrofit.create(DollService.class).reqEnterAnchorRoom(item.anchorId);
        if (baseEntityCall.isExecuted()) {
            return;
        }

        baseEntityCall.enqueue(new Tcallback<BaseEntity<WaWaListInfo>>() {
            @Override
            public void onCallback(BaseEntity<WaWaListInfo> result, int code) {
                // A code above zero counts as success. Failure codes are compared by absolute
                // value, so 8106 and -8106 take the same branch.
                if (code > 0) {
                    if (TextUtils.isEmpty(result.data.roomId) || result.data.dollId == 0) {
                        EnterRoomInfo info = new EnterRoomInfo();
                        info.roomInfo = new EnterRoomInfo.RoomInfo();
                        info.user = new EnterRoomInfo.RoomUser();
                        info.roomInfo.anchorId = item.anchorId;
                        info.roomInfo.anchorNick = result.data.anchorNick;
                        info.user.amount = result.data.coin;

                        Intent intent = new Intent(context, WaWaLiveRoomActivity.class);
                        intent.putExtra("info", info);
                        context.startActivity(intent);
                    } else {
                        // Writes into the caller's item; enterRoom then reads these ids along with
                        // its autoStart and fromType.
                        item.roomId = result.data.roomId;
                        item.dollId = result.data.dollId;
                        enterRoom(context, item);
                    }
                } else {
                    if (Math.abs(code) == 8106 || Math.abs(code) == 8108) {
                        EventBus.getDefault().post(MsgEvent.obtain(2038));
                    }
                }
            }
        });
    }

    /**
     * Index 0 is the entered room's anchor, set in initData and onNewIntent. loadLiveList appends
     * the others, and getItemCount uses this size.
     */
    private List<MainLiveData.LiveInfo> liveList = new ArrayList<>();

    /**
     * Read by page 0, by loadLiveList to skip the entered anchor, and by exit for fromType.
     */
    public EnterRoomInfo info;

    /**
     * 进入房间
     */
    private static void enterRoom(Context context, WaWaListInfo body) {
        // 1317 is passed to the callback through setIgnoreCode and also has its own branch below.
        List<Integer> errCode = new ArrayList<>();
        errCode.add(1317);

        Call<BaseEntity<EnterRoomInfo>> baseEntityCall = App.retrofit.create(DollService.class).reqEnterRoom("" + body.dollId, body.roomId);
        if (baseEntityCall.isExecuted()) {
            return;
        }
        baseEntityCall.enqueue(new Tcallback<BaseEntity<EnterRoomInfo>>() {

            @Override
            public void onCallback(BaseEntity<EnterRoomInfo> result, int code) {
                if (code > 0) {
                    // autoStart and fromType come from the list item, not the server. exit opens
                    // the H5 welfare page when fromType is 1.
                    result.data.autoStart = body.autoStart;
                    result.data.fromType = body.fromType;
                    Intent intent = new Intent(context, WaWaLiveRoomActivity.class);
                    intent.putExtra("info", result.data);
                    context.startActivity(intent);
                } else {
                    if (result != null) {
                        if (result.code == 1317) {
                            // isInLive is true when the call comes from this activity itself, and
                            // it is passed for both dialog flags.
                            if (context instanceof BaseActivity) {
                                boolean isInLive = ((BaseActivity) context).getClass().equals(WaWaLiveRoomActivity.class);
                                ((BaseActivity) context).showReserveCannotPlayDialog(null, isInLive, isInLive);
                            }
                            EventBus.getDefault().post(MsgEvent.obtain(2038));
                        } else if (Math.abs(code) == 8106 || Math.abs(code) == 8108) {
                            EventBus.getDefault().post(MsgEvent.obtain(2038));
                        }
                    }
                }
            }
        }.setIgnoreCode(errCode));

    }

    private MyLivePagerAdapter pagerAdapter;
    /**
     * Looks up the fragment cached by createFragment. If the page has not been created yet, the
     * lookup returns null and nothing happens. Pages whose isFirst() is false request room entry
     * again each time they are selected.
     */
    private ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            Fragment fragment = pagerAdapter.fragments.get(position);
            if (fragment != null) {
                WaWaFragment waWaFragment = (WaWaFragment) fragment;
                if (!waWaFragment.isFirst()) {
                    waWaFragment.reqEnterRoomV2();
                }
            }
        }
    };

    @Override
    protected void initData() {
        // A placeholder carrying only the anchor id; createFragment builds page 0 from info
        // instead.
        MainLiveData.LiveInfo liveInfo = new MainLiveData.LiveInfo();
        liveInfo.anchorId = info.roomInfo.anchorId;
        liveList.add(liveInfo);
        netWorkSpeedUtils = NetWorkSpeedUtils.newInstance(App.mContext);
        netWorkSpeedUtils.startShowNetSpeed();
        viewPager.setSaveEnabled(false);
        // Child 0 of ViewPager2 is its internal RecyclerView. Turning off prefetch stops it
        // building the next page ahead of time.
        RecyclerView child = (RecyclerView) viewPager.getChildAt(0);
        child.getLayoutManager().setItemPrefetchEnabled(false);
        viewPager.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        pagerAdapter = new MyLivePagerAdapter(this);
        // Registered here and unregistered in onDestroy.
        viewPager.registerOnPageChangeCallback(pageChangeCallback);
        viewPager.setAdapter(pagerAdapter);

        // The guide flag is per uid and defaults to true. It is cleared right away, so the guide
        // shows only once even if the user leaves within 3 seconds.
        if (MMKV.defaultMMKV().decodeBool("is_show_guide" + Account.curUid(), true)) {
            showView(tvLoadingGame, ivGesture);
            // After 3000 ms, hideGuideTask hides the overlay and posts the sticky event. An
            // earlier tap does the same and cancels the task, so the event is posted once.
            handler.postDelayed(hideGuideTask, 3000);
            MMKV.defaultMMKV().encode("is_show_guide" + Account.curUid(), false);
        }
        tvLoadingGame.setOnClickListener(v -> onGuideClick(v));
        loadLiveList();
    }

    private void onGuideClick(View v) {
        if (ivGesture.getVisibility() == View.VISIBLE) {
            hideView(tvLoadingGame, ivGesture);
            handler.removeCallbacks(hideGuideTask);
            // A sticky post reaches subscribers that register after it was sent.
            EventBus.getDefault().postSticky(MsgEvent.obtain(2052));
        }
    }

    /**
     * Bound to the main looper; onDestroy removes the pending hideGuideTask so it cannot run after
     * destruction.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    private final Runnable hideGuideTask = new Runnable() {
        @Override
        public void run() {
            EventBus.getDefault().postSticky(MsgEvent.obtain(2052));
            hideView(tvLoadingGame, ivGesture);
        }
    };

    @Override
    public void onBackPressed() {
        Log.i("leaveRoom", "点击叉叉-onBackPressed：");
        // FragmentStateAdapter tags each fragment "f" plus its item id. With the default
        // getItemId, that id equals the position.
        WaWaFragment waWaFragment = (WaWaFragment) getSupportFragmentManager().findFragmentByTag("f" + viewPager.getCurrentItem());
        Log.i("leaveRoom", "点击叉叉- WaWa：" + waWaFragment);
        if (waWaFragment == null) {
            exit();
            return;
        }
        if (waWaFragment.getMyState().isPlaying()) {
            // Here the cancel listener exits the room, finishing the catch if a timer is running.
            // The click and close listeners only write logs.
            messageDialog = MessageDialog.newCleanIns().setTitle("还没结束，退出就直接下爪了哦")
                    .setButton("退出游戏", "继续游戏")
                    .setOnClickListener(view -> logExitDialogCancel(view))

                    .setOnCancelListener(view -> onExitDialogCancel(waWaFragment, view))

                    .setOnCloseListener(view -> logExitDialogClose(view));
            messageDialog.showAllowingLoss(getSupportFragmentManager(), "");
            LogService.writeLog(this, "弹出游戏中退出房间提示弹窗");
        } else {
            exit();
        }
    }

    private void logExitDialogClose(View view) {
        LogService.writeLog(this, "游戏中退出房间提示弹窗：点击关闭");
    }

    private void onExitDialogCancel(WaWaFragment waWaFragment, View view) {
        // finishCatch(true) runs only while the fragment has a timer; exit runs either way.
        if (waWaFragment.getTimer() != null) {
            waWaFragment.finishCatch(true);
        }
        exit();

        LogService.writeLog(this, "游戏中退出房间提示弹窗：点击退出");
    }

    private void logExitDialogCancel(View view) {
        LogService.writeLog(this, "游戏中退出房间提示弹窗：点击取消");
    }

    public void exit() {
        WaWaFragment waWaFragment = (WaWaFragment) getSupportFragmentManager().findFragmentByTag("f" + viewPager.getCurrentItem());
        if (waWaFragment != null) {
            // Copies the page's state into the shared game state so it outlives this activity.
            MyContext.gameState = waWaFragment.getMyState();
        }
        if (info != null) {
            if (info.fromType == 1) {
                WebViewActivity.toWebView(this, AppConfig.H5_URL + AppConfig.H5NewWelfare);
            }
        }

        APPUtils.reportEvent("room_exit");

        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // On recreation, the room and doll ids go back into the shared game state and
        // App.myAccount is restored. After 1000 ms, event 2099 is posted on the main thread.
        if (savedInstanceState != null && savedInstanceState.getSerializable("info") != null) {
            info = (EnterRoomInfo) savedInstanceState.getSerializable("info");
            MyContext.gameState.roomId = info.roomInfo.roomId;
            MyContext.gameState.dollId = info.roomInfo.dollId;
            App.myAccount = (Account) savedInstanceState.getSerializable("Account");
            LogUtil.dx("channel 直播间页面被重建,开始恢复页面");
            AppExecutors.mainThread().post(new Runnable() {

                @Override
                public void run() {
                    EventBus.getDefault().post(MsgEvent.obtain(2099));
                    LogUtil.dx("channel 直播间页面重建连接IM");
                }
            }, 1000);

        } else {
            info = (EnterRoomInfo) getIntent().getSerializableExtra("info");
        }
        // info is resolved before super.onCreate; when it is null, the activity is finished.
        App.cleanWaWaRoom(GameState.RoomType.NORMAL);
        if (info == null) {
            finish();
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentView() {
        return R.layout.am;
    }

    @Override
    protected void onDestroy() {
        viewPager.unregisterOnPageChangeCallback(pageChangeCallback);
        // Clears the keep-screen-on flag added in onStart.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        // 停止网络监控流量
        if (netWorkSpeedUtils != null) {
            netWorkSpeedUtils.stopCheckNetSpeed();
        }
        handler.removeCallbacks(hideGuideTask);
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // When "open" is true, the current pages are kept. Otherwise the list is rebuilt around
        // the new room.
        boolean isReEnter = intent.getBooleanExtra("open", false);
        if (!isReEnter) {
            info = (EnterRoomInfo) intent.getSerializableExtra("info");
            liveList.clear();
            MainLiveData.LiveInfo liveInfo = new MainLiveData.LiveInfo();
            liveInfo.anchorId = info.roomInfo.anchorId;
            liveList.add(liveInfo);
            // A new adapter brings an empty fragment cache, so page 0 is rebuilt from the new info
            // and not reused.
            pagerAdapter = new MyLivePagerAdapter(this);
            viewPager.setAdapter(pagerAdapter);
            loadLiveList();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // info is stored before the framework state; any exception from either step is caught and
        // ignored.
        try {
            outState.putSerializable("info", info);
            super.onSaveInstanceState(outState);
        } catch (Exception e) {
        }
    }

    @Override
    protected void onStart() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        StatusBarUtil.setStatusBarTextColor(getWindow(), true);
        LUtils.hideNavigationBar(getWindow());
        super.onStart();
    }

    public void setCanScroll(boolean canScroll) {
        // When false, the user cannot swipe between rooms, though code can still change pages.
        viewPager.setUserInputEnabled(canScroll);
    }

    private void loadLiveList() {
        // Without a shop id, the pager keeps only page 0.
        if (TextUtils.isEmpty(App.shopData.getShopId())) {
            return;
        }
        Call<BaseEntity<MainLiveData>> liveCall = App.retrofit.create(DollService.class).reqMainLiveData(App.shopData.getShopId());
        liveCall.enqueue(new Tcallback<BaseEntity<MainLiveData>>() {
            @Override
            public void onCallback(BaseEntity<MainLiveData> result, int code) {
                if (code > 0) {
                    List<MainLiveData.LiveInfo> list = result.data.liveList;
                    if (list == null || list.isEmpty()) {
                        return;
                    }
                    for (MainLiveData.LiveInfo liveInfo : list) {
                        // Skips the anchor already on page 0. Example: entering A with a shop list
                        // of A, B and C gives pages A, B and C. Repeats among the other entries
                        // are not removed.
                        if (!TextUtils.equals(info.roomInfo.anchorId, liveInfo.anchorId)) {
                            liveList.add(liveInfo);
                        }
                    }

                    pagerAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Caches one fragment per position, which onPageSelected also reads.
     */
    private class MyLivePagerAdapter extends FragmentStateAdapter {

        private SparseArray<Fragment> fragments = new SparseArray<>();

        public MyLivePagerAdapter(@NonNull FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }


        @NonNull
        @Override
        public Fragment createFragment(int position) {
            Fragment fragment = fragments.get(position);
            if (fragment == null) {
                // Page 0 is built from the full room info; the others get only an anchor id and
                // their position.
                if (position == 0) {
                    fragment = WaWaFragment.newInstance(info, position);
                } else
                    fragment = WaWaFragment.newInstance(liveList.get(position).anchorId, position);
                fragments.put(position, fragment);
            }
            return fragment;
        }

        @Override
        public int getItemCount() {
            return liveList.size();
        }
    }
}
