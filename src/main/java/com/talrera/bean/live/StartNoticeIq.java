/*
 * Bean of the IQ announcing that a user has started a game: the room comes from the iq's roomid
 * attribute, the player from query/gamingUser.
 */
package com.talrera.bean.live;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * @Description 有用户开始游戏
 */
@Root(strict = false)
public class StartNoticeIq {

    @Attribute(required = false)
    public String roomid;

    @Element(required = false)
    public Query query;

    @Root(strict = false)
    public static class Query {
        @Element(required = false)
        public GamingUser gamingUser;
    }

    /**
     * The player's id, avatar and nick are attributes of the gamingUser element, not child
     * elements, and any of them may be null.
     */
    @Root(strict = false)
    public static class GamingUser {
        @Attribute(required = false)
        public String userid;
        @Attribute(required = false)
        public String avatar;
        @Attribute(required = false)
        public String nick;
    }
}
