package com.talrera.compose.pay

import androidx.fragment.app.FragmentActivity
import com.talrera.compose.bean.PayReq
import com.talrera.compose.bean.PrepayResp

/**
 * A channel paying the order that PayService creates (answered with a PrepayResp): it creates the
 * order, hands the answer to the channel's pay SDK and checks the order with the server.
 */
abstract class OrderPayChannel(act: FragmentActivity, service: PayService?, req: PayReq) :
    PayChannel<PrepayResp>(act, service, req) {

    override fun createOrder() {
        super.createOrder()
        sendCreateOrder()
    }

    /**
     * Pays from act (a page laid over the mini program) instead of the page that asked.
     */
    fun payFrom(act: FragmentActivity?) {
        if (act != null) activity = act
        createOrder()
    }

    /** Back on the page, or asked by the mini program: the order is checked with the server. */
    override fun checkChinaPay() {
        checkOrder()
    }

    /** The pay SDK ended without paying: the flow ends unpaid with msg. */
    protected fun payFailed(msg: String?) {
        finishWithMessage(msg)
        payCallback?.onPayDone(false, orderId, null)
        destroyObserver()
        orderId = null
    }
}
