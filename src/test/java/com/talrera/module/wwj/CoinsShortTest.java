package com.talrera.module.wwj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.gson.JsonObject;
import com.talrera.Screens;
import com.talrera.bean.other.EnterRoomInfo;
import com.talrera.compose.im.IMClient;
import com.talrera.module.app.App;
import com.talrera.module.app.AppConfig;
import com.talrera.module.myinfo.SignedIn;
import com.talrera.net.DollService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import server.IMStandIn;
import server.StandInServer;

/** Too few coins for the room's price: the start is refused (506) and the fast charge pays, unpaid on the stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class CoinsShortTest {
    private final Screens screens = new Screens();

    @After
    public void end() {
        screens.closeAll();
        IMStandIn.reset();
        SignedIn.end();
    }

    @Test
    public void refusedStartOffersTheFastChargeWhosePayEndsUnpaid() throws Exception {
        // Set before sign-in, so the user's coins on the IM side are 0 when the room starts a
        // game.
        IMStandIn.set("coins", 0);
        SignedIn.newUser();
        AppConfig.getDispatchAddress(); // the IM connects as at home
        // The room needs the IM connected before it can start a game.
        Screens.await(() -> IMClient.getIns().isIMConnected());
        // The room info is fetched straight from the server and handed in as the "info" extra, as
        // the app does when entering.
        EnterRoomInfo info = App.retrofit.create(DollService.class).reqEnterRoom("3001", "2006").execute().body().data;
        FragmentActivity page = screens.open(WaWaLiveRoomActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WaWaLiveRoomActivity.class).putExtra("info", info));
        // "f0" is the tag under which page 0 of the room's pager is found.
        Screens.await(() -> page.getSupportFragmentManager().findFragmentByTag("f0") != null);
        WaWaFragment room = (WaWaFragment) page.getSupportFragmentManager().findFragmentByTag("f0"); // the page shown
        // The short-of-coins and charge dialogs are children of the room fragment, not of the
        // activity.
        FragmentManager dialogs = room.getChildFragmentManager();
        // The click is repeated on each poll, because a click before the room is bound does not
        // start anything.
        Screens.await(() -> {
            room.getViewBinding().rlCatchDoll.performClick(); // taken once the room is bound
            return dialogs.getFragments().stream().anyMatch(f -> f instanceof CoinNotEnoughDialog);
        });
        CoinNotEnoughDialog shortOf = (CoinNotEnoughDialog) dialogs.getFragments().stream()
                .filter(f -> f instanceof CoinNotEnoughDialog).findFirst().get();
        shortOf.getViewBinding().positive.performClick();
        Screens.await(() -> dialogs.findFragmentByTag("fastCharge") != null);
        FastChargeDialog charge = (FastChargeDialog) dialogs.findFragmentByTag("fastCharge");
        // The charge dialog lists two amounts.
        assertEquals(2, charge.getViewBinding().rvList.getAdapter().getItemCount());

        int before = StandInServer.payOrders().size();
        charge.getViewBinding().zfb.performClick(); // the first amount, with Alipay: the cashier is left
        Screens.await(() -> "支付已取消".equals(ShadowToast.getTextOfLatestToast()));
        // The order this tap created sits at index before, which relies on payOrders keeping
        // insertion order.
        JsonObject order = new ArrayList<>(StandInServer.payOrders().values()).get(before);
        // The first amount's product is "f6".
        assertEquals("f6", order.get("productId").getAsString());
        assertFalse(order.get("paid").getAsBoolean());
        assertNotNull(dialogs.findFragmentByTag("fastCharge")); // stays for another try
    }
}
