/*
 * A sign-in reward dialog built from an ActivitySignRewardEntity. When the entity has a
 * purchaseItem, the dialog offers a choice: claim the base reward, or pay to boost it. A
 * five-minute countdown dismisses the dialog when it expires. A successful payment posts MsgEvent
 * 2049, which this same dialog receives through EventBus to switch to the success layout. Without
 * a purchaseItem, the dialog shows the plain reward and buttons that open a free room, whose
 * details are fetched asynchronously when the view is created. EventBus registration and the timer
 * are both released in onDestroy.
 */
package com.talrera.module.common

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import com.chaojijia.shenzhen.R
import com.talrera.bean.ActivitySignRewardEntity
import com.talrera.bean.FreeRoomInfo
import com.talrera.bean.other.WaWaListInfo
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.bean.MsgEvent
import com.talrera.compose.bean.PayReqV2
import com.talrera.compose.bean.QueryOrderResp
import com.talrera.compose.kt.showToast
import com.talrera.compose.main.ComposeManager
import com.talrera.compose.net.Tcallback
import com.talrera.compose.pay.PayAdapter
import com.talrera.compose.util.ToastUtil
import com.talrera.module.account.Account
import com.talrera.module.app.App
import com.talrera.module.base.CompatDialogK
import com.talrera.module.wwj.WaWaLiveRoomActivity
import com.talrera.net.DollService
import com.talrera.util.APPUtils
import com.talrera.voicebroadcast.databinding.DialogMainSignBinding
import de.greenrobot.event.EventBus

class MainSignDialog : CompatDialogK<DialogMainSignBinding>() {
    /**
     * The timer is kept so that onDestroy and the payment-success handler can cancel it.
     */
    private var countDownTimer: MyTimer? = null
    private var remainingSeconds: Long = 0L
    /**
     * This is set directly by newInstance rather than through arguments. A fragment the system
     * recreates therefore has it uninitialized, and onViewCreated then dismisses itself.
     */
    lateinit var info: ActivitySignRewardEntity

