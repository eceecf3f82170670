/*
 * Starts a Google Play purchase for an order the server has already created. pay builds a billing
 * client whose purchase listener closes the connection and either has the server check the order
 * or ends the flow unpaid. It then connects, and once setup succeeds it launches the billing flow
 * with the order id and, for a PayReqV2, its product id attached. If setup fails, the connection
 * is closed and the flow ends unpaid.
 */
package com.talrera.compose.pay

import androidx.fragment.app.FragmentActivity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.talrera.compose.bean.PayReq
import com.talrera.compose.bean.PayReqV2
import com.talrera.compose.bean.PrepayResp

/**
 * Google Play billing: the product is bought through Google Play with the order id as the account
 * id; a purchase is checked with the server.
 */
class GooglePay(act: FragmentActivity, service: PayService?, req: PayReq) : OrderPayChannel(act, service, req) {

    override fun pay(data: PrepayResp) {
        val act = activity ?: return
        // lateinit lets the purchase listener refer to the client it is built into; the listener
        // runs only after build returns and client is assigned.
        lateinit var client: BillingClient
        client = BillingClient.newBuilder(act)
            .setListener { result, _ ->
                client.endConnection()
                // Every purchase update ends the connection first. OK leaves the verdict to the
                // server's order check rather than to this result.
                when (result.responseCode) {
                    BillingClient.BillingResponseCode.OK -> checkOrder()
                    BillingClient.BillingResponseCode.USER_CANCELED -> payFailed("支付已取消")
                    else -> payFailed(result.debugMessage)
                }
            }
            .enablePendingPurchases()
            .build()
        client.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(result: BillingResult) {
                if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                    val params = BillingFlowParams.newBuilder()
                        .setObfuscatedAccountId(data.orderId)
                        .setObfuscatedProfileId((payReq as? PayReqV2)?.productId)
                        .build()
                    client.launchBillingFlow(act, params)
                } else {
                    client.endConnection()
                    payFailed("Google Play 不可用")
                }
            }

            override fun onBillingServiceDisconnected() {
            }
        })
    }
}
