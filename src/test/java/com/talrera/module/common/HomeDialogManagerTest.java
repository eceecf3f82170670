/*
 * Drives HomeActivity under Robolectric against StandInServer to check the home popup queue. It
 * checks that dialogs appear one at a time, each with a fixed tag and class in a fixed order. It
 * checks that the update dialog is offered only for a newer version, can be skipped, and can
 * download the apk and open the installer. It checks that the register and welcome-back gifts each
 * lead to their own room. setUp clears the server state this test depends on, sticky EventBus
 * events, three MMKV keys and the account, so no skip flag, remembered version or youth-dialog day
 * carries over between tests. The helpers dialogs, popup and roomEntered read what the activity's
 * fragment manager shows and which activity it starts.
 */
package com.talrera.module.common;

import static com.talrera.module.main.HomeActivityTest.await;
import static com.talrera.module.main.HomeActivityTest.forgetTaps;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.chaojijia.shenzhen.R;
import com.talrera.bean.other.EnterRoomInfo;
import com.talrera.bean.VersionInfoBean;
import com.talrera.compose.bean.MsgEvent;
import com.talrera.module.account.Account;
import com.talrera.module.app.App;
import com.talrera.module.main.HomeActivity;
import com.tencent.mmkv.MMKV;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.TimeUnit;

import de.greenrobot.event.EventBus;
import server.StandInServer;

/** The home popup queue: one dialog at a time, in the queue's order; the update offer. */
@RunWith(RobolectricTestRunner.class)
public class HomeDialogManagerTest {

    @Before
    public void setUp() {
        StandInServer.start();
        // Sticky events outlive a test, and EventBus delivers them on registration, so a leftover
        // 1008 version event would reach the next test's HomeDialogManager.
        EventBus.getDefault().removeAllStickyEvents();
        MMKV kv = MMKV.defaultMMKV();
        // pass_update is set when an update is skipped and latest_ver when one is offered; the
        // update tests assume both start cleared.
        kv.remove("youth_dialog_day");
        kv.remove("pass_update");
        kv.remove("latest_ver");
        // A fresh Account drops the previous test's session; signInOnServer then fills its data.
        App.myAccount = new Account();
        App.shopData.shopId = "1";
    }

    /** A fresh user of the stand-in server, so the gifts are still on offer. */
    static void signInOnServer(String key) throws Exception {
        // Calls the server's login endpoint with the key as the token. The gift test signs the
        // same key in twice and expects the second sign-in to count as a returning user.
        try (InputStream in = new URL(StandInServer.base() + "/api/user/login/login?loginToken=" + key).openStream()) {
            // The \A delimiter makes Scanner return the whole stream as one token, so body is the
            // full JSON reply.
            String body = new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
            // Only data.sessionId is read from the reply; the user id is set to the key itself.
            App.myAccount.data.sessionId = new JSONObject(body).getJSONObject("data").getString("sessionId");
            App.myAccount.data.userId = key;
        }
    }

