package com.talrera.bean.other;

/**
 * 预约人数
 */
public class ReserveCountInfo {
}
