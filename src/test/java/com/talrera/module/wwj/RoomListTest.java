package com.talrera.module.wwj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chaojijia.shenzhen.R;
import com.talrera.Screens;
import com.talrera.bean.other.PlayTypeEntity;
import com.talrera.module.app.App;
import com.talrera.module.main.HomeActivityTest;
import com.talrera.module.myinfo.SignedIn;
import com.talrera.net.DollService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import server.StandInServer;

/** The room list of a doll (two pages), a row into its room with the rtt measured, the play guide's slides. */
@RunWith(RobolectricTestRunner.class)
public class RoomListTest {
    private final Screens screens = new Screens();

    @After
    public void end() {
        screens.closeAll();
        SignedIn.end();
    }

    @Test
    public void twoPagesLoadAndARowOpensTheRoomWhoseRttIsMeasured() throws Exception {
        SignedIn.newUser();
        WaWaListNewActivity.start(Robolectric.setupActivity(FragmentActivity.class), "3001", null);
        WaWaListNewActivity list = screens.open(WaWaListNewActivity.class, screens.lastStarted(WaWaListNewActivity.class));
        RecyclerView rows = list.findViewById(R.id.rv_list);
        // the head, the first 20 rooms and the footer; the footer shown asks for page 2 (24 rooms)
        waitFor(() -> rows.getAdapter().getItemCount() >= 22);
        assertEquals("兔兔公仔", ((TextView) list.findViewById(R.id.tv_doll_name)).getText().toString());
        rows.scrollToPosition(21);
        waitFor(() -> rows.getAdapter().getItemCount() == 26);

        rows.scrollToPosition(2);
        waitFor(() -> rows.findViewHolderForAdapterPosition(2) != null);
        HomeActivityTest.forgetTaps(); // a tap as fresh as a user's, not one right after the start
        rows.findViewHolderForAdapterPosition(2).itemView.performClick();
        waitFor(() -> screens.started(WaWaLiveRoomActivity.class));
        WaWaLiveRoomActivity room = screens.open(WaWaLiveRoomActivity.class, screens.lastStarted(WaWaLiveRoomActivity.class));
        // the connect time to this machine (PING_HOST), not the 460 given when the host can't be reached
        TextView rtt = room.findViewById(R.id.tv_net);
        waitFor(() -> rtt.getText().toString().matches("\\d+ ms"));
        assertTrue(rtt.getText().toString(), Integer.parseInt(rtt.getText().toString().split(" ")[0]) < 460);
        assertEquals("NO：m2002", ((TextView) room.findViewById(R.id.tv_room_num)).getText().toString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the slides are decoded from the served PNGs
    public void theGuideShowsItsSlidesOneATapAndClosesAfterTheLast() throws Exception {
        StandInServer.start();
        PlayTypeEntity playType = App.retrofit.create(DollService.class).reqPlayType("2001").execute().body().data;
        PlayRoomGuideDialog guide = PlayRoomGuideDialog.newInstance(playType);
        guide.show(Robolectric.setupActivity(FragmentActivity.class).getSupportFragmentManager(), "guide");
        waitFor(() -> guide.img != null && guide.img.getDrawable() != null);
        ImageView img = guide.img;
        Object first = ((BitmapDrawable) img.getDrawable()).getBitmap();
        img.performClick();
        assertNotSame(first, ((BitmapDrawable) img.getDrawable()).getBitmap());
        ShadowLooper.idleMainLooper(); // a tap counts again once the main looper has run (ButterKnife)
        img.performClick();
        waitFor(() -> !guide.isAdded());
    }

    @Test
    public void aGuideWithoutImagesClosesAtOnce() throws Exception {
        PlayTypeEntity none = new PlayTypeEntity();
        none.smallGuideImg = none.bigGuideImg = "";
        PlayRoomGuideDialog guide = PlayRoomGuideDialog.newInstance(none);
        guide.show(Robolectric.setupActivity(FragmentActivity.class).getSupportFragmentManager(), "guide");
        waitFor(() -> guide.img != null && !guide.isAdded()); // its view was made, then it closed
    }

    /** Runs the main looper until done holds (30 s at most: the whole suite on a loaded machine). */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 30_000; !done.getAsBoolean(); Thread.sleep(20)) {
            assertTrue("waited 30 s", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        }
    }
}
