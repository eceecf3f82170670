// Stand-in for Tencent X5 (TBS): com.tencent.smtt.sdk.CookieManager, over android.webkit.CookieManager.
package com.tencent.smtt.sdk;

public class CookieManager {
    private static CookieManager sInstance;

    private CookieManager() {
    }

    public static synchronized CookieManager getInstance() {
        if (sInstance == null) sInstance = new CookieManager();
        return sInstance;
    }

    /**
     * Clears the system web view's cookie store, the one this stub's WebView uses.
     */
    public void removeAllCookies(ValueCallback<Boolean> callback) {
        android.webkit.CookieManager.getInstance()
                .removeAllCookies(callback == null ? null : callback::onReceiveValue);
    }
}
