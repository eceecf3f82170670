package com.talrera.bean;

/**
 * EventBus event for a server reply code that needs handling app-wide (BaseActivity): 333 business
 * account, 302 silent re-login at url, 303/304 login invalid, 300 show msg.
 */
public class ErrorCode {

    private final int code;
    public String msg;
    public String url;

    public ErrorCode(int code, String msg, String url) {
        this.code = code;
        this.msg = msg;
        this.url = url;
    }

    public int getCode() {
        return code;
    }
}
