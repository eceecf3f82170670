// Stand-in for TXLiveBase of Tencent's LiteAV live SDK (not served by the registry; its engine is
// native). setLicence stays a licence call: with no licence service here nothing is verified, so
// the listener hears that the licence did not load.
package com.tencent.rtmp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TXLiveBase {

    /** Result given to onLicenceLoaded when the licence could not be verified. */
    public static final int LICENCE_NOT_VERIFIED = -1;

    private static final TXLiveBase instance = new TXLiveBase();
    private static volatile TXLiveBaseListener listener;

    private String licenceUrl;
    private String licenceKey;

    public static TXLiveBase getInstance() {
        return instance;
    }

    public static void setListener(TXLiveBaseListener l) {
        listener = l;
    }

    public void setLicence(Context context, String url, String key) {
        licenceUrl = url;
        licenceKey = key;
        new Handler(Looper.getMainLooper()).post(() -> {
            TXLiveBaseListener l = listener;
            if (l != null) {
                l.onLicenceLoaded(LICENCE_NOT_VERIFIED, "licence not verified: " + licenceUrl);
            }
        });
    }
}
