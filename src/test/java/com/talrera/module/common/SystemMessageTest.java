/*
 * Signs up a new user, opens HomeActivity and waits for the IM to deliver the welcome system
 * messages. It then checks them in LitePal, the receipts IMStandIn received, the Room unread count
 * and the coupon popup. Two messages are expected, each stored under the user's address uid@mk and
 * each answered with a result stanza from that address. The popup check dismisses every other
 * showing dialog until a UserCouponDialog shows. tearDown closes the opened screens, signs out and
 * resets the IM server so nothing carries over.
 */
package com.talrera.module.common;

import static com.talrera.module.main.HomeActivityTest.await;
import static com.talrera.module.wwj.RoomChatTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.talrera.Screens;
import com.talrera.bean.im.Message;
import com.talrera.module.app.App;
import com.talrera.module.main.HomeActivity;
import com.talrera.module.myinfo.SignedIn;
import com.talrera.module.repository.AppDatabase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.IMStandIn;

/** A new account's welcome over the IM: system messages stored with their receipts sent, the recharge coupon's popup at home. */
@RunWith(RobolectricTestRunner.class)
public class SystemMessageTest {
    /**
     * Keeps the activities opened through it so tearDown can close them all.
     */
    private final Screens screens = new Screens();

    @After
    public void tearDown() {
        screens.closeAll();
        SignedIn.end();
        IMStandIn.reset();
    }

    @Test
    public void systemMessagesAreStoredAndReceiptedAndTheCouponPopsUpAtHome() throws Exception {
        SignedIn.newUser();
        HomeActivity home = screens.open(HomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        String uid = App.myAccount.data.userId;
        // Messages are matched on their to column, the user id plus the @mk suffix.
        await(() -> LitePal.where("to = ?", uid + "@mk").find(Message.class).size() == 2);
        // Counts result-typed lines from the user's address among those the IM server received:
        // one receipt per stored message.
        await(() -> IMStandIn.received().stream().filter(l -> l.contains("type=\"result\"") && l.contains("from=\"" + uid + "@mk\"")).count() == 2);
        Message first = LitePal.where("to = ?", uid + "@mk").find(Message.class).get(0);
        assertEquals("新人礼包", first.subject);
        assertEquals(Message.Activity, first.systemMessageType);
        // get blocks until the pool thread has read the count; exactly one Inform message is
        // expected unread.
        assertEquals(1, java.util.concurrent.CompletableFuture.supplyAsync( // Room is read off the main thread
                () -> AppDatabase.getInstance(home).unreadDao().get(uid, Message.Inform).getUnread()).get().intValue());

        // The coupon waits in the home popup queue behind those before it.
        DialogFragment[] coupon = new DialogFragment[1];
        // Each round dismisses any showing dialog that is not the coupon so the queue moves on,
        // and keeps the coupon once it shows.
        await(() -> {
            for (Fragment f : home.getSupportFragmentManager().getFragments()) {
                if (!(f instanceof DialogFragment) || ((DialogFragment) f).getDialog() == null || !((DialogFragment) f).getDialog().isShowing()) continue;
                if (f instanceof UserCouponDialog) coupon[0] = (DialogFragment) f;
                else ((DialogFragment) f).dismiss();
            }
            return coupon[0] != null;
        });
        // text comes from RoomChatTest and looks for a view showing the given text inside the
        // coupon's view.
        assertNotNull(text(coupon[0].getView(), "单次充值满30元送10金币"));
        assertNotNull(text(coupon[0].getView(), "新人充值券"));
    }
}
