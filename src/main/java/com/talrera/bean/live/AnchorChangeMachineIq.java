/*
 * Holds the anchor, doll and room ids that Simple XML reads when an anchor switches game machine.
 */
package com.talrera.bean.live;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * @Description 主播切换游戏机
 */
@Root(strict = false)
public class AnchorChangeMachineIq {

    @Element(required = false)
    public String anchorId;

    @Element(required = false)
    public String dollId;

    @Element(required = false)
    public String roomId;

}
