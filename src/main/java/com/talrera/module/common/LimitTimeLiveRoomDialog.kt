/*
 * Shows a time-limited coin offer from a TimeOutEntity, counts down its remaining time and starts
 * a payment for its product. onViewCreated fills the texts, starts the CountDownTimer and wires
 * the pay buttons. updatePayViews and hideWxPayViews choose the visible pay buttons and badge from
 * Account.getPayType(), Account.payWx() and wechatFold, while loadPayImages sets the button
 * images. A pay tap sets payType and calls startPay, whose callback closes the dialog on success.
 * The dialog also closes when the timer ends or the close icon is tapped.
 */
package com.talrera.module.common

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import com.chaojijia.shenzhen.R
import com.talrera.bean.TimeOutEntity
import com.talrera.compose.bean.MsgEvent
import com.talrera.compose.bean.PayReqV2
import com.talrera.compose.bean.QueryOrderResp
import com.talrera.compose.main.ComposeManager
import com.talrera.compose.pay.PayAdapter
import com.talrera.module.account.Account
import com.talrera.module.app.App
import com.talrera.module.base.CompatDialogK
import com.talrera.util.APPUtils
import com.talrera.util.image.ImageUtil
import com.talrera.voicebroadcast.databinding.DialogLimitTimeLiveRoomBinding
import de.greenrobot.event.EventBus

class LimitTimeLiveRoomDialog : CompatDialogK<DialogLimitTimeLiveRoomBinding>() {

    var payType: Int = 0
    var limitCountDownTimer: CountDownTimer? = null
    /**
     * Set only by newInstance and not stored in arguments, so it is missing after the system
     * recreates the dialog.
     */
    lateinit var timeOutEntity: TimeOutEntity
    /**
     * Copied from the account's switch data when the view is created. A value of 1 hides wx behind
     * vMore in the All case, and tapping vMore resets it to 0.
     */
    private var wechatFold = 0

    companion object {
        @JvmStatic
        fun newInstance(timeOutEntity: TimeOutEntity): LimitTimeLiveRoomDialog {
            val args = LimitTimeLiveRoomDialog()
            args.timeOutEntity = timeOutEntity
            return args
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A dialog rebuilt by the system has no timeOutEntity, so it closes instead of drawing.
        if (!this::timeOutEntity.isInitialized) {
            dismissAllowingStateLoss()
            return
        }

        viewBinding?.apply {
            wechatFold = App.myAccount.data.switchData.firstPopFoldWechat

            // Cancels any timer from an earlier view before a new one replaces it, so two timers
            // never tick into the same dialog.
            limitCountDownTimer?.cancel()

            // Runs for timeOutSec seconds with one tick per second, so a value of 300 gives five
            // minutes.
            limitCountDownTimer = object : CountDownTimer(timeOutEntity.timeOutSec * 1000L, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    // Whole seconds left are split into minutes and seconds: 125000 ms gives 125
                    // s, shown as 02:05.
                    var l = millisUntilFinished / 1000
                    val min = l / 60
                    val sec = l % 60
                    tvSecond.text = String.format("%02d:%02d", min, sec)
                }

                override fun onFinish() {
                    limitCountDownTimer?.cancel()
                    // Time is up, so the offer closes without any user action.
                    dismissAllowingStateLoss()
                }

            }

            limitCountDownTimer?.start()

            ivClose.setOnClickListener {
                APPUtils.reportEvent("room_limite_close")
                this@LimitTimeLiveRoomDialog.dismissAllowingStateLoss()
            }
            ctvCoin.text = "${timeOutEntity.productAmount}金币"
            tvRewardTip.text = timeOutEntity.productDesc
            tvPrice.setRightText(timeOutEntity.price.toString())

            tvCount.text = timeOutEntity.numSum.toString()

            // Shown only when positive: an originalPrice of 30 and a price of 18 display a saving
            // of 12, while zero or a negative value hides the label.
            val discount = timeOutEntity.originalPrice - timeOutEntity.price

            if (discount > 0) {
                tvDiscount.visibility = View.VISIBLE
                tvDiscount.text = "省$discount"
            } else tvDiscount.visibility = View.GONE



            zfb.setOnClickListener {
                // compareTo on the enum compares declaration order. Pay types declared at or after
                // Zfb send payType 0, and earlier ones send 1.
                payType =
                    if (Account.getPayType().compareTo(Account.PayType.Zfb) >= 0) 0
                    else 1
                startPay()
            }

            wx.setOnClickListener {
                payType = 1
                startPay()
            }

            vMore.setOnClickListener {
                // Unfolds the wx button: with wechatFold at 0, the All case shows wx and hides
                // vMore.
                wechatFold = 0
                updatePayViews(this)
            }
            updatePayViews(this)
            loadPayImages(this)

            APPUtils.handleDiscountPay(ivReduce,childFragmentManager)
        }

        APPUtils.reportEvent("room_limite")
    }

