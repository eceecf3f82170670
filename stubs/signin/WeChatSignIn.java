// Stand-in for WeChat sign-in (the WeChat app's authorization page and WeChat's user-info service),
// which the open SDK reaches only through the WeChat app, absent here. The user agrees at once: the
// answer comes on the main thread with this install's WeChat user (openId and unionId kept in the
// preferences "wechat_signin") and an access token made for the call; no nickname; its picture is one
// that the stand-in server's files hold (for WeChat's image host).
package signin;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.talrera.compose.bean.ThirdPartyUser;

import java.util.UUID;

public final class WeChatSignIn {

    public interface Callback {
        void onAuthorized(ThirdPartyUser user);
    }

    private WeChatSignIn() {
    }

    public static void authorize(Context context, Callback callback) {
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences("wechat_signin", Context.MODE_PRIVATE);
        if (!prefs.contains("unionId")) {
            prefs.edit().putString("unionId", id()).putString("openId", id()).apply();
        }
        ThirdPartyUser user = new ThirdPartyUser();
        user.unionId = prefs.getString("unionId", null);
        user.openId = prefs.getString("openId", null);
        user.accessToken = id();
        user.nick = "";
        user.avatar = server.StandInServer.base() + "/files/avatar_1.png";
        new Handler(Looper.getMainLooper()).post(() -> callback.onAuthorized(user));
    }

    private static String id() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
