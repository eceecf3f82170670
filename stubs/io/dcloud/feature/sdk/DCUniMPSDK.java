// Stand-in for DCUniMPSDK of the DCloud uni mini-program SDK (not served by the registry). No
// mini-program engine runs here: releasing a wgt reads its manifest.json (version), opening records
// what was opened (app id, page path, extra data) and the events the host sends to it.
// sendNativeEvent and clickCapsuleCloseButton are the mini program's side: they hand events back
// through the callbacks the host registered.
package io.dcloud.feature.sdk;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import io.dcloud.feature.sdk.Interface.IDCUniMPOnCapsuleCloseButtonClicklistener;
import io.dcloud.feature.sdk.Interface.IDCUniMPOnUniMPEventCallBack;
import io.dcloud.feature.sdk.Interface.IDCUniMPReleaseCallBack;
import io.dcloud.feature.sdk.Interface.IUniMP;
import io.dcloud.feature.unimp.DCUniMPJSCallback;
import io.dcloud.feature.unimp.config.UniMPOpenConfiguration;
import io.dcloud.feature.unimp.config.UniMPReleaseConfiguration;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class DCUniMPSDK {

    /** One opened mini program and the events the host sent to it ([event, data] pairs). */
    public static class OpenedUniMP implements IUniMP {
        public final String appid;
        public final String path;
        public final JSONObject extraData;
        public final List<Object[]> sentEvents = Collections.synchronizedList(new ArrayList<>());
        private volatile boolean running = true;

        OpenedUniMP(String appid, UniMPOpenConfiguration configuration) {
            this.appid = appid;
            this.path = configuration == null ? null : configuration.path;
            this.extraData = configuration == null ? null : configuration.extraData;
        }

        @Override
        public String getAppid() {
            return appid;
        }

        @Override
        public boolean isRuning() {
            return running;
        }

        @Override
        public boolean isRunning() {
            return running;
        }

        @Override
        public boolean closeUniMP() {
            boolean wasRunning = running;
            running = false;
            return wasRunning;
        }

        @Override
        public boolean sendUniMPEvent(String event, Object data) {
            if (!running) return false;
            sentEvents.add(new Object[]{event, data});
            return true;
        }
    }

    private static final DCUniMPSDK instance = new DCUniMPSDK();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, JSONObject> releasedVersions = new HashMap<>();
    private final List<OpenedUniMP> opened = Collections.synchronizedList(new ArrayList<>());
    private Context context;
    private DCSDKInitConfig initConfig;
    private IDCUniMPOnUniMPEventCallBack eventCallBack;
    private IDCUniMPOnCapsuleCloseButtonClicklistener closeButtonListener;

    public static DCUniMPSDK getInstance() {
        return instance;
    }

    public void initialize(Context context, DCSDKInitConfig config) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.initConfig = config;
    }

    public void setOnUniMPEventCallBack(IDCUniMPOnUniMPEventCallBack callBack) {
        eventCallBack = callBack;
    }

    public void setCapsuleCloseButtonClickCallBack(IDCUniMPOnCapsuleCloseButtonClicklistener listener) {
        closeButtonListener = listener;
    }

    /** The released wgt's version ({"name", "code"}); empty when none was released. */
    public synchronized JSONObject getAppVersionInfo(String appid) {
        JSONObject version = releasedVersions.get(appid);
        return version != null ? version : new JSONObject();
    }

    public void releaseWgtToRunPath(String appid, UniMPReleaseConfiguration configuration, IDCUniMPReleaseCallBack callBack) {
        try (ZipFile wgt = new ZipFile(configuration.wgtPath)) {
            ZipEntry entry = wgt.getEntry("manifest.json");
            if (entry == null) throw new IllegalArgumentException("no manifest.json in " + configuration.wgtPath);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (InputStream in = wgt.getInputStream(entry)) {
                byte[] buf = new byte[4096];
                int n;
                while ((n = in.read(buf)) != -1) out.write(buf, 0, n);
            }
            JSONObject version = new JSONObject(out.toString("UTF-8")).optJSONObject("version");
            synchronized (this) {
                releasedVersions.put(appid, version != null ? version : new JSONObject());
            }
            callBack.onCallBack(1, null);
        } catch (Exception e) {
            callBack.onCallBack(-1, e.getMessage());
        }
    }

    public IUniMP openUniMP(Context context, String appid, UniMPOpenConfiguration configuration) throws Exception {
        synchronized (this) {
            if (!releasedVersions.containsKey(appid)) {
                throw new IllegalStateException("mini program " + appid + " has not been released");
            }
        }
        for (OpenedUniMP old : opened) {
            if (old.appid.equals(appid)) old.closeUniMP();
        }
        OpenedUniMP uniMP = new OpenedUniMP(appid, configuration);
        opened.add(uniMP);
        return uniMP;
    }

    private OpenedUniMP running(String appid) {
        synchronized (opened) {
            for (OpenedUniMP uniMP : opened) {
                if (uniMP.appid.equals(appid) && uniMP.isRunning()) return uniMP;
            }
        }
        return null;
    }

    /** Starts the host's activity over the running mini program (in its task). */
    public void startActivityForUniMPTask(String appid, Intent intent) {
        if (running(appid) == null || context == null) return;
        context.startActivity(new Intent(intent).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** Every mini program opened so far, in order. */
    public List<OpenedUniMP> getOpenedUniMPs() {
        synchronized (opened) {
            return new ArrayList<>(opened);
        }
    }

    /** The mini program's side: it sends an event to the host; false when it is not running. */
    public boolean sendNativeEvent(String appid, String event, Object data, DCUniMPJSCallback callback) {
        if (running(appid) == null) return false;
        handler.post(() -> {
            if (eventCallBack != null) eventCallBack.onUniMPEventReceive(appid, event, data, callback);
        });
        return true;
    }

    /** The mini program's side: the user pressed the capsule's close button (when it has one). */
    public void clickCapsuleCloseButton(String appid) {
        if (initConfig != null && !initConfig.capsule) return;
        handler.post(() -> {
            if (closeButtonListener != null) closeButtonListener.closeButtonClicked(appid);
        });
    }
}
