/*
 * Fakes the phone's maker and brand through Build's static fields and may install one package as
 * the push service app. It then runs MixPushManager.register and reads back the push type stored
 * in MMKV. Each test expects one type string. In the case of a maker without its service app, it
 * expects an empty string, meaning nothing was stored.
 */
package com.dorsavik.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.os.Build;

import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/** MixPushManager.register picks one vendor by the phone's maker and stores its token. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MixPushVendorTest {

    /**
     * Returns the stored type, or an empty string if type and token are not both stored within 40
     * rounds of 50 ms, about two seconds.
     */
    private String register(String manufacturer, String brand, String vendorApp) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // MANUFACTURER and BRAND are static final fields, so they are replaced through
        // ReflectionHelpers rather than assigned.
        ReflectionHelpers.setStaticField(Build.class, "MANUFACTURER", manufacturer);
        ReflectionHelpers.setStaticField(Build.class, "BRAND", brand);
        if (vendorApp != null) {
            PackageInfo info = new PackageInfo();
            info.packageName = vendorApp;
            // Makes the package manager report vendorApp as installed; null leaves no such
            // package.
            shadowOf(app.getPackageManager()).installPackage(info);
        }
        MMKV.initialize(app);
        // Clears both keys first so values left by an earlier test cannot end the wait below or
        // pass the assert.
        MMKV.defaultMMKV().removeValueForKey(MyConstants.OTHER_PUSH_TYPE);
        MMKV.defaultMMKV().removeValueForKey(MyConstants.OTHER_PUSH_TOKEN);
        new MixPushManager().register(app, new MessageClickAdapter());
        // Keeps looping while either type or token is still empty; idling the main looper lets
        // posted callbacks store them.
        for (int i = 0; i < 40 && (MMKV.defaultMMKV().decodeString(MyConstants.OTHER_PUSH_TYPE, "").isEmpty()
                || MMKV.defaultMMKV().decodeString(MyConstants.OTHER_PUSH_TOKEN, "").isEmpty()); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50); // Huawei's token comes from a thread of its own
        }
        ShadowLooper.idleMainLooper();
        return MMKV.defaultMMKV().decodeString(MyConstants.OTHER_PUSH_TYPE, "");
    }

    @Test
    public void huaweiWithHmsCore() throws Exception {
        assertEquals("huawei", register("HUAWEI", "HUAWEI", "com.huawei.hwid"));
        // Besides the type, this case also requires a stored token.
        assertFalse(MMKV.defaultMMKV().decodeString(MyConstants.OTHER_PUSH_TOKEN, "").isEmpty());
    }

    @Test
    public void vivoAndIqoo() throws Exception {
        assertEquals("vivo", register("vivo", "iQOO", "com.vivo.pushservice"));
    }

    @Test
    public void oppoRealme() throws Exception {
        assertEquals("oppo", register("realme", "realme", "com.heytap.mcs"));
    }

    @Test
    public void meizu() throws Exception {
        assertEquals("meizu", register("Meizu", "meizu", null));
    }

    @Test
    public void huaweiWithoutHmsCoreGetsNone() throws Exception {
        // The same maker without its service package is expected to store no type, so the helper
        // returns its empty default.
        assertEquals("", register("HUAWEI", "HUAWEI", null));
    }
}
