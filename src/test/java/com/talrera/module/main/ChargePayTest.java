/*
 * Exercises the charge centre and ComposeManager.payV2 against StandInServer. One test opens the
 * charge tab, picks a package, switches coupons and checks the path of the mini program that the
 * pay button opens. The others call payV2 directly on a ChargeActivity and read the order
 * StandInServer recorded for each attempt. They check unpaid endings for each pay type, six unpaid
 * checks ending in the feedback dialog, and a paid order raising the balance. pay resets done and
 * counts existing orders before each attempt, and lastOrder returns null until a new order
 * appears.
 */
package com.talrera.module.main;

import static com.talrera.module.main.HomeActivityTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.chaojijia.shenzhen.R;
import com.dorsavik.minisdk.MiniManager;
import com.google.gson.JsonObject;
import com.talrera.compose.bean.PayReqV2;
import com.talrera.compose.bean.QueryOrderResp;
import com.talrera.compose.main.ComposeManager;
import com.talrera.compose.pay.PayAdapter;
import com.talrera.module.app.App;
import com.talrera.module.common.CouponLisDialog;
import com.talrera.module.common.PayChargeDialog;
import com.talrera.module.myinfo.SignedIn;
import com.talrera.module.wwj.ChargeActivity;
import com.talrera.net.DollService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import io.dcloud.feature.sdk.DCUniMPSDK;
import server.StandInServer;

/** The charge centre, its packages and coupons, and the pay engine (ComposeManager.payV2). */
@RunWith(RobolectricTestRunner.class)
public class ChargePayTest {
    /**
     * One-element holder set by the pay callback: null while a pay runs, then its success flag.
     */
    private final Boolean[] done = new Boolean[1];
    /**
     * Order count taken in pay before each attempt, so lastOrder can tell a new order from older
     * ones.
     */
    private int ordersBefore;

    @Before
    public void signIn() throws Exception {
        SignedIn.newUser();
        App.shopData.shopId = "1";
        App.shopData.shopName = "旗舰店";
        HomeActivityTest.forgetTaps();
    }

    @After
    public void end() {
        // Resets the cashier answer a test may have set, and closes the mini program so the next
        // test starts with none open.
        PayTask.answer(null);
        MiniManager.getInstance().closeUni();
        SignedIn.end();
    }

