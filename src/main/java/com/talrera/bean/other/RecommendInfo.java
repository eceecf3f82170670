package com.talrera.bean.other;

/**
 * 推荐娃娃
 */
public class RecommendInfo {
}
