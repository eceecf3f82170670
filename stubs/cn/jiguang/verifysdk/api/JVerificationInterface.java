// Stand-in for JVerificationInterface of the Jiguang verification SDK (operator one-tap login; not
// served by the registry). init succeeds; loginAuth answers code 6000 with a token made for that
// call (as if the user pressed the login button of the auth page), or 6001 before init.
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.util.UUID;

public class JVerificationInterface {

    public static final int CODE_LOGIN_SUCCESS = 6000;
    public static final int CODE_LOGIN_FAILED = 6001;

    private static volatile boolean initSuccess;
    private static JVerifyUIConfig portraitConfig;
    private static boolean authPageShown;

    public static void setDebugMode(boolean enable) {
        // the stand-in writes no log either way
    }

    public static void init(Context context) {
        initSuccess = context != null;
    }

    public static void setCustomUIWithConfig(JVerifyUIConfig portrait, JVerifyUIConfig landscape) {
        // kept for the auth page; the stand-in keeps the portrait one only
        portraitConfig = portrait;
    }

    public static void loginAuth(Context context, boolean autoFinish, VerifyListener listener,
                                 AuthPageEventListener eventListener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!initSuccess) {
                listener.onResult(CODE_LOGIN_FAILED, "verification sdk not initialised", null, new JSONObject());
                return;
            }
            authPageShown = !autoFinish;
            String token = UUID.randomUUID().toString().replace("-", "");
            listener.onResult(CODE_LOGIN_SUCCESS, token, null, new JSONObject());
        });
    }

    public static void dismissLoginAuthActivity() {
        authPageShown = false;
    }
}
