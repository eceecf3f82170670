/*
 * List of quick recharge tiers, each one a PurchaseEntity.
 */
package com.talrera.bean.other;

import java.util.List;

/**
 * 快捷充值档位
 */
public class FastPurchaseInfo {
    public List<PurchaseEntity> list;
}
