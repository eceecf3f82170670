package com.talrera.bean;

/**
 * Banner list.
 */
public class BannerListEntity {

    /** fileid is the picture, or "default" / "default-shop" for the local placeholder. */
    public static class ListBean {
        public String fileid;
        public String url;
    }
}