    companion object {
        @JvmStatic
        fun newInstance(info: ActivitySignRewardEntity): MainSignDialog {
            val args = Bundle()
            val fragment = MainSignDialog()
            fragment.info = info
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.gu)
        // Registration here is paired with unregister in onDestroy. onEventMainThread is the
        // greenrobot EventBus 2 naming for delivery on the main thread.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        // Cancelling the timer stops onFinish from showing a toast and dismissing after
        // destruction.
        countDownTimer?.cancel()
        countDownTimer = null
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    fun onEventMainThread(msg: MsgEvent) {
        // 2049: 支付成功
        if (msg.what == 2049 && ::info.isInitialized) {
            // If the view is gone, viewBinding is null and the event is ignored.
            viewBinding?.let {
                // The countdown is stopped so its onFinish cannot dismiss the success view.
                countDownTimer?.cancel()
                hideView(it.clContent, it.clTime, it.close)
                showView(it.clSuccess)
                // For example, rewardDesc1 5, amount 60 and awardAmount 20 give a sign-in part of
                // 5*10=50, a recharge part of 60+20=80, and a total of 130 coins.
                it.tvCoin.text =
                    "奖励已膨胀\n共获得${info.rewardDesc1.toInt() * 10 + info.purchaseItem.amount + info.purchaseItem.awardAmount.toInt()}金币"
                it.tvDesc.text =
                    "签到${info.rewardDesc1.toInt() * 10}金币\n+充值${info.purchaseItem.amount + info.purchaseItem.awardAmount.toInt()}金币"
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!::info.isInitialized) {
            dismissAllowingStateLoss()
            return
        }
        viewBinding?.let { binding ->

            // 加载免费包房信息
            loadFreeRoomInfo()
            APPUtils.handleDiscountPay(binding.ivReduce, childFragmentManager)
            if (info.purchaseItem != null) {
                // 展示倒计时
                showView(binding.clTime)
                binding.stLeft.text = "只要${info.rewardDesc1}币"
                binding.stRight.text =
                    "充值${APPUtils.subZeroAndDot(info.purchaseItem.rmb.toString())}元膨胀"
                binding.tvDesc1.text = "${info.rewardDesc1}币"
                binding.tvDesc2.text = "${info.rewardDesc1.toInt() * 10}币"
                binding.stExtra.text =
                    "得${info.rewardDesc1.toInt() * 10 + info.purchaseItem.amount + info.purchaseItem.awardAmount.toInt()}金币"
                binding.tvTimeTips.text =
                    "完成充值共得${info.rewardDesc1.toInt() * 10 + info.purchaseItem.amount + info.purchaseItem.awardAmount.toInt()}币"
                // 设置倒计时
                val timer = MyTimer(5 * 60 * 1000L, 1000)
                countDownTimer = timer
                timer.start()
                //领取按钮
                binding.stLeft.setOnClickListener {
                    // The claim button only reports an event and closes the dialog. No reward
                    // request is sent here.
                    APPUtils.reportEvent("newuser_signin_receive")
                    dismissAllowingStateLoss()
                }
                //购买按钮
                binding.stRight.setOnClickListener {
                    val payType = Account.getPayType()
                    if (payType == Account.PayType.None) {
                        showToast(1, "支付渠道暂时关闭，请联系客服处理！")
                        return@setOnClickListener
                    }
                    // foldWeChat is 1 only when Account.payWx() is true and firstPopFoldWechat is
                    // 0. Otherwise it is 0.
                    val foldWeChat =
                        if (Account.payWx() && App.myAccount.data.switchData.firstPopFoldWechat == 0) 1 else 0
                    val payReqV2 =
                        PayReqV2(info.purchaseItem.productId, "0", foldWeChat)
                    payReqV2.rmb = info.purchaseItem.rmb.toString()
                    ComposeManager.payV2(activity, payReqV2, object : PayAdapter() {
                        override fun onPayDone(
                            isSuccess: Boolean,
                            orderId: String?,
                            info: QueryOrderResp?
                        ) {
                            // Only a successful payment posts 2049. A failure leaves the dialog
                            // and the countdown as they are.
                            if (isSuccess) {
                                APPUtils.reportEvent("newuser_signin_purchase")
                                // 支付成功，通知弹窗刷新
                                EventBus.getDefault().post(MsgEvent.obtain(2049))
                            }
                        }
                    })
                }
            } else {
                hideView(binding.clTime)
                showView(binding.clContent)
                // A null or empty rewardBi hides the plus sign, the second coin icon and tvDesc4.
                if (info.rewardBi == null || info.rewardBi.isEmpty()) {
                    hideView(
                        binding.ivJiahao,
                        binding.ivCoinRight2,
                        binding.tvDesc4
                    )
                } else {
                    // "包邮券" shows rewardDesc2 and "畅玩卡" shows itself. Any other value, such as
                    // "10", becomes "10金币充值券".
                    binding.tvDesc4.text = when (info.rewardBi) {
                        "包邮券" -> info.rewardDesc2
                        "畅玩卡" -> info.rewardBi
                        else -> "${info.rewardBi}金币充值券"
                    }
                }
                binding.tvDesc3.text = "${info.rewardDesc1}币"
                // 设置按钮点击事件
                binding.stButton.setOnClickListener {
                    // 打开免费包房
                    openWaWaRoom()
                    dismissAllowingStateLoss()
                }
            }

            // Tapping the background image acts like stButton: it opens the free room, then
            // dismisses.
            binding.vBg2.setOnClickListener {
                openWaWaRoom()
                dismissAllowingStateLoss()
            }

            binding.close.setOnClickListener {
                dismissAllowingStateLoss()
            }

            // 设置关闭按钮点击事件
            binding.ivClose.setOnClickListener {
                dismissAllowingStateLoss()
            }

        }
        // This is reported once per view creation, unless the missing-info check above returned
        // early.
        APPUtils.reportEvent("newuser_signin")
    }

    inner class MyTimer(millisInFuture: Long, countDownInterval: Long) :
        CountDownTimer(millisInFuture, countDownInterval) {
        override fun onFinish() {
            // 倒计时结束
            ToastUtil.show("真可惜，您已错过奖励膨胀机会")
            // Expiry shows the missed-offer toast and then dismisses, whichever branch set the
            // timer up.
            dismissAllowingStateLoss()
        }

        override fun onTick(millisUntilFinished: Long) {
            // 更新剩余秒数
            remainingSeconds = millisUntilFinished / 1000
            // 只更新剩余秒数布局
            viewBinding?.tvTime?.text = "${remainingSeconds}s"
        }
    }

    // 存储免费包房信息
    var freeRoomInfo: FreeRoomInfo? = null

    /**
     * 加载免费体验包房信息
     */
    private fun loadFreeRoomInfo() {
        App.retrofit.create(DollService::class.java)
            .getNewUserFreeRoom()
            .enqueue(object : Tcallback<BaseEntity<FreeRoomInfo>>() {
                override fun onCallback(entity: BaseEntity<FreeRoomInfo>?, code: Int) {
                    // Data is stored only when code is positive and data is non-null. Otherwise
                    // freeRoomInfo keeps its previous value, which starts as null.
                    if (code > 0) {
                        entity?.data?.let {
                            freeRoomInfo = it
                        }
                    }
                }
            }.acceptNullData(true))
    }

    /**
     * 打开免费体验包房
     */
    private fun openWaWaRoom() {
        // Nothing happens until loadFreeRoomInfo has stored a room. The started activity receives
        // a WaWaListInfo carrying only roomId and dollId.
        if (freeRoomInfo != null) {
            // 打开免费包房
            freeRoomInfo?.let {
                WaWaLiveRoomActivity.start(
                    activity,
                    WaWaListInfo().apply {
                        roomId = it.roomId
                        dollId = it.dollId
                    })
            }
        }
    }
}
