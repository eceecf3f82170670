package com.talrera.bean.other;

/**
 * 申诉信息
 */
public class NewAppealInfo {
}
