package com.talrera.bean;

/**
 * Banners of the personal centre.
 */
public class MyInfoBanner {

    public static class Bean {
        public String fileid;
        public String url;
    }
}
