package com.talrera.compose.bean;

/**
 * A line to write to the log.
 */
public class LogInfo {
    public String message;
}
