package com.talrera;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;

import com.alibaba.fastjson.JSON;
import com.dorsavik.minisdk.MiniManager;
import com.talrera.bean.other.LoginBean;
import com.talrera.compose.im.IMClient;
import com.talrera.compose.main.ComposeManager;
import com.talrera.module.account.Account;
import com.talrera.module.app.App;
import com.talrera.module.base.MyContext;
import com.talrera.module.main.LoginModel;
import com.talrera.module.wwj.GameState;
import com.talrera.util.APPUtils;
import com.tencent.mmkv.MMKV;

import de.greenrobot.event.EventBus;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Screens opened by a test, the activities the app started, and waiting for the stand-in server. */
public class Screens {
    private final List<ActivityController<?>> opened = new ArrayList<>();
    private final List<Intent> started = new ArrayList<>();

    public Screens() {
        // as the app's start does (App.delayRun registering the push channel)
        MMKV.initialize(RuntimeEnvironment.getApplication());
        MMKV.defaultMMKV().clearAll();
        App.myActivities.clear();
        MyContext.gameState = new GameState(); // no room, game, mini program or cover interval of an earlier test's app
        App.adTimeInterval = -1;
        App.beginTime = -1;
        MiniManager.getInstance().closeCurrentUni();
        // Each test's clock starts anew while the last tap's time stays: the next tap counts as fresh.
        try {
            Field last = APPUtils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0);
            Field lastDelay = APPUtils.class.getDeclaredField("lastDelayClickTime");
            lastDelay.setAccessible(true);
            lastDelay.setLong(null, -1000);
            // A new process has a new event bus (one left with a delivery to the main thread that a
            // test's end dropped would hold back every later one) and a new IM client.
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
            ComposeManager.disconnectIM();
            Field client = IMClient.class.getDeclaredField("INSTANCE");
            client.setAccessible(true);
            client.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public <T extends Activity> T open(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        opened.add(c);
        return c.get();
    }

    /**
     * Opens intent's activity as Android does: one whose manifest launch mode is singleTask and that
     * is open already gets the intent (onNewIntent), and the pages opened over it finish.
     */
    @SuppressWarnings("unchecked")
    public <T extends Activity> T deliver(Intent intent) throws Exception {
        ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(intent.getComponent(), 0);
        for (int i = opened.size() - 1; info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK && i >= 0; i--) {
            ActivityController<?> c = opened.get(i);
            if (c.get().isDestroyed() || !c.get().getClass().getName().equals(info.name)) continue;
            for (ActivityController<?> over : opened.subList(i + 1, opened.size())) {
                if (!over.get().isDestroyed()) over.pause().stop().destroy();
            }
            c.newIntent(intent);
            return (T) c.get();
        }
        return open((Class<T>) Class.forName(info.name), intent);
    }

    /** Whether the app has started an activity of cls (since this object was made). */
    public boolean started(Class<?> cls) {
        return lastStarted(cls) != null;
    }

    public Intent lastStarted(Class<?> cls) {
        Intent last = null;
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null) started.add(i);
        }
        for (Intent i : started) {
            if (i.getComponent().getClassName().equals(cls.getName())) last = i;
        }
        return last;
    }

    /** Runs the main looper until done holds (replies of the stand-in server come on it), 30 s at least. */
    public static void await(BooleanSupplier done) {
        for (int i = 0; i < 1200; i++) {
            ShadowLooper.idleMainLooper();
            if (done.getAsBoolean()) return;
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        fail("timed out");
    }

    /** Signs in on the stand-in server as the third-party user key (App.myAccount, not saved). */
    public static void signIn(String key) throws java.io.IOException {
        LoginBean bean = new LoginBean();
        bean.loginType = "weixin";
        bean.loginToken = key;
        App.myAccount = App.retrofit.create(LoginModel.class).phoneLogin(bean.toMap()).execute().body();
    }

    /** The account kept in MMKV save_my_account_data, or null. */
    public static Account saved() {
        String s = MMKV.defaultMMKV().decodeString("save_my_account_data");
        return s == null ? null : JSON.parseObject(s, Account.class);
    }

    public void closeAll() {
        for (ActivityController<?> c : opened) {
            if (!c.get().isDestroyed()) c.pause().stop().destroy();
        }
    }
}
