/*
 * Bean of the IQ that mutes or unmutes a user; because it has a query field, it is read from the
 * whole iq.
 */
package com.talrera.bean.live;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * @Description 禁言
 */
@Root(strict = false)
public class ShutUpIq {

    @Element(required = false)
    public Query query;

    @Root(strict = false)
    public static class Query {
        /**
         * Missing elements leave userid null and isMuted 0, which counts as not muted.
         */
        @Element(required = false)
        public String userid;

        /**
         * Above 0 means muted.
         */
        @Element(required = false)
        public int isMuted;
    }
}
