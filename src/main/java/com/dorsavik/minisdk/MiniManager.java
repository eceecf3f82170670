/*
 * Drives one uni mini-app through DCUniMPSDK. init reads the app id and the wgt download URL from
 * manifest meta-data and registers the event and close-button callbacks; the wgt package is cached
 * in the external cache dir as appName + miniAppId + ".wgt". Downloads go through DownloadUtil and
 * can be checked against an expected MD5 under a shared retry counter. They are then released to
 * the SDK run path on the manager's Handler. Release results set MiniUtils.isLoadSuccess, which
 * MiniUtils polls to report load status. Opened mini-apps are kept in activeUnis so the close,
 * send and running-state methods can find the current one by miniAppId.
 */
package com.dorsavik.minisdk;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import de.greenrobot.event.EventBus;

import io.dcloud.common.util.RuningAcitvityUtil;
import io.dcloud.feature.sdk.DCSDKInitConfig;
import io.dcloud.feature.sdk.DCUniMPSDK;
import io.dcloud.feature.sdk.Interface.IUniMP;
import io.dcloud.feature.unimp.config.UniMPOpenConfiguration;
import io.dcloud.feature.unimp.config.UniMPReleaseConfiguration;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

public class MiniManager {
    private static volatile MiniManager instance;
    
    /**
     * Built with the no-arg constructor, so it posts to the looper of the thread that first calls
     * getInstance; wgt release runs there.
     */
    private Handler handler;
    private Context context;
    /**
     * Prefix of the cached wgt file name; it is empty by default, so the name is just miniAppId +
     * ".wgt".
     */
    private String appName = "";
    private String miniAppId;
    private String wgtUrl;
    /**
     * Expected MD5 hex of the wgt; when empty, downloaded and cached files are accepted without a
     * check.
     */
    private String realFileMD5;
    /**
     * Shared by download failures and MD5 mismatches across calls; only clearRetryDownload, run by
     * init, resets it.
     */
    private AtomicInteger retryCount;
    
    /**
     * Keyed by the app id the SDK reports for each opened mini-app, while every lookup uses
     * miniAppId.
     */
    private HashMap<String, IUniMP> activeUnis;
    
    /**
     * Page path stored by openUniToPath and reused by openUni; every close method except
     * closeCurrentUniAndRestart clears it.
     */
    private String path;
    private int openCount;

    private volatile boolean initialized = false;
    
    public MiniManager() {
        handler = new Handler();
        retryCount = new AtomicInteger();
        activeUnis = new HashMap<String, IUniMP>();
        openCount = 0;
    }
    
    private UniMPOpenConfiguration createOpenConfiguration() throws JSONException {
        UniMPOpenConfiguration configuration = new UniMPOpenConfiguration();
        return configuration;
    }
    
    /**
     * getFileMD5 yields lowercase hex and TextUtils.equals is case-sensitive, so an uppercase
     * expected hash never matches.
     */
    private boolean verifyFileMd5(File file) {
        String fileMd5 = MiniUtils.getFileMD5(file);
        LogUtil.dx("fileMd5=" + fileMd5 + " realFileMD5 = " + realFileMD5);
        return TextUtils.equals(fileMd5, realFileMD5);
    }
    
    public static MiniManager getInstance() {
        if (instance == null) {
            synchronized (MiniManager.class) {
                if (instance == null) {
                    instance = new MiniManager();
                }
            }
        }
        return instance;
    }
    
