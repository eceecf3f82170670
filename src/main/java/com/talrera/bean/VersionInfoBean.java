package com.talrera.bean;

import java.io.Serializable;

/**
 * Newest app version. downloadAddr may carry several addresses separated by '#'; mustUpdate 2
 * forces the update.
 */
public class VersionInfoBean implements Serializable {
    public String newestVersion;
    public String verIntro;
    public String downloadAddr;
    public int mustUpdate;

    public String getNewestVersion() {
        return newestVersion;
    }

    public String getVerIntro() {
        return verIntro;
    }

    public String getDownloadAddr() {
        return downloadAddr;
    }
}