    /**
     * Every call in this file passes the receiver binding as viewBinding too. The badge gets an
     * award line when zfbAward is positive and a default label otherwise.
     */
    private fun DialogLimitTimeLiveRoomBinding.updatePayViews(viewBinding: DialogLimitTimeLiveRoomBinding) {
        tvRecomend.text = if (timeOutEntity.zfbAward > 0) "加送${timeOutEntity.zfbAward}币" else "推荐"

        when (Account.getPayType()) {
            Account.PayType.All -> {
                if (Account.payWx()){
                    if (wechatFold == 1) {
                        hideView(wx)
                        showView(vMore)
                    }else{
                        hideView(vMore)
                        showView(wx)
                    }
                }else{
                    hideWxPayViews(viewBinding)
                }

            }
            Account.PayType.Zfb -> hideWxPayViews(viewBinding)
            Account.PayType.Wx -> {
                hideView(tvRecomend, ivJiao)
                hideWxPayViews(viewBinding)
            }
            else -> hideView(wx, zfb, tvRecomend, ivJiao)
        }
    }

    private fun hideWxPayViews(viewBinding: DialogLimitTimeLiveRoomBinding) {
        viewBinding.apply {
            hideView(wx)
            // Without wx, the badge stays visible only when zfbAward is non-zero.
            if (timeOutEntity.zfbAward == 0) hideView(tvRecomend, ivJiao)
        }
    }

    private fun startPay() {
        APPUtils.reportEvent("room_limite_button")

        // The second argument is a fixed "0", and the amount goes in rmb as the price's string
        // form.
        val payReqV2 = PayReqV2(timeOutEntity.productId, "0", payType)
        payReqV2.rmb = "${timeOutEntity.price}"

        ComposeManager.payV2(activity, payReqV2, object : PayAdapter() {
            override fun onPayDone(ok: Boolean, orderId: String?, orderInfo: QueryOrderResp?) {
                // On failure only the report is sent, and the dialog stays open for another try.
                if (ok) {
                    EventBus.getDefault().post(MsgEvent.obtain(2050)) // 支付成功 通知应用
                    EventBus.getDefault().post(MsgEvent.obtain(2049))
                    APPUtils.reportEvent("room_limite_button_succeeded")
                    dismissAllowingStateLoss()
                } else APPUtils.reportEvent("room_limite_button_fail")
            }
        })
    }

    private fun loadPayImages(viewBinding: DialogLimitTimeLiveRoomBinding) {
        // With payWx, each button uses its small image when present and keeps its layout image
        // otherwise. Without it, only zfb changes: it gets aliImage, or the l0 drawable when
        // aliImage is empty.
        if (Account.payWx()){
            if (!timeOutEntity.smallImageWeiXin.isNullOrEmpty())
                ImageUtil.loadInto(this, timeOutEntity.smallImageWeiXin, viewBinding.wx)
            if (!timeOutEntity.smallImageAli.isNullOrEmpty())
                ImageUtil.loadInto(this, timeOutEntity.smallImageAli, viewBinding.zfb)

        }else{
            if (!timeOutEntity.aliImage.isNullOrEmpty())
                ImageUtil.loadInto(this, timeOutEntity.aliImage, viewBinding.zfb)
            else viewBinding.zfb.setImageResource(R.drawable.l0)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the timer so onFinish cannot call dismiss after the dialog is destroyed.
        limitCountDownTimer?.cancel()
    }
}
