package com.talrera.bean.live;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Query of NextDollChangeIq. req 0 asks the player to start; 1 to 5 report a doll change or a
 * stock problem, with the next doll in changeDollId, dollName and dollPrice.
 */
@Root(name = "query", strict = false)
public class NextUserIq implements Serializable {

    @Element(required = false)
    public int req;

    @Element(required = false)
    public String roomId;

    @Element(required = false)
    public String machineId;

    @Element(required = false)
    public String changeDollId;

    @Element(required = false)
    public String dollName;

    @Element(required = false)
    public String dollPrice;
}
