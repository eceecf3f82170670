/*
 * Asks the user what to do about an unfinished game session described by a GameRestoreMode: return
 * to the room or give the session up. onViewCreated derives the message and button labels from
 * status and leftTime. When leftTime is positive, it runs a countdown on the positive button that
 * gives up and closes when time runs out. giveUp sends a give-up request for machineId, ignoring
 * the result, and logs the game. onDestroy cancels the timer so it cannot fire after teardown.
 * gameInfo is set only through newInstance.
 */
package com.talrera.module.common

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.talrera.bean.other.GameRestoreMode
import com.talrera.bean.other.GiveUpKeepEntity
import com.talrera.bean.other.WaWaListInfo
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.net.Tcallback
import com.talrera.module.app.App
import com.talrera.module.base.CompatDialogK
import com.talrera.module.base.MyContext
import com.talrera.module.wwj.WaWaLiveRoomActivity
import com.talrera.net.DollService
import com.talrera.util.APPUtils
import com.talrera.voicebroadcast.databinding.DialogCleanMsgBinding

class GameRestoreDialog : CompatDialogK<DialogCleanMsgBinding>() {

    private lateinit var gameInfo: GameRestoreMode
    private var countDownTimer: CountDownTimer? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!::gameInfo.isInitialized) {
            dismissAllowingStateLoss()
            return
        }

        getViewBinding()?.run {
            var strNegative = "放弃并下机"
            var strPositive = "继续游戏"
            // Statuses 3 and 4 share one message, and 7 also relabels the positive button; any
            // other status yields an empty message.
            val msg = when (gameInfo.status) {
                3, 4 -> {
                        "您还有正在进行中的游戏，是否继续游戏？"
                    }
                5 -> "您还有正在进行中的游戏，确定继续游戏？"
                7 -> {
                        strPositive = "继续充值"
                        "您的霸机充值还未结束，是否进入房间继续霸机充值？"
                    }
                8 -> {
                        "您已完成霸机充值，是否进入房间继续游戏？"
                    }
                else -> ""
            }


            var title = msg
            // Only statuses above 4 can switch to the spectate wording. A leftTime of 1 or less
            // counts as expired and is forced to 0, so no countdown starts below. Example: status
            // 7 with leftTime 1 gets the timeout title, the rest/spectate labels and no timer.
            if (gameInfo.status > 4) {
                // 剩余时间已耗尽，改为前往围观的提示
                if (gameInfo.leftTime <= 1) {
                    strNegative = "休息一会"
                    strPositive = "前往围观"
                    gameInfo.leftTime = 0L
                    title = when (gameInfo.status) {
                        5 -> "您的游戏已经结束，可前往房间继续围观"
                        7 -> "霸机失败，超时未充值，可前往房间继续围观"
                        8 -> "霸机失败，超时未上机，可前往房间继续围观"
                        else -> msg
                    }
                }
            }

            this.title.text = title

            negative.text = strNegative
            positive.text = strPositive
            // For statuses 3 and 4 there is no negative choice, so the positive button is widened
            // to 66.3% of the parent with a 185:40 ratio.
            if (gameInfo.status == 3 || gameInfo.status == 4){
                hideView(negative)
                (positive.layoutParams as ConstraintLayout.LayoutParams).let {
                    it.matchConstraintPercentWidth = 0.663f
                    it.dimensionRatio = "185:40"
                    positive.layoutParams = it
                }
            }


            // leftTime is in seconds. For example, 30 gives a 30000 ms timer ticking each second,
            // and integer division shows whole seconds on the button.
            if (gameInfo.leftTime > 0) {
                val totalTime = gameInfo.leftTime * 1_000L
                countDownTimer = object : CountDownTimer(totalTime, 1000L) {
                    override fun onFinish() {
                        // The global flag is set before giving up, so other code can see that the
                        // session ended by timeout.
                        MyContext.isBjRestoreTimeOut = true
                        giveUp()
                        dismissAllowingStateLoss()
                    }

                    override fun onTick(time: Long) {
                        positive.text = String.format("%s（%ds）", strPositive, time / 1000)
                    }
                }
                countDownTimer?.start()
            } else {
                // Expired sessions above status 4 are given up as soon as the dialog shows;
                // statuses 3 and 4 with no time left are not.
                if (gameInfo.status > 4) {
                    giveUp()
                }
            }

            negative.setOnClickListener {
                // That label is set only in the expired branch, where giveUp has already run at
                // show time, so this check stops a second request.
                if (strNegative != "休息一会") {
                    giveUp()
                }
                dismissAllowingStateLoss()
            }
            positive.setOnClickListener {
                val waWaListInfo = WaWaListInfo()
                // Only anchorId is carried over to the room screen.
                waWaListInfo.anchorId = gameInfo.anchorId

                WaWaLiveRoomActivity.start(activity, waWaListInfo)
                dismissAllowingStateLoss()
            }
        }
    }

    /**
     * 放弃游戏
     * */
    internal fun giveUp() {
        // The callback is empty and toasts are off, so failures pass silently; the log is sent
        // right after enqueueing, whatever the outcome.
        val service = App.retrofit.create(DollService::class.java)
        service.giveUp(gameInfo.machineId).enqueue(object : Tcallback<BaseEntity<GiveUpKeepEntity>>() {
            override fun onCallback(result: BaseEntity<GiveUpKeepEntity>?, code: Int) {
            }
        }.showToast(false))
        APPUtils.sendGameLog(gameInfo)
    }

    override fun onDestroy() {
        // Cancelling here keeps onFinish from calling giveUp and dismiss on a destroyed dialog.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroy()
    }

    companion object {
        @JvmStatic
        fun newInstance(gameInfo: GameRestoreMode): GameRestoreDialog {
            val args = Bundle()
            val fragment = GameRestoreDialog()
            fragment.arguments = args
            fragment.gameInfo = gameInfo
            return fragment
        }
    }
}
