package com.talrera.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.alibaba.fastjson.JSON;
import com.chaojijia.shenzhen.R;
import com.dorsavik.minisdk.MiniManager;
import com.talrera.bean.Data;
import com.talrera.bean.EventTypes;
import com.talrera.bean.other.GameRestoreMode;
import com.talrera.bean.other.LoginBean;
import com.talrera.bean.other.WaWaListInfo;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.main.ComposeManager;
import com.talrera.compose.net.Tcallback;
import com.talrera.compose.util.LUtils;
import com.talrera.constant.MyConstants;
import com.talrera.module.account.Account;
import com.talrera.module.app.App;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.base.MyContext;
import com.talrera.module.common.AddKefuDialog;
import com.talrera.module.common.MessageDialog;
import com.talrera.module.fanshang.FanShangDialog;
import com.talrera.module.main.DiscountRuleDialog;
import com.talrera.module.main.HomeActivity;
import com.talrera.module.main.LoginActivity;
import com.talrera.module.main.PhoneLoginActivity;
import com.talrera.module.main.StoreListFragment;
import com.talrera.module.main.WebViewActivity;
import com.talrera.module.myinfo.ASettingsActivity;
import com.talrera.module.myinfo.PersonalInfoActivity;
import com.talrera.module.order.OrderActivity;
import com.talrera.module.wwj.ChargeActivity;
import com.talrera.module.wwj.WaWaLiveRoomActivity;
import com.talrera.net.DollService;
import com.tencent.mmkv.MMKV;

import java.math.BigDecimal;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import de.greenrobot.event.EventBus;

/**
 * App-wide helpers: the "app://" router (dealUrl), login and account housekeeping, number and
 * text formatting, and small device helpers.
 */
public class APPUtils {

    /**
     * Answer of beforeJumpToOtherApp: 1 the user stayed, 2 the user agreed to leave.
     */
    public interface JumpCallback {
        void onResult(int resultCode);
    }

    private static final String RANDOM_CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    private static final String MINI_LOADING_PAGE = "pages/loading/index?path=";
    private static final Pattern DOWN_FROM = Pattern.compile("downFrom=([A-Za-z0-9_\\-]+)");

    private static long lastClickTime;
    private static long lastDelayClickTime;

    // ------------------------------------------------------------------ router

    /**
     * Opens a link: http(s) in the in-app web page, app://target?query on its screen. Targets with
     * no screen of their own open the mini program's loading page with path=target and the same
     * query. Null or empty links, and other schemes, are ignored.
     */
    public static void dealUrl(Context context, String url) {
        if (context == null || TextUtils.isEmpty(url)) return;
        if (url.startsWith("http://") || url.startsWith("https://")) {
            WebViewActivity.toWebView(context, url);
            return;
        }
        if (!url.startsWith("app://")) {
            LogUtil.d("dealUrl: not handled " + url);
            return;
        }
        String body = url.substring("app://".length());
        String target = body;
        String query = "";
        int q = body.indexOf('?');
        if (q >= 0) {
            target = body.substring(0, q);
            query = body.substring(q + 1);
        }
        switch (target) {
            case "settings":
                ASettingsActivity.start(context);
                break;
            case "personal":
                PersonalInfoActivity.start(context);
                break;
            case "orderList":
                OrderActivity.start(context, 0);
                break;
            case "bindPhone": {
                // 2: no phone bound yet, 3: change the bound phone (as on the personal page).
                Intent intent = new Intent(context, PhoneLoginActivity.class);
                intent.putExtra("type", TextUtils.isEmpty(Account.phone()) ? 2 : 3);
                start(context, intent);
                break;
            }
            case "homePage": {
                Intent intent = new Intent(context, HomeActivity.class);
                intent.putExtra("pos", 0);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                start(context, intent);
                break;
            }
            case "storeListPage": {
                Intent intent = new Intent(context, HomeActivity.class);
                intent.putExtra("class", StoreListFragment.class);
                start(context, intent);
                break;
            }
            case "chargePage":
                start(context, new Intent(context, ChargeActivity.class));
                break;
            case "jumpRoom": {
                WaWaListInfo info = new WaWaListInfo();
                info.anchorId = getValueByName(url, "anchorId");
                WaWaLiveRoomActivity.start(context, info);
                break;
            }
            case "kefu":
                if (context instanceof FragmentActivity) {
                    AddKefuDialog.newInstance(App.shopData)
                            .showAllowingLoss(((FragmentActivity) context).getSupportFragmentManager(), "kefu");
                }
                break;
            case "miniProgram": {
                // The path carries its own '?' and '&', so it runs up to "&miniId=" (or the end).
                int p = query.indexOf("path=");
                if (p < 0) break;
                String path = query.substring(p + "path=".length());
                int end = path.lastIndexOf("&miniId=");
                if (end >= 0) path = path.substring(0, end);
                MiniManager.getInstance().openUniToPath(path);
                break;
            }
            case "couponPage":
                // The mini program's coupon page is "coupon" (as in UserCouponDialog).
                MiniManager.getInstance().openUniToPath(MINI_LOADING_PAGE + "coupon" + (query.isEmpty() ? "" : "&" + query));
                break;
            case "fanShang":
                // The fanshang lottery of a doll: app://fanShang?dollId=&orderId=&originalType=
                if (context instanceof FragmentActivity) {
                    String type = getValueByName(url, "originalType");
                    FanShangDialog.newInstance(getValueByName(url, "dollId"), getValueByName(url, "orderId"),
                                    type.matches("-?\\d+") ? Integer.parseInt(type) : 0)
                            .showAllowingLoss(((FragmentActivity) context).getSupportFragmentManager(), "fanshang");
                }
                break;
            default:
                // myWallet, mydolls, goldRecord, scoreRecord, scoreExchange, memberCode, addrList,
                // onlineVerification, taskCenter, goodDetail, dollOrderList ...
                MiniManager.getInstance().openUniToPath(MINI_LOADING_PAGE + target + (query.isEmpty() ? "" : "&" + query));
                break;
        }
    }

