package com.talrera.bean.other;

/**
 * 快捷充值档位
 */
public class FastPurchaseInfo {
}
