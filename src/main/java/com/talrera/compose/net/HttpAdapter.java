package com.talrera.compose.net;

/**
 * Result of an upload started through ComposeManager.upload, delivered on the main thread.
 */
public abstract class HttpAdapter {
    /**
     * @param key the key under which the server stored the file (null if it sent none)
     */
    public void onHttpSuccess(String key) {
    }

    public void onHttpFail(Throwable e) {
    }
}
