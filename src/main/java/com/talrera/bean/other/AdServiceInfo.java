package com.talrera.bean.other;

import com.talrera.bean.AdServiceInnerInfo;

import java.util.List;

/**
 * 广告客服信息: the ads of a place in the app.
 */
public class AdServiceInfo {
    public List<AdServiceInnerInfo> list;
}
