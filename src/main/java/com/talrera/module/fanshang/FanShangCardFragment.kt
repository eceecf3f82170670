/*
 * Shows one lottery result as a scratch-card dialog and then offers to share it. The result is
 * handed in through `newInstance`, and `onViewCreated` starts a 5 second countdown and loads the
 * doll image. The result is revealed when the user taps the button or when the countdown finishes,
 * and both paths run `showResult`. `showResult` fades the result views in and cancels the
 * countdown when the animation starts. When the animation ends it relabels the button, so the same
 * click listener then either dismisses the dialog or opens a share dialog.
 */
package com.talrera.module.fanshang

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import android.view.animation.LinearInterpolator

import com.talrera.bean.other.LotteryResultInfo
import com.talrera.bean.other.ShangChiBean
import com.talrera.compose.R
import com.talrera.compose.bean.MsgEvent
import com.talrera.module.account.Account
import com.talrera.module.app.App
import com.talrera.module.app.AppConfig
import com.talrera.module.base.CompatDialogK
import com.talrera.module.common.ShareDialog
import com.talrera.util.APPUtils
import com.talrera.util.WebShareParam
import com.talrera.util.image.ImageUtil
import com.talrera.voicebroadcast.databinding.FrFanshangAnimationBinding

import de.greenrobot.event.EventBus

class FanShangCardFragment : CompatDialogK<FrFanshangAnimationBinding>() {

