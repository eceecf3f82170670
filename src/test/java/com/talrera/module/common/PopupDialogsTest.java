/*
 * Shows single home popups on a bare FragmentActivity, without HomeDialogManager, and checks what
 * their buttons do against StandInServer. An unpaid pay attempt leaves the offer showing, and
 * closing the register purchase offer turns it down on the server. The activity, coupon, discount
 * and Douyin gift dialogs open their page, rules or award view, or close. Each test builds its
 * dialog with newInstance from hand-filled beans and shows it with showAllowingLoss under the same
 * tag the home queue uses. setUp gives every test a new host and an empty Account, and the tests
 * that pay or read switches sign in first with signInOnServer.
 */
package com.talrera.module.common;

import static com.talrera.module.common.HomeDialogManagerTest.signInOnServer;
import static com.talrera.module.main.HomeActivityTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.talrera.bean.ActInfo;
import com.talrera.bean.ActivitySignRewardEntity;
import com.talrera.bean.Data;
import com.talrera.bean.DyGiftBaseInfo;
import com.talrera.bean.ExpireCoupon;
import com.talrera.bean.RegisterPackage;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.net.Tcallback;
import com.talrera.module.account.Account;
import com.talrera.module.app.App;
import com.talrera.module.main.DiscountRuleDialog;
import com.talrera.module.main.DouyinGifgDialog;
import com.talrera.module.main.HomeActivityTest;
import com.talrera.module.main.WebViewActivity;
import com.talrera.net.DollService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/** What the buttons of the recharge, gift-offer and coupon popups do. */
@RunWith(RobolectricTestRunner.class)
public class PopupDialogsTest {
    /**
     * Recreated in setUp, so dialogs from one test never share a fragment manager with the next.
     */
    private FragmentActivity host;

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        HomeActivityTest.forgetTaps();
        App.myAccount = new Account();
        host = Robolectric.setupActivity(FragmentActivity.class);
    }

    /**
     * False before the Dialog is created and after it is dismissed; true only while it is on
     * screen.
     */
    private static boolean showing(androidx.fragment.app.DialogFragment d) {
        return d.getDialog() != null && d.getDialog().isShowing();
    }

    @Test
    public void giftOfferStaysUntilPaidAndClosingTurnsItDown() throws Exception {
        signInOnServer("offer-test");
        RegisterPackage gift = new RegisterPackage();
        // awardType 2 with a purchaseFavor makes this a paid offer. The coin label adds amount and
        // awardAmount, so 60 + 20 shows as 80金币.
        gift.awardType = 2;
        gift.purchaseFavor = new ActivitySignRewardEntity.PurchaseItem();
        gift.purchaseFavor.productId = "7101";
        gift.purchaseFavor.rmb = 6;
        gift.purchaseFavor.amount = 60;
        gift.purchaseFavor.awardAmount = "20";
        RegisterPurchaseDialog dialog = RegisterPurchaseDialog.newInstance(gift, 0);
        dialog.showAllowingLoss(host.getSupportFragmentManager(), "2");
        await(() -> showing(dialog));
        assertEquals("80金币", dialog.getViewBinding().ctvCoin.getText().toString());

        // The pay stand-in answers unpaid: the offer stays.
        dialog.getViewBinding().zfb.performClick();
        await(() -> true);
        assertTrue(showing(dialog));

        dialog.getViewBinding().ivClose.performClick();
        // ivClose removes the fragment itself, not just its dialog.
        await(() -> !dialog.isAdded());
        // Turned down: the server offers it no more.
        int[] code = {0};
        // Asks the server for the register package again after it was turned down; this test
        // expects code -200. code starts at 0, so the wait ends on any reply whose code is not 0.
        App.retrofit.create(DollService.class).reqUserRegisterData().enqueue(new Tcallback<BaseEntity<RegisterPackage>>() {
            @Override
            public void onCallback(BaseEntity<RegisterPackage> result, int c) {
                code[0] = c;
            }
        }.showToast(false));
        await(() -> code[0] != 0);
        assertEquals(-200, code[0]);
    }

    @Test
    public void rechargeActivityOpensItsPage() {
        // The cover image and page URL both point at StandInServer, so the dialog can load them.
        ActInfo act = new ActInfo();
        act.image = StandInServer.base() + "/files/cover.png";
        act.url = StandInServer.base() + "/h5/index.html";
        act.productId = "7001";
        act.price = "6";
        BuyPurchaseDialog dialog = BuyPurchaseDialog.newInstance(act);
        dialog.showAllowingLoss(host.getSupportFragmentManager(), "4");
        await(() -> showing(dialog));
        // Paying with the wx button also ends unpaid, and the offer stays.
        dialog.getViewBinding().wx.performClick();
        await(() -> true);
        assertTrue("unpaid, still offered", showing(dialog));

        // Tapping vBg opens WebViewActivity, read with getNextStartedActivity straight away,
        // without a wait.
        dialog.getViewBinding().vBg.performClick();
        Intent web = shadowOf(host).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
    }

    @Test
    public void expiringCouponsLeadToTheCouponPage() {
        ExpireCoupon coupon = new ExpireCoupon();
        // count 2 is shown as 2张. endTime is in seconds and is formatted to text that starts with
        // the date checked below.
        coupon.count = 2;
        coupon.endTime = 1893470400L; // 2030-01-01 12:00 UTC
        coupon.desc = "您有2张充值加成券即将过期";
        CouponDialog dialog = CouponDialog.newInstance(coupon);
        dialog.showAllowingLoss(host.getSupportFragmentManager(), "7");
        await(() -> showing(dialog));
        assertEquals("2张", dialog.getViewBinding().tvCount.getText().toString());
        assertTrue(dialog.getViewBinding().tvTime.getText().toString().startsWith("2030-01-01"));

        // The positive button removes the dialog, after which it is no longer showing.
        dialog.getViewBinding().positive.performClick();
        await(() -> !dialog.isAdded());
        assertFalse(showing(dialog));
    }

    @Test
    public void discountPayShowsItsRules() throws Exception {
        signInOnServer("discount-test");
        // The switches, as the app asks for them after login.
        Data.SwitchData[] switches = new Data.SwitchData[1];
        // The switches are fetched as the app fetches them and set on the account before the
        // dialog is created; with them the test expects ivReduce visible.
        App.retrofit.create(DollService.class).reqSwitchData().enqueue(new Tcallback<BaseEntity<Data.SwitchData>>() {
            @Override
            public void onCallback(BaseEntity<Data.SwitchData> result, int c) {
                switches[0] = result.data;
            }
        });
        await(() -> switches[0] != null);
        App.myAccount.data.switchData = switches[0];
        ActInfo act = new ActInfo();
        act.productId = "7001";
        act.price = "6";
        BuyPurchaseDialog dialog = BuyPurchaseDialog.newInstance(act);
        dialog.showAllowingLoss(host.getSupportFragmentManager(), "4");
        await(() -> showing(dialog));
        assertEquals(View.VISIBLE, dialog.getViewBinding().ivReduce.getVisibility());
        dialog.getViewBinding().ivReduce.performClick();
        // The rule dialog is a child of the purchase dialog under the tag discountRule, and its
        // message must equal the switches' discountsDesc.
        await(() -> dialog.getChildFragmentManager().findFragmentByTag("discountRule") != null);
        DiscountRuleDialog rule = (DiscountRuleDialog) dialog.getChildFragmentManager().findFragmentByTag("discountRule");
        await(() -> rule.getViewBinding() != null);
        assertEquals(switches[0].discountsDesc, rule.getViewBinding().message.getText().toString());
    }

    @Test
    public void theDouyinGiftOpensToItsAwardsAndCloses() {
        DyGiftBaseInfo info = new DyGiftBaseInfo();
        // One default DouyinGift gives the awards view a single entry.
        info.awardVos = new java.util.ArrayList<>();
        info.awardVos.add(new DyGiftBaseInfo.DouyinGift());
        DouyinGifgDialog dialog = DouyinGifgDialog.newInstance(info);
        dialog.showAllowingLoss(host.getSupportFragmentManager(), "13");
        await(() -> showing(dialog));
        // tvGet swaps the panels at once, showing const2 and hiding const1, which are checked
        // without waiting; ivTop then closes the dialog.
        dialog.getViewBinding().tvGet.performClick();
        assertEquals(View.VISIBLE, dialog.getViewBinding().const2.getVisibility());
        assertEquals(View.GONE, dialog.getViewBinding().const1.getVisibility());
        dialog.getViewBinding().ivTop.performClick();
        await(() -> !dialog.isAdded());
    }

    @Test
    public void aCloseIconTheDialogDoesNotHandleClosesIt() {
        ActInfo act = new ActInfo();
        act.image = StandInServer.base() + "/files/cover.png";
        // A one-item list with an image from StandInServer; the test expects a tap on close to
        // remove the dialog.
        ActivitiesDialog dialog = ActivitiesDialog.newInstance(java.util.Collections.singletonList(act));
        dialog.showAllowingLoss(host.getSupportFragmentManager(), "5");
        await(() -> showing(dialog));
        dialog.getViewBinding().close.performClick();
        await(() -> !dialog.isAdded());
    }
}
