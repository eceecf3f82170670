/*
 * Plain serializable holder of per-room reward state: time and catches left, a description and
 * flags.
 */
package com.talrera.bean.live;

import java.io.Serializable;

public class BasicRewardEntity implements Serializable {
    public String roomId;
    public String dollId;
    public boolean clear;
    public int leftTime;
    public int leftCatch;
    public String desc;
    public int isShow;
}
