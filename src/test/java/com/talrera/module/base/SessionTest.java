/*
 * Starts StandInServer, resets shared app state through Screens, signs in, stores the account in
 * MMKV as a saved login, and opens PhoneLoginActivity as the top screen. The two kick tests wait
 * until LoginActivity has been started, then expect the saved account to be gone and the session
 * id to be invalid. The timeout test expects the saved session id to change by itself and to match
 * the current one.
 */
package com.talrera.module.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.talrera.Screens;
import com.talrera.bean.ErrorCode;
import com.talrera.bean.Data;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.im.IMClient;
import com.talrera.compose.net.Tcallback;
import com.talrera.module.account.Account;
import com.talrera.module.app.App;
import com.talrera.module.app.AppConfig;
import com.talrera.module.main.LoginActivity;
import com.talrera.module.main.PhoneLoginActivity;
import com.talrera.net.DollService;
import com.tencent.mmkv.MMKV;

import de.greenrobot.event.EventBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandInServer;

import java.util.Collections;

/** BaseActivity's session handlers, acting in the screen on top. */
@RunWith(RobolectricTestRunner.class)
public class SessionTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private Screens screens;
    private BaseActivity<?, ?> top;

    @Before
    public void signIn() throws Exception {
        StandInServer.start();
        screens = new Screens();
        Screens.signIn("session-user");
        // The account is saved so that assertKicked can see it removed and the timeout test can
        // read the renewed session from it.
        MMKV.defaultMMKV().encode("save_my_account_data", JSON.toJSONString(App.myAccount));
        top = screens.open(PhoneLoginActivity.class, new Intent(app, PhoneLoginActivity.class).putExtra("type", 2));
    }

    @After
    public void tearDown() {
        // Destroys every screen that Screens opened and that is still alive.
        screens.closeAll();
    }

    /** ErrorCode is handled by the activity on top of the system's task. */
    private void onTopOfTheTask() {
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = top.getComponentName();
        // The shadow ActivityManager reports a single task with this screen on top, which is the
        // screen that handles the ErrorCode.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
    }

    private void assertKicked() {
        Screens.await(() -> screens.started(LoginActivity.class));
        assertNull(Screens.saved());
        assertTrue(Account.isSidInvalid());
    }

    @Test
    public void aLoginOnAnotherPhoneKicksThroughTheImToLogin() throws Exception {
        // Calling getDispatchAddress makes the IM connect, as it does on the home screen.
        AppConfig.getDispatchAddress(); // the IM connects as at home
        Screens.await(() -> IMClient.getIns().isIMConnected());
        Account here = App.myAccount;
        // Signing in again with the same key stands for a login on another phone; App.myAccount is
        // then restored, so this client still holds the older session that the IM kicks.
        Screens.signIn("session-user");
        App.myAccount = here;
        assertKicked();
    }

    @Test
    public void errorCode303KicksToLogin() {
        onTopOfTheTask();
        // Code 303 on EventBus is enough to send the user to login.
        EventBus.getDefault().post(new ErrorCode(303, "登录失效", null));
        assertKicked();
    }

    @Test
    public void aTimedOutSessionLogsInAgainSilently() {
        onTopOfTheTask();
        String sid = Account.curSid();
        // After the session expires, any request gets the timeout reply, so this call's empty
        // callback is enough to start the silent re-login.
        StandInServer.expireSession();
        App.retrofit.create(DollService.class).reqSwitchData().enqueue(new Tcallback<BaseEntity<Data.SwitchData>>() {
            @Override
            public void onCallback(BaseEntity<Data.SwitchData> result, int code) {
            }
        });
        // Waits until the saved session id differs from the one held before the timeout.
        Screens.await(() -> !TextUtils.equals(sid, Screens.saved().data.sessionId));
        assertEquals(Account.curSid(), Screens.saved().data.sessionId);
        assertEquals(Account.curUid(), Screens.saved().data.userId);
    }
}