    /**
     * Keeps only dialog fragments whose Dialog exists and is on screen; dismissed or not-yet-shown
     * fragments are left out, so an empty list means nothing is visible.
     */
    private static List<DialogFragment> dialogs(HomeActivity home) {
        List<DialogFragment> shown = new ArrayList<>();
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null
                    && ((DialogFragment) f).getDialog().isShowing()) shown.add((DialogFragment) f);
        }
        return shown;
    }

    @Test
    public void popupsComeOneAtATimeInTheQueuesOrder() throws Exception {
        signInOnServer("queue-test");
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        // The stand-in offers: youth notice, register gift, limited-time offer, activities, recharge
        // activity, expiring coupons, game guide, WeChat welfare, Douyin gift, and a newer version
        // (pushed on arrival).
        String[] order = {"1", "2", "3", "5", "4", "7", "9", "8", "13", "update"};
        // kinds[i] is the class expected for order[i], so the two arrays must stay the same length
        // and in step.
        Class<?>[] kinds = {YouthModeDialog.class, UserRegisterGiftDialog.class, LimitTimeLiveRoomDialog.class,
                ActivitiesDialog.class,
                BuyPurchaseDialog.class, CouponDialog.class, GameGuideDialog.class,
                com.talrera.module.wwj.AddWxWelfareDialog.class, com.talrera.module.main.DouyinGifgDialog.class,
                UpdateDialog.class};
        // Each round waits for a dialog, requires exactly one with the expected tag and class,
        // dismisses it, and waits until none shows, so each popup is checked only after the
        // previous one is gone.
        for (int i = 0; i < order.length; i++) {
            String tag = order[i];
            await(() -> !dialogs(home).isEmpty());
            List<DialogFragment> shown = dialogs(home);
            assertEquals("one at a time, now " + tag, 1, shown.size());
            assertEquals(tag, shown.get(0).getTag());
            assertTrue(kinds[i].isInstance(shown.get(0)));
            shown.get(0).dismiss();
            await(() -> dialogs(home).isEmpty());
        }
        // Nothing is left in the queue.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(dialogs(home).isEmpty());
    }

    /**
     * The download address points at StandInServer's apk file, which the install test downloads.
     */
    private static VersionInfoBean version(String v) {
        VersionInfoBean bean = new VersionInfoBean();
        bean.newestVersion = v;
        bean.verIntro = "intro";
        bean.downloadAddr = StandInServer.base() + "/files/app.apk";
        return bean;
    }

    @Test
    public void updateIsOfferedForANewerVersionOnly() {
        // Signed out: the home screen queues nothing of its own.
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        // The manager is built directly on a signed-out home screen, so only the 1008 events
        // posted here feed it.
        HomeDialogManager manager = new HomeDialogManager(home);

        // Code 1008 carries the version offer; the app's own curVersion must not count as newer.
        EventBus.getDefault().postSticky(MsgEvent.obtain(1008, version(App.curVersion)));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(manager.isShowUpdate());
        assertNull(home.getSupportFragmentManager().findFragmentByTag("update"));
        // The manager must remove the sticky event once handled, even when it offers nothing.
        assertNull("a handled 1008 is not redelivered", EventBus.getDefault().getStickyEvent(MsgEvent.class));

        // V99.0.0 is newer, so the dialog is added under tag update and the version is stored in
        // latest_ver.
        EventBus.getDefault().postSticky(MsgEvent.obtain(1008, version("V99.0.0")));
        await(() -> home.getSupportFragmentManager().findFragmentByTag("update") != null);
        assertTrue(manager.isShowUpdate());
        assertEquals("V99.0.0", MMKV.defaultMMKV().decodeString("latest_ver"));
        manager.destroy();
    }

    @Test
    public void theUpdateCanBeSkipped() {
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        HomeDialogManager manager = new HomeDialogManager(home);
        EventBus.getDefault().postSticky(MsgEvent.obtain(1008, version("V99.0.0")));
        await(() -> home.getSupportFragmentManager().findFragmentByTag("update") != null);
        UpdateDialog update = (UpdateDialog) home.getSupportFragmentManager().findFragmentByTag("update");
        // getView stays null until the dialog's view is created, hence the wait before looking up
        // the skip button.
        await(() -> update.getView() != null);
        TextView skip = update.getView().findViewById(R.id.v0);
        assertEquals("跳过", skip.getText().toString());
        // Skipping must clear isShowUpdate and store pass_update as true.
        skip.performClick();
        await(() -> !manager.isShowUpdate());
        assertTrue(MMKV.defaultMMKV().decodeBool("pass_update", false));

        // Skipped: it is not offered again.
        EventBus.getDefault().postSticky(MsgEvent.obtain(1008, version("V99.0.0")));
        // The same version posted after the skip runs through the looper and must add no update
        // fragment.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertNull(home.getSupportFragmentManager().findFragmentByTag("update"));
        manager.destroy();
    }

    @Test
    public void theUpdateDownloadsAndOpensTheInstaller() {
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        // The user lets this app install apps.
        shadowOf(home.getApplication()).grantPermissions("android.permission.REQUEST_INSTALL_PACKAGES");
        // The dialog is shown on its own, without a manager, so only its download button is
        // tested.
        UpdateDialog update = UpdateDialog.newInstance(version("V99.0.1"));
        update.showAllowingLoss(home.getSupportFragmentManager(), "update");
        await(() -> update.getView() != null);
        update.getView().findViewById(R.id.wb).performClick();
        Intent[] install = new Intent[1];
        // A one-element array holds the intent because the lambda cannot assign a local;
        // getNextStartedActivity also removes it from Robolectric's queue.
        await(() -> (install[0] = shadowOf(home).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        // The apk is handed to the installer through the app's FileProvider, so the data URI
        // carries the provider's authority.
        assertEquals("com.chaojijia.shenzhen.fileprovider", install[0].getData().getAuthority());
    }

    /** Dismisses the popups before the one shown under tag. */
    private static DialogFragment popup(HomeActivity home, String tag) {
        // There is no round limit: it returns only once a dialog with that tag is showing,
        // dismissing each other one first.
        while (true) {
            await(() -> !dialogs(home).isEmpty());
            DialogFragment shown = dialogs(home).get(0);
            if (tag.equals(shown.getTag())) return shown;
            shown.dismiss();
            await(() -> dialogs(home).isEmpty());
        }
    }

    /**
     * The next started activity must carry an EnterRoomInfo under info; its room id is returned.
     */
    private static String roomEntered(HomeActivity home) {
        Intent[] room = new Intent[1];
        await(() -> (room[0] = shadowOf(home).getNextStartedActivity()) != null);
        return ((EnterRoomInfo) room[0].getSerializableExtra("info")).roomInfo.roomId;
    }

    @Test
    public void aNewUserGetsTheRegisterGiftAReturningOneTheWelcomeBackGiftEachToItsRoom() throws Exception {
        signInOnServer("gift-test");
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        // Tag 2 is the register gift on this key's first sign-in, and its base view leads to room
        // 2001.
        UserRegisterGiftDialog gift = (UserRegisterGiftDialog) popup(home, "2");
        forgetTaps();
        gift.base.performClick();
        assertEquals("2001", roomEntered(home));

        // Signed in again: welcome back.
        signInOnServer("gift-test");
        // The same key has signed in again, so a new HomeActivity queues the welcome-back gift
        // under tag 10 instead of 2.
        HomeActivity again = Robolectric.setupActivity(HomeActivity.class);
        BackGiftDialog back = (BackGiftDialog) popup(again, "10");
        forgetTaps();
        back.getViewBinding().ivBottom.performClick();
        assertEquals("2005", roomEntered(again));
    }
}
