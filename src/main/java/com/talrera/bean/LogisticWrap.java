package com.talrera.bean;

import java.util.List;

/**
 * Shipment tracking: its steps, newest first.
 */
public class LogisticWrap {
    public List<Bean> list;

    /** One tracking step. */
    public static class Bean {
        public String acceptStation;
        public String acceptTime;
    }
}
