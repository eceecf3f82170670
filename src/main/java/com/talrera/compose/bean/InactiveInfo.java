package com.talrera.compose.bean;

/**
 * 断网的状态 of the IM connection.
 */
public class InactiveInfo {
    public boolean isKill;
    public boolean isNoNetwork;
}
