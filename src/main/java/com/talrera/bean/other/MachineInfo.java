package com.talrera.bean.other;

/**
 * 机台状态
 */
public class MachineInfo {
}
