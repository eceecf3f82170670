package com.talrera.bean;

/**
 * A doll type entry (BaseFragment.equalType); the app reads none of its fields yet.
 */
public class DollTypeItemInfo {
}
