package com.talrera.bean;

/**
 * Floating icon (reqFloatIcon replies with its Data).
 */
public class FloatIconBean {

    /** The icon's picture and the link it opens. */
    public static class Data {
        public String icon;
        public String url;
    }
}
