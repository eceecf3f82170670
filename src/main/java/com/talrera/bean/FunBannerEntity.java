package com.talrera.bean;

/**
 * Server reply bean; the app reads none of its fields yet.
 */
public class FunBannerEntity {
}
