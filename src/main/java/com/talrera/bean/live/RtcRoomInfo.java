/*
 * Serializable pair of app id and access token for a real-time room.
 */
package com.talrera.bean.live;

import java.io.Serializable;

public class RtcRoomInfo implements Serializable {
    public String appId;
    public String accessToken;
}
