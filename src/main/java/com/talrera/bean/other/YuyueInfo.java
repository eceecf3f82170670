package com.talrera.bean.other;

/**
 * 预约排行信息
 */
public class YuyueInfo {
}
