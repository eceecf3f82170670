/*
 * Maps a game-start query element from XML, reading xmlns as an attribute and the rest as optional
 * child elements. With strict set to false, unknown content is skipped. Missing elements leave
 * their field at its default.
 */
package com.talrera.bean.im;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class GameStartQuery {
    @Attribute(required = false)
    public String xmlns;

    /**
     * Reuses the guarantee type nested in GameStartSendIq rather than declaring its own.
     */
    @Element(required = false)
    public GameStartSendIq.GuaranteeCatch guaranteeCatch;

    @Element(required = false)
    public String req;

    @Element(required = false)
    public String dollName;

    @Element(required = false)
    public String dollPrice;

    @Element(required = false)
    public String reverseMsg;
    @Element(required = false)
    public String flow;
    @Element(required = false)
    public String amount;
    @Element(required = false)
    public String changeDollId;

    @Element(required = false)
    public String revive_amount;//付费复活需要多少乐点

    /**
     * Boxed so that an absent element stays null. The int fields below instead default to 0 when
     * missing.
     */
    @Element(required = false)
    public Integer leftTime;

    @Element(required = false)
    public int onePutDoll;

    @Element(required = false)
    public int welfarePutDoll;

    @Element(required = false)
    public int callMachineLeftTime;
}
