package com.talrera.bean.other;

/**
 * 娃娃详情
 */
public class DollsDetailsEntity {
}
