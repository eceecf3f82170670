// Stand-in for Tencent X5 (TBS): com.tencent.smtt.sdk.WebSettings, over android.webkit.WebSettings.
package com.tencent.smtt.sdk;

public class WebSettings {
    public enum RenderPriority { NORMAL, HIGH, LOW }

    public enum LayoutAlgorithm { NORMAL, SINGLE_COLUMN, NARROW_COLUMNS }

    public enum PluginState { ON, ON_DEMAND, OFF }

    private final android.webkit.WebSettings s;

    /**
     * Built only by the stub WebView over its inner android.webkit.WebView, so every setting lands
     * on that system view, not on an X5 core.
     */
    WebSettings(android.webkit.WebSettings settings) {
        s = settings;
    }

    public void setSupportMultipleWindows(boolean support) {
        s.setSupportMultipleWindows(support);
    }

    public void setDefaultTextEncodingName(String encoding) {
        s.setDefaultTextEncodingName(encoding);
    }

    @SuppressWarnings("deprecation")
    public void setRenderPriority(RenderPriority priority) {
        // Maps by enum name onto android.webkit, where setRenderPriority is deprecated and has no
        // effect on current WebViews.
        s.setRenderPriority(android.webkit.WebSettings.RenderPriority.valueOf(priority.name()));
    }

    public void setJavaScriptEnabled(boolean enabled) {
        s.setJavaScriptEnabled(enabled);
    }

    public void setSupportZoom(boolean support) {
        s.setSupportZoom(support);
    }

    public void setBuiltInZoomControls(boolean enabled) {
        s.setBuiltInZoomControls(enabled);
    }

    public void setMixedContentMode(int mode) {
        s.setMixedContentMode(mode);
    }

    public void setDomStorageEnabled(boolean enabled) {
        s.setDomStorageEnabled(enabled);
    }

    public void setLayoutAlgorithm(LayoutAlgorithm algorithm) {
        s.setLayoutAlgorithm(android.webkit.WebSettings.LayoutAlgorithm.valueOf(algorithm.name()));
    }

    public void setUseWideViewPort(boolean use) {
        s.setUseWideViewPort(use);
    }

    public void setLoadWithOverviewMode(boolean overview) {
        s.setLoadWithOverviewMode(overview);
    }

    /** Plugins are gone from android.webkit (API 18+): nothing to set. */
    public void setPluginState(PluginState state) {
    }

    public void setUserAgent(String ua) {
        s.setUserAgentString(ua);
    }

    public void setUserAgentString(String ua) {
        s.setUserAgentString(ua);
    }

    public String getUserAgentString() {
        return s.getUserAgentString();
    }

    public void setAllowFileAccess(boolean allow) {
        s.setAllowFileAccess(allow);
    }

    public void setDatabaseEnabled(boolean enabled) {
        s.setDatabaseEnabled(enabled);
    }

    public void setGeolocationEnabled(boolean enabled) {
        s.setGeolocationEnabled(enabled);
    }

    /** The application cache is gone from android.webkit (API 33): nothing to set. */
    public void setAppCacheEnabled(boolean enabled) {
    }

    /** The application cache is gone from android.webkit (API 33): nothing to set. */
    public void setAppCachePath(String path) {
    }
}