    /**
     * type.cast returns the match already typed, so no unchecked cast is needed.
     */
    private static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        return null;
    }

    private static void tapRow(RecyclerView list, int position) {
        // Measuring and laying out inside the wait lets rows appear once the adapter has data; the
        // height may grow up to 1920.
        await(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 1080, list.getMeasuredHeight()); // a dialog's list is not laid out here (again after a change)
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private void pay(ChargeActivity page, String productId, int payType) {
        // rmb is 6 for every pay here; productId and payType come from the caller.
        PayReqV2 req = new PayReqV2(productId, "0", payType);
        req.rmb = "6";
        done[0] = null;
        ordersBefore = StandInServer.payOrders().size();
        // Every pay ends in onPayDone, whose success flag is stored for the test to wait on.
        ComposeManager.payV2(page, req, new PayAdapter() {
            @Override
            public void onPayDone(boolean success, String orderId, QueryOrderResp info) {
                done[0] = success;
            }
        });
    }

    /** The order the last pay created, null before. */
    private JsonObject lastOrder() {
        // Takes the last value the map yields as the order the last pay created.
        Map<String, JsonObject> orders = StandInServer.payOrders();
        JsonObject last = null;
        // No order added since pay was called gives null.
        if (orders.size() <= ordersBefore) return null;
        for (JsonObject o : orders.values()) last = o;
        return last;
    }

    private static int balance() throws Exception {
        // Reads the native coin balance for shop 1 in a blocking call.
        return App.retrofit.create(DollService.class).baoDianCenter("1").execute().body().data.getNativeCoin();
    }

    @Test
    public void chargeTabShowsPackagesAndBalanceAndPaysWithTheChosenCoupon() throws Exception {
        int coins = balance();
        // pos 1 opens the home screen on the charge tab.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent().putExtra("pos", 1)).setup().get();
        await(() -> find(home.getSupportFragmentManager(), ChargeFragment.class) != null);
        ChargeFragment charge = find(home.getSupportFragmentManager(), ChargeFragment.class);
        // Two packages are expected, and the shown balance must equal the server's.
        await(() -> charge.getViewBinding().rvCharge.getAdapter().getItemCount() == 2
                && String.valueOf(coins).contentEquals(charge.getViewBinding().tvBalance.getText()));

        tapRow(charge.getViewBinding().rvCharge, 1); // 330币 for 30 元: both coupons apply, the first chosen
        await(() -> find(charge.getChildFragmentManager(), PayChargeDialog.class) != null);
        PayChargeDialog dialog = find(charge.getChildFragmentManager(), PayChargeDialog.class);
        // The first coupon, chosen by default, shows -3.00元 off the 30 元 package.
        await(() -> "-3.00元".contentEquals(dialog.getViewBinding().tvTip.getText()));

        dialog.getViewBinding().llCoupon.performClick();
        await(() -> find(dialog.getChildFragmentManager(), CouponLisDialog.class) != null);
        CouponLisDialog coupons = find(dialog.getChildFragmentManager(), CouponLisDialog.class);
        assertEquals(3, coupons.getAdapter().getItemCount()); // two coupons and 不使用充值券
        // Row 1 is the second coupon; after constOk confirms it, the tip shows -1.00元.
        tapRow(coupons.getViewBinding().rvList, 1);
        coupons.getViewBinding().constOk.performClick();
        await(() -> "-1.00元".contentEquals(dialog.getViewBinding().tvTip.getText()));

        dialog.getViewBinding().tvPay.performClick();
        // The path carries shop 1, payId 2, the chosen coupon's id and number, and a discount of
        // 1.
        List<DCUniMPSDK.OpenedUniMP> opened = DCUniMPSDK.getInstance().getOpenedUniMPs();
        assertEquals("pages/home/main?shopId=1&payId=2&phone=&couponId=2&couponNumber=C20002&discountMoney=1",
                opened.get(opened.size() - 1).path);
    }

    @Test
    public void payV2EndsUnpaidWithEveryStandIn() {
        ChargeActivity page = Robolectric.setupActivity(ChargeActivity.class);
        // Alipay (left the cashier), WeChat's mini program (no WeChat), Huawei, Honor and Google
        // billing (no account, no Play); UnionPay is checked on return (the next test).
        for (int payType : new int[]{0, 3, 4, 45, 98}) {
            pay(page, "limit-1", payType);
            await(() -> done[0] != null);
            assertFalse(done[0]);
            assertEquals(String.valueOf(payType), lastOrder().get("payType").getAsString());
            assertFalse(lastOrder().get("paid").getAsBoolean());
        }
    }

    @Test
    public void sixUnpaidChecksEndInTheTimeoutDialogAndItsFeedbackPage() {
        ChargeActivity page = Robolectric.setupActivity(ChargeActivity.class);
        pay(page, "limit-1", 22); // UnionPay's cashier opens nothing; the page (resumed) checks the order
        // The feedback dialog appears after the sixth unpaid order check, and done is false by
        // then.
        await(() -> page.getSupportFragmentManager().findFragmentByTag("feedback") != null);
        assertEquals(Boolean.FALSE, done[0]);
        assertEquals(6, lastOrder().get("checks").getAsInt());

        page.getSupportFragmentManager().findFragmentByTag("feedback").getView().findViewById(R.id.wb).performClick(); // 去反馈
        Intent[] web = new Intent[1];
        await(() -> (web[0] = shadowOf(page).getNextStartedActivity()) != null);
        assertEquals(WebViewActivity.class.getName(), web[0].getComponent().getClassName());
        assertEquals(StandInServer.base() + "/h5/feedback", web[0].getStringExtra("url"));
        // Opening the feedback page adds no check: the count stays at 6.
        assertEquals(6, lastOrder().get("checks").getAsInt());
    }

    @Test
    public void aPaidOrderEndsPaidAndTheBalanceGrowsByItsCoins() throws Exception {
        int coins = balance();
        ChargeActivity page = Robolectric.setupActivity(ChargeActivity.class);
        PayTask.answer("9000"); // the user paid in the cashier
        pay(page, "limit-1", 0);
        // The order stays unpaid until the test marks it paid on the server; only then does payV2
        // report success.
        await(() -> lastOrder() != null);
        assertFalse(lastOrder().get("paid").getAsBoolean());
        StandInServer.setPaid(lastOrder().get("orderId").getAsString());
        await(() -> done[0] != null);
        assertTrue(done[0]);
        assertEquals(coins + 120, balance()); // the offer's productAmount
        // The my-coins endpoint must show the same new total as the centre.
        assertEquals(String.valueOf(coins + 120),
                App.retrofit.create(DollService.class).getMyLeBi().execute().body().data.coin);
    }
}
