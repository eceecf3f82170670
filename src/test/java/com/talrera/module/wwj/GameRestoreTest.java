/*
 * Robolectric tests of offering to restore a game that is left running. The setup signs in,
 * connects the IM, enters room 2005, starts a game, and opens ChargeActivity over the room. The
 * network is then dropped and restored by broadcasts. The charge page must then show
 * GameRestoreDialog, whose title differs before and after the result. Continuing brings back the
 * same room page with the game still on. Giving up ends the game on the server, and HomeActivity's
 * popup queue offers the restore as well.
 */
package com.talrera.module.wwj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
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
import com.talrera.module.account.Account;
import com.talrera.module.app.App;
import com.talrera.module.app.AppConfig;
import com.talrera.module.common.GameRestoreDialog;
import com.talrera.module.main.HomeActivity;
import com.talrera.module.myinfo.SignedIn;
import com.talrera.net.DollService;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import server.IMStandIn;

/** A game left running (the charge page over the room): the network's return, or home, offers to restore it. */
@RunWith(RobolectricTestRunner.class)
public class GameRestoreTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private Screens screens;
    private WaWaFragment room;
    private FragmentActivity charge;

    @Before
    public void playThenOpenTheChargePage() throws Exception {
        // A short result delay, so the game's result arrives soon after the claw goes down in the
        // give-up test.
        IMStandIn.set("resultDelayMs", 100);
        screens = new Screens();
        SignedIn.newUser();
        AppConfig.getDispatchAddress(); // the IM connects as at home
        Screens.await(() -> IMClient.getIns().isIMConnected());
        EnterRoomInfo info = App.retrofit.create(DollService.class).reqEnterRoom("3001", "2005").execute().body().data;
        room = enter(new Intent(app, WaWaLiveRoomActivity.class).putExtra("info", info));
        // All three must hold before tapping: the room has entered again, no HTTP call is open,
        // and the name shows it live.
        Screens.await(() -> RoomGameTest.enteredAgain(room) && settled() && room.getViewBinding().tvDollName.getText().toString().endsWith("直播中"));
        room.getViewBinding().rlCatchDoll.performClick();
        // The game must really be running before the charge page covers the room.
        Screens.await(() -> room.getMyState().isPlaying());
        charge = screens.open(ChargeActivity.class, new Intent(app, ChargeActivity.class));
    }

    @After
    public void end() {
        screens.closeAll();
        IMStandIn.reset();
        SignedIn.end();
    }

    /** The room's page shown once intent is delivered (the room is singleTask: an open room takes it). */
    private WaWaFragment enter(Intent intent) throws Exception {
        // The room is singleTask, so deliver may hand the intent to the open page. The wait asks
        // for an "f0" other than room, which is null during setup, so that a new fragment is
        // returned.
        FragmentActivity page = screens.deliver(intent);
        Screens.await(() -> page.getSupportFragmentManager().findFragmentByTag("f0") != null
                && page.getSupportFragmentManager().findFragmentByTag("f0") != room);
        return (WaWaFragment) page.getSupportFragmentManager().findFragmentByTag("f0");
    }

    private GameRestoreDialog networkDropsAndReturns() {
        dropAndReturn();
        Screens.await(() -> charge.getSupportFragmentManager().findFragmentByTag("GameRestore") != null);
        return (GameRestoreDialog) charge.getSupportFragmentManager().findFragmentByTag("GameRestore");
    }

    private void dropAndReturn() {
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        // Down, then up: after each state is set, the broadcast is sent and the main looper idled
        // so the app's receiver runs before the next state.
        for (boolean up : new boolean[]{false, true}) {
            shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(null, ConnectivityManager.TYPE_WIFI, 0, up,
                    up ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
            app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            ShadowLooper.idleMainLooper();
        }
    }

    /** No request open, also once their answers are handled (the room enters again on showing its page). */
    private static boolean settled() {
        // Counts calls on the OkHttp dispatcher behind App.retrofit, which is assumed to be an
        // OkHttpClient.
        Dispatcher http = ((OkHttpClient) App.retrofit.callFactory()).dispatcher();
        if (http.runningCallsCount() + http.queuedCallsCount() > 0) return false;
        // Idling runs the answers' callbacks, which may start new calls, so the count is taken
        // again afterwards.
        ShadowLooper.idleMainLooper();
        return http.runningCallsCount() + http.queuedCallsCount() == 0;
    }

    /** The status game/game/gameState answers (0: no game). */
    private static int state() {
        try {
            // IOException is turned into an AssertionError so that state() can be called inside
            // await lambdas.
            return App.retrofit.create(DollService.class).reqGameRestore().execute().body().data.status;
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void continuingReEntersTheRoomWithTheGameStillOn() throws Exception {
        // The flow key is taken before the drop, so the re-entered room can be compared with it.
        String flow = room.getMyState().getFlowKey(room.getMyState().gameInfo);
        GameRestoreDialog dialog = networkDropsAndReturns();
        assertEquals("您还有正在进行中的游戏，是否继续游戏？", dialog.getViewBinding().title.getText().toString());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // a tap after the start's: past the fast-click guard
        dialog.getViewBinding().positive.performClick();
        Screens.await(() -> screens.started(WaWaLiveRoomActivity.class));
        Intent reEnter = screens.lastStarted(WaWaLiveRoomActivity.class);
        // The intent that re-enters the room carries the same flow, so the game in progress is
        // resumed.
        assertEquals(flow, ((EnterRoomInfo) reEnter.getSerializableExtra("info")).user.flow);
        FragmentActivity open = room.requireActivity();
        WaWaFragment again = enter(reEnter);
        assertSame(open, again.requireActivity()); // the same room page, the charge page over it gone
        assertTrue(charge.isDestroyed());
        Screens.await(() -> again.getMyState().isPlaying());
        // One gameStart from this user is the one from setup; a second would mean a new game was
        // started.
        assertEquals(1, IMStandIn.received().stream()
                .filter(l -> l.contains("jabber:iq:doll:gameStart") && l.contains(Account.curUid() + "@mk")).count()); // no new game
    }

    @Test
    public void afterTheResultGivingUpEndsTheGame() throws Exception {
        room.finishCatch(true); // the play time is over: the claw goes down
        // After the result the server reports state 5.
        Screens.await(() -> state() == 5);
        GameRestoreDialog dialog = networkDropsAndReturns();
        // Once the result is in, the title text differs from the one shown while the game is still
        // running.
        assertEquals("您还有正在进行中的游戏，确定继续游戏？", dialog.getViewBinding().title.getText().toString());
        dialog.getViewBinding().negative.performClick();
        // Giving up ends the game on the server (state 0) and removes the dialog.
        Screens.await(() -> state() == 0 && charge.getSupportFragmentManager().findFragmentByTag("GameRestore") == null);

        dropAndReturn(); // no game left: gameState is asked, nothing is offered
        // Waits until the gameState request and its answer have been handled, so the absence below
        // is not checked too early.
        Screens.await(GameRestoreTest::settled);
        assertNull(charge.getSupportFragmentManager().findFragmentByTag("GameRestore"));
    }

    @Test
    public void homeOffersItInItsPopupQueue() {
        // Today's date, formatted yyyyMMdd with the China locale, is written under
        // youth_dialog_day before home opens.
        MMKV.defaultMMKV().encode("youth_dialog_day", new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date()));
        HomeActivity home = screens.open(HomeActivity.class, new Intent(app, HomeActivity.class));
        Screens.await(() -> {
            ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS); // the queue looks again every 300 ms
            return home.getSupportFragmentManager().findFragmentByTag("GameRestore") instanceof GameRestoreDialog;
        });
    }
}
