package com.talrera.compose.bean;

/**
 * While locking is set, the IM client does not reconnect.
 */
public class Lock {
    public volatile boolean locking;
}
