/*
 * Application subclass that holds the process-wide static state and wiring for the app. onCreate
 * prepares MMKV, the static context, the cache paths and the server environment. delayRun then
 * starts the SDKs and listeners, measures the screen and registers activity lifecycle callbacks.
 * Those callbacks count started activities to detect going to the background and coming back,
 * which can restart from the welcome screen and reconnect IM. A static activity registry backs
 * helpers that finish groups of screens and relaunch home or login. initPay installs a PayAdapter
 * that routes payment hooks either to mini-program dialogs or to dialogs on the current
 * BaseActivity.
 */
package com.talrera.module.app;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.multidex.MultiDexApplication;

import cn.jiguang.verifysdk.api.JVerificationInterface;

import com.alibaba.fastjson.JSON;
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory;
import com.bytedance.sdk.open.douyin.DouYinOpenConfig;
import com.chaojijia.shenzhen.R;
import com.chaojijia.shenzhen.douyinapi.DouyinAccessTokenApi;
import com.talrera.bean.ActInfo;
import com.talrera.bean.Data;
import com.talrera.bean.GlobalNoticeData;
import com.talrera.bean.MainLiveData;
import com.talrera.bean.StoreListEntity;
import com.talrera.compose.bean.MsgEvent;
import com.talrera.compose.bean.PayConfigInfo;
import com.talrera.compose.bean.PayReq;
import com.talrera.compose.bean.PayReqV2;
import com.talrera.compose.im.IgnorFirstConnect;
import com.talrera.compose.main.ComposeManager;
import com.talrera.compose.pay.PayAdapter;
import com.talrera.compose.util.HelperAdapter;
import com.talrera.compose.util.LUtils;
import com.talrera.compose.util.LogUtil;
import com.talrera.compose.util.ToastUtil;
import com.talrera.constant.MyConstants;
import com.talrera.module.account.Account;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.base.MiniDialogActivity;
import com.talrera.module.base.MyContext;
import com.talrera.module.main.CjjMainFragment;
import com.talrera.module.main.HomeActivity;
import com.talrera.module.main.LoginActivity;
import com.talrera.module.main.WebViewActivity;
import com.talrera.module.main.WelcomeActivity;
import com.talrera.module.wwj.GameState;
import com.talrera.module.wwj.RestartGameRunner;
import com.talrera.service.LogService;
import com.talrera.util.APPUtils;
import com.talrera.util.HomeListener;
import com.talrera.util.QuietLoginRunner;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;
import com.dorsavik.minisdk.MiniManager;
import com.dorsavik.push.MessageClickAdapter;
import com.tencent.mmkv.MMKV;
import com.tencent.rtmp.TXLiveBase;
import com.tencent.rtmp.TXLiveBaseListener;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.logging.HttpLoggingInterceptor;

import org.litepal.LitePal;

import retrofit2.Retrofit;

/**
 * 主app
 */
public class App extends MultiDexApplication implements IgnorFirstConnect {
    public static final String ICON_DOWNLOAD_SERVERLET = "MediaServerMblove/servlet/Proxy/PhotoServlet/";

    public static final int LOGIN_TYPE_FACEBOOK = 2;
    public static final int LOGIN_TYPE_MEACH = 1;
    public static final int LOGIN_TYPE_SINA = 4;
    public static final int LOGIN_TYPE_TENCENT = 5;
    public static final int LOGIN_TYPE_TWITTER = 3;
    public static final int LOGIN_TYPE_WEIXIN = 6;

    public static Account myAccount = new Account();
    public static String qiNiuUploadUrl = "https://upload.example/upload_key";
    public static String IMAGE_DOWANLOAD_PREFIX = "http://img.example";
    /**
     * Built once when the class loads, so assigning IMAGE_DOWANLOAD_PREFIX later does not change
     * this value.
     */
    public static String LOADIMAGE_URL = IMAGE_DOWANLOAD_PREFIX + ICON_DOWNLOAD_SERVERLET;

    /**
     * Empty until onCreate sets it to the external cache dir plus "/Icons"; checkVoiceLiveDir
     * needs it set first.
     */
    public static String ICON_PATH = ""; // 头像储存路径
    public static String SAVE_PIC_PATH = ""; // 保存图片储存路径

