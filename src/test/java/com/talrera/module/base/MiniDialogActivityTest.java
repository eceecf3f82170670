/*
 * Opens MiniDialogActivity with a "position" extra and an optional extra, waits until its fragment
 * manager holds a DialogFragment whose Dialog exists, and checks the dialog's class. Dismissing
 * that dialog must make the page finish. setUp gives a signed-in account, exactly one buy item
 * (product 7001) in App.buyList, and a HelperAdapter that records its calls, so the WeChat notice
 * and Alipay positions can be checked. Positions 0 and 1 carry game data, 2, 4, 5, 6 and 7 each
 * map to a dialog in the table, 8 calls the helper's Alipay hook, and -1 finishes the page at
 * once.
 */
package com.talrera.module.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.chaojijia.shenzhen.R;
import com.talrera.bean.ActInfo;
import com.talrera.bean.im.NextDollChangeIq;
import com.talrera.bean.live.GameResultIq;
import com.talrera.bean.live.NextUserIq;
import com.talrera.compose.util.HelperAdapter;
import com.talrera.module.account.Account;
import com.talrera.module.app.App;
import com.talrera.module.common.BuyPurchaseDialog;
import com.talrera.module.common.MessageDialog;
import com.talrera.module.common.ShareDialog;
import com.talrera.module.main.HomeActivityTest;
import com.talrera.module.main.ShareTipsDialog;
import com.talrera.module.wwj.SuccessDialog;
import com.talrera.util.WebShareParam;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import server.StandInServer;

/** The page over the mini program: each position shows its dialog, and the page goes with it. */
@RunWith(RobolectricTestRunner.class)
public class MiniDialogActivityTest {
    /**
     * Filled in call order, so the tests read entries by index: "center" first, then the Alipay
     * entry.
     */
    private final List<String> helperCalls = new ArrayList<>();
    private final HelperAdapter helper = new HelperAdapter() {
        @Override
        public void onAlipayHFMiddle(Activity activity) {
            helperCalls.add("hf " + activity.getClass().getSimpleName());
        }

        @Override
        public void onClickCenterButton() {
            helperCalls.add("center");
        }
    };

    @Before
    public void setUp() {
        StandInServer.start();
        App.myAccount = new Account();
        App.myAccount.data.userId = "100001";
        App.myAccount.data.sessionId = "mini-test";
        // Clearing App.buyList leaves only this test's item and drops any item left by an earlier
        // test.
        App.buyList.clear();
        ActInfo buy = new ActInfo();
        buy.productId = "7001";
        buy.zfbAward = 2;
        App.buyList.add(buy);
        // Position 6 sets App.helperAdapter back to null, so it is assigned again before position
        // 8.
        App.helperAdapter = helper;
    }

    private static MiniDialogActivity open(int position, String key, Serializable data) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MiniDialogActivity.class);
        intent.putExtra("position", position);
        // With a null key the intent carries no data extra, only the position.
        if (key != null) intent.putExtra(key, data);
        return Robolectric.buildActivity(MiniDialogActivity.class, intent).setup().get();
    }

    private static DialogFragment dialog(MiniDialogActivity page) {
        DialogFragment[] found = new DialogFragment[1];
        // The wait idles the main looper between checks; the last DialogFragment with a non-null
        // Dialog is kept, and only a dialog that exists ends the wait.
        HomeActivityTest.await(() -> {
            for (Fragment f : page.getSupportFragmentManager().getFragments()) {
                if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) found[0] = (DialogFragment) f;
            }
            return found[0] != null;
        });
        return found[0];
    }

    @Test
    public void eachPositionShowsItsDialogAndClosesWithIt() {
        WebShareParam share = new WebShareParam();
        share.setContent("送你新人礼");
        // Each row holds a position, an extra key, the extra's value and the expected dialog
        // class; for example, 2 with "data" and the WebShareParam should show a ShareDialog.
        Object[][] cases = {{2, "data", share, ShareDialog.class}, {4, null, null, BuyPurchaseDialog.class},
                {5, "content", "SO1", MessageDialog.class}, {6, null, null, MessageDialog.class},
                {7, null, null, ShareTipsDialog.class}};
        for (Object[] c : cases) {
            MiniDialogActivity page = open((Integer) c[0], (String) c[1], (Serializable) c[2]);
            DialogFragment dialog = dialog(page);
            assertEquals("position " + c[0], c[3], dialog.getClass());
            if ((Integer) c[0] == 6) {
                // On position 6, the positive button goes on to WeChat through the helper's
                // onClickCenterButton, which records "center".
                dialog.getDialog().findViewById(R.id.positive).performClick(); // on to WeChat
                assertEquals("center", helperCalls.get(0));
            }
            dialog.dismiss();
            // The page has to finish once its dialog is dismissed, or this wait fails on a
            // timeout.
            HomeActivityTest.await(page::isFinishing);
        }
        // Null here shows that the position-6 notice cleared App.helperAdapter once it was used.
        assertEquals(null, App.helperAdapter); // the WeChat notice is done with it

        App.helperAdapter = helper;
        MiniDialogActivity alipay = open(8, null, null);
        // Index 1, because "center" was recorded first; position 8 calls onAlipayHFMiddle with the
        // page itself.
        assertEquals("hf MiniDialogActivity", helperCalls.get(1));
        // The page is kept in App.app.hfActivity for the end of the payment.
        assertSame(alipay, App.app.hfActivity); // kept for the pay's end

        // An unknown position opens no dialog and finishes straight away.
        assertTrue(open(-1, null, null).isFinishing());
    }

    /** Positions 0 and 1 come from the game (BaseActivity's GameResultIq / NextDollChangeIq while the mini program runs). */
    @Test
    public void theGamesResultAndDollChange() {
        GameResultIq result = new GameResultIq();
        result.hit = new GameResultIq.Hit();
        // hit.ret set to true is the result case that shows a SuccessDialog.
        result.hit.ret = true;
        result.hit.dollname = "兔子";
        assertEquals(SuccessDialog.class, dialog(open(0, "data", result)).getClass());

        NextDollChangeIq next = new NextDollChangeIq();
        next.query = new NextUserIq();
        next.query.req = 2;
        next.query.roomId = "2001";
        MiniDialogActivity page = open(1, "data", next);
        // The doll-change dialog closes its page when dismissed, just as the table's dialogs do.
        dialog(page).dismiss();
        HomeActivityTest.await(page::isFinishing);
    }
}
