/*
 * Holds one room record, usually filled by Gson, that can be passed around as a Serializable. It
 * covers the machine, the doll, the playing user, the watchers, some counters and the session
 * identifiers. Most fields are public and read directly, while the rest go through getters and
 * setters, and clone gives a shallow copy of the whole record.
 */
package com.talrera.bean.other;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class WaWaListInfo implements Serializable, Cloneable{


    /**
     * Fixed so Java serialization keeps reading stored instances while this field layout stays
     * compatible; every nested value, including the watchUsers list itself, must also be
     * Serializable.
     */
    private static final long serialVersionUID = 6676578531569582603L;
  

	public String roomId;
    public int dollId;
    /**
     * Starts as an empty string, so getDollName returns "" rather than null unless a null is set
     * or deserialized into it.
     */
    private String dollName = "";
    private String dollImage = "";
    private String sid1;
    private String sid2;//震动指令
    private String gameSid;//游戏指令
    public GameUerInfo gameUser;
    public List<GameUerInfo> watchUsers;
    public int watchNum;// 当前观看人数
    private int status;// 状态 0:预约中 1:正常 2:全上 3:维护
    public int subscribeNum;// 预约人数
    public String machineId; // 机器id
    private String cover;

    @Deprecated
    private boolean isStart; // 是否是新手房间
    /**
     * Gson fills this from either the "roomImg" or the "roomImage" key when reading, but always
     * writes it back as "roomImg".
     */
    @SerializedName(value = "roomImg", alternate = {"roomImage"})
    public String roomImg;
    public int roomFirstCatchShareAwardNumber;
    public long startTime; // 倒计时
    public String flow;
    public String coin; // 当前娃娃币数量
	public String audienceNum;//在线观众
	public String anchorId;//主播id
	public String orderId;//在线消费者id
	public String logFlow;//日志需要的唯一id
	public int fromType;//入口是否是匹配入口 1 匹配
	public boolean autoStart;//是否自动上娃娃机
	public String anchorNick;//主播nick
    public String getCover() {
        return cover;
    }

    public int getDollId() {
        return dollId;
    }

    

    public String getDollImage() {
        return dollImage;
    }

    public String getDollName() {
        return dollName;
    }

    /**
     * Despite the underscore in the accessor name, this reads the gameSid field; Gson maps the
     * JSON key "gameSid" from the field name, not from this getter.
     */
    public String getGame_sid() {
        return gameSid;
    }

    public String getMachineId() {
        return machineId;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getSid1() {
        return sid1;
    }

    public String getSid2() {
        return sid2;
    }

    public int getStatus() {
        return status;
    }

    /**
     * True only for status 0; the other documented codes (1 normal, 2 full, 3 maintenance) and any
     * unknown value give false.
     */
    public boolean isAdvanceNotice() {
        return status == 0;
    }

    public boolean isStart() {
        return isStart;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setDollId(int dollId) {
        this.dollId = dollId;
    }

    public void setDollImage(String dollImage) {
        this.dollImage = dollImage;
    }

    public void setDollName(String dollName) {
        this.dollName = dollName;
    }

    public void setGame_sid(String game_sid) {
        this.gameSid = game_sid;
    }

    public void setMachineId(String machineId) {
        this.machineId = machineId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setSid1(String sid1) {
        this.sid1 = sid1;
    }

    public void setSid2(String sid2) {
        this.sid2 = sid2;
    }

    public void setStart(boolean start) {
        isStart = start;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public String toString() {
        // gameUser and the watchUsers entries print through Object's default toString, because
        // GameUerInfo does not override it.
        return "WaWaListInfo{" + "roomId='" + roomId + '\'' + ", dollId=" + dollId + ", dollName='" + dollName + '\'' + ", dollImage='" + dollImage + '\'' + ", sid1='" + sid1 + '\'' + ", sid2='" + sid2 + '\'' + ", gameSid='" + gameSid + '\'' + ", gameUser=" + gameUser + ", watchUsers=" + watchUsers + ", watchNum=" + watchNum + ", status=" + status + ", subscribeNum=" + subscribeNum + ", machineId='" + machineId + '\'' + ", cover='" + cover + '\'' + ", isStart=" + isStart + ", roomImg='" + roomImg + '\'' + ", roomFirstCatchShareAwardNumber=" + roomFirstCatchShareAwardNumber + ", startTime=" + startTime + ", flow='" + flow + '\'' + ", audienceNum='" + audienceNum + '\'' + ", anchorId='" + anchorId + '\'' + ", orderId='" + orderId + '\'' + ", logFlow='" + logFlow + '\'' + ", fromType=" + fromType + ", autoStart=" + autoStart + ", anchorNick='" + anchorNick + '\'' + ", coin='" + coin + '\'' + '}';
    }

    /** 用户信息 */
    public static class GameUerInfo implements Serializable {
        public String avatar;
    }

	/**
	 * Object.clone copies fields one for one, so the copy shares the same gameUser object and the
	 * same watchUsers list as the original.
	 */
	@Override
	@Nullable
	public WaWaListInfo clone() throws CloneNotSupportedException {
		return (WaWaListInfo) super.clone();
	}
}
