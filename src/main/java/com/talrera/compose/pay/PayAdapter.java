package com.talrera.compose.pay;

import androidx.fragment.app.FragmentActivity;

import com.talrera.compose.bean.PayConfigInfo;
import com.talrera.compose.bean.PayReq;
import com.talrera.compose.bean.PayReqV2;
import com.talrera.compose.bean.QueryOrderResp;
import com.talrera.compose.util.HelperAdapter;

/**
 * Hooks of a pay flow: the app injects one for its own steps (ComposeManager.injectPay) and each
 * pay call passes one for its result. Every hook does nothing unless overridden.
 */
public class PayAdapter {
    private boolean develop;

    /** Test-server mode of the pay flow. */
    public void setDevelop(boolean develop) {
        this.develop = develop;
    }

    public boolean isDevelop() {
        return develop;
    }

    /**
     * Checked before an order is made; true stops the payment.
     */
    public boolean onPayInterrupt(FragmentActivity activity, PayReq req) {
        return false;
    }

    /** Lets the app fill in the common fields of a v2 request. */
    public void onPayBeforeV2Params(PayReqV2 reqV2) {
    }

    /** payId needs a step of the user first; the flow goes on through adapter. */
    public void onPayJumpBeforeV2(FragmentActivity activity, int payId, HelperAdapter adapter) {
    }

    public void onCreateOrder(PayReq req, String orderId) {
        onCreateOrder(req, orderId, true);
    }

    public void onCreateOrder(PayReq req, String orderId, boolean success) {
    }

    /** An H5 payment page; jumpOnly when the app has to open it itself. */
    public void onPayH5(FragmentActivity activity, String url, boolean jumpOnly) {
    }

    public void onPayDone(boolean success, String orderId, QueryOrderResp info) {
    }

    public void onPayWxConfigDone(PayConfigInfo config) {
    }

    /** The order status was asked for too often without an answer. */
    public void onCheckOrderMaxDone(FragmentActivity activity, String msg) {
    }

    public void onCheckOrderMaxDoneV2(FragmentActivity activity, String orderId, String productType) {
    }
}
