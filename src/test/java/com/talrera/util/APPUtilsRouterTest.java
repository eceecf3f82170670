/*
 * Checks APPUtils.dealUrl by calling it from a plain activity and reading which intent Robolectric
 * recorded as started, and checks showBiCoinNum on one balance each side of 10000.
 */
package com.talrera.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.talrera.module.main.HomeActivity;
import com.talrera.module.main.StoreListFragment;
import com.talrera.module.main.WebViewActivity;
import com.talrera.module.myinfo.ASettingsActivity;
import com.talrera.module.myinfo.PersonalInfoActivity;
import com.talrera.module.order.OrderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** APPUtils.dealUrl: app:// targets open their screens, http(s) links the web page; the coin display. */
@RunWith(RobolectricTestRunner.class)
public class APPUtilsRouterTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * A bare Activity is enough as the caller, since dealUrl only needs it to start other screens.
     */
    private final Activity screen = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * getNextStartedActivity removes the intent it returns, so each call sees only what its own
     * URL started, and null when nothing was started.
     */
    private Intent route(String url) {
        APPUtils.dealUrl(screen, url);
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void appTargetsOpenTheirScreens() {
        assertEquals(ASettingsActivity.class.getName(), route("app://settings").getComponent().getClassName());
        assertEquals(PersonalInfoActivity.class.getName(), route("app://personal").getComponent().getClassName());
        assertEquals(OrderActivity.class.getName(), route("app://orderList").getComponent().getClassName());
        Intent stores = route("app://storeListPage");
        assertEquals(HomeActivity.class.getName(), stores.getComponent().getClassName());
        // The store list is a fragment shown inside the home screen, passed as the class extra
        // rather than as a screen of its own.
        assertEquals(StoreListFragment.class, stores.getSerializableExtra("class"));
    }

    @Test
    public void httpLinksOpenTheWebPage() {
        Intent web = route("https://127.0.0.1:18080/h5/index.html");
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The link is handed on unchanged in the url extra.
        assertEquals("https://127.0.0.1:18080/h5/index.html", web.getStringExtra("url"));
    }

    @Test
    public void otherSchemesAreIgnored() {
        // Neither an unknown scheme nor an empty string starts any activity.
        assertNull(route("weixin://dl/business"));
        assertNull(route(""));
    }

    @Test
    public void balancesFromTenThousandShowInWanRoundedDown() {
        assertEquals("9999", APPUtils.showBiCoinNum("9999"));
        // 12000 / 10000 = 1.2, shown with 万; 9999 is below the threshold and stays as given.
        assertEquals("1.2万", APPUtils.showBiCoinNum("12000"));
    }
}
