package com.talrera.module.base;

import static com.talrera.module.myinfo.SignedIn.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.dorsavik.minisdk.MiniEvent;
import com.dorsavik.minisdk.MiniManager;
import com.google.gson.JsonObject;
import com.talrera.bean.ActInfo;
import com.talrera.module.account.Account;
import com.talrera.module.app.App;
import com.talrera.module.app.AppConfig;
import com.talrera.module.common.ShareDialog;
import com.talrera.module.main.WebViewActivity;
import com.talrera.module.main.WebViewActivityTest;
import com.talrera.module.myinfo.SignedIn;
import com.talrera.util.APPUtils;
import com.talrera.util.WebShareParam;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import de.greenrobot.event.EventBus;
import io.dcloud.feature.sdk.DCUniMPSDK;

import server.StandInServer;

/** What the running mini program asks of the app (BaseActivity's MiniEvent bridge, on the top screen). */
@RunWith(RobolectricTestRunner.class)
public class MiniEventBridgeTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private WebViewActivity screen;
    private DCUniMPSDK.OpenedUniMP mini;

    @Before
    public void openTheMiniProgram() throws Exception {
        // Clearing the static instance makes getInstance build a new MiniManager, as a new process
        // would.
        Field manager = MiniManager.class.getDeclaredField("instance"); // a new process: a new host
        manager.setAccessible(true);
        manager.set(null, null);
        SignedIn.newUser();
        // Waits until getMiniVersionInfo is non-empty before anything opens the mini program.
        await(() -> MiniManager.getInstance().getMiniVersionInfo().length() > 0); // the wgt is released
        screen = Robolectric.buildActivity(WebViewActivity.class,
                new Intent().putExtra("url", AppConfig.H5_URL + "/index")).setup().get();
        APPUtils.dealUrl(screen, "app://couponPage");
        List<DCUniMPSDK.OpenedUniMP> opened = DCUniMPSDK.getInstance().getOpenedUniMPs();
        // The last entry of getOpenedUniMPs is taken as the one the coupon page just opened.
        mini = opened.get(opened.size() - 1);
        assertTrue(MiniManager.getInstance().isRunning());
    }

    @After
    public void signOut() {
        SignedIn.end();
    }

    private void send(String event, String json) {
        // A null json sends a null payload; the send's reply callback does nothing.
        DCUniMPSDK.getInstance().sendNativeEvent(mini.appid, event, json == null ? null : JSONObject.parseObject(json), r -> { });
        ShadowLooper.idleMainLooper();
    }

    private Intent started(String event, String json) {
        send(event, json);
        // Peeking waits without consuming; the get below removes the intent, so the next call sees
        // only newer starts.
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    private static int position(Intent intent) {
        assertEquals(MiniDialogActivity.class.getName(), intent.getComponent().getClassName());
        // -1 is returned when the intent has no position extra.
        return intent.getIntExtra("position", -1);
    }

    @Test
    public void theMiniProgramsCallsAreAnswered() {
        send("clientLogin", null);
        // clientLogin is answered with an event of the same name whose JSON userId is the current
        // uid.
        assertEquals("clientLogin", mini.sentEvents.get(0)[0]);
        assertEquals(Account.curUid(), JSONObject.parseObject((String) mini.sentEvents.get(0)[1]).getString("userId"));

        Intent web = started("web", "{\"url\":\"" + AppConfig.H5_URL + "/feedback\"}");
        assertEquals(AppConfig.H5_URL + "/feedback", web.getStringExtra("url"));

        Intent share = started("share", "{\"content\":\"送你新人礼\"}");
        // A share event maps to position 2 and carries its content as a WebShareParam under
        // "data".
        assertEquals(2, position(share));
        assertEquals("送你新人礼", ((WebShareParam) share.getSerializableExtra("data")).getContent());

        // A buy item is added before the purchaseItems popup, which maps to position 4;
        // showUploadTipsType maps to 7.
        App.buyList.add(new ActInfo());
        assertEquals(4, position(started("openPopup", "{\"popupType\":\"purchaseItems\"}")));
        assertEquals(7, position(started("openPopup", "{\"popupType\":\"showUploadTipsType\"}")));

        send("closeCurrent", null);
        // closeCurrent stops the mini program.
        assertFalse(MiniManager.getInstance().isRunning());
        // with the mini program gone the page itself shows the share dialog
        EventBus.getDefault().post(MiniEvent.obtain("share", JSONObject.parseObject("{\"content\":\"c\"}"), null));
        await(() -> screen.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ShareDialog));
    }

    @Test
    public void aPayTakesItsStepOverTheMiniProgram() {
        // The pay event's JSON, with %s taking the payType.
        String pay = "{\"productId\":\"7001\",\"productType\":\"coin\",\"price\":\"6\",\"payType\":\"%s\"}";
        assertEquals(6, position(started("pay", String.format(pay, "wx")))); // the WeChat pay notice
        // zfbType 1 sends an "ali" pay to position 8, the Alipay H5 step; zfbType 0 uses the
        // Alipay app path checked at the end.
        App.myAccount.data.switchData.zfbType = 1;
        Intent step = started("pay", String.format(pay, "ali"));
        assertEquals(8, position(step)); // Alipay H5
        assertNotNull(App.helperAdapter);
        // the step's page orders, and the order's H5 pay page opens as a page (its HTML), unpaid
        Robolectric.buildActivity(MiniDialogActivity.class, step).setup();
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent h5 = shadowOf(app).getNextStartedActivity();
        assertEquals(1, h5.getIntExtra("tag", 0));
        Map<String, JsonObject> orders = StandInServer.payOrders();
        // Takes the last value of payOrders as this payment's order, which must still be unpaid.
        JsonObject order = orders.values().toArray(new JsonObject[0])[orders.size() - 1];
        assertFalse(order.get("paid").getAsBoolean());
        // The url extra must hold a GET form to /h5/pay with the order's id in a hidden input.
        String form = "<form method=\"get\" action=\"" + StandInServer.base() + "/h5/pay\"><input type=\"hidden\" name=\"orderId\" value=\""
                + order.get("orderId").getAsString() + "\">";
        assertTrue(h5.getStringExtra("url"), h5.getStringExtra("url").contains(form));
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, h5).setup().get();
        // WebViewActivity loads that url extra as HTML data through loadDataWithBaseURL.
        assertEquals(h5.getStringExtra("url"), shadowOf(WebViewActivityTest.web(page)).getLastLoadDataWithBaseURL().data);

        App.myAccount.data.switchData.zfbType = 0; // the Alipay app: not paid here
        send("pay", String.format(pay, "ali"));
        await(() -> !mini.sentEvents.isEmpty());
        // With the Alipay app path, the mini program's first reply is payFail.
        assertEquals("payFail", mini.sentEvents.get(0)[0]);
    }
}
