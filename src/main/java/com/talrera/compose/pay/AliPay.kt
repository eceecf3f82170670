package com.talrera.compose.pay

import androidx.fragment.app.FragmentActivity
import com.alipay.sdk.app.PayTask
import com.talrera.compose.bean.PayReq
import com.talrera.compose.bean.PrepayResp
import com.talrera.compose.util.AppExecutors

/**
 * Alipay app pay: the order string goes to the Alipay cashier (off the main thread); paid (9000) or
 * still being processed (8000, 6004) the order is checked, otherwise the flow ends unpaid.
 */
class AliPay(act: FragmentActivity, service: PayService?, req: PayReq) : OrderPayChannel(act, service, req) {

    override fun pay(data: PrepayResp) {
        val act = activity ?: return
        AppExecutors.diskIO().execute {
            val status = PayTask(act).payV2(data.orderInfo, true)["resultStatus"]
            AppExecutors.mainThread().execute {
                when (status) {
                    "9000", "8000", "6004" -> checkOrder()
                    "6001" -> payFailed("支付已取消")
                    else -> payFailed("支付失败")
                }
            }
        }
    }
}
