/*
 * Shows one recharge activity (an ActInfo) as a dialog: the picture opens the activity's link when
 * it has one, and the Alipay and WeChat buttons start a payment for its product through
 * ComposeManager.payV2. The dialog must be made with newInstance, since info is set only there; an
 * instance recreated without it dismisses itself at once. updatePayViews picks which pay buttons
 * show from Account.getPayType, Account.payWx and the wechatFold flag, and runs again when vMore
 * is tapped. A successful payment posts event 2049 on EventBus and closes the dialog.
 */
package com.talrera.module.common

import android.os.Bundle
import android.view.View
import com.talrera.bean.ActInfo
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
import com.talrera.voicebroadcast.databinding.BuyPurchaseDialogBinding
import de.greenrobot.event.EventBus

/**
 * 充值活动: the activity's picture (a tap opens its link) and the Alipay / WeChat buttons that buy
 * its recharge product. A paid order posts 2049 and closes the dialog.
 */
class BuyPurchaseDialog : CompatDialogK<BuyPurchaseDialogBinding>() {

    /**
     * Set only by newInstance and not put into the arguments Bundle, so it is uninitialized when
     * the system recreates the fragment; onViewCreated checks for that.
     */
    private lateinit var info: ActInfo

    /** 1 folds the WeChat button behind vMore until it is tapped. */
    private var wechatFold = 0

    companion object {
        @JvmStatic
        fun newInstance(info: ActInfo): BuyPurchaseDialog {
            val fragment = BuyPurchaseDialog()
            fragment.arguments = Bundle()
            fragment.info = info
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A recreated instance has no info to show, so it closes instead of drawing an empty
        // dialog.
        if (!::info.isInitialized) {
            dismissAllowingStateLoss()
            return
        }
        // viewBinding is null when CompatDialogK inflated no binding; nothing is set up then.
        val binding = viewBinding ?: return
        // Read from the server's switches each time the view is created, so a fold of 1 comes back
        // after the view is recreated even if vMore was tapped before.
        wechatFold = App.myAccount.data.switchData.firstPopFoldWechat
        ImageUtil.loadImg(binding.vBg, info.image)
        binding.vBg.setOnClickListener {
            if (!info.url.isNullOrEmpty()) APPUtils.dealUrl(context, info.url)
        }
        binding.close.setOnClickListener { dismissAllowingStateLoss() }
        binding.zfb.setOnClickListener {
            // Sends payType 0 only when Account.isAtLeast(Zfb) is true; otherwise this button pays
            // with WeChat (1), as the wx button does.
            pay(if (Account.isAtLeast(Account.PayType.Zfb)) 0 else 1)
        }
        binding.wx.setOnClickListener { pay(1) }
        binding.vMore.setOnClickListener {
            // Clearing the fold makes the next updatePayViews take the first All branch: wx shows
            // and vMore hides.
            wechatFold = 0
            updatePayViews(binding)
        }
        updatePayViews(binding)
        APPUtils.handleDiscountPay(binding.ivReduce, childFragmentManager)
    }

    private fun updatePayViews(binding: BuyPurchaseDialogBinding) {
        // Example: zfbAward 5 gives "加送5币"; 0 or less gives "推荐".
        binding.tvRecomend.text = if (info.zfbAward > 0) "加送${info.zfbAward}币" else "推荐"
        when (Account.getPayType()) {
            // Only the All case reads wechatFold: WeChat allowed and unfolded shows wx, allowed
            // but folded (1) shows vMore instead, not allowed hides both. The other cases only
            // hide views.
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

    /** payType 0 Alipay, 1 WeChat. */
    private fun pay(payType: Int) {
        val req = PayReqV2(info.productId, "0", payType)
        req.rmb = info.price
        ComposeManager.payV2(activity, req, object : PayAdapter() {
            override fun onPayDone(success: Boolean, orderId: String?, result: QueryOrderResp?) {
                // Only a successful payment posts 2049 and dismisses; any other outcome leaves the
                // dialog open so the user can try again.
                if (success) {
                    EventBus.getDefault().post(MsgEvent.obtain(2049))
                    dismissAllowingStateLoss()
                }
            }
        })
    }
}
