package com.talrera.bean.other;

/**
 * 霸机充值档位
 */
public class HoldMachine {
}
