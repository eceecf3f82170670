/*
 * Starts a Huawei IAP purchase for a server-created order. pay sends a purchase intent with the
 * PayReqV2 product id (null for other requests) and the order id as payload. Success resolves the
 * returned status for a result, and failure ends the flow unpaid.
 */
package com.talrera.compose.pay

import androidx.fragment.app.FragmentActivity
import com.huawei.hms.iap.Iap
import com.huawei.hms.iap.IapApiException
import com.huawei.hms.iap.entity.OrderStatusCode
import com.huawei.hms.iap.entity.PurchaseIntentReq
import com.talrera.compose.bean.PayReq
import com.talrera.compose.bean.PayReqV2
import com.talrera.compose.bean.PrepayResp

/**
 * Huawei IAP: the product is bought in the HMS cashier with the order id as payload; the server
 * learns the purchase from Huawei.
 */
class HuaweiPay(act: FragmentActivity, service: PayService?, req: PayReq) : OrderPayChannel(act, service, req) {

    override fun pay(data: PrepayResp) {
        val act = activity ?: return
        val req = PurchaseIntentReq()
        req.setProductId((payReq as? PayReqV2)?.productId)
        req.setPriceType(0)
        req.setDeveloperPayload(data.orderId)
        Iap.getIapClient(act).createPurchaseIntent(req)
            .addOnSuccessListener { it.status.startResolutionForResult(act, REQUEST_PAY) }
            .addOnFailureListener {
                // The cancel message is shown only for an IapApiException carrying the cancel
                // status; any other failure gets the generic one.
                val cancelled = it is IapApiException && it.statusCode == OrderStatusCode.ORDER_STATE_CANCEL
                payFailed(if (cancelled) "支付已取消" else "华为支付未完成")
            }
    }

    companion object {
        /**
         * The request code under which the cashier's result comes back to the activity.
         */
        const val REQUEST_PAY = 4001
    }
}
