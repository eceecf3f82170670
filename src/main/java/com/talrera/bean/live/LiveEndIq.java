/*
 * Carries the anchor id read from a live-ended message; it stays null when the element is absent.
 */
package com.talrera.bean.live;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * @Description 直播结束
 */
@Root(strict = false)
public class LiveEndIq implements Serializable {

    @Element(required = false)
    public String anchorId;

}
