/*
 * Plain data of a game in progress: ids for room, machine, doll, anchor and order, plus flow,
 * status, queue rank and time left.
 */
package com.talrera.bean.other;

public class GameRestoreMode {
    public String anchorId;
    public String dollId;
    public String dollName;
    public String flow;
    public int holdMachineType;// 推广机台 0普通, 1推广首页推荐机台, 2卖点
    public long leftTime;
    public String machineId;
    public String orderId;
    public String roomId;
    public int status;
    public int subscribeRank;

}
