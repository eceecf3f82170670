package com.talrera.bean.other;

/**
 * 混抓娃娃详情; the response carries Data.
 */
public class MixDollDetail {

    public static class Data {
    }
}
