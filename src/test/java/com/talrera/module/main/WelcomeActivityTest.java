/*
 * Tests the splash screen. On first start it shows the statement dialog; agreeing leads on to
 * login and is stored in MMKV under check_statement_dialog, while refusing closes the splash. It
 * also tests the return to the splash after the app has spent longer than the cover interval in
 * the background. tearDown resets App.adTimeInterval, App.beginTime and all of MMKV, because these
 * are static or persisted and would otherwise carry into the next test's start.
 */
package com.talrera.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.DialogFragment;

import com.chaojijia.shenzhen.R;
import com.talrera.Screens;
import com.talrera.module.app.App;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import server.StandInServer;

/** The splash: the privacy statement on first start, then login when no account is stored. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {
    private Application app;

    @Before
    public void setUp() {
        StandInServer.start();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        App.adTimeInterval = -1;
        App.beginTime = -1;
        MMKV.defaultMMKV().clearAll();
    }

    private DialogFragment statement(WelcomeActivity a) {
        return (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("statementDialog");
    }

    /**
     * Each round sleeps 25 ms and idles the main looper for 100 ms, 20 rounds per second, so
     * seconds = 15 allows 300 rounds. It returns the first started intent, or null if none came.
     */
    private Intent nextStarted(long seconds) throws InterruptedException {
        for (int i = 0; i < seconds * 20; i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) return next;
        }
        return null;
    }

    @Test
    public void agreeingLeadsToLoginAndIsRemembered() throws Exception {
        WelcomeActivity a = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        DialogFragment dialog = statement(a);
        assertNotNull(dialog);
        dialog.getDialog().findViewById(R.id.tv_right_btn).performClick();

        Intent next = nextStarted(15);
        assertNotNull(next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Login is started with the action_outlogin action.
        assertEquals("action_outlogin", next.getAction());
        // With a default of true, decodeBool reads false only if the agreement was actually
        // written.
        assertFalse(MMKV.defaultMMKV().decodeBool("check_statement_dialog", true));

        // A second splash built after agreeing shows no statement dialog.
        WelcomeActivity again = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertNull(statement(again));
    }

    @Test
    public void backFromTheBackgroundAfterTheCoversIntervalStartsAtTheSplashAgain() {
        Screens screens = new Screens();
        // Marks the statement as agreed so the splash goes straight on to its start logic.
        MMKV.defaultMMKV().encode("check_statement_dialog", false);
        ActivityController<WelcomeActivity> splash = Robolectric.buildActivity(WelcomeActivity.class).setup();
        // Waits until the start has set the cover interval, which stays -1 until then.
        Screens.await(() -> App.adTimeInterval > -1);
        splash.pause().stop();
        App.beginTime -= App.adTimeInterval; // the cover's interval went by in the background
        // Restarting after stop must start WelcomeActivity again with back=true.
        splash.restart();
        assertTrue(screens.lastStarted(WelcomeActivity.class).getBooleanExtra("back", false));
    }

    @Test
    public void refusingClosesTheSplash() {
        WelcomeActivity a = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        DialogFragment dialog = statement(a);
        // Refusing takes two clicks, tv_left_btn and then tv_left_btn2; the looper is then idled
        // so the finish runs.
        dialog.getDialog().findViewById(R.id.tv_left_btn).performClick();
        dialog.getDialog().findViewById(R.id.tv_left_btn2).performClick();
        ShadowLooper.idleMainLooper();

        assertTrue(a.isFinishing());
        // The stored flag keeps its default, so the statement shows again on the next start.
        assertTrue(MMKV.defaultMMKV().decodeBool("check_statement_dialog", true));
    }
}