    /**
     * Returns an empty string when the package lookup fails or the key is absent. A non-string
     * value yields null, which skips the strip and is returned as is. Example: "UNIFIEDPUSH-abc"
     * becomes "abc".
     */
    private String readMetaData(Context context, String key) {
        String result = "";
        Bundle metaDatas = null;
        try {
            metaDatas = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        
        if (metaDatas != null && metaDatas.containsKey(key)) {
            result = metaDatas.getString(key);
        }
        if (result != null) {
            result = result.replace("UNIFIEDPUSH-", "");
        }
        return result;
    }
    
    private void onCloseButtonClicked(String appid) {
        LogUtil.dx("closeButtonClicked-------------" + appid);
        closeCurrentUni();
    }

    public void clearRetryDownload() {
        retryCount.set(0);
    }
    
    /**
     * The entry is removed only while the SDK reports it running; path is cleared either way, so
     * the next openUni starts at the default page.
     */
    public void closeCurrentUni() {
        if (activeUnis.containsKey(miniAppId)) {
            IUniMP use = activeUnis.get(miniAppId);
            if (use != null && use.isRuning()) {
                use.closeUniMP();
                activeUnis.remove(miniAppId);
            }
        }
        
        this.path = null;
    }

    /**
     * Unlike closeCurrentUni it keeps path, so openUni reopens at the last page set by
     * openUniToPath; this runs after a downloaded wgt is released with restart.
     */
    public void closeCurrentUniAndRestart() {
        if (activeUnis.containsKey(miniAppId)) {
            IUniMP use = activeUnis.get(miniAppId);
            if (use != null && use.isRuning()) {
                use.closeUniMP();
                activeUnis.remove(miniAppId);
            }
        }
        openUni();
    }

    /**
     * Closes every tracked mini-app, not just miniAppId, then empties the map and forgets the
     * path.
     */
    public void closeUni() {
        if (activeUnis != null) {
            for (Map.Entry<String, IUniMP> map : activeUnis.entrySet()) {
                IUniMP iUniMP = map.getValue();
                if (iUniMP != null) iUniMP.closeUniMP();
            }
        }
        this.activeUnis.clear();
        this.path = null;
    }
    
    /**
     * Needs init to have set context. With isQuery true and the cached file present, the file
     * counts as loaded when no expected MD5 is set or the hash matches. A mismatch, a missing file
     * or isQuery false starts a download that does not reopen the app. Example: appName "a" and
     * miniAppId "b" give the cache file "ab.wgt".
     */
    public void downloadRemoteUni(boolean isQuery) {
        if (TextUtils.isEmpty(miniAppId) || TextUtils.isEmpty(wgtUrl)) {
            LogUtil.dx("uniapp 读取appId或者url失败！");
            return;
        }
        File fileDir = context.getExternalCacheDir();
        File file = new File(fileDir.getPath(), appName + miniAppId + ".wgt");
        if (file.exists() && isQuery) {
            LogUtil.dx("uniapp 开始校验MD5值");
            if (!TextUtils.isEmpty(realFileMD5)) {
                if (verifyFileMd5(file)) {
                    MiniUtils.isLoadSuccess = true;
                } else {
                    openRemoteUni(wgtUrl, appName + miniAppId + ".wgt", null, false);
                }
            } else {
                MiniUtils.isLoadSuccess = true;
            }
        } else {
            openRemoteUni(wgtUrl, appName + miniAppId + ".wgt", null, false);
        }
    }
    
    public JSONObject getMiniVersionInfo() {
        return DCUniMPSDK.getInstance().getAppVersionInfo(miniAppId);
    }
    
    public String getWgtUrl() {
        return wgtUrl;
    }
    
    public void init(Application application, String oaid) {
        if (this.initialized) return;
        String processName = RuningAcitvityUtil.getAppName(application.getBaseContext());
        // Returns early in processes whose name contains "unimp", leaving initialized false there.
        if (processName.contains("unimp")) return;
        
        clearRetryDownload();
        
        // The flag is set before SDK setup, so a second call returns at once even if the setup
        // below throws.
        initialized = true;
        context = application;

        if (TextUtils.isEmpty(oaid)) {
            // Without a supplied OAID, the device-derived UUID from MiniUtils.getIMEI is used
            // instead.
            oaid = MiniUtils.getIMEI();
        }
        DCSDKInitConfig initConfig = new DCSDKInitConfig.Builder()
                .setCapsule(true)
                .setEnableBackground(false)
                .setCustomOAID(oaid)
                .build();
        DCUniMPSDK.getInstance().initialize(application, initConfig);
        // These overwrite any id or URL set through setMiniAppId or setWgtUrl before init, so such
        // overrides must come after init.
        miniAppId = readMetaData(application, "MINI_APPID");
        wgtUrl = readMetaData(application, "MINI_WGT");
        // Each SDK event is answered with "success" at once, then forwarded on EventBus as a
        // MiniEvent that carries the same callback.
        DCUniMPSDK.getInstance().setOnUniMPEventCallBack((appid, type, data, callback) -> {
            LogUtil.dx("onUniMPEventReceive    event=" + type);
            callback.invoke("success");
            EventBus.getDefault().post(MiniEvent.obtain(type, data, callback));
        });
        
        // The capsule close button closes the current mini-app and clears the stored path.
        DCUniMPSDK.getInstance().setCapsuleCloseButtonClickCallBack(appid -> onCloseButtonClicked(appid));
    }

    public boolean isRunning() {
        if (activeUnis.containsKey(miniAppId)) {
            IUniMP use = activeUnis.get(miniAppId);
            if (use != null) {
                return use.isRunning();
            }
        }
        return false;
    }

    public void openRemoteUni() {
        // Does nothing if the app id or URL is unset; otherwise it downloads with restart, so a
        // successful release reopens the mini-app.
        if (TextUtils.isEmpty(miniAppId) || TextUtils.isEmpty(wgtUrl)) return;
        openRemoteUni(wgtUrl, appName + miniAppId + ".wgt", null, true);
    }

    /**
     * Opens from the cached wgt when the file exists and otherwise downloads it; that download
     * path calls openUni again once the release succeeds. Only the file's presence is checked, not
     * whether it was released.
     */
    public void openUni() {
        File fileDir = context.getExternalCacheDir();
        File file = new File(fileDir.getPath(), appName + miniAppId + ".wgt");
        if (file.exists()) {
            UniMPOpenConfiguration configuration = null;
            try {
                configuration = createOpenConfiguration();
                if (!TextUtils.isEmpty(path))
                    configuration.path = path;
                final IUniMP unimp = DCUniMPSDK.getInstance().openUniMP(context, miniAppId, configuration);
                // Opening the same app id again replaces the earlier entry; if the SDK throws, the
                // error is printed and nothing is tracked.
                activeUnis.put(unimp.getAppid(), unimp);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            openRemoteUni();
        }
    }

    /**
     * Stores path so later openUni and closeCurrentUniAndRestart calls reopen at this page; unlike
     * openUni it does not look for a cached wgt.
     */
    public void openUniToPath(String path) {
        UniMPOpenConfiguration configuration = null;
        try {
            configuration = new UniMPOpenConfiguration();
            configuration.path = path;
            this.path = path;
            final IUniMP unimp = DCUniMPSDK.getInstance().openUniMP(context, miniAppId, configuration);
            activeUnis.put(unimp.getAppid(), unimp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Hands json to the mini-app as extraData and leaves the page path unset.
     */
    public void openUniWithArg(JSONObject json) {
        UniMPOpenConfiguration configuration = null;
        final IUniMP unimp;
        try {
            configuration = new UniMPOpenConfiguration();
            configuration.extraData = json;
            unimp = DCUniMPSDK.getInstance().openUniMP(context, miniAppId, configuration);
            activeUnis.put(unimp.getAppid(), unimp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Does nothing when the current mini-app was never opened or has already been removed.
     */
    public void sendEvent(String eventName, String value) {
        if (this.activeUnis.containsKey(miniAppId)) {
            IUniMP uniMP = this.activeUnis.get(miniAppId);
            if (uniMP != null) uniMP.sendUniMPEvent(eventName, value);
        }
    }
    
    /**
     * Setters return this so they can be chained; see init for when they must be called.
     */
    public MiniManager setAppName(String appName) {
        this.appName = appName;
        return this;
    }

    public MiniManager setMiniAppId(String appId) {
        this.miniAppId = appId;
        return this;
    }

    public MiniManager setRealFileMD5(String realFileMD5) {
        this.realFileMD5 = realFileMD5;
        return this;
    }
    
    public MiniManager setWgtUrl(String url) {
        this.wgtUrl = url;
        return this;
    }
    
    public void startActivityForUni(Intent intent) {
        DCUniMPSDK.getInstance().startActivityForUniMPTask(miniAppId, intent);
    }
    
    /**
     * Downloads url into the external cache dir as fileName, then verifies and releases it.
     * pPassword reaches the release only when non-empty, and pRestart reopens the mini-app after a
     * successful release.
     */
    public void openRemoteUni(String url, String fileName, String pPassword, boolean pRestart) {
        LogUtil.dx("uniapp 开始远程下载小程序  wgtUrl=" + url);
        File fileDir = context.getExternalCacheDir();
        DownloadUtil.get().download(context, url, fileDir.getPath(), fileName, new DownloadUtil.OnDownloadListener() {
            private void handleReleaseResult(boolean pRestart, int code, Object pArgs) {
                LogUtil.dx("uniapp code ---  " + code + "  pArgs --" + pArgs);
                // Only code 1 counts as success; any other code marks the load as failed for
                // MiniUtils polling.
                if (code == 1) {
                    LogUtil.dx("uniapp 小程序已全部远程下载成功");
                    MiniUtils.isLoadSuccess = true;
                    if (pRestart) {
                        try {
                            closeCurrentUniAndRestart();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    MiniUtils.isLoadSuccess = false;
                }
            }
            
            private void releaseWgt(UniMPReleaseConfiguration configuration, boolean pRestart) {
                DCUniMPSDK.getInstance().releaseWgtToRunPath(miniAppId, configuration, (code, pArgs) -> handleReleaseResult(pRestart, code, pArgs));
            }
            
            @Override
            public void onDownloadFailed(Exception e) {
                LogUtil.dx("uniapp onDownloadFail---下载时出错：" + e.getMessage());
                // getAndIncrement returns the old count, so failures at counts 0 and 1 retry and
                // the one at 2 stops; starting from zero that allows at most three attempts.
                if (retryCount.getAndIncrement() < 2) openRemoteUni(url, fileName, pPassword, pRestart);
            }
            
            @Override
            public void onDownloadSuccess(File file) {
                LogUtil.dx("uniapp onDownloadSuccess --- file === " + file.getPath());
                LogUtil.dx("uniapp onDownloadSuccess --- file length === " + file.length());
                // A file whose name does not end in .wgt is deleted and nothing is released, which
                // leaves isLoadSuccess unchanged.
                if (!file.getName().endsWith(".wgt")) {
                    file.delete();
                    LogUtil.dx("uniapp onDownloadFail ---下载的不是wgt包 " + file.getPath());
                    return;
                }
                
                if (!TextUtils.isEmpty(realFileMD5)) {
                    // The counter is shared with onDownloadFailed, so earlier failures use up
                    // mismatch retries too; at 2 or more the file is thrown away.
                    if (retryCount.get() >= 2) {
                        LogUtil.dx("uniapp onDownloadSuccess --- 超过多次下载失败");
                        file.delete();
                        return;
                    }
                    
                    LogUtil.dx("uniapp onDownloadSuccess --- check file md5");
                    
                    if (!verifyFileMd5(file)) {
                        LogUtil.dx("uniapp onDownloadSuccess --- check file md5 failed,download again");
                        file.delete();
                        // Counted before retrying: mismatches at counts 0 and 1 download again,
                        // and the third download is deleted by the check above.
                        retryCount.addAndGet(1);
                        openRemoteUni(url, fileName, pPassword, pRestart);
                        return;
                    }
                }
                UniMPReleaseConfiguration configuration = new UniMPReleaseConfiguration();
                configuration.wgtPath = file.getPath();
                if (!TextUtils.isEmpty(pPassword)) configuration.password = pPassword;
                // The release is posted to the manager's Handler instead of running in the
                // download callback.
                handler.post(() -> releaseWgt(configuration, pRestart));
            }
    
            @Override
            public void onDownloading(int progress) {
        
            }
        });
    }

    public void downloadRemoteUni() {
        downloadRemoteUni(true);
    }
}
