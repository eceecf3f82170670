package com.talrera.bean.other;

/**
 * 抓中记录
 */
public class DollsCatchRecordEntity {
}
