package com.talrera.module.fanshang;

import static com.talrera.module.myinfo.SignedIn.NICK;
import static com.talrera.module.myinfo.SignedIn.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chaojijia.shenzhen.R;
import com.talrera.module.common.ShareDialog;
import com.talrera.module.myinfo.ASettingsActivity;
import com.talrera.module.myinfo.SignedIn;
import com.talrera.util.APPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.UUID;

import server.StandInServer;

/** The fanshang lottery opened by its link: draws, the card and its share, no draws left, the records. */
@RunWith(RobolectricTestRunner.class)
public class FanShangTest {

    @BeforeClass
    public static void server() {
        StandInServer.start(); // before the app starts
    }

    @Before
    public void signIn() throws Exception {
        SignedIn.newUser();
    }

    @After
    public void signOut() {
        SignedIn.end();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        manager.executePendingTransactions();
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f)) return (T) f;
        }
        return null;
    }

    private static FanShangDialog open(ASettingsActivity host, String link) {
        // dealUrl handles the link and adds FanShangDialog to the host; the wait then holds until
        // both child pages, pool and records, exist.
        APPUtils.dealUrl(host, link);
        FanShangDialog dialog = find(host.getSupportFragmentManager(), FanShangDialog.class);
        await(() -> find(dialog.getChildFragmentManager(), ShangChiFragment.class) != null
                && find(dialog.getChildFragmentManager(), ScRecordFragment.class) != null);
        return dialog;
    }

    @Test
    public void drawsSpendTheDrawsLeftAndAreRecordedUnderTheUsersName() {
        ASettingsActivity host = Robolectric.setupActivity(ASettingsActivity.class);
        String link = "app://fanShang?dollId=" + UUID.randomUUID() + "&orderId=&originalType=0"; // a pool of its own
        FanShangDialog dialog = open(host, link);
        ShangChiFragment pool = find(dialog.getChildFragmentManager(), ShangChiFragment.class);
        // A new pool starts with two draws.
        await(() -> "剩余抽奖次数：2".contentEquals(pool.getViewBinding().tvNum.getText()));

        for (int draw = 0; draw < 2; draw++) {
            // Expected text after this draw: 1 after the first, 0 after the second.
            String left = "剩余抽奖次数：" + (1 - draw);
            pool.getViewBinding().svAward.performClick();
            await(() -> find(pool.getChildFragmentManager(), FanShangCardFragment.class) != null);
            FanShangCardFragment card = find(pool.getChildFragmentManager(), FanShangCardFragment.class);
            // After the reveal, the same tvOk button reads 分享炫耀, and on the first draw it opens a
            // ShareDialog inside the card.
            card.getViewBinding().tvOk.performClick(); // 我要刮开
            await(() -> "分享炫耀".contentEquals(card.getViewBinding().tvOk.getText()));
            assertEquals("恭喜获得\n兔兔公仔", card.getViewBinding().title.getText().toString()); // the most stock left
            if (draw == 0) {
                card.getViewBinding().tvOk.performClick();
                assertNotNull(find(card.getChildFragmentManager(), ShareDialog.class));
            }
            await(() -> left.contentEquals(pool.getViewBinding().tvNum.getText())); // the pool read again after the reveal
            card.getViewBinding().close.performClick();
            await(() -> !card.isAdded());
        }
        await(() -> !dialog.isAdded()); // the last draw's card closes the whole lottery

        FanShangDialog again = open(host, link);
        ShangChiFragment spent = find(again.getChildFragmentManager(), ShangChiFragment.class);
        await(() -> "剩余抽奖次数：0".contentEquals(spent.getViewBinding().tvNum.getText()));
        // With no draws left, tapping svAward only shows the toast and adds no card.
        spent.getViewBinding().svAward.performClick();
        assertEquals("没有抽赏次数，本房间抓中一个娃娃即可抽赏一次", ShadowToast.getTextOfLatestToast());
        assertNull(find(spent.getChildFragmentManager(), FanShangCardFragment.class));

        RecyclerView records = find(again.getChildFragmentManager(), ScRecordFragment.class).getViewBinding().recyclerView;
        await(() -> records.getAdapter().getItemCount() == 4); // the two draws before the served ones
        // The list is measured and laid out by hand at 1080 by 1200 so view holders exist for
        // findViewHolderForAdapterPosition.
        records.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        records.layout(0, 0, 1080, 1200);
        View first = records.findViewHolderForAdapterPosition(0).itemView;
        // The record at position 0 carries the signed-in user's nickname and the prize won.
        assertEquals(NICK, ((TextView) first.findViewById(R.id.tv_nick)).getText().toString());
        assertEquals("兔兔公仔", ((TextView) first.findViewById(R.id.tv_doll_name)).getText().toString());
    }
}
