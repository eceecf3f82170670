package com.talrera.bean.other;

/**
 * 市场 banner
 */
public class MarketBannerInfo {

    public static class MarketBannerInnerInfo {
        public String pic;
        public String url;
    }
}
