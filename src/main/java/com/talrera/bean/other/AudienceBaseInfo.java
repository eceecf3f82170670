/*
 * Audience of a live room: the total count and the avatars of the listed viewers.
 */
package com.talrera.bean.other;

import java.util.List;

/**
 * 直播间观众
 */
public class AudienceBaseInfo {
    public int audience;// 观众总数
    public List<AudienceUser> list;

    public static class AudienceUser {
        public String avatar;
    }
}
