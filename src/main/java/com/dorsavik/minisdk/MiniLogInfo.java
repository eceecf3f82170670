package com.dorsavik.minisdk;

/**
 * A mini SDK log line posted on EventBus.
 */
public class MiniLogInfo {
    public String message;

    public MiniLogInfo(String message) {
        this.message = message;
    }
}
