package com.talrera.module.wwj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.chaojijia.shenzhen.R;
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

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import io.dcloud.feature.sdk.DCUniMPSDK;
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
        await(() -> (room = (WaWaFragment) activity.getSupportFragmentManager().findFragmentByTag("f0")) != null);
        await(() -> enteredAgain(room));
        assertEquals("NO：m2001", room.getViewBinding().tvRoomNum.getText().toString());
    }

    @After
    public void leave() {
        screens.closeAll();
        SignedIn.end();
        IMStandIn.reset();
    }

    /** The page, once shown, enters the room again (onPageSelected): a game starts after its answer. */
    static boolean enteredAgain(WaWaFragment room) {
        try {
            Field info = WaWaFragment.class.getDeclaredField("enterRoomInfo");
            info.setAccessible(true);
            return info.get(room) != ((WaWaLiveRoomActivity) room.requireActivity()).info;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static void await(BooleanSupplier done) {
        await(done, 50);
    }

    /**
     * Waits for done, up to 60 s (a loaded machine runs the whole suite), running the main looper
     * step ms further each time round: the app's timers and the stand-ins' answers both go on.
     */
    static void await(BooleanSupplier done, long step) {
        for (long end = System.currentTimeMillis() + 60_000; !done.getAsBoolean(); ) {
            assertTrue("waited 60 s", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper(step, TimeUnit.MILLISECONDS);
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
        // the audience, asked for by REST as the page came up, beside the start's answer by IM
        await(() -> "3人".equals(room.getViewBinding().tvPeopleCount.getText().toString()));
    }

    private static void press(View v) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    private DialogFragment shown(String tag) {
        return shown(tag, 50);
    }

    private DialogFragment shown(String tag, long step) {
        DialogFragment[] d = new DialogFragment[1];
        await(() -> (d[0] = (DialogFragment) room.getChildFragmentManager().findFragmentByTag(tag)) != null
                && d[0].getDialog() != null && d[0].getDialog().isShowing(), step);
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
        await(() -> commands("MoveLeft") == 1);
        SuccessDialog success = (SuccessDialog) shown("success");
        await(() -> success.getViewBinding().positive.isEnabled());
        int before = DCUniMPSDK.getInstance().getOpenedUniMPs().size();
        success.getViewBinding().negative.performClick(); // ship: the mini program's order page
        List<DCUniMPSDK.OpenedUniMP> opened = DCUniMPSDK.getInstance().getOpenedUniMPs();
        assertEquals(before + 1, opened.size());
        assertEquals("pages/loading/index?path=subOrder", opened.get(before).path);

        IMStandIn.nextCatch(false);
        success.getViewBinding().positive.performClick(); // continue: a second game on the same machine
        await(() -> room.getMyState().getStatus() == GameState.GameStatus.PLAY);
        press(room.getViewBinding().ivGo);
        FailDialog fail = (FailDialog) shown("fail");
        await(() -> commands("Catch") == 2);

        fail.getViewBinding().negative.performClick();
        await(() -> !fail.isAdded());
        await(() -> room.getMyState().isIdle());
        assertEquals(0, machineState());
    }

    @Test
    public void thePlayTimeEndsInACatchAndTheResultsTimeInGivingUp() throws Exception {
        IMStandIn.set("overIm", false); // the result only by REST
        IMStandIn.set("playSeconds", 600); // the machine waits for the app's catch
        start();
        ShadowLooper.idleMainLooper(31, TimeUnit.SECONDS);
        await(() -> commands("Catch") == 1);
        FailDialog fail = (FailDialog) shown("fail", 500);
        assertTrue(IMStandIn.resultQueries() > 0);
        await(() -> !fail.isAdded() && room.getMyState().isIdle(), 1000); // not answered within its countdown
        assertEquals(0, machineState());
    }

    @Test
    public void theResultIsAskedForTwentyTimesMoreAtMost() throws Exception {
        IMStandIn.set("overIm", false);
        IMStandIn.set("resultDelayMs", 3_600_000); // the claw never comes back
        start();
        press(room.getViewBinding().ivGo);
        // the first ask 10 s after the catch, then 20 more, 3 s apart
        await(() -> IMStandIn.resultQueries() == 21, 1000);
        for (long end = System.currentTimeMillis() + 5000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // minutes more on the app's clock
        }
        assertEquals(21, IMStandIn.resultQueries());
    }

    @Test
    public void leavingWhilePlayingAsksFirstAndCatchesOnTheWayOut() {
        start();
        room.getViewBinding().clBack.performClick();
        WaWaLiveRoomActivity activity = (WaWaLiveRoomActivity) room.getActivity();
        await(() -> activity.messageDialog != null && activity.messageDialog.getDialog() != null
                && activity.messageDialog.getDialog().isShowing());
        assertFalse(activity.isFinishing());
        activity.messageDialog.getDialog().findViewById(R.id.v0).performClick(); // 退出游戏
        await(() -> commands("Catch") == 1);
        assertTrue(activity.isFinishing());
    }
}
