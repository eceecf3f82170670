package com.talrera.compose.pay

import androidx.fragment.app.FragmentActivity
import com.talrera.compose.bean.PayReq
import com.talrera.compose.bean.PrepayResp
import com.talrera.compose.util.LUtils
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * WeChat pay: WxH5 opens the H5 pay page; the other types open the WeChat mini program that takes
 * the payment (app id WX_APP_ID of the manifest). Back on the page PayChannel goes on.
 */
class WxPay(act: FragmentActivity, service: PayService?, req: PayReq) : OrderPayChannel(act, service, req) {

    override fun pay(data: PrepayResp) {
        val act = activity ?: return
        if (payReq.payType == WxH5) {
            payConfigCallback?.onPayH5(act, data.payUrl, true)
            return
        }
        val api = WXAPIFactory.createWXAPI(act, LUtils.getMetaValue(act, "WX_APP_ID"))
        val req = WXLaunchMiniProgram.Req()
        req.userName = data.miniAppId
        req.path = data.path
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
        if (!api.sendReq(req)) payFailed("请先安装微信")
    }
}
