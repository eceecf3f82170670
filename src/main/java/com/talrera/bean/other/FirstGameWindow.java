package com.talrera.bean.other;

/**
 * 首局霸机窗口; the response carries Data.
 */
public class FirstGameWindow {

    public static class Data {
    }
}
