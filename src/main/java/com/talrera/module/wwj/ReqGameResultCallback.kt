/*
 * Handles the response to a game result query. When the state is positive and the result is
 * non-negative, it builds a GameResultIq from three sources: the response, the fragment's room
 * info and the current account. It then hands that GameResultIq to the fragment's
 * onEventMainThread. Otherwise it posts message 1000 to the fragment's handler after 3 s, and
 * WaWaHandler turns that message into another queryGameResult call. The fragment's catchCount caps
 * how many retries follow.
 */
package com.talrera.module.wwj

import com.talrera.bean.im.GameStartSendIq
import com.talrera.bean.live.GameResultIq
import com.talrera.bean.other.ResultInfo
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.net.Tcallback
import com.talrera.compose.util.LogUtil
import com.talrera.module.app.App

class ReqGameResultCallback(private val flow: String?, private val fragment: WaWaFragment) : Tcallback<BaseEntity<ResultInfo>>() {
    override fun onCallback(response: com.talrera.compose.bean.BaseEntity<com.talrera.bean.other.ResultInfo>?, state: Int) {
        // A null response is dropped without scheduling a retry.
        val data = response ?: return
        if (state > 0 && data.data.result >= 0) {
            LogUtil.dx("http已请求到结果:$flow")
            val resultIq = GameResultIq().apply {
                flow = this@ReqGameResultCallback.flow
                hit = GameResultIq.Hit().also { hit ->
                    hit.dollname = fragment.enterRoomInfo!!.roomInfo.name
                    val resultData = data.data
                    hit.dollicon = resultData.dollIcon
                    hit.nick = App.myAccount.data.nick
                    hit.avatar = App.myAccount.data.avatar
                    hit.userid = App.myAccount.data.userId
                    hit.catchType = resultData.catchType
                    // Any positive result counts as a hit, so results 1 and 2 both give true and 0
                    // gives false.
                    hit.ret = resultData.result > 0
                    hit.roomid = fragment.enterRoomInfo!!.roomInfo.roomId
                    hit.dollId = fragment.enterRoomInfo!!.roomInfo.dollId
                    hit.closeCode = resultData.closeCode
                    hit.leftTime = resultData.leftTime
                    hit.postage = resultData.postage
                    hit.resultCode = resultData.resultCode
                }
                guaranteeCatch = GameStartSendIq.GuaranteeCatch().also {
                    it.currentTradingValue = ""
                    it.totalTradingValue = ""
                    // Set to 1 only for result exactly 2, so a result of 1 gives ret true but
                    // tradingCatch 0.
                    it.tradingCatch = if (data.data.result == 2) 1 else 0
                }
                hit.catchId = data.data.catchId
            }
            LogUtil.dx("请求结果成功，发送手动发送IM：$resultIq")
            fragment.onEventMainThread(resultIq)
        } else {
            // Retry up to 20 times, checked against the count before this attempt
            if (fragment.catchCount++ < 20) {
                fragment.handler.sendEmptyMessageDelayed(1000, 3000)
            }
        }
    }
}
