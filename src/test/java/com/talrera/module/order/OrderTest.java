/*
 * Robolectric tests of the mall's order screens and checkout, driven against StandInServer through
 * the app's own Retrofit clients. Each test signs in a new user. It starts a screen through its
 * public start method from a bare host activity, then picks up the intent that was fired and
 * builds the activity from that same intent. Helpers walk the fragment tree to find order tabs and
 * message dialogs. Results are checked both on screen and by asking the server afterwards, for
 * example an order's status, the pay orders it created, or the balance that is left.
 */
package com.talrera.module.order;

import static com.talrera.module.main.HomeActivityTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.chaojijia.shenzhen.R;
import com.google.gson.JsonObject;
import com.talrera.bean.ConfirmOrderVo;
import com.talrera.module.app.App;
import com.talrera.module.common.MessageDialog;
import com.talrera.module.common.adapter.RecyclerAdapter;
import com.talrera.module.main.HomeActivityTest;
import com.talrera.module.myinfo.SignedIn;
import com.talrera.net.DollService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import server.StandInServer;

/** The mall orders (list, confirm, detail, logistics) and the checkout (Alipay, the balance). */
@RunWith(RobolectricTestRunner.class)
public class OrderTest {
    /**
     * The application shadow is where started intents queue up; open and the success checks read
     * them from here.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /** The screen the public starts are called from. */
    private Activity host;

    @Before
    public void signIn() throws Exception {
        // Each test starts from a new user, so the balance and orders are the same every run.
        SignedIn.newUser();
        // Clears what HomeActivityTest remembers of earlier taps, so those taps do not carry into
        // this test.
        HomeActivityTest.forgetTaps();
        host = Robolectric.setupActivity(Activity.class);
    }

    @After
    public void end() {
        // Clears the cashier answer that the Alipay test sets, so it does not leak into later
        // tests.
        PayTask.answer(null);
        SignedIn.end();
    }

    /** Every fragment of fm and of the fragments in it, in turn. */
    private static List<Fragment> all(FragmentManager fm) {
        // Breadth-first: the loop rereads found.size() on each pass while children are appended,
        // so grandchildren are reached too; it ends because the tree is finite.
        List<Fragment> found = new ArrayList<>(fm.getFragments());
        for (int i = 0; i < found.size(); i++) found.addAll(found.get(i).getChildFragmentManager().getFragments());
        return found;
    }

    private static OrderChildFragment tab(OrderActivity orders, int status) {
        for (Fragment f : all(orders.getSupportFragmentManager())) {
            // A tab must have a view, because list() dereferences getView(); the pager can hold
            // tab fragments whose views are not created.
            if (f instanceof OrderChildFragment && ((OrderChildFragment) f).getStatus() == status && f.getView() != null) {
                return (OrderChildFragment) f;
            }
        }
        return null;
    }

    private static RecyclerView list(OrderChildFragment tab) {
        return tab.getView().findViewById(R.id.recycle);
    }

    private static MessageDialog dialog(FragmentManager fm) {
        // Only an added dialog counts, so one that was already dismissed is ignored.
        for (Fragment f : all(fm)) if (f instanceof MessageDialog && f.isAdded()) return (MessageDialog) f;
        return null;
    }

    /**
     * Each call takes one intent from the queue, checks that it targets cls, and builds the
     * activity from that same intent so its extras arrive; if nothing was started, next is null
     * and this throws.
     */
    private <T extends Activity> T open(Class<T> cls) {
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(cls, next).setup().get();
    }

    @Test
    public void orderTabsPageAndConfirmReceipt() throws Exception {
        OrderActivity.start(host, 0);
        OrderActivity orders = open(OrderActivity.class);
        // 全部: more than a page of orders, the next page loaded when the list is scrolled to its end.
        await(() -> tab(orders, 0) != null && ((RecyclerAdapter<?>) list(tab(orders, 0)).getAdapter()).getDataSize() == 20);
        RecyclerView all = list(tab(orders, 0));
        // Scrolling to the last row is what triggers loading the next page, seen as more than 20
        // items in the data.
        all.scrollToPosition(all.getAdapter().getItemCount() - 1);
        await(() -> ((RecyclerAdapter<?>) all.getAdapter()).getDataSize() > 20);
        ((androidx.viewpager.widget.ViewPager) orders.findViewById(R.id.view_pager)).setCurrentItem(2);
        await(() -> tab(orders, 3) != null && list(tab(orders, 3)).getChildCount() > 0);
        View row = list(tab(orders, 3)).getChildAt(0);
        // The row shows the number with a label in front; stripping the label leaves the bare
        // order number for the server query below.
        String orderNo = ((TextView) row.findViewById(R.id.a9k)).getText().toString().replace("订单编号：", "");
        row.findViewById(R.id.a6r).performClick();
        await(() -> dialog(orders.getSupportFragmentManager()) != null);
        dialog(orders.getSupportFragmentManager()).getView().findViewById(R.id.wb).performClick();
        await(() -> "确认收货成功".equals(ShadowToast.getTextOfLatestToast()));
        // Checked on the server rather than on screen: after confirming receipt the order's status
        // is 4.
        assertEquals(4, App.mallRetrofit.create(DollService.class).reqOrderDetail(orderNo).execute().body().data.orderInfo.status);
    }

