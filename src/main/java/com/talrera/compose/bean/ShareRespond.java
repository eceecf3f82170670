package com.talrera.compose.bean;

/**
 * 分享结果: code 1 complete, 2 cancel, 3 error, 4 warning.
 */
public class ShareRespond {
    public int code;
    public String msg;
    public String sharePlatform;
}
