package com.talrera.bean;

/**
 * Free trial room for a new user.
 */
public class FreeRoomInfo {
    public String roomId;
    public int dollId;
}
