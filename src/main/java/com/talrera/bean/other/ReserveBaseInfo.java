package com.talrera.bean.other;

/**
 * 预约上机; the response carries ReserveInfo.
 */
public class ReserveBaseInfo {

    public static class ReserveInfo {
    }
}
