package com.talrera.bean;

import com.talrera.module.main.BannerInfo;

import java.util.List;

/**
 * Banners of the main tab: bannerList pages with links, picList a strip of pictures.
 */
public class FunBannerEntity {
    public List<BannerInfo> bannerList;
    public List<BannerInfo> picList;
}
