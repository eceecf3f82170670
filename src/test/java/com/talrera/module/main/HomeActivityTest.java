package com.talrera.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.talrera.bean.other.EnterRoomInfo;
import com.talrera.bean.StoreListEntity;
import com.talrera.compose.bean.MsgEvent;
import com.talrera.module.account.Account;
import com.talrera.module.common.MainSignDialog;
import com.talrera.module.app.App;
import com.talrera.util.APPUtils;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import de.greenrobot.event.EventBus;

import server.StandInServer;

/** The home shell: its tabs, the links that lead to it, its live entry and back. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Before
    public void signIn() throws Exception {
        StandInServer.start();
        App.myAccount = new Account();
        App.myAccount.data.userId = "100001";
        App.myAccount.data.sessionId = "home-test";
        // No popups here: the queue has its own test.
        MMKV.defaultMMKV().encode("pass_update", true);
        App.shopData.shopId = "1";
        App.shopData.shopName = "一号店";
        forgetTaps();
    }

    /**
     * Runs the main looper, 20 ms of its clock at a time, until done (the stand-ins answer on other
     * threads, at most 30 s).
     */
    public static void await(BooleanSupplier done) {
        // 1500 rounds of 20 ms give the 30 s limit. Each round first runs tasks due within the
        // next 20 ms of the looper's clock, then checks done, then sleeps for real so work on
        // other threads can finish; a condition already true still costs one round of idling.
        for (int i = 0; i < 1500; i++) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            if (done.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // The interruption becomes an AssertionError, so await declares no checked
                // exception and the test fails at once.
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("waited 30 s");
    }

    /**
     * The clock starts again with each test, while the tap guards keep the last tap's time: a tap
     * right after the start would count as a repeat.
     */
    public static void forgetTaps() throws Exception {
        // The three fields are reached by reflection with setAccessible, so renaming them or their
        // classes breaks this only at run time, with ClassNotFoundException or
        // NoSuchFieldException.
        for (String[] guard : new String[][]{{"com.talrera.util.APPUtils", "lastClickTime"},
                {"com.talrera.util.APPUtils", "lastDelayClickTime"}, {"com.talrera.util.NoFastClickUtils", "lastClickTime"}}) {
            Field f = Class.forName(guard[0]).getDeclaredField(guard[1]);
            f.setAccessible(true);
            f.setLong(null, 0);
        }
        // With the guards at 0, moving the clock 5 s on makes the gap from the last tap larger
        // than any window up to 5 s.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
    }

    private static boolean shown(HomeActivity home, String tag) {
        Fragment f = home.getSupportFragmentManager().findFragmentByTag(tag);
        // A fragment that is found but hidden, such as a tab left behind, or one no longer added
        // counts as not shown.
        return f != null && f.isAdded() && !f.isHidden();
    }

    @Test
    public void tappingATabShowsItsScreen() {
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        await(() -> shown(home, "main"));
        assertTrue(home.getSupportFragmentManager().findFragmentByTag("main") instanceof CjjMainFragment);

        // What a tap on the tab bar's fourth button does.
        home.tabhost.setCurrentTab(3);
        await(() -> shown(home, "my"));
        // position holds the tag of the shown fragment.
        assertEquals("my", home.position);
        // The tab left behind is hidden rather than removed, so the lookup still finds it.
        assertTrue(home.getSupportFragmentManager().findFragmentByTag("main").isHidden());
    }

    @Test
    public void linksChooseTheTab() {
        ActivityController<HomeActivity> controller =
                Robolectric.buildActivity(HomeActivity.class, new Intent().putExtra("pos", 2)).setup();
        HomeActivity home = controller.get();
        await(() -> shown(home, "shop"));

        // app://homePage comes back to the live tab.
        APPUtils.dealUrl(home, "app://homePage");
        // dealUrl does not switch the tab itself: it starts HomeActivity again, and the test
        // delivers that Intent to the same instance with controller.newIntent.
        Intent homePage = shadowOf(home).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), homePage.getComponent().getClassName());
        controller.newIntent(homePage);
        await(() -> shown(home, "main"));
        assertEquals("main", home.position);

        // A screen that is no tab (the store list) gets a page of its own.
        APPUtils.dealUrl(home, "app://storeListPage");
        // The store list page is tagged with its class's simple name, and position takes the same
        // string.
        controller.newIntent(shadowOf(home).getNextStartedActivity());
        await(() -> shown(home, "StoreListFragment"));
        assertEquals("StoreListFragment", home.position);
    }

    @Test
    public void backOnAnotherTabReturnsToTheLiveTab() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent().putExtra("pos", 1)).setup().get();
        await(() -> shown(home, "charge"));
        // Back on a tab other than "main" switches to "main" instead of finishing.
        home.onBackPressed();
        await(() -> shown(home, "main"));
        assertFalse(home.isFinishing());
    }

    @Test
    public void theLiveEntryOpensTheStoresLiveRoom() {
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        // Once getLiveData is non-null, lvLiveing must be visible before ivLive is clicked.
        await(() -> home.getLiveData() != null);
        assertEquals(android.view.View.VISIBLE, home.lvLiveing.getVisibility());
        home.ivLive.performClick();
        Intent[] room = new Intent[1];
        await(() -> (room[0] = shadowOf(home).getNextStartedActivity()) != null);
        assertEquals("com.talrera.module.wwj.WaWaLiveRoomActivity", room[0].getComponent().getClassName());
        // Only the presence of extras is checked, not their content.
        assertNotNull(room[0].getExtras());
    }

    @Test
    public void leavingShowsTomorrowsWelfareFirst() {
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        // Back on the main tab first shows the dialog tagged "tomorrow"; the activity finishes
        // only after that dialog's close is clicked.
        home.onBackPressed();
        await(() -> home.getSupportFragmentManager().findFragmentByTag("tomorrow") != null);
        assertFalse(home.isFinishing());
        TomorrowWelfareDialog welfare = (TomorrowWelfareDialog) home.getSupportFragmentManager().findFragmentByTag("tomorrow");
        // The binding exists only after the dialog's view is created, so it is awaited before the
        // click.
        await(() -> welfare.getViewBinding() != null);
        welfare.getViewBinding().ivClose.performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    public void aSignInReportShowsItsRewardAndItsFreeRoom() {
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        // Posting MsgEvent 2051 on the default EventBus is what makes the dialog tagged "mainSign"
        // appear, as the next wait checks.
        EventBus.getDefault().post(MsgEvent.obtain(2051));
        await(() -> home.getSupportFragmentManager().findFragmentByTag("mainSign") instanceof MainSignDialog);
        MainSignDialog sign = (MainSignDialog) home.getSupportFragmentManager().findFragmentByTag("mainSign");
        await(() -> sign.getFreeRoomInfo() != null);
        sign.getViewBinding().stButton.performClick();
        Intent[] room = new Intent[1];
        await(() -> (room[0] = shadowOf(home).getNextStartedActivity()) != null);
        // The EnterRoomInfo in the started room's "info" extra must carry the roomId of the free
        // room the dialog loaded.
        assertEquals(sign.getFreeRoomInfo().roomId, ((EnterRoomInfo) room[0].getSerializableExtra("info")).roomInfo.roomId);
    }

    @Test
    public void theChargeTabShowsWithoutAStore() {
        // With the shop data cleared, the switch-store label shows only its prefix.
        App.clearShopData();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent().putExtra("pos", 1)).setup().get();
        await(() -> shown(home, "charge"));
        ChargeFragment charge = (ChargeFragment) home.getSupportFragmentManager().findFragmentByTag("charge");
        assertEquals("当前门店：", charge.getViewBinding().tvSwitchStore.getText().toString());
    }

    @Test
    public void theStoreChosenBeforeComesBackOnTheNextStart() {
        StoreListEntity.StoreEntity chosen = new StoreListEntity.StoreEntity();
        chosen.shopId = "2";
        chosen.shopName = "二号店";
        App.setShopData(chosen);
        App.shopData = new StoreListEntity.StoreEntity(); // a new process: only MMKV kept it
        // The charge tab can show the second store's name only if startup restores App.shopData
        // from what setShopData saved.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent().putExtra("pos", 1)).setup().get();
        await(() -> shown(home, "charge"));
        ChargeFragment charge = (ChargeFragment) home.getSupportFragmentManager().findFragmentByTag("charge");
        assertEquals("当前门店：二号店", charge.getViewBinding().tvSwitchStore.getText().toString());
    }

    @Test
    public void aStoreNotLiveOffersItsNextShowToReserve() {
        // Store "3" is set before the activity is built, so the live entry shows ivPreview and its
        // click opens the preview dialog instead of a room.
        App.shopData.shopId = "3";
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        await(() -> home.ivPreview.getVisibility() == android.view.View.VISIBLE);
        home.ivLive.performClick();
        await(() -> home.getSupportFragmentManager().findFragmentByTag("preview") != null);
        PreviewLiveDialog preview = (PreviewLiveDialog) home.getSupportFragmentManager().findFragmentByTag("preview");
        await(() -> preview.getViewBinding() != null);
        preview.getViewBinding().tvPush.performClick();
        // Clicking tvPush closes the preview; the wait ends once it is no longer added.
        await(() -> !preview.isAdded());
    }

    @Test
    public void tomorrowsWelfareLeadsToTheWelfarePage() {
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        home.onBackPressed();
        await(() -> home.getSupportFragmentManager().findFragmentByTag("tomorrow") != null);
        TomorrowWelfareDialog welfare = (TomorrowWelfareDialog) home.getSupportFragmentManager().findFragmentByTag("tomorrow");
        // Rows appear only after the list loads, so at least one child must exist before
        // getChildAt(0).
        await(() -> welfare.getViewBinding() != null && welfare.getViewBinding().rvList.getChildCount() > 0);
        // The first row is the welfare centre's.
        welfare.getViewBinding().rvList.getChildAt(0).findViewById(com.chaojijia.shenzhen.R.id.a25).performClick();
        Intent page = shadowOf(home).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        // Only the url's ending is checked, not its host.
        assertTrue(page.getStringExtra("url").endsWith("/activity/newWelfare"));
        await(() -> !welfare.isAdded());
    }
}
