/*
 * Shows a prize-caught dialog whose buttons stay locked until a chained reveal animation finishes,
 * then runs a countdown before it dismisses itself. The card slide leads into a flip loaded from
 * animator resources, then a short rotation settle, then confetti frames 0–29. When the confetti
 * ends, TimeCount starts, the buttons are enabled and frames 30–96 play. Clicks and timer expiry
 * update clickState, timedOut and clickedNext. The dismiss listener set in onCreate reads those
 * flags and, only when clickState is FALSE, notifies the listener and sends game log event 21 or
 * 22.
 */
package com.talrera.module.wwj

import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View

import com.chaojijia.shenzhen.R
import com.talrera.compose.kt.writeLog
import com.talrera.module.app.App
import com.talrera.module.base.CompatDialogK
import com.talrera.util.APPUtils
import com.talrera.util.image.ImageUtil
import com.talrera.voicebroadcast.databinding.DialogCatchSuccessBinding

class SuccessDialog : CompatDialogK<DialogCatchSuccessBinding>(), View.OnClickListener {
    var dollName: String? = null
    private var dialogType: Int = DIALOG_SUCCESS
    private var listener: ITwoBtnClick2Listener? = null
    private var countTimer: TimeCount? = null
    /**
     * Countdown length in whole seconds, read when the timer is created after the reveal; values
     * of zero or less are reset to 10 in onViewCreated.
     */
    var leftTime = 10
    var dollImage: String? = null
    /**
     * Set only by TimeCount.onFinish; at dismissal it selects event 22 over 21.
     */
    private var timedOut = false
    /**
     * Marks a dismissal caused by the a20 button, so the log says that rather than a plain close;
     * cleared once it is read.
     */
    private var clickedNext = false
    private var logPrefix: String? = null

    /**
     * Stays NONE until a click or timeout changes it; only FALSE makes the dismiss listener call
     * onClickLeftBtn and send the game log.
     */
    private var clickState: ClickState = ClickState.NONE

