package com.talrera.bean;

/**
 * EventBus event types.
 */
public class EventTypes {

    /** Asks the live room to send a game log of logType. */
    public static class SendGameLog {
        public int logType;
    }

    public static class WeiXinPaySuccess {
    }

    public static class ALPaySuccess {
    }
}
