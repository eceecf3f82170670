package com.talrera.module.main;

/**
 * 首页 banner: fileid is the image, url the link.
 */
public class BannerInfo {
    public String fileid;
    public String url;
}
