/*
 * Offers the recharge item purchaseFavor of a RegisterPackage: its coin picture, total coins with
 * bonus and price, with Alipay and WeChat buttons that pay for it through ComposeManager.payV2.
 * from (0 new user, anything else welcome-back) picks the heading and which close request goes to
 * the server when the close icon is tapped. info and from are set only by newInstance and are not
 * kept in the arguments, so a recreated instance lacks info and dismisses at once. Pay-button
 * visibility follows the same rules as BuyPurchaseDialog: Account's pay type, Account.payWx and
 * the wechatFold flag. A successful payment posts 2049 and closes the dialog.
 */
package com.talrera.module.common

import android.os.Bundle
import android.view.View
import com.talrera.bean.RegisterPackage
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.bean.MsgEvent
import com.talrera.compose.bean.PayReqV2
import com.talrera.compose.bean.QueryOrderResp
import com.talrera.compose.main.ComposeManager
import com.talrera.compose.net.Tcallback
import com.talrera.compose.pay.PayAdapter
import com.talrera.module.account.Account
import com.talrera.module.app.App
import com.talrera.module.base.CompatDialogK
import com.talrera.net.DollService
import com.talrera.util.APPUtils
import com.talrera.util.image.ImageUtil
import com.talrera.voicebroadcast.databinding.DialogRegisterPurchaseBinding
import de.greenrobot.event.EventBus
import org.json.JSONObject

/**
 * The recharge offer of a new-user (from 0) or welcome-back (from 1) package: buy
 * purchaseFavor's coins plus its bonus. Closing it tells the server the package was turned down;
 * a paid order posts 2049 and closes it.
 */
class RegisterPurchaseDialog : CompatDialogK<DialogRegisterPurchaseBinding>() {

    /**
     * Held only in this field; the empty Bundle from newInstance does not carry it.
     */
    private lateinit var info: RegisterPackage
    /**
     * 0 means new-user package; every other value is treated as welcome-back, both for the heading
     * and in close().
     */
    private var from = 0
    /**
     * Copied from the server's firstPopFoldWechat when the view is created; 1 keeps WeChat behind
     * vMore until vMore is tapped.
     */
    private var wechatFold = 0

    companion object {
        @JvmStatic
        fun newInstance(info: RegisterPackage, from: Int): RegisterPurchaseDialog {
            val fragment = RegisterPurchaseDialog()
            fragment.arguments = Bundle()
            fragment.info = info
            fragment.from = from
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!this::info.isInitialized) {
            dismissAllowingStateLoss()
            return
        }
        val binding = viewBinding ?: return
        val item = info.purchaseFavor
        wechatFold = App.myAccount.data.switchData.firstPopFoldWechat
        if (!info.coinPic.isNullOrEmpty()) ImageUtil.loadImg(binding.base, info.coinPic)
        // awardAmount is text; a null or non-numeric value counts as a bonus of 0.
        val bonus = item.awardAmount?.toIntOrNull() ?: 0
        binding.tvTips.text = if (from == 0) "新人专享" else "回归专享"
        // Example: amount 60 with awardAmount "40" shows "100金币" here and "60金币+加赠40金币" below.
        binding.ctvCoin.text = "${item.amount + bonus}金币"
        binding.tvJinbiTip.text = "${item.amount}金币+加赠${bonus}金币"
        binding.tvPrice.text = "¥${APPUtils.subZeroAndDot(item.rmb.toString())}"
        // Original price and timer are always hidden in this dialog.
        hideView(binding.tvOriginal, binding.tvTime)
        // Only the close icon goes through close() and tells the server; a successful payment
        // dismisses without that request.
        binding.ivClose.setOnClickListener { close() }
        // Sends payType 0 only when Account.isAtLeast(Zfb) is true, otherwise pays with WeChat
        // (1).
        binding.zfb.setOnClickListener { pay(if (Account.isAtLeast(Account.PayType.Zfb)) 0 else 1) }
        binding.wx.setOnClickListener { pay(1) }
        binding.vMore.setOnClickListener {
            wechatFold = 0
            updatePayViews(binding)
        }
        updatePayViews(binding)
        APPUtils.handleDiscountPay(binding.ivReduce, childFragmentManager)
    }

    private fun updatePayViews(binding: DialogRegisterPurchaseBinding) {
        binding.tvRecomend.text = "推荐"
        when (Account.getPayType()) {
            // Same branching as BuyPurchaseDialog: unfolded WeChat shows wx, folded (1) shows
            // vMore, WeChat not allowed hides both; the other pay types only hide views.
            Account.PayType.All -> if (Account.payWx() && wechatFold != 1) {
                hideView(binding.vMore)
                showView(binding.wx)
            } else if (Account.payWx()) {
                hideView(binding.wx)
                showView(binding.vMore)
            } else {
                hideView(binding.wx, binding.vMore)
            }
            Account.PayType.Zfb -> hideView(binding.wx, binding.vMore)
            Account.PayType.Wx -> hideView(binding.zfb, binding.vMore, binding.tvRecomend, binding.ivJiao)
            else -> hideView(binding.wx, binding.zfb, binding.vMore, binding.tvRecomend, binding.ivJiao)
        }
    }

    private fun close() {
        // The request is not waited for: its callback is empty, showToast(false) and
        // acceptNullData(true) are set on it, and the dialog dismisses straight after enqueueing.
        val call = if (from == 0) App.retrofit.create(DollService::class.java).closeRegisterAward()
        else App.retrofit.create(DollService::class.java).closeRegressionAward()
        call.enqueue(object : Tcallback<BaseEntity<JSONObject>>() {
            override fun onCallback(result: BaseEntity<JSONObject>?, code: Int) {
            }
        }.showToast(false).acceptNullData(true))
        dismissAllowingStateLoss()
    }

    /** payType 0 Alipay, 1 WeChat. */
    private fun pay(payType: Int) {
        val item = info.purchaseFavor
        val req = PayReqV2(item.productId, "0", payType)
        // The price sent is item.rmb turned into a string as it stands, without the formatting
        // used for tvPrice.
        req.rmb = item.rmb.toString()
        ComposeManager.payV2(activity, req, object : PayAdapter() {
            override fun onPayDone(success: Boolean, orderId: String?, result: QueryOrderResp?) {
                // Only a successful payment posts 2049 and dismisses; otherwise the offer stays
                // open.
                if (success) {
                    EventBus.getDefault().post(MsgEvent.obtain(2049))
                    dismissAllowingStateLoss()
                }
            }
        })
    }
}
