package com.talrera.bean;

/**
 * Floating icon (reqFloatIcon replies with its Data).
 */
public class FloatIconBean {

    public static class Data {
    }
}
