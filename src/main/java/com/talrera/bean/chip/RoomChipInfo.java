package com.talrera.bean.chip;

/**
 * Doll chip reply; the app reads none of its fields yet.
 */
public class RoomChipInfo {
}
