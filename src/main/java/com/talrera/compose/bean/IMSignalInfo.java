package com.talrera.compose.bean;

/**
 * IM signal: code 0 凭证过期, 1 静默刷新SID, 2 通知登录小程序.
 */
public class IMSignalInfo {
    public int code;
}
