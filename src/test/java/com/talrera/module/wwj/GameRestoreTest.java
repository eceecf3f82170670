package com.talrera.module.wwj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.talrera.Screens;
import com.talrera.bean.other.EnterRoomInfo;
import com.talrera.compose.im.IMClient;
import com.talrera.module.app.App;
import com.talrera.module.app.AppConfig;
import com.talrera.module.common.GameRestoreDialog;
import com.talrera.module.myinfo.SignedIn;
import com.talrera.net.DollService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.concurrent.TimeUnit;

import server.IMStandIn;

/** A game left running (the charge page over the room): the network's return offers to restore it. */
@RunWith(RobolectricTestRunner.class)
public class GameRestoreTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private Screens screens;
    private WaWaFragment room;
    private FragmentActivity charge;

    @Before
    public void playThenOpenTheChargePage() throws Exception {
        IMStandIn.set("resultDelayMs", 100);
        screens = new Screens();
        SignedIn.newUser();
        AppConfig.getDispatchAddress(); // the IM connects as at home
        Screens.await(() -> IMClient.getIns().isIMConnected());
        EnterRoomInfo info = App.retrofit.create(DollService.class).reqEnterRoom("3001", "2005").execute().body().data;
        room = enter(new Intent(app, WaWaLiveRoomActivity.class).putExtra("info", info));
        Screens.await(() -> {
            room.getViewBinding().rlCatchDoll.performClick(); // taken once the room is bound
            return room.getMyState().isPlaying();
        });
        charge = screens.open(ChargeActivity.class, new Intent(app, ChargeActivity.class));
    }

    @After
    public void end() {
        screens.closeAll();
        IMStandIn.reset();
        SignedIn.end();
    }

    private WaWaFragment enter(Intent intent) {
        FragmentActivity page = screens.open(WaWaLiveRoomActivity.class, intent);
        Screens.await(() -> !page.getSupportFragmentManager().getFragments().isEmpty());
        return (WaWaFragment) page.getSupportFragmentManager().getFragments().get(0);
    }

    private GameRestoreDialog networkDropsAndReturns() {
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        for (boolean up : new boolean[]{false, true}) {
            shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(null, ConnectivityManager.TYPE_WIFI, 0, up,
                    up ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
            app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            ShadowLooper.idleMainLooper();
        }
        Screens.await(() -> charge.getSupportFragmentManager().findFragmentByTag("GameRestore") != null);
        return (GameRestoreDialog) charge.getSupportFragmentManager().findFragmentByTag("GameRestore");
    }

    /** The status game/game/gameState answers (0: no game). */
    private static int state() {
        try {
            return App.retrofit.create(DollService.class).reqGameRestore().execute().body().data.status;
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void continuingReEntersTheRoomWithTheGameStillOn() throws Exception {
        String flow = room.getMyState().getFlowKey(room.getMyState().gameInfo);
        GameRestoreDialog dialog = networkDropsAndReturns();
        assertEquals("您还有正在进行中的游戏，是否继续游戏？", dialog.getViewBinding().title.getText().toString());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // a tap after the start's: past the fast-click guard
        dialog.getViewBinding().positive.performClick();
        Screens.await(() -> screens.started(WaWaLiveRoomActivity.class));
        Intent reEnter = screens.lastStarted(WaWaLiveRoomActivity.class);
        assertEquals(flow, ((EnterRoomInfo) reEnter.getSerializableExtra("info")).user.flow);
        WaWaFragment again = enter(reEnter);
        Screens.await(() -> again.getMyState().isPlaying());
        assertEquals(1, IMStandIn.received().stream().filter(l -> l.contains("jabber:iq:doll:gameStart")).count());
    }

    @Test
    public void afterTheResultGivingUpEndsTheGame() throws Exception {
        room.finishCatch(true);
        Screens.await(() -> state() == 5);
        GameRestoreDialog dialog = networkDropsAndReturns();
        assertEquals("您还有正在进行中的游戏，确定继续游戏？", dialog.getViewBinding().title.getText().toString());
        dialog.getViewBinding().negative.performClick();
        Screens.await(() -> state() == 0);
        assertTrue(dialog.isRemoving() || dialog.getDialog() == null || !dialog.getDialog().isShowing());
    }
}
