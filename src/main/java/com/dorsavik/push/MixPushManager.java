/*
 * Picks one vendor push channel for the device, registers with it, and stores the resulting token
 * and a vendor type string in the default MMKV store under the keys from MyConstants. register
 * tries vendors in a fixed order: Huawei, Xiaomi, vivo, OPPO, Meizu. Each support check combines
 * the manufacturer or brand with the vendor SDK's own availability test, and only the first match
 * is used. Most tokens arrive later through SDK callbacks, a background thread or receivers such
 * as MiPushReceiver, so getPushToken can return an empty string right after register. The
 * singleton also holds the click adapter and the hasRegister flag that MiddlePushActivity reads.
 */
package com.dorsavik.push;

import android.app.ActivityManager;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.heytap.msp.push.HeytapPushManager;
import com.heytap.msp.push.callback.ICallBackResultService;
import com.huawei.agconnect.config.AGConnectServicesConfig;
import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.api.HuaweiMobileServicesUtil;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.push.HmsMessaging;
import com.meizu.cloud.pushsdk.PushManager;
import com.meizu.cloud.pushsdk.util.MzSystemUtils;
import com.tencent.mmkv.MMKV;
import com.vivo.push.PushClient;
import com.vivo.push.PushConfig;
import com.vivo.push.listener.IPushQueryActionListener;
import com.vivo.push.util.VivoPushException;
import com.xiaomi.mipush.sdk.MiPushClient;

import de.greenrobot.event.EventBus;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

public class MixPushManager {


    /**
     * Double-checked locking singleton. volatile makes the fully constructed instance visible to
     * other threads.
     */
    private static volatile MixPushManager mixPushClient;
    /**
     * Set when register starts and never cleared, so later register calls return at once. It is
     * package-private so MiddlePushActivity can read it.
     */
    volatile boolean hasRegister;
    private String regId;
    private MessageClickAdapter adapter;


    /**
     * Blocks on the HMS token request, so it is called only from the thread in syncHwGetToken.
     * Returns the token (possibly empty), or null on ApiException. regId keeps the last token
     * fetched.
     */
    private String getHwRegisterId(Context context) {

        // read from agconnect-services.json
        String appId = AGConnectServicesConfig.fromContext(context).getString("client/app_id");
        String token = "";

        try {
            token = HmsInstanceId.getInstance(context).getToken(appId, "HCM");
            regId = token;
            Log.e("HuaweiPushProvider", "get token:" + token);
        } catch (ApiException e) {
            Log.d("HuaweiPushProvider", "hms get token failed " + e.toString() + " https://developer.huawei.com/consumer/cn/doc/development/HMSCore-References-V5/error-code-0000001050255690-V5"
                    , e);
            e.printStackTrace();
            return null;
        }

        return regId;
    }


    public static MixPushManager getInstance() {
        if (mixPushClient == null) {
            synchronized (MixPushManager.class) {
                if (mixPushClient == null) {
                    mixPushClient = new MixPushManager();
                }
            }
        }
        return mixPushClient;
    }

