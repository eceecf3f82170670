package com.talrera.compose.pay

import androidx.fragment.app.FragmentActivity
import com.talrera.compose.bean.PayReq
import com.talrera.compose.bean.PrepayResp
import com.unionpay.UPPayAssistEx

/**
 * UnionPay (Cloud QuickPass): the order's trade number goes to the UnionPay cashier, on the test
 * cashier in develop mode. The order is checked whenever the page comes back (PayChannel).
 */
class ChinaPay(act: FragmentActivity, service: PayService?, req: PayReq) : OrderPayChannel(act, service, req) {

    override fun pay(data: PrepayResp) {
        val mode = if (payConfigCallback?.isDevelop == true) "01" else "00"
        if (UPPayAssistEx.startPay(activity, null, null, data.orderInfo, mode) == UPPayAssistEx.PLUGIN_NOT_FOUND) {
            payFailed("请先安装云闪付")
        }
    }
}