    /**
     * Filled from DisplayMetrics in delayRun; it stays 0 until then.
     */
    public static float density = 0;
    public static int screen_width;
    public static int screen_height;
    public static final int MARK_DURATION = 10023;
    /**
     * Set in delayRun to true when height divided by width is strictly greater than 16:9.
     */
    public static boolean isFullScreenPhone = false;
    /**
     * Registry of live activities, filled through addActivity and emptied through remove and the
     * clean helpers; the clean helpers use it to decide what to finish.
     */
    public static ArrayList<Activity> myActivities = new ArrayList<Activity>();
    public static String curVersion = "V1.0.0";

    private ConnectReceiver connectReceiver;
    public static String downLoadUrl = "";
    public static String platForm = "Android";
    public static String system = "phone";
    public static boolean isStartRecordDuration;
    public static final long recordDuration = 2000;
    /**
     * 进入广告页面时间 单位: s
     */
    public static long adTimeInterval = -1;
    /**
     * 进入后台的时间 单位: s
     */
    public static long beginTime = -1;
    public static boolean isMaintain;
    /**
     * 标识用户是否已经去了后台
     */
    public static boolean hasPressedKeyHome;
    public static String ipv6 = "";
    public static List<ActInfo> buyList = new ArrayList<>();
    /**
     * Number of activities currently between onStart and onStop; 0 means the app is in the
     * background.
     */
    public AtomicInteger mAtomicInteger = new AtomicInteger();
    /**
     * Holds the adapter from onPayJumpBeforeV2 while the mini-program dialog is shown.
     */
    public static HelperAdapter helperAdapter = null;
    public static StoreListEntity.StoreEntity shopData = new StoreListEntity.StoreEntity();

    @Override
    protected void attachBaseContext(Context context) {
        super.attachBaseContext(context);
    }

    /**
     * The contains check keeps an activity from being listed twice; the log takes the text between
     * the last '.' and the '@' of the default toString, e.g. "com.x.HomeActivity@1a2b" gives
     * "HomeActivity".
     */
    public static void addActivity(Activity activity) {

        if (!myActivities.contains(activity)) {
            myActivities.add(activity);
            String name = activity.toString();
            LogUtil.d("当前加入的界面为:" + name.substring(name.lastIndexOf(".") + 1, name.indexOf("@")));
        }
    }

    /**
     * A null activity is ignored; removing an activity that is not listed leaves the list
     * unchanged.
     */
    public static void remove(Activity ac) {
        if (ac == null) return;
        myActivities.remove(ac);
        String name = ac.toString();
        LogUtil.d("当前销毁的界面为:" + name.substring(name.lastIndexOf(".") + 1, name.indexOf("@")));
    }

    /**
     * Assigned in onCreate; dip2px and px2dp read it, so they need onCreate to have run.
     */
    public static Context mContext;

