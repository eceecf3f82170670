package com.talrera.module.wwj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import android.content.Intent;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.talrera.Screens;
import com.talrera.compose.im.IMClient;
import com.talrera.module.app.App;
import com.talrera.module.app.AppConfig;
import com.talrera.module.myinfo.SignedIn;
import com.talrera.net.DollService;
import com.talrera.util.APPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import server.IMStandIn;

/** The claw game in a live room entered from its link: start, steer, catch, result, continue, give up. */
@RunWith(RobolectricTestRunner.class)
public class RoomGameTest {
    private Screens screens;
    private WaWaFragment room;

    @Before
    public void enterRoom() throws Exception {
        screens = new Screens();
        SignedIn.newUser();
        IMStandIn.set("continueSeconds", 120); // the machine stays ours until the game is given up
        AppConfig.getDispatchAddress(); // the IM connects as at home
        await(() -> IMClient.getIns().isIMConnected());
        FragmentActivity home = screens.open(FragmentActivity.class, new Intent(RuntimeEnvironment.getApplication(), FragmentActivity.class));
        APPUtils.dealUrl(home, "app://jumpRoom?anchorId=1001"); // the home page's live banner
        await(() -> screens.started(WaWaLiveRoomActivity.class));
        WaWaLiveRoomActivity activity = screens.open(WaWaLiveRoomActivity.class, screens.lastStarted(WaWaLiveRoomActivity.class));
        await(() -> (room = (WaWaFragment) activity.getSupportFragmentManager().findFragmentByTag("f0")) != null
                && room.getViewBinding().tvRoomNum.getText().toString().equals("NO：m2001"));
    }

    @After
    public void leave() {
        screens.closeAll();
        SignedIn.end();
        IMStandIn.reset();
    }

    /** Waits on the main looper for done, up to 60 s (a loaded machine runs the whole suite). */
    static void await(BooleanSupplier done) {
        for (long end = System.currentTimeMillis() + 60_000; !done.getAsBoolean(); ) {
            assertTrue("waited 60 s", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private void start() {
        room.getViewBinding().rlCatchDoll.performClick();
        await(() -> room.getMyState().getStatus() == GameState.GameStatus.PLAY);
    }

    private static void press(View v) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    private DialogFragment shown(String tag) {
        DialogFragment[] d = new DialogFragment[1];
        await(() -> (d[0] = (DialogFragment) room.getChildFragmentManager().findFragmentByTag(tag)) != null
                && d[0].getDialog() != null && d[0].getDialog().isShowing());
        return d[0];
    }

    private int commands(String req) {
        return (int) IMStandIn.received().stream().filter(l -> l.contains("<req>" + req + "</req>")).count();
    }

    private int machineState() throws Exception {
        return App.retrofit.create(DollService.class).reqGameRestore().execute().body().data.status;
    }

    @Test
    public void aWonGameThenAContinuedLostOneEndsGivenUp() throws Exception {
        IMStandIn.nextCatch(true);
        start();
        press(room.getViewBinding().ivLeft);
        press(room.getViewBinding().ivGo);
        assertEquals(1, commands("MoveLeft"));
        SuccessDialog success = (SuccessDialog) shown("success");
        await(() -> success.getViewBinding().positive.isEnabled());

        IMStandIn.nextCatch(false);
        success.getViewBinding().positive.performClick(); // continue: a second game on the same machine
        await(() -> room.getMyState().getStatus() == GameState.GameStatus.PLAY);
        press(room.getViewBinding().ivGo);
        FailDialog fail = (FailDialog) shown("fail");
        assertEquals(2, commands("Catch"));

        fail.getViewBinding().negative.performClick();
        await(() -> !fail.isAdded());
        await(() -> room.getMyState().isIdle());
        assertEquals(0, machineState());
    }
}