    /**
     * Set only by `newInstance` and never written to the arguments `Bundle`, so a fragment the
     * system recreates has this uninitialized.
     */
    private lateinit var lotteryResultInfo: LotteryResultInfo
    companion object {
        @JvmStatic
        fun newInstance(lotteryResultInfo: LotteryResultInfo): FanShangCardFragment {
            val args = Bundle()
            val fragment = FanShangCardFragment()
            fragment.arguments = args
            fragment.lotteryResultInfo = lotteryResultInfo
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A recreated instance has no result to show, so it closes itself instead of throwing on
        // the first access.
        if (!::lotteryResultInfo.isInitialized) {
            dismissAllowingStateLoss()
            return
        }

        val binding = viewBinding ?: return

        // Stays disabled until the reveal animation ends, so the card cannot be closed before the
        // result has appeared.
        binding.close.isEnabled = false

        // Runs for 5000 ms with 1000 ms ticks: `onTick` updates the countdown text and `onFinish`
        // reveals the result automatically.
        timer = TimeCount(5000, 1000)
        timer?.start()
        ImageUtil.loadOnly(this, lotteryResultInfo.dollImg, object : DollImageCallback(binding) {

        })

        binding.tvOk.setOnClickListener {
            // The button's current text acts as the state: while it reads "我要刮开" a tap reveals the
            // result, and after `onAnimationEnd` has replaced that text a tap dismisses or shares.
            when (binding.tvOk.text) {
                "我要刮开" -> showResult()
                else -> {
                    // Without a game record there is nothing to link to, so the dialog just
                    // closes.
                    if (TextUtils.isEmpty(lotteryResultInfo.gameRecordId)) {
                        dismissAllowingStateLoss()
                    } else {
                        APPUtils.shareSuccess(lotteryResultInfo.gameRecordId)
                        val share = WebShareParam()
                        share.title = lotteryResultInfo.dollName
                        share.content = "娃娃机加入欧气赏功能，开出幸运大奖"
                        // The arguments fill the template's placeholders in order: user id, doll
                        // id, record id, current time in seconds, and platform.
                        val format = String.format(
                            AppConfig.H5_SHARE_FANSHANG,
                            Account.curUid(),
                            lotteryResultInfo.dollId,
                            lotteryResultInfo.gameRecordId,
                            System.currentTimeMillis() / 1000,
                            App.platForm
                        )
                        share.linkurl = format
                        ShareDialog.newInstance(context, share)
                            .showAllowingLoss(childFragmentManager, null)
                    }
                }
            }
        }
    }

    /**
     * Both a tap and the timer's `onFinish` can call this, so the listener below cancels the timer
     * and disables the button to keep it from running twice.
     */
    private fun showResult() {
        val binding = viewBinding ?: return
        binding.ctvShang.let {
            it.setLeftText(getRewardLabel())
            binding.ivShang.setImageResource(ShangChiBean.getTypeIconBig(lotteryResultInfo.rewardType))
            // Negative reward types use the word labels "First" and "Last", and these get the
            // `s18` text size.
            if (lotteryResultInfo.rewardType < 0) {
                it.setLeftSize(resources.getDimension(R.dimen.s18))
            }

            val animation1 = ObjectAnimator.ofFloat(binding.ivShang, "alpha", 0f, 1.0f)
            val animation2 = ObjectAnimator.ofFloat(binding.ctvShang, "alpha", 0f, 1.0f)
            val animation3 =
                ObjectAnimator.ofFloat(binding.flIv, "alpha", 0f, 1.0f)
            val animation4 = ObjectAnimator.ofFloat(binding.close, "alpha", 0f, 1.0f)

            // 组合为动画集合
            val animSet = AnimatorSet()
            // All four views fade from transparent to opaque together over 800 ms at a constant
            // rate.
            animSet.duration = 800
            animSet.interpolator = LinearInterpolator()
            animSet.playTogether(animation1, animation2, animation3, animation4)
            animSet.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    super.onAnimationStart(animation)
                    // Cancelling here keeps a tap-triggered reveal from being run again by the
                    // timer's `onFinish`, and disabling the button blocks a second tap during the
                    // animation.
                    timer?.cancel()
                    binding.tvOk.isEnabled = false
                    binding.title.text = "正在刮奖中\n请稍后..."
                }

                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    binding.title.text = "恭喜获得\n${lotteryResultInfo.dollName}"
                    // The label chosen here decides the next tap: "分享炫耀" leads to sharing, and
                    // "开心收下" leads to dismissal because no record id exists.
                    if (TextUtils.isEmpty(lotteryResultInfo.gameRecordId)) {
                        binding.tvOk.text = "开心收下"
                    } else {
                        binding.tvOk.text = "分享炫耀"
                    }
                    binding.ivAnimGuang.startAnimation()
                    binding.close.isEnabled = true
                    binding.tvOk.isEnabled = true

                    // Tells EventBus subscribers that the reveal has finished.
                    EventBus.getDefault().post(MsgEvent.obtain(2047))
                }
            })
            animSet.start()
        }
    }

    /**
     * Maps the reward type to a label: -1 gives "First", -2 gives "Last", and a positive n gives
     * the nth letter, so 3 gives index 2, which is "C". 0 is also read from index 0 and gives "A".
     */
    private fun getRewardLabel(): String {
        return when (lotteryResultInfo.rewardType) {
            -1 -> "First"
            -2 -> "Last"
            0 -> "ABCDEFGHIJKLMNOPQRSTUVWXYZ"[0].toString()
            else -> "ABCDEFGHIJKLMNOPQRSTUVWXYZ"[lotteryResultInfo.rewardType - 1].toString()
        }
    }

    /**
     * An inner class, so its callbacks can reach the fragment's `viewBinding` and `showResult`.
     */
    private inner class TimeCount(millisInFuture: Long, countDownInterval: Long) :
        CountDownTimer(
            millisInFuture,
            countDownInterval
        ) {
        override fun onTick(millisUntilFinished: Long) {
            // Integer division rounds down, so 3400 ms left is shown as "3s".
            val second = millisUntilFinished / 1000
            viewBinding?.title?.text = "动动小手在刮奖区域刮出惊喜吧\n${second}s后系统自动刮开"
        }

        override fun onFinish() {
            showResult()
        }
    }

    /**
     * Kept in a field so that both the reveal animation and `onDestroyView` can cancel it.
     */
    private var timer: TimeCount? = null

    override fun onDestroyView() {
        // Cancelled before the view is torn down, so `onFinish` cannot start `showResult` for a
        // view that no longer exists.
        timer?.cancel()
        super.onDestroyView()
    }
}
