package com.talrera.module.wwj;

import com.talrera.bean.live.GameResultIq;
import com.talrera.bean.other.WaWaListInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * State of the claw game in a live room: the phase of the current round, the room and doll being
 * watched, the round's room snapshot (gameInfo) and the flow (round id) of each room played.
 */
public class GameState {

    /**
     * IDLE: nobody of ours on the machine; START: start sent, no answer yet; PLAY: steering;
     * CATCHING: claw down, waiting for the result; RESULT: result shown; WATCH: another user plays.
     */
    public enum GameStatus {IDLE, START, PLAY, CATCHING, RESULT, WATCH}

    /**
     * Screen height to width: SMALL up to 16:9, MEDIUM up to 1.96, FULL beyond.
     */
    public enum ScreenType {SMALL, MEDIUM, FULL}

    /**
     * NORMAL rooms play over the live stream; AGROA_LIVE rooms are the RTC live rooms.
     */
    public enum RoomType {NORMAL, AGROA_LIVE}

    private GameStatus status = GameStatus.IDLE;
    public ScreenType screenType = ScreenType.SMALL;
    public String roomId;
    public String dollId;
    /** The room to return to when a queue turn comes (null when none). */
    public WaWaListInfo liveInfo;
    /** Snapshot of the room of the current round. */
    public WaWaListInfo gameInfo = new WaWaListInfo();
    /** Set when the machine changed its doll while this room was open. */
    public boolean hasReceiveChangeDollIq;
    private final Map<String, String> flowKeys = new HashMap<>();

    public GameStatus getStatus() {
        return status;
    }

    public void setStatus(GameStatus status) {
        this.status = status;
    }

    public void setScreenType(ScreenType screenType) {
        this.screenType = screenType;
    }

    public boolean isIdle() {
        return status == GameStatus.IDLE;
    }

    public boolean isJustClickStarting() {
        return status == GameStatus.START;
    }

    /**
     * On the machine: steering or waiting for the claw.
     */
    public boolean isPlaying() {
        return status == GameStatus.PLAY || status == GameStatus.CATCHING;
    }

    public boolean isCatching() {
        return status == GameStatus.CATCHING;
    }

    public boolean isWatching() {
        return status == GameStatus.WATCH;
    }

    /**
     * Anywhere in a round of ours, from the start request to the result.
     */
    public boolean isWholePlaying() {
        return status == GameStatus.START || isPlaying() || status == GameStatus.RESULT;
    }

    public String getFlowKey(WaWaListInfo info) {
        return info == null ? null : flowKeys.get(info.roomId);
    }

    public String getFlowKey(GameResultIq result) {
        return result == null || result.hit == null ? null : flowKeys.get(result.hit.roomid);
    }

    public void setFlowKey(WaWaListInfo info, String flow) {
        if (info != null) flowKeys.put(info.roomId, flow);
    }

    /**
     * Leaves the room: the watched room and doll are forgotten and the state is idle again.
     */
    public void resetRoom() {
        roomId = null;
        dollId = null;
        hasReceiveChangeDollIq = false;
        status = GameStatus.IDLE;
    }

    public void clearLiveInfo() {
        liveInfo = null;
    }

    /**
     * Forgets the round: its room snapshot and every stored flow.
     */
    public void clearLocalGameInfo() {
        gameInfo = new WaWaListInfo();
        flowKeys.clear();
    }
}
