/*
 * Bean of the IQ that switches a room's microphone; with no query field or attributes, it is read
 * from the query element, not the whole iq.
 */
package com.talrera.bean.live;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * @Description 麦克风静音切换; flow true mutes.
 */
@Root(strict = false)
public class MuteChangeIq {

    @Element(required = false)
    public String roomId;

    @Element(required = false)
    public boolean flow;
}
