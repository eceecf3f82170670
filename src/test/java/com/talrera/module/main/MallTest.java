/*
 * Covers the mall tab, the store list and the join-shop dialog of HomeActivity under Robolectric
 * against StandInServer. signIn sets a fixed account and resets the tap guards, but leaves
 * App.shopData alone; the store test clears it itself. One test waits for four goods pages and
 * their lists, another grants location, fixes the device position and waits for three stores
 * ordered by distance before choosing one, and the last checks the dialog's refusal of an empty
 * form and what a filled one sends. Every wait goes through HomeActivityTest.await.
 */
package com.talrera.module.main;

import static com.talrera.module.main.HomeActivityTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.chaojijia.shenzhen.R;
import com.talrera.module.account.Account;
import com.talrera.module.app.App;
import com.talrera.module.common.JoinShopDialog;
import com.talrera.util.MMKVUtils;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import server.StandInServer;

/** The 商城 tab's goods types, the stores (by distance, switched) and the join-shop form. */
@RunWith(RobolectricTestRunner.class)
public class MallTest {

    @Before
    public void signIn() throws Exception {
        StandInServer.start();
        App.myAccount = new Account();
        App.myAccount.data.userId = "100003";
        App.myAccount.data.sessionId = "mall-test";
        MMKV.defaultMMKV().encode("pass_update", true);
        HomeActivityTest.forgetTaps();
    }

    @Test
    public void mallTabLoadsItsTypesAndTheirGoods() {
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        // Tab index 2 is the fragment tagged "shop".
        home.tabhost.setCurrentTab(2);
        ShopMallNewFragment[] mall = new ShopMallNewFragment[1];
        // The assignment inside the condition keeps the latest lookup; && stops at the first
        // missing piece, so the binding and adapter are never read before they exist.
        await(() -> (mall[0] = (ShopMallNewFragment) home.getSupportFragmentManager().findFragmentByTag("shop")) != null
                && mall[0].getViewBinding() != null && mall[0].getViewBinding().shopPager.getAdapter().getCount() == 4);
        ShopMallNewFragment.MyPagerAdapter pages = (ShopMallNewFragment.MyPagerAdapter) mall[0].getViewBinding().shopPager.getAdapter();
        assertEquals("挂件", pages.getPageTitle(2));
        // Its pull-to-refresh header has its animation to play.
        LottieAnimationView pull = (LottieAnimationView) mall[0].getViewBinding().refreshHeader.getChildAt(0);
        await(() -> pull.getComposition() != null);
        // The first page lists the hot goods, most sold first; a type's page its own goods.
        ShopMallListFragment hot = (ShopMallListFragment) pages.getItemOut(0);
        await(() -> hot.getViewBinding().recycle.getChildCount() > 0);
        assertEquals("小狐狸", ((TextView) hot.getViewBinding().recycle.getChildAt(0).findViewById(R.id.a8_)).getText());
        mall[0].getViewBinding().shopPager.setCurrentItem(2);
        ShopMallListFragment pendants = (ShopMallListFragment) pages.getItemOut(2);
        await(() -> pendants.getViewBinding() != null
                && ((MainListAdapter) pendants.getViewBinding().recycle.getAdapter()).getDataSize() == 8);
        assertEquals("熊熊挂件", ((TextView) pendants.getViewBinding().recycle.getChildAt(0).findViewById(R.id.a8_)).getText());
    }

    @Test
    public void storesComeByDistanceAndOneIsChosen() {
        App.clearShopData();
        // Location granted (its notice answered before), the device in Nanshan.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        MMKVUtils.put(Manifest.permission.ACCESS_FINE_LOCATION, true);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(22.54);
        here.setLongitude(113.95);
        // simulateLocation gives the manager a GPS fix at 22.54, 113.95, the point the stores are
        // ordered from.
        shadowOf(lm).simulateLocation(here);

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                new Intent().putExtra("class", StoreListFragment.class)).setup().get();
        StoreListFragment[] list = new StoreListFragment[1];
        await(() -> (list[0] = (StoreListFragment) home.getSupportFragmentManager().findFragmentByTag("StoreListFragment")) != null
                && list[0].getViewBinding() != null && list[0].getAdapter().getData().size() == 3);
        assertEquals("南山店", list[0].getAdapter().getData().get(0).shopName);
        // With three stores, the nearest is at index 0 and the farthest at index 2.
        assertEquals("柳州店", list[0].getAdapter().getData().get(2).shopName);

        // the first store's row (the header is at position 0; a focused row may leave it unlaid out)
        list[0].getViewBinding().rvList.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.aaf).performClick();
        // Choosing a store updates App.shopData, saves it under "save_shop_data" and starts
        // HomeActivity again.
        await(() -> "南山店".equals(App.shopData.shopName));
        assertTrue(MMKV.defaultMMKV().decodeString("save_shop_data").contains("南山店"));
        assertEquals(HomeActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void joinShopIsRefusedEmptyAndSentFilled() {
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        JoinShopDialog join = JoinShopDialog.newInstance();
        join.show(home.getSupportFragmentManager(), "join");
        // Idling runs the show transaction, so getInflate has a view to return.
        ShadowLooper.idleMainLooper();
        // The count is taken first, so the check works whatever earlier tests left in
        // joinApplications.
        int sent = StandInServer.joinApplications().size();
        join.getInflate().tvOk.performClick();
        assertEquals("请确认正确填写全部内容后提交", ShadowToast.getTextOfLatestToast());

        join.getInflate().edtShopName.setText("星光娃娃屋");
        join.getInflate().edtAddr.setText("解放路9号");
        join.getInflate().edtUserName.setText("王五");
        join.getInflate().edtPhone.setText("13812345678");
        // Without this idle, the second click would fall inside that pause and not be sent.
        ShadowLooper.idleMainLooper(1600, TimeUnit.MILLISECONDS); // the button's pause after a tap
        join.getInflate().tvOk.performClick();
        // Both the new application and the dialog closing are awaited; the new entry sits at index
        // sent.
        await(() -> StandInServer.joinApplications().size() == sent + 1 && !join.isAdded());
        Map<String, String> kept = StandInServer.joinApplications().get(sent);
        assertEquals("星光娃娃屋", kept.get("shopName"));
        assertEquals("13812345678", kept.get("phone"));
    }
}
