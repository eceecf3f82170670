/*
 * Drives the phone login screen through Robolectric against StandInServer. Type 0 is a plain login
 * that must end at HomeActivity. Type 2 binds a phone to an account that is already signed in, and
 * must finish without reaching home. The Screens helper made in setUp tracks the screens each test
 * opens and closes them all in tearDown, so a test opens its activity through open rather than
 * building it directly.
 */
package com.talrera.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import com.chaojijia.shenzhen.R;
import com.talrera.Screens;
import com.talrera.module.app.App;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class PhoneLoginActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private Screens screens;

    @Before
    public void setUp() {
        // Started for each test before any screen opens; the send-code and login clicks below wait
        // on its replies.
        StandInServer.start();
        screens = new Screens();
    }

    @After
    public void tearDown() {
        screens.closeAll();
    }

    /**
     * The "type" extra selects the screen's mode: 0 for login and 2 for binding in the tests
     * below.
     */
    private PhoneLoginActivity open(int type) {
        return screens.open(PhoneLoginActivity.class, new Intent(app, PhoneLoginActivity.class).putExtra("type", type));
    }

    private static void type(PhoneLoginActivity a, String phone, String code) {
        ((EditText) a.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) a.findViewById(R.id.et_code)).setText(code);
    }

    @Test
    public void refusesAnEmptyPhoneThenLogsInWithPhoneAndCode() {
        PhoneLoginActivity a = open(0);
        a.findViewById(R.id.tv_login).performClick();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());

        type(a, "13800138000", "");
        a.findViewById(R.id.tv_get_code).performClick();
        // Sending the code is asynchronous, so the test waits for the confirmation toast before it
        // types the code and logs in.
        Screens.await(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        type(a, "13800138000", "123456");
        a.findViewById(R.id.tv_login).performClick();
        Screens.await(() -> screens.started(HomeActivity.class));
        // The saved account (Screens.saved) must hold the typed phone, which shows that the login
        // result was persisted.
        assertEquals("13800138000", Screens.saved().data.phone);
    }

    @Test
    public void bindsAPhoneToTheSignedInAccount() throws Exception {
        Screens.signIn("bind-phone-user");

        PhoneLoginActivity a = open(2);
        type(a, "13900139000", "654321");
        a.findViewById(R.id.tv_login).performClick();
        // In bind mode the screen finishes itself instead of starting home; the in-memory
        // App.myAccount and the saved copy must both carry the new phone.
        Screens.await(a::isFinishing);
        assertEquals("13900139000", App.myAccount.data.phone);
        assertEquals("13900139000", Screens.saved().data.phone);
        assertFalse(screens.started(HomeActivity.class));
    }
}
