package com.talrera.bean;

/**
 * Latest catches shown app-wide (App.floatQueue holds its GloBalInfo entries).
 */
public class GlobalNoticeData {

    public static class GloBalInfo {
    }
}