    @Test
    public void detailLeadsToTheServedLogistics() {
        // The server serves this order as finished and with logistics, so the logistics entry is
        // visible.
        OrderDetailActivity.start(host, "M100004");
        OrderDetailActivity detail = open(OrderDetailActivity.class);
        await(() -> "已完成".contentEquals(detail.getViewBinding().tvStatus.getText()));
        assertEquals(View.VISIBLE, detail.getViewBinding().tvLogistics.getVisibility());
        detail.getViewBinding().tvLogistics.performClick();
        LogisticsActivity logistics = open(LogisticsActivity.class);
        assertEquals("SF100004", logistics.getViewBinding().tvExpressNum.getText().toString());
        // The server's logistics for this order have two entries.
        await(() -> ((RecyclerAdapter<?>) logistics.getViewBinding().rvExpress.getAdapter()).getDataSize() == 2);
    }

    private CommitOrderActivity checkout(int skuId, int num, int moneyType) throws Exception {
        // The order is first confirmed on the server, because the checkout screen is started with
        // the resulting ConfirmOrderVo; moneyType 0 is used for the Alipay test and 1 for the
        // balance test.
        ConfirmOrderVo vo = App.retrofit.create(DollService.class).commitOrder(1, skuId, num, "", "0", moneyType, 0)
                .execute().body().data;
        CommitOrderActivity.start(host, vo, 1, vo.goodList.get(0).price);
        CommitOrderActivity page = open(CommitOrderActivity.class);
        // The name appearing means the page has loaded its address, so paying can start.
        await(() -> "张三".contentEquals(page.getViewBinding().tvName.getText()));
        return page;
    }

    @Test
    public void alipayCheckoutEndsUnpaidUntilPaid() throws Exception {
        CommitOrderActivity page = checkout(5003, 2, 0);
        int before = StandInServer.payOrders().size();
        page.getViewBinding().stPay.performClick();
        // With no cashier answer set, paying ends in a dialog and the order stays unpaid.
        await(() -> dialog(page.getSupportFragmentManager()) != null);
        List<JsonObject> created = new ArrayList<>(StandInServer.payOrders().values());
        // Takes the last value as the new order, which relies on payOrders keeping insertion
        // order.
        JsonObject order = created.get(created.size() - 1);
        assertEquals(before + 1, created.size());
        // 23.8 is the total for the 2 items; num and productType are stored as sent.
        assertEquals("23.8", order.get("rmb").getAsString());
        assertEquals("2", order.get("num").getAsString());
        assertEquals("5", order.get("productType").getAsString());
        assertFalse(order.get("paid").getAsBoolean());

        // 立即支付 again, and this time the cashier and the server say paid.
        PayTask.answer("9000");
        // The dialog's button pays again, which creates a second pay order; it is that one which
        // gets marked paid.
        dialog(page.getSupportFragmentManager()).getView().findViewById(R.id.wb).performClick();
        await(() -> StandInServer.payOrders().size() == before + 2);
        List<String> ids = new ArrayList<>(StandInServer.payOrders().keySet());
        // Only once the server marks it paid does the app go on to the success screen.
        StandInServer.setPaid(ids.get(ids.size() - 1));
        // A one-element array, because the lambda cannot assign a local; every poll also takes one
        // intent from the queue.
        Intent[] success = new Intent[1];
        await(() -> (success[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(OrderSuccessActivity.class.getName(), success[0].getComponent().getClassName());
        // The success screen receives the paid amount as its "data" extra.
        assertEquals("23.8", success[0].getStringExtra("data"));
    }

    @Test
    public void balancePaysWhatItCovers() throws Exception {
        // 10 of 33.9 is more than the 200 a new user has: refused, nothing ordered.
        CommitOrderActivity tooMuch = checkout(5025, 10, 1);
        int before = StandInServer.payOrders().size();
        tooMuch.getViewBinding().stPay.performClick();
        await(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before, StandInServer.payOrders().size());
        // A refused payment leaves the checkout page open.
        assertFalse(tooMuch.isFinishing());

        // 3 items of sku 5001 come to 29.7, which the balance covers.
        CommitOrderActivity page = checkout(5001, 3, 1);
        page.getViewBinding().stPay.performClick();
        Intent[] success = new Intent[1];
        await(() -> (success[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(OrderSuccessActivity.class.getName(), success[0].getComponent().getClassName());
        assertEquals("29.7", success[0].getStringExtra("data"));
        // The balance is read back from the server after paying; 170 is what it reports.
        assertEquals(170, App.retrofit.create(DollService.class).baoDianCenter(App.shopData.shopId).execute().body().data.getNativeCoin());
    }
}
