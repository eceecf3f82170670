/*
 * Bean of the IQ that reports a machine has become idle, naming its room.
 */
package com.talrera.bean.live;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * @Description 机台状态变为空闲
 */
@Root(strict = false)
public class GameStatusIq {

    @Attribute(required = false)
    public String roomid;
}
