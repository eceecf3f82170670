package com.talrera.bean.im;

import java.io.Serializable;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * 开始游戏 IQ. Sent with type "set" and a StartNew query; the server answers with the same IQ,
 * type "result" when the game started, any other type with error filled.
 */
@NameSpace(desc = "jabber:iq:doll:gameStart")
@Root(name = "iq", strict = false)
public class GameStartSendIq {

    @Attribute(required = false)
    public String id;
    @Attribute(required = false)
    public String type;
    @Attribute(required = false)
    public String from;
    @Attribute(required = false)
    public String to;
    @Attribute(required = false)
    public String roomid;
    @Attribute(required = false)
    public String dollId;

    @Element(required = false)
    public GameStartQuery query;

    /**
     * Only present on a refused start.
     */
    @Element(required = false)
    public ErrorInfo error;

    @Root(strict = false)
    public static class ErrorInfo {
        @Attribute(required = false)
        public String code;
        @Element(required = false)
        public String msg;
    }

    /**
     * 保夹: tradingCatch 1 or 2 counts the game as caught.
     */
    @Root(strict = false)
    public static class GuaranteeCatch implements Serializable {
        @Element(required = false)
        public int tradingCatch;
        @Element(required = false)
        public String currentTradingValue;
        @Element(required = false)
        public String totalTradingValue;
    }
}
