/*
 * Drives a push-notification tap from the push client into MiddlePushActivity and follows the
 * activities started afterwards. tap fakes the running task list so the code sees either the app
 * running with HomeActivity at the root or a task holding only MiddlePushActivity. It then sends
 * the click and returns the first activity started after MiddlePushActivity's setup. In the
 * running case the link opens straight away. In the stopped case the flow passes WelcomeActivity
 * and HomeActivity before a WebViewActivity receives the url. signIn and signOut give each test a
 * signed-in user and remove it afterwards.
 */
package com.dorsavik.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.talrera.module.app.AppConfig;
import com.talrera.module.main.HomeActivity;
import com.talrera.module.main.WebViewActivity;
import com.talrera.module.main.WelcomeActivity;
import com.talrera.module.myinfo.ASettingsActivity;
import com.talrera.module.myinfo.SignedIn;
import com.tencent.mmkv.MMKV;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.mipush.sdk.MiPushMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

/** A tapped push notification opens its link: at once in a running app, after the start otherwise. */
@RunWith(RobolectricTestRunner.class)
public class PushClickTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Kept so a test can check whether MiddlePushActivity finished itself after handing off.
     */
    private MiddlePushActivity middle;

    @Before
    public void signIn() throws Exception {
        SignedIn.newUser();
        MMKV.defaultMMKV().encode("check_statement_dialog", false); // agreed at an earlier start
    }

    @After
    public void signOut() {
        SignedIn.end();
    }

    /** Taps a notification carrying url while the phone's current task has base at its root. */
    private Intent tap(String url, Class<?> base, int activities) throws InterruptedException {
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        // Base and top are the same component, and numActivities sets how many activities the fake
        // task holds.
        task.baseActivity = task.topActivity = new ComponentName(app, base);
        task.numActivities = activities;
        // The task list is replaced by this single task, so no other task is visible to the code
        // under test.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
        MiPushClient.notificationClicked(app, new MiPushMessage(Collections.singletonMap("url", url)));
        ShadowLooper.idleMainLooper();
        // getNextStartedActivity returns started intents in order, so this is the first start the
        // click caused.
        Intent push = shadowOf(app).getNextStartedActivity();
        assertEquals(MiddlePushActivity.class.getName(), push.getComponent().getClassName());
        middle = Robolectric.buildActivity(MiddlePushActivity.class, push).setup().get();
        // Allows about one second for the next start; null is returned if none occurs.
        return next(1);
    }

    /**
     * Polls seconds * 20 rounds of 25 ms, advancing the main looper by 500 ms of looper time each
     * round so delayed posts fire, and stops at the first started activity. next(15) allows 300
     * rounds: about 7.5 s of real sleep and 150 s of looper time.
     */
    private Intent next(int seconds) throws InterruptedException {
        Intent next = null;
        for (int i = 0; i < seconds * 20 && next == null; i++) {
            Thread.sleep(25); // the stand-in server answers on other threads
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
            next = shadowOf(app).getNextStartedActivity();
        }
        return next;
    }

    @Test
    public void aRunningAppOpensTheLinkAtOnce() throws Exception {
        // HomeActivity at the root with three activities is the running case; the settings link is
        // expected to start ASettingsActivity directly.
        Intent next = tap("app://settings", HomeActivity.class, 3);
        assertEquals(ASettingsActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aStoppedAppOpensTheLinkOnceHomeIsReached() throws Exception {
        String url = AppConfig.H5_URL + "/index";
        // A task holding only MiddlePushActivity is the stopped case, so the first start is
        // WelcomeActivity rather than the page.
        Intent welcome = tap(url, MiddlePushActivity.class, 1);
        assertEquals(WelcomeActivity.class.getName(), welcome.getComponent().getClassName());
        assertTrue(middle.isFinishing()); // push registered earlier, so no REGISTER is left to wait for

        // Setting up WelcomeActivity starts the path that, with the account from signIn, reaches
        // HomeActivity; next(15) leaves room for server replies.
        Robolectric.buildActivity(WelcomeActivity.class, welcome).setup();
        Intent home = next(15); // the stored account goes home
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        Robolectric.buildActivity(HomeActivity.class, home).setup();
        // No polling here: HomeActivity's setup is expected to start the page at once, carrying
        // the push url unchanged.
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(url, page.getStringExtra("url"));
    }
}
