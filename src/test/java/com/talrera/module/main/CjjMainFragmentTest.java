/*
 * Drives the main tab fragment of HomeActivity through Robolectric against StandInServer. Setup
 * signs a fixed account in, picks store "1", resets the tap guards and waits until the fragment
 * tagged "main" exists. Each test then acts on that fragment's views or methods and polls, through
 * HomeActivityTest.await, for the list size, banner data or next started activity. Answers arrive
 * asynchronously, so every check that follows an action goes through await rather than asserting
 * at once.
 */
package com.talrera.module.main;

import static com.talrera.module.main.HomeActivityTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.chaojijia.shenzhen.R;
import com.talrera.module.account.Account;
import com.talrera.module.app.App;
import com.tencent.mmkv.MMKV;
import com.zhpan.bannerview.BannerViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/** The main tab: its product list, banners, live carousel and product entries. */
@RunWith(RobolectricTestRunner.class)
public class CjjMainFragmentTest {
    private HomeActivity home;
    private CjjMainFragment main;

    @Before
    public void openHome() throws Exception {
        StandInServer.start();
        // App.myAccount and App.shopData are static, so values left by another test would
        // otherwise carry over; they are set before the activity is built.
        App.myAccount = new Account();
        App.myAccount.data.userId = "100002";
        App.myAccount.data.sessionId = "main-test";
        MMKV.defaultMMKV().encode("pass_update", true);
        App.shopData.shopId = "1";
        App.shopData.shopName = "一号店";
        HomeActivityTest.forgetTaps();
        home = Robolectric.setupActivity(HomeActivity.class);
        // The fragment may not be in the manager yet when setupActivity returns, so its lookup is
        // polled; main would be null otherwise.
        await(() -> home.getSupportFragmentManager().findFragmentByTag("main") != null);
        main = (CjjMainFragment) home.getSupportFragmentManager().findFragmentByTag("main");
    }

    /**
     * getNextStartedActivity removes the Intent it returns, so the array cell keeps that one
     * Intent for the caller instead of asking a second time.
     */
    private Intent nextStarted() {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(home).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void productListLoadsPageByPage() {
        MainListAdapter list = (MainListAdapter) main.getViewBinding().rvList.getAdapter();
        // 25 products on the stand-in, 20 a page.
        await(() -> list.getDataSize() == 20);
        // The second page holds the remaining 5 products, so the adapter ends at 20 + 5 = 25.
        main.onLoadMoreRequested();
        await(() -> list.getDataSize() == 25);
    }

    @Test
    public void bannerOpensItsLink() {
        BannerViewPager<BannerInfo> banner = main.getView().findViewById(R.id.banner_main);
        // Both banner entries and the clicked view must exist first, since the view is only there
        // once the banner has laid out a page.
        await(() -> banner.getData().size() == 2 && banner.findViewById(R.id.ov) != null);
        banner.findViewById(R.id.ov).performClick();
        Intent web = nextStarted();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // Checking the Bundle's string form finds the link under whatever key it is stored.
        assertTrue(String.valueOf(web.getExtras()).contains(StandInServer.base() + "/h5/index.html"));
    }

    @Test
    public void liveItemOpensItsRoom() {
        VideoListFragment[] page = new VideoListFragment[1];
        // Several VideoListFragment pages can be alive in the child manager; only the one that has
        // a view and whose position equals main's current position is kept.
        await(() -> {
            for (Fragment f : main.getChildFragmentManager().getFragments()) {
                if (f instanceof VideoListFragment && f.getView() != null
                        && ((VideoListFragment) f).getPosition() == main.getCurrentPosition()) page[0] = (VideoListFragment) f;
            }
            return page[0] != null;
        });
        assertEquals("1001", page[0].getLiveInfo().anchorId);
        page[0].getViewBinding().video.performClick();
        assertEquals("com.talrera.module.wwj.WaWaLiveRoomActivity", nextStarted().getComponent().getClassName());
    }

    @Test
    public void entriesOpenHotAndNewProducts() {
        View head = main.getViewBinding().rvList.getChildAt(0);
        head.findViewById(R.id.tv_new).performClick();
        Intent fresh = nextStarted();
        assertEquals(-30, fresh.getIntExtra("type", 0));
        // The captured Intent, carrying type -30, is given to a real ShopListActivity so its title
        // and list can be checked.
        ShopListActivity list = Robolectric.buildActivity(ShopListActivity.class, fresh).setup().get();
        assertEquals("今日新品", list.tvTitle.getText().toString());
        await(() -> list.rv.getAdapter().getItemCount() > 20);

        head.findViewById(R.id.tv_hot).performClick();
        ShopListActivity hot = Robolectric.buildActivity(ShopListActivity.class, nextStarted()).setup().get();
        assertEquals("热门商品", ((TextView) hot.tvTitle).getText().toString());
    }
}