    private static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * The value of a query parameter of a url, "" when it is absent. "a?x=1&y=2" with "y" gives "2".
     */
    public static String getValueByName(String url, String name) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(name)) return "";
        int q = url.indexOf('?');
        String query = q >= 0 ? url.substring(q + 1) : url;
        int hash = query.indexOf('#');
        if (hash >= 0) query = query.substring(0, hash);
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equals(name)) {
                try {
                    return URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                } catch (Exception e) {
                    return pair.substring(eq + 1);
                }
            }
        }
        return "";
    }

    // ------------------------------------------------------------------ login and account

    /**
     * After a login: home page, then a push link that arrived before the login, if any. The
     * login screen closes.
     */
    public static void handle2H5page(Activity activity) {
        if (activity == null) return;
        activity.startActivity(new Intent(activity, HomeActivity.class));
        if (!TextUtils.isEmpty(MyConstants.Push_Jump_Url)) {
            String url = MyConstants.Push_Jump_Url;
            MyConstants.Push_Jump_Url = "";
            dealUrl(activity, url);
        }
        activity.finish();
    }

    /**
     * Phone login or binding: one-key login through the operator first; JiguangUtils falls back to
     * the phone-number page itself.
     *
     * @param bean the third-party login to bind a phone to, null for a plain phone login
     */
    public static void clickOnGuestMode(BaseActivity activity, LoginBean bean) {
        if (activity == null) return;
        JiguangUtils.gotoJiguangLogin(activity, bean);
    }

    /**
     * The phone-number page: extra "type" 0 logs in, 1 binds a phone to the third-party login in
     * extra "loginBean".
     */
    public static void goPhoneLogin(Context context, LoginBean bean) {
        if (context == null) return;
        Intent intent = new Intent(context, PhoneLoginActivity.class);
        intent.putExtra("type", bean == null ? 0 : 1);
        if (bean != null) {
            intent.putExtra("loginBean", bean);
        }
        start(context, intent);
    }

    /**
     * Ends the local session: IM and mini program closed, the account emptied and its stored copy
     * removed.
     *
     * @param notifyServer also tell the server to end the session
     */
    public static void outLogin(Context context, boolean notifyServer) {
        if (notifyServer && !Account.isSidInvalid() && App.retrofit != null) {
            App.retrofit.create(DollService.class).logOut(Account.curSid())
                    .enqueue(new Tcallback<BaseEntity<org.json.JSONObject>>() {
                        @Override
                        public void onCallback(BaseEntity<org.json.JSONObject> result, int code) {
                        }
                    }.showToast(false).acceptNullData(true));
        }
        ComposeManager.closeIM();
        MiniManager.getInstance().closeUni();
        if (App.myAccount != null) {
            App.myAccount.data = new Data();
        }
        MMKV.defaultMMKV().remove("save_my_account_data");
    }

    /**
     * Closes every screen and opens the login page (an instance already being started is reused).
     */
    public static void logoff(Context context) {
        if (context == null) return;
        App.cleanBeforeKick();
        Intent intent = new Intent(context, LoginActivity.class);
        intent.setAction("action_outlogin");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    /**
     * Loads the stored account when none is in memory yet (app start).
     */
    public static void checkAccount() {
        if (App.myAccount != null && App.myAccount.data != null && !TextUtils.isEmpty(App.myAccount.data.token)) {
            return;
        }
        String saved = MMKV.defaultMMKV().decodeString("save_my_account_data");
        Account account = null;
        if (!TextUtils.isEmpty(saved)) {
            try {
                account = JSON.parseObject(saved, Account.class);
            } catch (Exception e) {
                LogUtil.e("checkAccount: " + e.getMessage());
            }
        }
        if (account == null) {
            account = new Account();
        }
        if (account.data == null) {
            account.data = new Data();
        }
        App.myAccount = account;
    }

    /**
     * An account without data gets empty data, so readers of App.myAccount.data do not hit null.
     */
    public static void buildAccountIsNull() {
        if (App.myAccount != null && App.myAccount.data == null) {
            App.myAccount.data = new Data();
        }
    }

    public static boolean checkIsBusiness() {
        if (App.myAccount == null || App.myAccount.data == null) return false;
        return MMKVUtils.get(App.myAccount.data.userId + MyConstants.ISBUSINESS, false);
    }

    /**
     * The first start of the app on this device is reported once (event 1).
     */
    public static void activateUser() {
        MMKV kv = MMKV.defaultMMKV();
        if (kv.decodeBool("app_activated", false)) return;
        kv.encode("app_activated", true);
        reportEvent("1");
    }

    /**
     * Counts a user action on the server; the reply is not used.
     */
    public static void reportEvent(String event) {
        if (App.retrofit == null || App.mContext == null) return;
        String userId = App.myAccount != null && App.myAccount.data != null ? App.myAccount.data.userId : "";
        App.retrofit.create(DollService.class)
                .reportEvent(App.mContext.getString(R.string.qe), userId == null ? "" : userId, event)
                .enqueue(new Tcallback<BaseEntity>() {
                    @Override
                    public void onCallback(BaseEntity result, int code) {
                    }
                }.showToast(false).acceptNullData(true));
    }

    /**
     * Tells the server a share went out; gameRecordId is sent when there is one.
     */
    public static void shareSuccess(String gameRecordId) {
        if (App.retrofit == null) return;
        Map<String, Object> params = new HashMap<>();
        if (!TextUtils.isEmpty(gameRecordId)) {
            params.put("gameRecordId", gameRecordId);
        }
        App.retrofit.create(DollService.class).notifyServerShared(params)
                .enqueue(new Tcallback<BaseEntity<com.talrera.bean.other.SharedBean>>() {
                    @Override
                    public void onCallback(BaseEntity<com.talrera.bean.other.SharedBean> result, int code) {
                    }
                }.showToast(false).acceptNullData(true));
    }

    /**
     * Game log of the open live room (the room sends it with its flow).
     */
    public static void sendGameLog(int logType) {
        EventTypes.SendGameLog log = new EventTypes.SendGameLog();
        log.logType = logType;
        EventBus.getDefault().post(log);
    }

    /**
     * Game log for a game given up from the restore dialog, outside the room: 22 when its countdown
     * ran out, 21 when the user chose to.
     */
    public static void sendGameLog(GameRestoreMode info) {
        if (info == null || TextUtils.isEmpty(info.flow) || App.retrofit == null) return;
        boolean timeout = MyContext.isBjRestoreTimeOut;
        MyContext.isBjRestoreTimeOut = false;
        App.retrofit.create(DollService.class)
                .sendGameLog(info.flow, timeout ? 22 : 21, timeout ? "超时自动放弃" : "恢复游戏时放弃")
                .enqueue(new Tcallback<BaseEntity<org.json.JSONObject>>() {
                    @Override
                    public void onCallback(BaseEntity<org.json.JSONObject> result, int code) {
                    }
                }.showToast(false).acceptNullData(true));
    }

    // ------------------------------------------------------------------ pay and other apps

    /**
     * Shows the discount badge when discount pay is on; tapping it shows the rules.
     */
    public static void handleDiscountPay(ImageView view, FragmentManager manager) {
        if (view == null) return;
        if (!Account.payDiscountOpen()) {
            view.setVisibility(View.GONE);
            return;
        }
        view.setVisibility(View.VISIBLE);
        view.setOnClickListener(v -> DiscountRuleDialog.newInstance().showAllowingLoss(manager, "discountRule"));
    }

    /**
     * Asks before the app hands over to another app; callback gets 2 to go on, 1 to stay.
     */
    public static void beforeJumpToOtherApp(BaseActivity activity, JumpCallback callback) {
        if (activity == null) return;
        MessageDialog.newCleanIns()
                .setTitle("即将离开" + activity.getString(R.string.app_name) + "，打开第三方应用")
                .setButton("取消", "允许")
                .setOnCancelListener(v -> callback.onResult(1))
                .setOnClickListener(v -> callback.onResult(2))
                .showAllowingLoss(activity.getSupportFragmentManager(), "jumpOtherApp");
    }

    public static boolean checkPackage(Context context, String packageName) {
        if (context == null || TextUtils.isEmpty(packageName)) return false;
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    // ------------------------------------------------------------------ device

    public static boolean isNetworkAvailable(Context context) {
        return context != null && App.isNetworkAvailable(context);
    }

    public static boolean sdk(int version) {
        return Build.VERSION.SDK_INT >= version;
    }

    /**
     * The device id used when no OAID is available: the Android id.
     */
    public static String getIMEI() {
        if (App.mContext == null) return "";
        String id = Settings.Secure.getString(App.mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /**
     * The address the server saw (IPv6 check at start), else the device's own.
     */
    public static String getIpAddress() {
        if (!TextUtils.isEmpty(MyConstants.IPV6IP)) return MyConstants.IPV6IP;
        return App.mContext == null ? "" : LUtils.getIpAddress(App.mContext);
    }

    /**
     * The promoter code that a promotion page put on the clipboard ("downFrom=CODE"), "" when none.
     */
    public static String getPromoteDownFrom() {
        if (App.mContext == null) return "";
        try {
            ClipboardManager cm = (ClipboardManager) App.mContext.getSystemService(Context.CLIPBOARD_SERVICE);
            if (cm == null || !cm.hasPrimaryClip() || cm.getPrimaryClip() == null
                    || cm.getPrimaryClip().getItemCount() == 0) {
                return "";
            }
            CharSequence text = cm.getPrimaryClip().getItemAt(0).getText();
            if (text == null) return "";
            Matcher m = DOWN_FROM.matcher(text);
            return m.find() ? m.group(1) : "";
        } catch (Exception e) {
            return "";
        }
    }

    public static void copyText(Context context, String text) {
        FormatUtils.copyText(context, text, false);
    }

    public static void copyToClipboard(Context context, String text) {
        if (context == null) return;
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            cm.setPrimaryClip(ClipData.newPlainText("text", text));
        }
    }

    public static void showInputMethod(View view) {
        if (view == null) return;
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void hideInputMethod(Context context, View view) {
        if (context == null || view == null) return;
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * A share of the screen width: getWidth(ctx, 4.8f) is 4.8 % of it, in pixels.
     */
    public static int getWidth(Context context, float percent) {
        Context c = context != null ? context : App.mContext;
        if (c == null) return 0;
        return (int) (c.getResources().getDisplayMetrics().widthPixels * percent / 100f);
    }

    /**
     * Drops a tap that follows the last accepted one within 500 ms.
     */
    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < 500) return true;
        lastClickTime = now;
        return false;
    }

    /**
     * Like isFastClick with 1 s, for actions that start requests (entering a room).
     */
    public static boolean isFastDelayClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastDelayClickTime < 1000) return true;
        lastDelayClickTime = now;
        return false;
    }

    /**
     * True when the version (e.g. "V1.2.10") is newer than the running App.curVersion.
     */
    public static boolean needUpdate(String newestVersion) {
        return compareVersion(newestVersion, App.curVersion) > 0;
    }

    private static int compareVersion(String a, String b) {
        String[] x = String.valueOf(a).replaceAll("[^0-9.]", "").split("\\.");
        String[] y = String.valueOf(b).replaceAll("[^0-9.]", "").split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int u = i < x.length && !x[i].isEmpty() ? Integer.parseInt(x[i]) : 0;
            int v = i < y.length && !y[i].isEmpty() ? Integer.parseInt(y[i]) : 0;
            if (u != v) return u > v ? 1 : -1;
        }
        return 0;
    }

    /**
     * True when now lies between two "HH:mm" times; an end before the start runs past midnight.
     */
    public static boolean isWithinTime(String start, String end) {
        int s = minutes(start);
        int e = minutes(end);
        if (s < 0 || e < 0) return false;
        java.util.Calendar cal = java.util.Calendar.getInstance();
        int now = cal.get(java.util.Calendar.HOUR_OF_DAY) * 60 + cal.get(java.util.Calendar.MINUTE);
        return s <= e ? now >= s && now <= e : now >= s || now <= e;
    }

    private static int minutes(String hhmm) {
        if (TextUtils.isEmpty(hhmm)) return -1;
        String[] parts = hhmm.trim().split(":");
        try {
            return Integer.parseInt(parts[0]) * 60 + (parts.length > 1 ? Integer.parseInt(parts[1]) : 0);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    // ------------------------------------------------------------------ text

    public static String getRandomCharAndNumr(int length) {
        Random random = new Random();
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(RANDOM_CHARS.charAt(random.nextInt(RANDOM_CHARS.length())));
        }
        return sb.toString();
    }

    /**
     * Drops trailing zeros and a trailing dot: "12.50" gives "12.5", "12.00" gives "12". Null gives
     * "0"; text that is not a number is returned as it is.
     */
    public static String subZeroAndDot(String number) {
        if (TextUtils.isEmpty(number)) return "0";
        if (number.indexOf('.') > 0) {
            number = number.replaceAll("0+$", "").replaceAll("\\.$", "");
        }
        return number;
    }

    /**
     * "3.5" gives "3.50"; empty or unreadable gives "0.00".
     */
    public static String keepTwoDecimal(String number) {
        try {
            return new BigDecimal(number).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
        } catch (Exception e) {
            return "0.00";
        }
    }

    /**
     * Coin balance for display: from 10000 on in 万 with one decimal ("12345" gives "1.2万").
     */
    public static String showBiCoinNum(String amount) {
        if (TextUtils.isEmpty(amount)) return "0";
        try {
            double value = Double.parseDouble(amount);
            if (value >= 10000) {
                return subZeroAndDot(BigDecimal.valueOf(value).divide(BigDecimal.valueOf(10000)).setScale(1, BigDecimal.ROUND_DOWN).toPlainString()) + "万";
            }
        } catch (NumberFormatException ignored) {
        }
        return amount;
    }

    /**
     * "13812345678" gives "138****5678"; an empty number gives "".
     */
    public static CharSequence dealPhoneNumber(String phone) {
        if (TextUtils.isEmpty(phone)) return "";
        return FormatUtils.getStarString(phone, 3, Math.min(7, phone.length()));
    }

    /**
     * The user id of an IM address "userId@host/resource".
     */
    public static String getUserIdFrom(String from) {
        if (TextUtils.isEmpty(from)) return "";
        int at = from.indexOf('@');
        return at >= 0 ? from.substring(0, at) : from;
    }

    /**
     * The name shown for a chat sender: the nick (the user id without one); when nicks are hidden,
     * other users' names keep only the first character.
     */
    public static String handUserNick(String from, String nick) {
        String userId = getUserIdFrom(from);
        String name = TextUtils.isEmpty(nick) ? userId : nick;
        boolean self = App.myAccount != null && App.myAccount.data != null
                && TextUtils.equals(userId, App.myAccount.data.userId);
        if (!self && Account.isNickHide() && name.length() > 1) {
            return name.charAt(0) + "***";
        }
        return name;
    }

    /**
     * Full-width characters to half-width ("ＡＢ１" gives "AB1", the ideographic space a space).
     */
    public static String toDBC(String input) {
        if (input == null) return null;
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == '\u3000') {
                c[i] = ' ';
            } else if (c[i] > '\uFF00' && c[i] < '\uFF5F') {
                c[i] = (char) (c[i] - 65248);
            }
        }
        return new String(c);
    }

    /**
     * A full image url: ids are looked up under the image server's photo path.
     */
    public static String getImgUrl(String fileId) {
        if (TextUtils.isEmpty(fileId) || fileId.startsWith("http")) return fileId;
        return App.LOADIMAGE_URL + fileId;
    }
}
