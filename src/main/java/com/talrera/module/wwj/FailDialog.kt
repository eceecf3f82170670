/*
 * Shows a countdown dialog after a failed catch, with a continue button and a give-up button, and
 * reports the user's choice to an ITwoBtnClick2Listener. A TimeCount timer started in
 * onViewCreated rewrites the positive button's label each second and dismisses the dialog when it
 * runs out. Each click and the timeout record their outcome in clickState and timeUp. The dismiss
 * listener registered in onCreate reads those two fields to decide whether to notify the listener
 * and which game log to send. The listener is set only through newInstance and is held in a field,
 * not in the arguments Bundle.
 */
package com.talrera.module.wwj

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import com.chaojijia.shenzhen.R
import com.talrera.module.base.CompatDialogK
import com.talrera.service.LogService
import com.talrera.util.APPUtils
import com.talrera.voicebroadcast.databinding.DialogCatchFailBinding

/**
 * 抓取失败弹窗 wwj
 */
class FailDialog : CompatDialogK<DialogCatchFailBinding>(),
    View.OnClickListener {
    private var title: String? = null

    enum class ClickState {
        NONE, // 未点击
        TRUE, // 继续游戏
        FALSE // 放弃等待
    }

    companion object {
        /**
         * 新建并返回一个新的实例
         */
        @JvmStatic
        fun newInstance(listener: ITwoBtnClick2Listener): FailDialog {
            val args = Bundle()
            val fragment = FailDialog()
            fragment.arguments = args
            fragment.listener = listener
            return fragment
        }
    }

    /**
     * Countdown length in seconds; onViewCreated replaces values of zero or less with 10.
     */
    var leftTime = 10

    private var timer: TimeCount? = null

    private var timeUp = false

    private var listener: ITwoBtnClick2Listener? = null

    /**
     * Whole seconds left as of the last tick; onFinish resets it to 0.
     */
    var buttonLeftTime = 0L

    /**
     * When false, choosing continue also closes the dialog.
     */
    var inRoom = true

    private var clickState = ClickState.NONE

    private var continueText = "继续游戏"

    /**
     * Runs on every dismiss and returns early unless clickState is FALSE, so closing after a
     * continue click logs nothing here. On timeout no click has informed the listener, so it is
     * told here. The game log is 21 for the give-up button and 22 for timeout.
     */
    private fun handleDismiss(di: DialogInterface) {
        if (clickState == ClickState.FALSE) {
            if (timeUp) listener?.onClickLeftBtn(SuccessDialog.DIALOG_FAIL, this)
        } else {
            return
        }

        var logId = 21
        var logText = "点击下次再来"
        if (timeUp) {
            logId = 22
            logText = "超时自动放弃"
        }
        APPUtils.sendGameLog(logId)
        LogService.writeLogx("$title：$logText")
    }

    override fun onClick(v: View) {
        // Every click first counts as giving up; the continue branch overwrites this with TRUE.
        clickState = ClickState.FALSE

        when (v.id) {
            R.id.v0 -> {
                listener?.onClickLeftBtn(SuccessDialog.DIALOG_FAIL, this)
                // The listener runs before the dismiss, and handleDismiss then sends log 21
                // because timeUp is still false.
                dismissAllowingStateLoss()
            }
            R.id.wb -> {
                clickState = ClickState.TRUE
                listener?.onClickRightBtn(SuccessDialog.DIALOG_NEXT, this)

                if (!inRoom) {
                    dismissAllowingStateLoss()
                }
                LogService.writeLogx("$title：点击再来一局")
            }
        }
    }

    @SuppressLint("MissingSuperCall")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Ties handleDismiss to dismissal, so it runs whether a button or the timer closes the
        // dialog.
        setOnDismissListening { di -> handleDismiss(di) }
    }

    override fun onDestroy() {
        // Cancels the timer so onFinish cannot dismiss a destroyed dialog.
        timer?.cancel()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding?.apply {
            negative.setOnClickListener(this@FailDialog)
            positive.setOnClickListener(this@FailDialog)

            if (leftTime <= 0) leftTime = 10

            // The timer ticks once per second; for example, leftTime 5 runs for 5000 ms.
            timer = TimeCount(1000L * leftTime, 1000)
            timer?.start()
        }
        title = "抓取失败"
        LogService.writeLogx("弹出:${title}弹框")
    }

    inner class TimeCount(millisInFuture: Long, countDownInterval: Long) :
        CountDownTimer(millisInFuture, countDownInterval) {
        override fun onFinish() {
            timeUp = true
            buttonLeftTime = 0L
            // A continue choice already recorded as TRUE is kept, so handleDismiss stays silent
            // for it.
            if (clickState == ClickState.NONE) {
                clickState = ClickState.FALSE
            }
            dismissAllowingStateLoss()
        }

        override fun onTick(millisUntilFinished: Long) {
            // Integer division truncates, so 9400 ms left shows as 9.
            val time = millisUntilFinished / 1000
            buttonLeftTime = time
            viewBinding?.positive?.text = String.format("%s %ds", continueText, time)
        }
    }
}