    /**
     * Multiplies by the display density and adds 0.5 to round to nearest, e.g. 10dp at density
     * 2.75 gives 27.5 + 0.5 = 28px; 0 returns 0 without touching mContext.
     */
    public static int dip2px(float dpValue) {
        if (dpValue == 0) return 0;

        final float scale = mContext.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * A resource id of 0 returns 0; otherwise the float dimension is cast to int, which drops the
     * fraction.
     */
    public static int dip2pxDimen(@DimenRes int res) {
        if (res == 0) return 0;
        return (int) app.getResources().getDimension(res);

    }

    /**
     * Inverse of dip2px with the same rounding, e.g. 100px at density 3.0 gives 33.33 + 0.5, which
     * becomes 33.
     */
    public static int px2dp(float pxValue) {
        final float scale = mContext.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    public LinkedList<GlobalNoticeData.GloBalInfo> floatQueue = new LinkedList<>();
    public static RestartGameRunner restartGameRunner = new RestartGameRunner();

    public static App app;

    @Override
    public void onCreate() {
        super.onCreate();
        // MMKV has to be initialized before the defaultMMKV read below.
        MMKV.initialize(this);
        mContext = this;
        // app and mContext are set before anything else uses them, because getExternalCacheDir
        // below and later static helpers depend on them.
        app = this;

        // Starts the account with an empty Data so that myAccount.data can be read before login.
        Data data = new Data();
        myAccount.setData(data);
        ICON_PATH = app.getExternalCacheDir().getPath() + "/Icons";
        SAVE_PIC_PATH = app.getExternalCacheDir().getPath() + "/Images";

        try {
            MMKV mmkv = MMKV.defaultMMKV();
            // A saved environment name overrides the default. A name that is not a constant makes
            // valueOf throw, and the catch then keeps the default.
            String environment = mmkv.decodeString("environment_selecet", "");
            if (!TextUtils.isEmpty(environment)) {
                AppConfig.environment = AppConfig.Environment.valueOf(environment);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Both calls run after the possible override, so they see the chosen environment.
        AppConfig.switchEnvironment();
        AppConfig.initRetrofit();
    }

    /**
     * Creates both folders if they are absent; a failure is only printed.
     */
    public static void checkVoiceLiveDir() {
        try {
            File dir = new File(ICON_PATH);
            if (!dir.exists()) {
                dir.mkdirs();
            }

            File savepicdir = new File(SAVE_PIC_PATH);
            if (!savepicdir.exists()) {
                savepicdir.mkdirs();
            }
        } catch (Exception ee) {
            ee.printStackTrace();
        }
    }


    /**
     * <功能描述> 获取应用的版本号
     */
    public static String getVerName(Context context) {
        // Returns "" when the package info cannot be found.
        String verName = "";
        try {
            String pkName = context.getPackageName();
            verName = context.getPackageManager().getPackageInfo(pkName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return verName;
    }

    /**
     * 关闭所有界面，并不退出app
     */
    public static void cleanActivityToHome(Context context, Class toClass) {

        // When no target is given, CjjMainFragment is passed on to HomeActivity.
        if (toClass == null) {
            toClass = CjjMainFragment.class;
        }
        // Finished activities are collected and removed after the loop, because removing from
        // myActivities while iterating over it would throw ConcurrentModificationException.
        final ArrayList<Activity> tempActivities = new ArrayList<Activity>();
        if (myActivities != null && myActivities.size() > 0) {
            for (Activity activity : myActivities) {
                // Matches on the simple class name only, so every listed activity named
                // HomeActivity is kept.
                if (activity.getClass().getSimpleName().equals("HomeActivity")) {
                    // 保留首页
                    continue;
                }
                tempActivities.add(activity);
                activity.finish();
            }
            for (Activity t : tempActivities) {
                myActivities.remove(t);
            }
        }
        tempActivities.clear();

        // Only a surviving HomeActivity leaves the list non-empty. NEW_TASK is needed because
        // context may not be an activity, and the "class" extra carries the target to show.
        if (myActivities.size() > 0) {
            Intent intent = new Intent(context, HomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("class", toClass);
            context.startActivity(intent);
        }


    }

    /**
     * 退出登录
     */
    public static void cleanAndFromH5(Context context) {
        // Keeps every LoginActivity and finishes the rest. Login is started with the
        // "action_outlogin" action only when no LoginActivity was listed.
        needKill = false;

        final ArrayList<Activity> tempActivities = new ArrayList<Activity>();
        if (myActivities != null && myActivities.size() > 0) {
            for (Activity activity : myActivities) {
                if (activity.getClass().getSimpleName().equals("LoginActivity")) {
                    // 保留登录界面
                    continue;
                }
                tempActivities.add(activity);
                activity.finish();
            }
            for (Activity t : tempActivities) {
                myActivities.remove(t);
            }
        }
        tempActivities.clear();

        // After the loop the list holds only LoginActivity entries, so an empty list means there
        // is no login screen to return to.
        if (myActivities.size() == 0) {
            Intent intent = new Intent(context, LoginActivity.class);
            intent.setAction("action_outlogin");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    public static boolean needKill;

    /**
     * 退出登录
     */
    public static void cleanAndKick(Context context) {
        needKill = false;
        final ArrayList<Activity> tempActivities = new ArrayList<Activity>();
        if (myActivities != null && myActivities.size() > 0) {
            for (Activity activity : myActivities) {
                if (activity.getClass().getSimpleName().equals("LoginActivity")) {
                    // 保留登录界面
                    continue;
                }
                tempActivities.add(activity);
                activity.finish();
            }
            for (Activity t : tempActivities) {
                myActivities.remove(t);
            }
        }
        tempActivities.clear();

        if (myActivities == null || myActivities.size() == 0) {
            Intent intent = new Intent(context, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * Finishes every listed activity and clears the list without starting any screen.
     */
    public static void cleanBeforeKick() {
        needKill = false;
        final ArrayList<Activity> tempActivities = new ArrayList<>();
        if (myActivities != null && myActivities.size() > 0) {
            for (Activity activity : myActivities) {
                tempActivities.add(activity);
                activity.finish();
            }
            for (Activity t : tempActivities) {
                myActivities.remove(t);
            }
        }
        tempActivities.clear();

    }

    /**
     * AGROA_LIVE maps to the class name "WaWaLiveRoomActivity" and every other room type to
     * "WawaLiveAgoraActivity"; only activities with that simple name are finished and removed.
     */
    public static void cleanWaWaRoom(GameState.RoomType roomType) {
        final ArrayList<Activity> tempActivities = new ArrayList<>();
        String roomActivityName;
        switch (roomType) {
            case AGROA_LIVE:
                roomActivityName = "WaWaLiveRoomActivity";
                break;
            default:
                roomActivityName = "WawaLiveAgoraActivity";
                break;
        }
        if (myActivities != null && myActivities.size() > 0) {
            for (Activity activity : myActivities) {
                if (activity.getClass().getSimpleName().equals(roomActivityName)) {
                    tempActivities.add(activity);
                    activity.finish();
                }
            }
            for (Activity t : tempActivities) {
                myActivities.remove(t);
            }
        }
        tempActivities.clear();
    }

    /**
     * Resets the in-memory entity and overwrites the stored copy under "save_shop_data" with an
     * empty string.
     */
    public static void clearShopData() {
        shopData = new StoreListEntity.StoreEntity();
        MMKV.defaultMMKV().encode("save_shop_data", "");
    }

    /**
     * Keeps the entity in memory and also stores it as fastjson text under "save_shop_data".
     */
    public static void setShopData(StoreListEntity.StoreEntity shopData) {
        App.shopData = shopData;
        MMKV.defaultMMKV().encode("save_shop_data", JSON.toJSONString(shopData));
    }

    /**
     * 关闭所有界面并退出app
     */
    public static void exitAllActivity() {
        try {
            for (Activity activity : myActivities) {
                if (activity != null)
                    activity.finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            System.exit(0);
        }
    }

    /**
     * Returns true as soon as any network reports CONNECTED, and false when the service is missing
     * or none is connected; each network's state and type is printed on the way.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity == null) {
            return false;
        }
        NetworkInfo[] netInfos = connectivity.getAllNetworkInfo();
        if (netInfos != null && netInfos.length > 0) {
            for (int i = 0; i < netInfos.length; i++) {
                System.out.println(i + "===状态===" + netInfos[i].getState());
                System.out.println(i + "===类型===" + netInfos[i].getTypeName());
                if (netInfos[i].getState() == NetworkInfo.State.CONNECTED) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Matches this process id against the running processes and returns "" when there is no match.
     */
    private String getCurrentProcessName(Context context) {
        int myPid = android.os.Process.myPid();
        ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo info : activityManager.getRunningAppProcesses()) {
            if (info.pid == myPid) {
                return info.processName;
            }
        }
        return "";
    }

    /**
     * True only when this pid's process name equals the application's main process name, so
     * secondary processes get false.
     */
    private boolean isMainProcess() {
        ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
        String mainProcessName = getApplicationInfo().processName;
        int myPid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 通过反射把系统的 SERIF 字体替换为资源中的字体
     */
    private void overrideSerifFont() {
        try {
            Field serifField = Typeface.class.getDeclaredField("SERIF");
            serifField.setAccessible(true);
            serifField.set(null, Typeface.createFromAsset(mContext.getAssets(), "fonts/LINESeedSans_A_Bd.otf"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void delayRun() {
        // curVersion must be set here before the pay hooks run, because onPayBeforeV2Params copies
        // it into each request.
        curVersion = "V" + getVerName(this);

        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Passing true makes the receiver ignore its first delivery, the broadcast sent right
        // after registering for CONNECTIVITY_ACTION, so only later changes reach
        // checkNetworkState.
        connectReceiver = new ConnectReceiver(true);
        registerReceiver(connectReceiver, filter);

        ComposeManager.init(new MessageClickAdapter() {
            @Override
            public void onNotificationMessageClicked(Context context, String message, boolean noaccess) {
                LogUtil.i(String.format("app:点击了推送,message=%s", message));
                // When noaccess is set the URL is only stored in MyConstants.Push_Jump_Url for
                // later; otherwise it is handled now through APPUtils.dealUrl.
                if (noaccess) {
                    MyConstants.Push_Jump_Url = message;
                } else {
                    APPUtils.dealUrl(context, message);
                }
            }
        });
        // initPay passes the static retrofit and chargeRetrofit to ComposeManager, so those fields
        // must already be assigned when this runs.
        initPay();
        // The mini program host, and its wgt package fetched for the first open.
        MiniManager.getInstance().init(this, MyConstants.IMEI);
        MiniManager.getInstance().downloadRemoteUni();

        // The licence URL and key are read from manifest meta-data; the listener only logs once
        // loading finishes.
        String url = LUtils.getMetaValue(this, "TENCENT_LIVE_LICENCE_URL");
        String key = LUtils.getMetaValue(this, "TENCENT_LIVE_LICENCE_KEY");
        TXLiveBase.getInstance().setLicence(this, url, key);
        TXLiveBase.setListener(new TXLiveBaseListener() {
            @Override
            public void onLicenceLoaded(int result, String reason) {
                LogUtil.d("腾讯证书初始化成功");
            }
        });

        // The channel name is kept in downLoadUrl; the pay hook also sends it as downFrom.
        downLoadUrl = ComposeManager.getChannel();

        loggingInterceptor = new HttpLoggingInterceptor(message -> LogUtil.i("retrofit:" + message));
        // BASIC logs only the request and response lines, which go to LogUtil with a "retrofit:"
        // prefix.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        AppConfig.getDispatchAddress();

        LitePal.initialize(this);

        // 创建douyin实例
        String key1 = new DouyinAccessTokenApi().getClient_key();
        DouYinOpenApiFactory.init(new DouYinOpenConfig(key1));

        LogUtil.i("--curVersion---" + curVersion);

        PrettyFormatStrategy formatStrategy = PrettyFormatStrategy.newBuilder()
                .showThreadInfo(false) // 不显示线程信息
                .methodCount(0) // 显示方法数量
                .methodOffset(0)
                .build();
        // Clearing first stops adapters from piling up and printing each line twice if this setup
        // runs again.
        Logger.clearLogAdapters();
        com.orhanobut.logger.LogAdapter formatAdapter = new AndroidLogAdapter(formatStrategy) {
            @Override
            public boolean isLoggable(int priority, String tag) {

                // Always returning true lets every priority through, whatever the build type.
                return true;
            }
        };
        Logger.addLogAdapter(formatAdapter);
        JVerificationInterface.setDebugMode(false);
        JVerificationInterface.init(this);

        try {
            // Worker priority becomes NORM_PRIORITY - 2 = 3. The memory cache is capped at 20 MiB
            // and the disk cache at 200 MiB, and cached files are named by the MD5 of their URI.
            ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(getApplicationContext())
                    .threadPriority(Thread.NORM_PRIORITY - 2)// 设置线程的优先级
                    .denyCacheImageMultipleSizesInMemory()
                    .memoryCache(new WeakMemoryCache())
                    .memoryCacheSize(20 * 1024 * 1024)
                    .diskCacheSize(200 * 1024 * 1024)
                    .diskCacheFileNameGenerator(new Md5FileNameGenerator())// 将保存的时候的URI名称用MD5
                    .build();

            // Initialize ImageLoader with configuration.
            ImageLoader.getInstance().init(config);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Runs after onCreate has filled ICON_PATH and SAVE_PIC_PATH, so it makes the real
        // folders.
        checkVoiceLiveDir();
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(dm);

        density = dm.density;

        screen_width = dm.widthPixels;
        screen_height = dm.heightPixels;

        // Height divided by width in pixels. For example, 1080x2340 gives 2.17, which is FULL;
        // 1080x2040 gives 1.89, which is MEDIUM; 1080x1920 gives exactly 16/9, which is not
        // greater and so is SMALL. Landscape values are below 1 and also give SMALL.
        float pix = screen_height * 1.0f / screen_width;
        LogUtil.d("---screen_width---" + screen_width + "--screen_height-" + screen_height + "--pix---" + pix);

        isFullScreenPhone = pix > 16.0f / 9;

        if (pix > 1.96f) {
            MyContext.gameState.setScreenType(GameState.ScreenType.FULL);
        } else if (pix > 16.0f / 9) {
            MyContext.gameState.setScreenType(GameState.ScreenType.MEDIUM);
        } else {
            MyContext.gameState.setScreenType(GameState.ScreenType.SMALL);
        }

        HomeListener mHomeKeyEventReceiver = new HomeListener(this);
        mHomeKeyEventReceiver.registerListener();

        // Unregistering first keeps the callbacks from being registered twice, which would
        // double-count the started activities.
        unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
        registerActivityLifecycleCallbacks(lifecycleCallbacks);

        overrideSerifFont();

        LUtils.checkOpenNotKeepActivity(this);
    }

    /**
     * The counter changes only in onActivityStarted and onActivityStopped, so the two must stay
     * paired for the 0 and 1 checks to mean background and foreground.
     */
    private Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {

        @Override
        public void onActivityStopped(Activity activity) {
            LogUtil.i("在App中调用 onActivityStopped ");
            // The count reaching 0 means the last visible activity stopped, so the background time
            // is recorded in seconds.
            int count = mAtomicInteger.decrementAndGet();
            if (count == 0) {
                App.beginTime = System.currentTimeMillis() / 1000;
            }

            LogUtil.dx("onActivityStopped :监测进程页面数目" + count + "--" + activity.getClass().getSimpleName());
        }

        @Override
        public void onActivityStarted(Activity activity) {
            LogUtil.i("在App中调用 onActivityStarted ");

            int count = mAtomicInteger.incrementAndGet();

            LogUtil.i("到前台，count:" + count + "-beginTime:" + App.beginTime + "-adTimeInterval" + App.adTimeInterval);
            // The check runs only on the first start after being in the background, and only when
            // both times have been set. For example, going to the background at 1000s with
            // adTimeInterval 30 and coming back at 1040s gives 40 >= 30, so the welcome screen is
            // restarted.
            if (count == 1 && beginTime > -1 && App.adTimeInterval > -1) {
                // 进入前台
                hasPressedKeyHome = false;
                long nowTime = System.currentTimeMillis() / 1000;
                LogService.writeLog(mContext, "回到前台nowTime->" + nowTime + "--beginTime->" + App.beginTime);
                if (nowTime - beginTime >= adTimeInterval) {
                    LogService.writeLog(mContext, "退回后台后已经超过了这个规定的时间adTimeInterval>>" + App.adTimeInterval + "重新从启动页进入");
                    // 需要重新启动
                    WelcomeActivity.start(mContext, true);
                }
            }

            if (count == 1) {
                // IM restarts on return to the foreground only when ComposeManager asks for it and
                // a session id exists; the kill status is reset on every return.
                if (ComposeManager.isIMNeedReconnect() && !TextUtils.isEmpty(Account.curSid())) {
                    LogUtil.dx("channel onActivityStarted=1");
                    ComposeManager.restartIM(QuietLoginRunner.lock);
                }
                ComposeManager.resetIMKillStatus(false);
            }

            LogUtil.dx("onActivityStarted :监测进程页面数目" + count + "--" + activity.getClass().getSimpleName());
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            LogUtil.i("在App中调用 onActivityResumed ");
        }

        @Override
        public void onActivityPaused(Activity activity) {
            LogUtil.i("在App中调用 onActivityPaused ");
        }


        @Override
        public void onActivityDestroyed(Activity activity) {
            // The count is only read here for logging; destroying an activity does not change it.
            int count = mAtomicInteger.get();
            // Destroying HomeActivity closes IM, marks it as killed so the next foreground start
            // can restart it, and closes the mini-program host.
            if (activity.getClass().getSimpleName().equals("HomeActivity")) {
                LogUtil.dx("channel onActivityDestroyed=1");
                ComposeManager.closeIM();
                ComposeManager.resetIMKillStatus(true);
                MiniManager.getInstance().closeUni();

            }
            LogUtil.dx("onActivityDestroyed :监测进程页面数目" + count + "--" + activity.getClass().getSimpleName());
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {
            LogUtil.i("在App中调用 onActivityCreated ");
        }
    };


    /**
     * Shared MainLiveData instance created when the class loads.
     */
    public static MainLiveData mainLiveData = new MainLiveData();

    private class ConnectReceiver extends BroadcastReceiver {
        /**
         * When true, the next onReceive is skipped and the flag is cleared; the no-argument
         * constructor starts with it true.
         */
        private boolean firstReceive;

        public ConnectReceiver() {
            this.firstReceive = true;
        }

        public ConnectReceiver(boolean firstReceive) {

            this.firstReceive = firstReceive;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (firstReceive) {
                firstReceive = false;
                return;
            }
            String action = intent.getAction();
            if (action != null && action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                checkNetworkState();
            }
        }
    }

    /**
     * Reads the active network and posts a MsgEvent with code 2021, carrying Boolean.TRUE when
     * connected and Boolean.FALSE otherwise. The toast is shown only while some activity is listed
     * in myActivities.
     */
    private void checkNetworkState() {
        ConnectivityManager connectivity = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity != null) {
            NetworkInfo netInfos = connectivity.getActiveNetworkInfo();

            if (netInfos != null && netInfos.isConnected()) {
                // 网络已连接
                LogService.writeLog(this, "网络已正常连接");
                EventBus.getDefault().post(MsgEvent.obtain(2021, Boolean.TRUE));
            } else {
                EventBus.getDefault().post(MsgEvent.obtain(2021, Boolean.FALSE));
                LogService.writeLog(this, "网络已断开连接");
                if (myActivities != null && !myActivities.isEmpty()) {
                    ToastUtil.show("当前网络异常，请检查网络");
                }
            }
        }

    }

    /**
     * Kept on the App instance so other code can reach an activity through App.app.
     */
    public FragmentActivity hfActivity = null;

    static HttpLoggingInterceptor loggingInterceptor;
    public static Retrofit logRetrofit;
    public static Retrofit retrofit;
    public static Retrofit chargeRetrofit;
    public static Retrofit ipv6Retrofit;
    public static Retrofit phpRetrofit;

    public static Retrofit dispatchRetrofit;
    public static Retrofit mallRetrofit;
    public static Retrofit dyWebRetrofit;


    /**
     * Builds the PayAdapter that ComposeManager calls during payment and injects it with the two
     * Retrofit clients and the Account class name.
     */
    public void initPay() {
        PayAdapter adapter = new PayAdapter() {
            @Override
            public boolean onPayInterrupt(FragmentActivity activity, PayReq req) {
                // Returns the userAppLock flag, so true blocks the payment; the toast is shown
                // only when it is blocked.
                if (myAccount.data.switchData.userAppLock) {
                    ToastUtil.show("青少年模式已开启，无法充值！");
                }
                return myAccount.data.switchData.userAppLock;
            }

            @Override
            public void onPayWxConfigDone(@Nullable PayConfigInfo config) {
                super.onPayWxConfigDone(config);
                // A null config leaves the stored pay switches unchanged; otherwise each field is
                // copied into myAccount.data.switchData.
                if (config != null) {
                    myAccount.data.switchData.wechatPay = config.wechatType;
                    myAccount.data.switchData.payAppId = config.miniAppId;
                    myAccount.data.switchData.firstPopFoldWechat = config.firstPopFoldWechat;
                    myAccount.data.switchData.popFoldWechat = config.popFoldWechat;
                    myAccount.data.switchData.miniName = config.miniName;
                    myAccount.data.switchData.zfbType = config.zfbType;
                    myAccount.data.switchData.mchId = config.mchId;
                }
            }

            @Override
            public void onPayH5(@Nullable FragmentActivity activity, @Nullable String url, boolean jumpOnly) {
                super.onPayH5(activity, url, jumpOnly);
                // The web view opens only when an activity exists and jumpOnly is set, using mode
                // 1.
                if (activity != null && jumpOnly) {
                    WebViewActivity.toWebView(activity, url, 1);
                }
            }

            @Override
            public void onPayJumpBeforeV2(@Nullable FragmentActivity activity, final int payId, @NonNull final HelperAdapter adapter) {
                super.onPayJumpBeforeV2(activity, payId, adapter);
                if (activity != null) {
                    // payId 1 uses the mini-program dialog at position 6 while the mini host runs,
                    // and the activity's WeChat dialog otherwise. payId 28 always uses position 8.
                    // Other ids do nothing. helperAdapter is stored only on the mini-program
                    // paths.
                    if (payId == 1) {
                        if (MiniManager.getInstance().isRunning()) {
                            helperAdapter = adapter;
                            Intent intent = new Intent(activity, MiniDialogActivity.class);
                            intent.putExtra("position", 6);
                            MiniManager.getInstance().startActivityForUni(intent);
                        } else {
                            ((BaseActivity) activity).showWxFeedBackDialog(adapter, false);
                        }
                    } else if (payId == 28) {
                        helperAdapter = adapter;
                        Intent intent = new Intent(activity, MiniDialogActivity.class);
                        intent.putExtra("position", 8);
                        MiniManager.getInstance().startActivityForUni(intent);
                    }
                }
            }

            @Override
            public void onPayBeforeV2Params(@Nullable PayReqV2 reqV2) {
                super.onPayBeforeV2Params(reqV2);
                // Fills the request from the session, app name, channel, curVersion and the device
                // IP. requestId is the current millis, an underscore and two random characters.
                if (reqV2 != null) {
                    reqV2.sessionId = Account.curSid();
                    reqV2.appname = mContext.getString(R.string.qe);
                    reqV2.downFrom = ComposeManager.getChannel();
                    reqV2.version = curVersion;
                    reqV2.requestId = System.currentTimeMillis() + "_" + APPUtils.getRandomCharAndNumr(2);
                    reqV2.isOpenPost = true;
                    reqV2.remoteAddr = LUtils.getIpAddress(mContext);
                    reqV2.isShowMiniWxJump = true;
                    reqV2.mchId = myAccount.data.switchData.mchId;
                }
            }

            @Override
            public void onCheckOrderMaxDone(@Nullable FragmentActivity activity, @Nullable String msg) {
                super.onCheckOrderMaxDone(activity, msg);
                // While the mini host runs, the message goes to the mini-program dialog at
                // position 5 as "content"; otherwise the BaseActivity dialog shows it.
                if (activity != null) {
                    if (MiniManager.getInstance().isRunning()) {
                        Intent intent = new Intent(activity, MiniDialogActivity.class);
                        intent.putExtra("position", 5);
                        intent.putExtra("content", msg);
                        MiniManager.getInstance().startActivityForUni(intent);
                    } else {
                        ((BaseActivity) activity).showCheckOrderMaxDialog(msg, false);
                    }
                }
            }
        };

        // Develop mode is on only when the environment chosen in onCreate is TEST.
        adapter.setDevelop(AppConfig.environment == AppConfig.Environment.TEST);
        //第三个参数请原封不动填写，不要混淆
        ComposeManager.injectPay(adapter, retrofit, chargeRetrofit, Account.class.getName());

    }
}
