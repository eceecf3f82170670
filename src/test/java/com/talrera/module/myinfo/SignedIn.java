package com.talrera.module.myinfo;

import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.talrera.compose.im.IMClient;
import com.talrera.compose.main.ComposeManager;
import com.talrera.module.app.App;
import com.talrera.module.main.LoginModel;
import com.tencent.mmkv.MMKV;

import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import server.StandInServer;

/** Test session: the app started and a new user signed in at the stand-in server, kept as the app keeps it. */
public final class SignedIn {
    public static final String NICK = "小熊";

    private SignedIn() {
    }

    public static void newUser() throws Exception {
        StandInServer.start();
        // Each test's app is a new process: the IM client an earlier test's app left goes with it.
        ComposeManager.disconnectIM();
        Field client = IMClient.class.getDeclaredField("INSTANCE");
        client.setAccessible(true);
        client.set(null, null);
        App.adTimeInterval = -1; // nor the cover's interval of an earlier test's start (it would restart at the splash)
        App.beginTime = -1;
        App.app.delayRun(); // what the start runs once the statement is agreed (SDKs, mini program)
        Map<String, Object> params = new HashMap<>();
        params.put("openId", "wg-" + UUID.randomUUID());
        params.put("nickName", NICK);
        params.put("avatar", StandInServer.base() + "/files/avatar_3.png");
        App.myAccount = App.retrofit.create(LoginModel.class).login(params).execute().body();
        MMKV.defaultMMKV().encode("save_my_account_data", JSON.toJSONString(App.myAccount));
        MMKV.defaultMMKV().encode("pass_update", true); // no update popup over the screens
    }

    /** Closes the IM connection, as the app does when it ends (its client outlives a test's app). */
    public static void end() {
        ComposeManager.closeIM();
    }

    /** Runs the main looper until done holds (4 s at most). */
    public static void await(BooleanSupplier done) {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        ShadowLooper.idleMainLooper();
        assertTrue("waited 4 s", done.getAsBoolean());
    }
}
