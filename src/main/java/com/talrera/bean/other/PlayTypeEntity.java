package com.talrera.bean.other;

/**
 * 玩法说明. The guide image fields hold comma-separated urls.
 */
public class PlayTypeEntity {
    public String describe;
    public String smallGuideImg;
    public String bigGuideImg;
}
