/*
 * Runs MiniManager's remote open against StandInServer and counts how often the server served a
 * file. The tests check that a wgt whose MD5 matches is fetched once and handed to DCUniMPSDK. A
 * mismatching one is fetched three times, then dropped with its cached file gone, and a failing
 * download is tried three times in all. Each test uses its own app id so state left in DCUniMPSDK
 * by another test cannot satisfy its checks. Hit counts are compared with a value read before the
 * run, since the server is started once for the whole class.
 */
package com.dorsavik.minisdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.function.BooleanSupplier;

import io.dcloud.feature.sdk.DCUniMPSDK;
import server.StandInServer;

/** The wgt download of MiniManager: MD5 check, its retries, and retries of failed downloads. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MiniWgtDownloadTest {
    private static final String WGT = "mini.wgt";

    @BeforeClass
    public static void server() {
        StandInServer.start();
    }

    /**
     * Each call makes a fresh MiniManager on the Robolectric application, with app id and app name
     * both set to appId.
     */
    private MiniManager manager(String appId) {
        Application app = RuntimeEnvironment.getApplication();
        MiniManager manager = new MiniManager();
        manager.init(app, "oaid");
        return manager.setMiniAppId(appId).setAppName(appId);
    }

    /**
     * Polls up to 100 rounds of 50 ms (about five seconds), idling the main looper each round so
     * callbacks posted from download threads run. The extra wait after the loop lets an unwanted
     * later fetch or callback show up in the asserts.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        Thread.sleep(300); // nothing more may follow
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void matchingMd5ReleasesTheWgt() throws Exception {
        int hits = StandInServer.fileHits(WGT);
        MiniManager manager = manager("__UNI__MD5OK");
        // Digest taken from the local copy of mini.wgt, so the check is expected to match.
        manager.setRealFileMD5(MiniUtils.getFileMD5(new File("stubs/server/files/" + WGT)));
        manager.openRemoteUni();
        // getAppVersionInfo returns a non-empty object once the SDK holds the wgt; its name field
        // is checked next.
        await(() -> DCUniMPSDK.getInstance().getAppVersionInfo("__UNI__MD5OK").length() > 0);

        assertEquals("1.0.0", DCUniMPSDK.getInstance().getAppVersionInfo("__UNI__MD5OK").optString("name"));
        assertEquals(hits + 1, StandInServer.fileHits(WGT));
        assertTrue(MiniUtils.isLoadSuccess);
    }

    @Test
    public void wrongMd5IsFetchedThreeTimesThenDropped() throws Exception {
        int hits = StandInServer.fileHits(WGT);
        MiniManager manager = manager("__UNI__MD5BAD");
        manager.setRealFileMD5("00000000000000000000000000000000");
        manager.openRemoteUni();
        // Waits for the third fetch. The tail of await then gives a fourth fetch time to appear,
        // which the exact count below would catch.
        await(() -> StandInServer.fileHits(WGT) >= hits + 3);

        assertEquals(hits + 3, StandInServer.fileHits(WGT));
        assertEquals(0, DCUniMPSDK.getInstance().getAppVersionInfo("__UNI__MD5BAD").length());
        File cache = RuntimeEnvironment.getApplication().getExternalCacheDir();
        // The cached file name is the app id written twice plus .wgt; it must not remain after the
        // last failed check.
        assertFalse(new File(cache, "__UNI__MD5BAD__UNI__MD5BAD.wgt").exists());
    }

    @Test
    public void failedDownloadIsRetriedTwice() throws Exception {
        MiniManager manager = manager("__UNI__MISSING");
        // Points the download at a path the test expects the server not to serve, so every attempt
        // fails.
        manager.setWgtUrl(StandInServer.base() + "/files/missing.wgt");
        manager.openRemoteUni();
        await(() -> StandInServer.fileHits("missing.wgt") >= 3);

        assertEquals(3, StandInServer.fileHits("missing.wgt"));
        assertEquals(0, DCUniMPSDK.getInstance().getAppVersionInfo("__UNI__MISSING").length());
    }
}
