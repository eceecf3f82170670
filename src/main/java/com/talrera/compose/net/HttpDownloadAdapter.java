package com.talrera.compose.net;

import java.io.File;

/**
 * Result of a download started through ComposeManager.download, delivered on the main thread.
 */
public abstract class HttpDownloadAdapter {
    public void onDownloadSuccess(File file) {
    }

    /**
     * @param file the target file, deleted again if it was partly written
     */
    public void onDownloadFail(File file, Throwable e) {
    }
}
