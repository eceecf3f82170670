package com.talrera.bean.im;

import com.talrera.bean.live.NextUserIq;

import java.io.Serializable;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * 娃娃机下一次更换. Passed in Intents, so it and its query are Serializable.
 */
@Root(strict = false)
public class NextDollChangeIq implements Serializable {

    @Attribute(required = false)
    public String to;

    @Attribute(required = false)
    public String dollId;

    @Element(required = false)
    public NextUserIq query;
}
