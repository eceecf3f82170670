/*
 * Robolectric tests of the IM nextDollChange message, sent by IMStandIn. With no room open, a
 * dialog naming the price and the doll appears on the screen in front. Giving it up sends
 * game/game/subscribe with type 0, checked as StandInServer keeps it. Inside the room, an
 * announcement dialog appears instead. Its button starts the room again with the new price, and
 * the same singleTask page shows it on a new page-0 fragment. The setup reuses RoomChatTest's
 * helpers for sign-in, entering and tapping.
 */
package com.talrera.module.wwj;

import static com.talrera.module.main.HomeActivityTest.await;
import static com.talrera.module.wwj.RoomChatTest.dialog;
import static com.talrera.module.wwj.RoomChatTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.talrera.Screens;
import com.talrera.bean.other.EnterRoomInfo;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.main.HomeActivityTest;
import com.talrera.module.myinfo.SignedIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import server.IMStandIn;
import server.StandInServer;

/** A machine's doll changes (IM nextDollChange): the reserved room's change can be given up; in the room the next doll comes in. */
@RunWith(RobolectricTestRunner.class)
public class NextDollChangeTest {
    private Screens screens;
    private BaseActivity<?, ?> home;

    @Before
    public void signIn() throws Exception {
        screens = new Screens();
        // The screen that signedIn returns stands in front and receives the change dialog.
        home = RoomChatTest.signedIn(screens);
    }

    @After
    public void tearDown() {
        screens.closeAll();
        SignedIn.end();
        IMStandIn.reset();
    }

    @Test
    public void theReservedRoomsNewDollCanBeGivenUp() {
        // Machine m2001 changes to doll 3002 at price 30; the dialog's text joins the price and
        // the doll's name.
        IMStandIn.nextDollChange("m2001", 2, "3002", "小熊公仔", 30);
        await(() -> dialog(home.getSupportFragmentManager().getFragments(), "30币小熊公仔") != null);
        tap(dialog(home.getSupportFragmentManager().getFragments(), "30币小熊公仔").getView(), "放弃");
        // The request is sent asynchronously, so this waits for it to be kept before reading it.
        await(() -> !StandInServer.kept("game/game/subscribe").isEmpty());
        List<Map<String, String>> kept = StandInServer.kept("game/game/subscribe");
        // The comparison goes through the map's toString, so it also depends on the order of its
        // keys.
        assertEquals("{machineId=m2001, type=0, dollId=3002, route=api/game/game/subscribe}", String.valueOf(kept.get(kept.size() - 1)));
    }

    @Test
    public void inTheRoomTheNextDollIsAnnouncedAndTheRoomReopensWithIt() throws Exception {
        WaWaFragment room = RoomChatTest.enter(screens, home);
        IMStandIn.nextDollChange("m2001", 4, "3003", "企鹅公仔", 25);
        BaseActivity<?, ?> roomActivity = (BaseActivity<?, ?>) room.requireActivity();
        await(() -> dialog(roomActivity.getSupportFragmentManager().getFragments(), "企鹅公仔即将上线") != null);
        // Cleared right before the tap, so that one is not taken for a too-fast repeat.
        HomeActivityTest.forgetTaps();
        tap(dialog(roomActivity.getSupportFragmentManager().getFragments(), "企鹅公仔即将上线").getView(), "我知道了");
        // The room is started again with the new price of 25.
        await(() -> ((EnterRoomInfo) screens.lastStarted(WaWaLiveRoomActivity.class).getSerializableExtra("info")).roomInfo.price.equals("25"));
        // The room itself is the same, 2001; only the doll and the price change.
        assertEquals("2001", ((EnterRoomInfo) screens.lastStarted(WaWaLiveRoomActivity.class).getSerializableExtra("info")).roomInfo.roomId);
        // the room is singleTask: the open page takes the new info, its page 0 shows it
        WaWaLiveRoomActivity page = screens.deliver(screens.lastStarted(WaWaLiveRoomActivity.class));
        // singleTask: the intent goes to the page already open, not to a new one.
        assertSame(roomActivity, page);
        assertEquals("25", page.info.roomInfo.price);
        WaWaFragment[] shown = new WaWaFragment[1];
        // Page 0 is rebuilt: a fragment other than room, with a view, that shows the new price.
        await(() -> (shown[0] = (WaWaFragment) page.getSupportFragmentManager().findFragmentByTag("f0")) != null
                && shown[0] != room && shown[0].getView() != null && shown[0].getViewBinding().tvCatchCount.getText().toString().contains("25"));
    }
}
