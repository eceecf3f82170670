/*
 * Market banners, each one an image url and the url it opens.
 */
package com.talrera.bean.other;

import java.util.List;

/**
 * 市场 banner
 */
public class MarketBannerInfo {
    public List<MarketBannerInnerInfo> list;

    public static class MarketBannerInnerInfo {
        public String pic;
        public String url;
    }
}
