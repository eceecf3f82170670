package com.talrera.bean.address;

/**
 * Region list reply; the app reads none of its fields yet.
 */
public class RegionWrap {
}
