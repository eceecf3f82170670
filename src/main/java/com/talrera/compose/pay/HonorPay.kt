package com.talrera.compose.pay

import androidx.fragment.app.FragmentActivity
import com.hihonor.iap.sdk.Iap
import com.hihonor.iap.sdk.IapException
import com.hihonor.iap.sdk.bean.PurchaseIntentReq
import com.talrera.compose.bean.PayReq
import com.talrera.compose.bean.PayReqV2
import com.talrera.compose.bean.PrepayResp

/**
 * Honor IAP: the product is bought in the Honor cashier with the order id as payload; the server
 * learns the purchase from Honor.
 */
class HonorPay(act: FragmentActivity, service: PayService?, req: PayReq) : OrderPayChannel(act, service, req) {

    override fun pay(data: PrepayResp) {
        val act = activity ?: return
        val req = PurchaseIntentReq()
        req.setProductId((payReq as? PayReqV2)?.productId)
        req.setProductType(0)
        req.setDeveloperPayload(data.orderId)
        Iap.getIapClient(act).createPurchaseIntent(req)
            .addOnSuccessListener { act.startActivity(it.intent) }
            .addOnFailureListener {
                val cancelled = it is IapException && it.errorCode == IapException.USER_CANCEL
                payFailed(if (cancelled) "支付已取消" else "荣耀支付未完成")
            }
    }
}
