package com.talrera.bean.other;

/**
 * 放弃霸机; subscribeNum above 0 means others are queued for the machine.
 */
public class GiveUpKeepEntity {
    public int subscribeNum;
}
