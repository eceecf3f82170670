package com.talrera.bean;

/**
 * Shipment tracking.
 */
public class LogisticWrap {

    /** One tracking step. */
    public static class Bean {
        public String acceptStation;
        public String acceptTime;
    }
}
