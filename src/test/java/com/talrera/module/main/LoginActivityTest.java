/*
 * Covers LoginActivity's sign-in paths under Robolectric against StandInServer: the agreement
 * check, a login that saves the account and goes home, refusals by code (307 leads to phone
 * binding, 1401 to BanDialog), the DouYinEntryActivity route, one-key login through
 * JVerificationInterface and its fallback, and the test panel. Each test opens LoginActivity
 * through a Screens instance with the action "action_outlogin", then checks Screens.saved() and
 * the activities screens recorded as started. tearDown closes the screens and resets the login
 * refusal, the test-dialog flag and the environment, all static, so none leaks into the next test.
 */
package com.talrera.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.chaojijia.shenzhen.R;
import com.chaojijia.shenzhen.douyinapi.DouYinEntryActivity;
import com.talrera.Screens;
import com.talrera.module.account.Account;
import com.talrera.module.app.App;
import com.talrera.module.app.AppConfig;
import com.talrera.module.common.BanDialog;
import com.talrera.module.myinfo.SignedIn;
import com.talrera.voicebroadcast.databinding.ActivityLoginBinding;
import com.tencent.mmkv.MMKV;

import cn.jiguang.verifysdk.api.JVerificationInterface;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import server.IMStandIn;
import server.StandInServer;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private Screens screens;
    private LoginActivity login;
    private ActivityLoginBinding v;

    @Before
    public void setUp() {
        StandInServer.start();
        screens = new Screens();
    }

    @After
    public void tearDown() {
        screens.closeAll();
        StandInServer.refuseLogins(0, null);
        AppConfig.APP_SHOW_TEST_DIALOG = false;
        AppConfig.environment = AppConfig.Environment.OPERATION;
    }

    private void openLogin() {
        login = screens.open(LoginActivity.class, new Intent(app, LoginActivity.class).setAction("action_outlogin"));
        v = login.getViewBinding();
    }

    /** A tap after the fast-click window. */
    private static void tap(View view) {
        // Moving the clock 1 s before each click keeps a second tap on the same button from
        // counting as a repeat, as it would at the same instant.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        view.performClick();
    }

    private void agreeAndTap(View button) {
        // The agreement is clicked once per call; the first test taps the button before this, to
        // see the refusal.
        v.viewCheck.performClick();
        tap(button);
    }

    @Test
    public void wechatLoginIsRefusedWithoutTheAgreementThenSavesTheAccountAndGoesHome() {
        openLogin();
        tap(v.tvWxLogin);
        assertEquals("请先阅读并同意用户协议和隐私政策，才能完成注册登录", ShadowToast.getTextOfLatestToast());
        // Nothing is saved while the agreement is not accepted.
        assertNull(Screens.saved());

        agreeAndTap(v.tvWxLogin);
        Screens.await(() -> screens.started(HomeActivity.class));
        // The saved account's session must match the one now in App.myAccount.
        assertEquals(App.myAccount.data.sessionId, Screens.saved().data.sessionId);
        assertTrue(login.isFinishing());
        // a new account: the sign-in's picture mirrored to own storage; home connects the IM
        Screens.await(() -> App.myAccount.data.userAvatar.startsWith("PhotoServlet/"));
        // HomeActivity is opened from the Intent the login started, so its IM connection can be
        // checked.
        screens.open(HomeActivity.class, screens.lastStarted(HomeActivity.class));
        // Any line the IM side received that starts with this opening, carrying the current sid
        // and uid, passes.
        String stream = "<stream sid=\"" + Account.curSid() + "\" uid=\"" + Account.curUid() + "\"";
        Screens.await(() -> IMStandIn.received().stream().anyMatch(line -> line.startsWith(stream)));
        SignedIn.end();
    }

    @Test
    public void code307BindsAPhoneByOneKeyLoginThenLogsIn() {
        // With the application passed, one-key login goes on to home; the test below passes null
        // and gets the phone login page instead.
        JVerificationInterface.init(app);
        StandInServer.refuseLogins(307, "请先绑定手机号");
        openLogin();
        agreeAndTap(v.tvWxLogin);
        Screens.await(() -> screens.started(HomeActivity.class));
        // the one-key path (JiguangUtils) stamps the login time
        assertTrue(Screens.saved().data.nowTime > 0);
    }

    @Test
    public void code1401ShowsTheDeviceBan() {
        StandInServer.refuseLogins(1401, "该设备已被封禁");
        openLogin();
        agreeAndTap(v.tvWxLogin);
        // ban() finds the dialog only once its view exists, so the text lookups below never meet a
        // null view.
        Screens.await(() -> ban() != null);
        assertEquals("您的设备已被封禁", ((TextView) ban().getView().findViewById(R.id.tv_title)).getText().toString());
        assertEquals("该设备已被封禁", ((TextView) ban().getView().findViewById(R.id.tv_msg)).getText().toString());
        assertNull(Screens.saved());
    }

    /**
     * Scans all fragments of the login's manager, not a tag, and returns the first BanDialog with
     * a view, or null.
     */
    private Fragment ban() {
        for (Fragment f : login.getSupportFragmentManager().getFragments()) {
            if (f instanceof BanDialog && f.getView() != null) return f;
        }
        return null;
    }

    @Test
    public void douyinLoginTradesTheAuthCodeForTheUser() {
        PackageInfo douyin = new PackageInfo();
        douyin.packageName = "com.ss.android.ugc.aweme";
        // The installed PackageInfo makes that package visible to the package manager before
        // tvDouyinLogin is tapped.
        shadowOf(app.getPackageManager()).installPackage(douyin);
        openLogin();
        agreeAndTap(v.tvDouyinLogin);
        // The recorded Intent is opened as a real DouYinEntryActivity, which carries the flow on
        // to HomeActivity.
        screens.open(DouYinEntryActivity.class, screens.lastStarted(DouYinEntryActivity.class));
        Screens.await(() -> screens.started(HomeActivity.class));
        assertEquals("抖音用户", Screens.saved().data.nick);
    }

    @Test
    public void oneKeyPhoneLoginGoesHome() {
        JVerificationInterface.init(app);
        openLogin();
        agreeAndTap(v.ivPhone);
        Screens.await(() -> screens.started(HomeActivity.class));
        assertNotNull(Screens.saved().data.sessionId);
    }

    @Test
    public void oneKeyLoginUnavailableOpensThePhoneLoginPage() {
        JVerificationInterface.init(null);
        openLogin();
        agreeAndTap(v.ivPhone);
        Screens.await(() -> screens.started(PhoneLoginActivity.class));
        // A default of -1 makes a missing "type" extra fail, rather than pass as 0.
        assertEquals(0, screens.lastStarted(PhoneLoginActivity.class).getIntExtra("type", -1));
    }

    @Test
    public void testPanelSwitchesTheServerAndLogsInWithATypedToken() {
        // The metadata flag is set, and switchEnvironment called, before the login screen opens.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.putBoolean("APP_SHOW_TEST_DIALOG", true);
        AppConfig.switchEnvironment();
        openLogin();
        // Checking rb3 leaves the environment at OPERATION, while rb2 stores "TEST" under the MMKV
        // key "environment_selecet".
        v.rg.check(v.rb3.getId());
        assertEquals(AppConfig.Environment.OPERATION, AppConfig.environment);
        v.rg.check(v.rb2.getId());
        assertEquals("TEST", MMKV.defaultMMKV().decodeString("environment_selecet"));

        // An empty token is refused with a toast before anything is sent.
        v.tvSend.performClick();
        assertEquals("微信token不能为空", ShadowToast.getTextOfLatestToast());
        v.etLogin.setText("tester-token");
        v.tvSend.performClick();
        Screens.await(() -> screens.started(HomeActivity.class));
        assertTrue(Screens.saved().data.nick.startsWith("测试人员"));
    }
}
