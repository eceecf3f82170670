package com.talrera.compose.bean;

/**
 * Config of one share platform.
 */
public class ShareConfig {
    public String appId;
}