    /**
     * Mirrors the whole seconds left on the countdown and is zeroed when it finishes.
     */
    var buttonLeftTime: Long = 0


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (leftTime <= 0) leftTime = 10
        initViews()
    }

    var flow: String? = null

    private fun initViews() {
        viewBinding?.apply {
            lottieBg.playAnimation()
            tvName.text = dollName
            if (!dollImage.isNullOrEmpty()) {
                ImageUtil.loadInto(this@SuccessDialog, dollImage, civImg)
            }

            stGiveUp.setOnClickListener(this@SuccessDialog)
            negative.setOnClickListener(this@SuccessDialog)
            positive.setOnClickListener(this@SuccessDialog)

            // hasPoint is read only here, so it must be set before the view is created.
            negative.text = if (hasPoint) "兑换积分" else "申请发货"
            tvTips.text = getString(if (hasPoint) R.string.u9 else R.string.u8)

            // All three buttons stay disabled until the confetti's first segment ends in
            // playSlideAnimation.
            negative.isEnabled = false
            positive.isEnabled = false
            stGiveUp.isEnabled = false

            handleAnimation(this)
            writeLog("弹出抓取成功弹框")
        }
    }

    var hasPoint = false


    private fun handleAnimation(b: DialogCatchSuccessBinding) {


        // Posted so clFinal has been laid out and its bottom is a real measured value.
        b.clFinal.post {
            playSlideAnimation(b, this)
        }
    }

    private fun playSlideAnimation(
        b: DialogCatchSuccessBinding,
        dialog: SuccessDialog
    ) {

        val animatorSet = AnimatorSet()
        // 向上平移的距离
        val bottom = -b.clFinal.bottom
        val moveY = bottom * 1.0f

        // 平移背面卡片
        val oaf = ObjectAnimator.ofFloat(
            b.ivBack,
            View.TRANSLATION_Y,
            0.0f,
            moveY
        )
        // 平移正面卡片
        val oaf2 = ObjectAnimator.ofFloat(
            b.ivFront,
            View.TRANSLATION_Y,
            0.0f,
            moveY
        )

        animatorSet.duration = 400
        animatorSet.playTogether(oaf, oaf2)
        animatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)

                // 卡片翻面
                val frontAnimator = AnimatorInflater.loadAnimator(App.mContext, R.animator.a)
                val backAnimator = AnimatorInflater.loadAnimator(App.mContext, R.animator.b)
                // A large camera distance flattens the perspective of the Y rotation; at density 3
                // this is 24000.
                val distance = App.mContext.resources.displayMetrics.density * 8000
                b.ivFront.cameraDistance = distance
                b.ivBack.cameraDistance = distance
                frontAnimator.setTarget(b.ivFront)
                backAnimator.setTarget(b.ivBack)
                backAnimator.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)

                        // 翻转
                        val ad = AnimatorSet()
                        // Runs after the back card's flip ends, turning the front card from -30°
                        // to 0° and the back card from -210° to -180° over 160 ms.
                        val oaf3 =
                            ObjectAnimator.ofFloat(b.ivFront, View.ROTATION_Y, -30f, 0f)
                        val oaf4 = ObjectAnimator.ofFloat(
                            b.ivBack, View.ROTATION_Y, -210f, -180f
                        )
                        ad.duration = 160
                        ad.playTogether(oaf3, oaf4)
                        ad.addListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                super.onAnimationEnd(animation)

                                // Swaps the two card images for the final layout and reveals the
                                // give-up button and confetti.
                                b.clFinal.alpha = 1f
                                b.ivFront.alpha = 0f
                                b.ivBack.alpha = 0f
                                b.stGiveUp.alpha = 1f
                                b.lottieCaidai.alpha = 1f

                                // Plays only frames up to 29 first; the listener below reacts when
                                // this segment ends.
                                b.lottieCaidai.setMaxFrame(29)
                                b.lottieCaidai.addAnimatorListener(object : AnimatorListenerAdapter() {
                                    override fun onAnimationEnd(animation: Animator) {
                                        super.onAnimationEnd(animation)

                                        // Removed first so the end of the second segment, started
                                        // below, does not create another timer.
                                        b.lottieCaidai.removeAnimatorListener(this)
                                        // With leftTime 10 this counts 10000 ms, ticking every
                                        // 1000 ms.
                                        dialog.countTimer = TimeCount(dialog.leftTime * 1000L, 1000)
                                        dialog.countTimer?.start()
                                        b.positive.isEnabled = true
                                        b.negative.isEnabled = true
                                        b.stGiveUp.isEnabled = true
                                        ObjectAnimator.ofFloat(
                                            b.tvTips,
                                            View.ALPHA,
                                            0f,
                                            1f
                                        ).apply {
                                            duration = 500
                                        }.start()


                                        b.lottieCaidai.setMinAndMaxFrame(30, 96)
                                        b.lottieCaidai.playAnimation()
                                    }
                                })
                                b.lottieCaidai.playAnimation()
                            }
                        })
                        ad.start()
                    }
                })
                frontAnimator.start()
                backAnimator.start()
            }
        })

        animatorSet.start()
    }

    @get:JvmName("isClickCommit")
    var clickCommit = false
    override fun onClick(v: View) {
        when (v.id) {
            // Sets clickState to TRUE, so a later dismissal skips the left-button callback and the
            // log; this branch does not dismiss the dialog.
            R.id.wb -> {
                clickCommit = false
                clickState = ClickState.TRUE
                listener?.onClickRightBtn(DIALOG_NEXT, this)
                writeLog("${logPrefix}：点击再来一局")
            }
            // Marks the state FALSE before dismissing, so the dismiss listener makes the
            // onClickLeftBtn call and writes the log.
            R.id.a20 -> {
                clickCommit = false
                clickState = ClickState.FALSE
                clickedNext = true
                dismissAllowingStateLoss()
                writeLog("${logPrefix}：点击下次再来")
            }
            // Leaves clickState as it is and passes the dialog's own type to the listener.
            R.id.v0 -> {
                clickCommit = true
                listener?.onClickLeftBtn(dialogType, this)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate, so it is in place before any click or timeout can dismiss the
        // dialog.
        setOnDismissListening { di ->
            if (clickState == ClickState.FALSE) {
                listener?.onClickLeftBtn(dialogType, this)

                val msg = if (clickedNext) {
                    clickedNext = false
                    "点击下次再来"
                } else {
                    "点击关闭"
                }
                // A timeout wins over the click message: it sends event 22 with the auto give-up
                // text, otherwise event 21 with msg.
                val (event, e2) = if (timedOut) {
                    22 to "超时自动放弃"
                } else {
                    21 to msg
                }
                APPUtils.sendGameLog(event)
                writeLog("$logPrefix：$e2")
            }
        }

    }

    companion object {
        const val DIALOG_FAIL = 1
        const val DIALOG_NEXT = 2
        const val DIALOG_SUCCESS = 0

        @JvmStatic
        fun newInstance(dialogType: Int, listener: ITwoBtnClick2Listener): SuccessDialog {
            val args = Bundle()
            val fragment = SuccessDialog()
            fragment.arguments = args
            fragment.dialogType = dialogType
            fragment.listener = listener
            return fragment
        }
    }


    override fun onDestroy() {
        // Cancelling here keeps onFinish from calling dismiss after the dialog is destroyed.
        countTimer?.cancel()
        viewBinding?.lottieBg?.cancelAnimation()
        viewBinding?.lottieCaidai?.cancelAnimation()
        super.onDestroy()
    }


    inner class TimeCount(millisInFuture: Long, countDownInterval: Long) :
        CountDownTimer(millisInFuture, countDownInterval) {

        override fun onFinish() {
            clickCommit = false
            buttonLeftTime = 0
            timedOut = true
            // NONE becomes FALSE so the dismiss listener reports the timeout; a TRUE state from
            // the wb button is kept.
            if (clickState == ClickState.NONE) {
                clickState = ClickState.FALSE
            }
            dismissAllowingStateLoss()
        }

        override fun onTick(millisUntilFinished: Long) {
            // Integer division rounds down, so 9999 ms shows as 9s.
            val second = millisUntilFinished / 1000
            buttonLeftTime = second
            viewBinding?.positive?.text = String.format("继续游戏  %ds", second)

        }
    }

    /**
     * NONE means no decision yet, TRUE means the wb button was used, and FALSE means close, a20 or
     * timeout.
     */
    private enum class ClickState {
        NONE,
        TRUE,
        FALSE
    }
}
