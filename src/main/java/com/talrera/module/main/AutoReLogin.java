package com.talrera.module.main;

/**
 * Asks for a silent re-login; url comes with the 302 error code.
 */
public class AutoReLogin {
    public String url;

    public AutoReLogin(String url) {
        this.url = url;
    }
}
