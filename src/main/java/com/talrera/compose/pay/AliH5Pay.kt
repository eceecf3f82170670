package com.talrera.compose.pay

import androidx.fragment.app.FragmentActivity
import com.talrera.compose.bean.AliPayH5Resp
import com.talrera.compose.bean.PayReq
import com.talrera.compose.bean.PrepayResp
import de.greenrobot.event.EventBus

/**
 * Alipay through its H5 pay page, which the app opens; when the page has handed back
 * (AliPayH5Resp) the order is checked.
 */
class AliH5Pay(act: FragmentActivity, service: PayService?, req: PayReq) : OrderPayChannel(act, service, req) {

    override fun pay(data: PrepayResp) {
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        payConfigCallback?.onPayH5(activity, data.payUrl, true)
    }

    fun onEventMainThread(resp: AliPayH5Resp) {
        EventBus.getDefault().unregister(this)
        checkOrder()
    }
}