    /**
     * Runs the getprop shell command and returns the first line of its output, or null on
     * IOException. The reader is closed in finally on both paths.
     */
    private String getProp(String property) {
        BufferedReader reader = null;

        try {
            Process p = Runtime.getRuntime().exec("getprop " + property);
            reader = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
            return reader.readLine();
        } catch (IOException e) {
            Log.e("push", "Unable to read prop " + property, e);
            return null;
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private boolean isSupportHw(Context context) {
        // The Huawei channel needs API 17 or later, a huawei, honor or nova manufacturer, and HMS
        // availability code 0. Any other code is logged and rejected.
        if (Build.VERSION.SDK_INT < 17) {
            return false;
        }
        String brand = android.os.Build.MANUFACTURER.toLowerCase();
        if (!(brand.equals("huawei") || brand.equals("honor") || brand.equals("nova"))) return false;
        final int code = HuaweiMobileServicesUtil.isHuaweiMobileServicesAvailable(context);
        if (code == 0) {
            return true;
        }
        Log.d("HuaweiPushProvider", "华为推送不可用" + " ErrorCode = " + code);
        return false;
    }

    private boolean isSupportMz(Context context) {
        String brand = Build.MANUFACTURER.toLowerCase();
        if (!brand.equals("meizu")) return false;
        return MzSystemUtils.isBrandMeizu(context);
    }

    private boolean isSupportOPPO(Context context) {
        if (Build.VERSION.SDK_INT < 19) {
            return false;
        }
        String brand = Build.BRAND.toLowerCase();
        String manufacturer = android.os.Build.MANUFACTURER.toLowerCase();
        if (!(manufacturer.equals("oneplus") || manufacturer.equals("oppo") || brand.equals("oppo") || brand.equals("realme")))
            return false;
        // This check initialises the Heytap SDK as a side effect before asking isSupportPush.
        HeytapPushManager.init(context, true);
        return HeytapPushManager.isSupportPush(context);
    }

    private boolean isSupportVIVO(Context context) {
        if (Build.VERSION.SDK_INT < 23) {
            return false;
        }
        String brand = Build.BRAND.toLowerCase();
        String manufacture = Build.MANUFACTURER.toLowerCase();
        // The brand is matched with contains, so brand strings that include vivo or iqoo match.
        // The manufacturer must be exactly vivo.
        if (!(manufacture.equals("vivo") || brand.contains("vivo") || brand.contains("iqoo"))) {
            return false;
        }
        return PushClient.getInstance(context).isSupport();
    }

    /**
     * Detected only by a non-empty MIUI version property, with no manufacturer or API level check.
     */
    private boolean isSupportXiaoMi() {
        return !TextUtils.isEmpty(getProp("ro.miui.ui.version.name"));
    }

    /**
     * Initialises vivo push and requests the regId only after turnOnPush reports 0. The token is
     * written from the query callback, not synchronously here. A VivoPushException from initialize
     * is only printed.
     */
    private void registerVIVO(Context mContext) {
        try {
            PushConfig pushConfig = new PushConfig.Builder()
                    .agreePrivacyStatement(true)
                    .build();
            PushClient.getInstance(mContext).initialize(pushConfig);
            PushClient.getInstance(mContext).turnOnPush((code) -> {
                Log.d(MyConstants.TAG, "vivo push 注册 " + code);
                if (code == 0) {
                    PushClient.getInstance(mContext).getRegId(new IPushQueryActionListener() {
                        @Override
                        public void onSuccess(String regId) {
                            MMKV.defaultMMKV().encode(MyConstants.OTHER_PUSH_TOKEN, regId);
                            MMKV.defaultMMKV().encode(MyConstants.OTHER_PUSH_TYPE, "vivo");
                            Log.d(MyConstants.TAG, "vivo push id " + regId);
                        }

                        @Override
                        public void onFail(Integer errorCode) {
                            Log.d(MyConstants.TAG, "vivo push id获取失败： " + errorCode);

                        }
                    });
                }
            });
        } catch (VivoPushException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only starts Meizu registration with the MEIZU_APP_ID and MEIZU_APP_KEY meta-data. No Meizu
     * token is stored in this class.
     */
    private void registerMz(Context mContext) {

        String MEIZU_APPID = MyConstants.getMetaValue(mContext, "MEIZU_APP_ID");
        String MEIZU_APPKEY = MyConstants.getMetaValue(mContext, "MEIZU_APP_KEY");
        Log.d(MyConstants.TAG, "魅族注册start");
        PushManager.register(mContext, MEIZU_APPID, MEIZU_APPKEY);
        Log.d(MyConstants.TAG, "魅族注册中end");
    }

    /**
     * Stores the token from onRegister on success. It also stores any register ID the SDK already
     * holds at the end, so a token from an earlier run is saved before the callback fires.
     */
    private void registerOPPO(Context mContext) {
        String APP_KEY = MyConstants.getMetaValue(mContext, "OPPO_APP_KEY");
        String APP_SECRET = MyConstants.getMetaValue(mContext, "OPPO_APP_SECRET");
        HeytapPushManager.register(mContext, APP_KEY, APP_SECRET, new ICallBackResultService() {
            @Override
            public void onRegister(int responseCode, String registerID, String packageName,
                                   String miniProgramPkg) {
                if (responseCode == 0) {
                    MMKV.defaultMMKV().encode(MyConstants.OTHER_PUSH_TYPE, "oppo");
                    MMKV.defaultMMKV().encode(MyConstants.OTHER_PUSH_TOKEN, registerID);
                    Log.d(MyConstants.TAG, "oppo push 注册成功 id:" + registerID);
                } else {
                    Log.d(MyConstants.TAG, "oppo push  注册失败 code=" + responseCode + ",msg=" + registerID);
                }
            }

            @Override
            public void onUnRegister(int responseCode, String packageName, String miniProgramPkg) {

            }

            @Override
            public void onGetPushStatus(int code, int status) {

            }

            @Override
            public void onGetNotificationStatus(int code, int status) {

            }

            @Override
            public void onError(int errorCode, String message, String packageName, String miniProgramPkg) {
                Log.d(MyConstants.TAG, "oppo push 注册失败" + message);
            }

            @Override
            public void onSetPushTime(int code, String result) {

            }
        });
        // 通道分组及重要程度设定 API>=26时，需要设置通道信息
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager nm = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel channel;
            NotificationChannelGroup group = new NotificationChannelGroup("group_opush", "系统通道");


            // channel_opush is the channel id. Creating it again with the same id updates the
            // existing channel instead of adding a second one.
            channel = new NotificationChannel("channel_opush", "热点消息", NotificationManager.IMPORTANCE_DEFAULT);
            nm.createNotificationChannelGroup(group);
            nm.createNotificationChannel(channel);
        }
        // 请求通知权限
        HeytapPushManager.requestNotificationPermission();
        String token = HeytapPushManager.getRegisterID();
        // A null ID is skipped, so stored values are not overwritten with nothing.
        if (token != null) {
            MMKV.defaultMMKV().encode(MyConstants.OTHER_PUSH_TYPE, "oppo");
            MMKV.defaultMMKV().encode(MyConstants.OTHER_PUSH_TOKEN, token);
        }
    }

    private void registerXiaoMi(Context mContext) {
        // Xiaomi registration runs only in the app's main process. Other processes of the same app
        // skip it.
        boolean shouldInit = shouldInit(mContext);
        String APP_ID = MyConstants.getMetaValue(mContext, "MI_APP_ID");
        String APP_KEY = MyConstants.getMetaValue(mContext, "MI_APP_KEY");
        Log.d(MyConstants.TAG, "小米推送注册:" + shouldInit + " APP_ID:" + APP_ID);
        if (shouldInit) {
            Log.d(MyConstants.TAG, "小米推送注册中");
            MiPushClient.registerPush(mContext, APP_ID, APP_KEY);
        }
    }

    /**
     * 判断当前进程是不是主进程
     */
    private boolean shouldInit(Context mContext) {
        // A process matches only when its pid is this process's pid and its name equals the
        // application's processName.
        ActivityManager am = ((ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE));
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        String mainProcessName = mContext.getApplicationInfo().processName;
        int myPid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                return true;
            }
        }
        return false;
    }


    /**
     * getToken blocks, so the HMS token is fetched on a new thread. A non-empty result is stored
     * with type huawei and the user_pushAll topic is subscribed, the same as
     * HuaweiPushService.onNewToken does for tokens delivered by callback.
     */
    private void syncHwGetToken(final Context context) {
        new Thread() {
            @Override
            public void run() {
                String huaweiToken = getHwRegisterId(context);
                if (!TextUtils.isEmpty(huaweiToken)) {
                    Log.d(MyConstants.TAG, "hms:push token：" + huaweiToken);
                    MMKV.defaultMMKV().encode(MyConstants.OTHER_PUSH_TYPE, "huawei");
                    MMKV.defaultMMKV().encode(MyConstants.OTHER_PUSH_TOKEN, huaweiToken);
                    HmsMessaging.getInstance(context).subscribe("user_pushAll");
                }
            }
        }.start();
    }

    public MessageClickAdapter getAdapter() {
        return adapter;
    }

    /**
     * Returns an empty string until some vendor path has stored a token.
     */
    public String getPushToken() {
        return MMKV.defaultMMKV().decodeString(MyConstants.OTHER_PUSH_TOKEN, "");
    }

    /**
     * Returns huawei, xiaomi, vivo or oppo, depending on which path stored last, or an empty
     * string if none has.
     */
    public String getPushType() {
        return MMKV.defaultMMKV().decodeString(MyConstants.OTHER_PUSH_TYPE, "");
    }

    public void register(Context mContext, boolean isInitMMKV, MessageClickAdapter adapter) {
        // The adapter from the first call is kept. Later calls return before they can replace it.
        if (hasRegister) return;
        this.adapter = adapter;
        hasRegister = true;
        // isInitMMKV false makes this call initialise MMKV first. The vendor paths write to MMKV,
        // so it must be ready before they run.
        if (!isInitMMKV) MMKV.initialize(mContext);
        if (isSupportHw(mContext)) {
            //华为平台
            syncHwGetToken(mContext);
        } else if (isSupportXiaoMi()) {
            registerXiaoMi(mContext);
        } else if (isSupportVIVO(mContext)) {
            registerVIVO(mContext);
        } else if (isSupportOPPO(mContext)) {
            registerOPPO(mContext);
        } else if (isSupportMz(mContext)) {
            registerMz(mContext);
        }
        else {
            Log.d(MyConstants.TAG, "该手机厂商不支持推送");
        }
        // Posted even when no channel matched. A waiting MiddlePushActivity, which has already
        // delivered its click, then finishes.
        EventBus.getDefault().post(PushEvent.obtain(MyConstants.REGISTER));
    }

    /**
     * Assumes the caller has already initialised MMKV.
     */
    public void register(Context mContext,  MessageClickAdapter adapter) {
        register(mContext, true, adapter);
    }

}
