package com.talrera.bean;

/**
 * A doll of a home list; itemType is copied from the list's showType.
 */
public class MainDolls {
    public int itemType;
}
