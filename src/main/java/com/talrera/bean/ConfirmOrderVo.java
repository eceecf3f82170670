package com.talrera.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Order confirmed by the server (commitOrder), handed to CommitOrderActivity in an Intent.
 */
public class ConfirmOrderVo implements Serializable {
    public List<OrderGoodsVo> goodList;
    public int totalNum;
    public String totalPrice;
    /** 0 pays in money, 1 from the balance. */
    public int moneyType;
}
