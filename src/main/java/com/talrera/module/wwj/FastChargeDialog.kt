/*
 * Offers a quick top-up: it lists the PurchaseEntity packages given to newInstance, preselects the
 * first, and offers payment through the zfb and wx buttons. Changing the selection calls
 * refreshPayView. That method shows or hides wx, vMore, zfb and the reward tag based on
 * Account.getPayType(), Account.payWx() and wechatFoldState. A pay button sets payReq.payType, and
 * submitPay fills in the selected package and calls ComposeManager.payV2. A successful payment
 * updates the account's coin amount, posts the account on EventBus and closes the dialog. payReq
 * is created in onViewCreated, which must run before any button click reaches submitPay.
 */
package com.talrera.module.wwj

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chaojijia.shenzhen.R
import com.talrera.bean.other.PurchaseEntity
import com.talrera.compose.bean.PayReqV2
import com.talrera.compose.bean.QueryOrderResp
import com.talrera.compose.main.ComposeManager
import com.talrera.compose.pay.PayAdapter
import com.talrera.module.account.Account
import com.talrera.module.app.App
import com.talrera.module.base.CompatDialogK
import com.talrera.module.common.adapter.BaseViewHolder
import com.talrera.module.common.adapter.LinearDivider
import com.talrera.module.common.adapter.RecyclerAdapter
import com.talrera.util.APPUtils
import com.talrera.voicebroadcast.databinding.DialogRoomWindowBinding
import de.greenrobot.event.EventBus

class FastChargeDialog : CompatDialogK<DialogRoomWindowBinding>() {

    companion object {
        @JvmStatic
        fun newInstance(fastAmount: List<PurchaseEntity>): FastChargeDialog {
            val args = Bundle()
            val fragment = FastChargeDialog()
            fragment.arguments = args
            fragment.fastAmount = fastAmount
            return fragment
        }
    }

    private lateinit var payReq: PayReqV2
    /**
     * Set only by newInstance; if it is missing, onViewCreated closes the dialog at once.
     */
    private lateinit var fastAmount: List<PurchaseEntity>
    /**
     * Starts from the account's switch data, and tapping vMore sets it back to 0 to unfold wx.
     */
    private var wechatFoldState = 0 //0-没折叠，1-有折叠

    /**
     * The tag reads "推荐" when the selected item's zfbAward is 0, otherwise "加送" plus the award
     * plus "币"; for example, an award of 5 gives "加送5币". PayType All with WeChat enabled shows
     * either wx or vMore, depending on the fold state. All without WeChat, Zfb and Wx fall through
     * to showZfbPay, and Wx also hides the tag and ivJiao first. Any other pay type hides both pay
     * buttons and the tag.
     */
    private fun refreshPayView(binding: DialogRoomWindowBinding) {
        val adapter = binding.rvList.adapter as RecyclerAdapter<PurchaseEntity>
        val entity = adapter.getSelectItem()
        binding.tvRecomend.setText(if (entity.zfbAward == 0) "推荐" else ("加送" + entity.zfbAward + "币"))
        when (Account.getPayType()) {
            Account.PayType.All -> {
                if (Account.payWx()) {
                    if (wechatFoldState == 1) {
                        hideView(binding.wx)
                        showView(binding.vMore)
                    } else {
                        hideView(binding.vMore)
                        showView(binding.wx)
                    }
                } else {
                    showZfbPay(binding, entity)
                }
            }
            Account.PayType.Zfb -> {
                showZfbPay(binding, entity)
            }
            Account.PayType.Wx -> {
                hideView(binding.tvRecomend, binding.ivJiao)
                showZfbPay(binding, entity)
            }
            else -> hideView(binding.wx, binding.zfb, binding.tvRecomend, binding.ivJiao)
        }
    }

    /**
     * Hides wx, sets the zfb image, and drops the tag and ivJiao when the selected item carries no
     * zfbAward.
     */
    private fun showZfbPay(binding: DialogRoomWindowBinding, entity: PurchaseEntity) {
        hideView(binding.wx)
        binding.zfb.setImageResource(R.drawable.l0)
        if (entity.zfbAward == 0) {
            hideView(binding.tvRecomend, binding.ivJiao)
        }
    }

    /**
     * Copies the selected package's productId and rmb into the shared payReq, keeping the payType
     * the clicked button set.
     */
    private fun submitPay(binding: DialogRoomWindowBinding) {
        val adapter = binding.rvList.adapter as RecyclerAdapter<PurchaseEntity>
        val entity = adapter.getSelectItem()
        payReq.productId = entity.productId
        payReq.rmb = entity.rmb.toString()
        ComposeManager.payV2(getActivity(), payReq, object : PayAdapter() {
            // Only success acts; a failed or cancelled payment leaves the dialog open for another
            // try.
            override fun onPayDone(success: Boolean, orderId: String?, info: QueryOrderResp?) {
                if (success) {
                    App.myAccount.data.amount = info?.coin
                    EventBus.getDefault().post(App.myAccount)
                    dismissAllowingStateLoss()
                }
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Guards against a dialog created without newInstance, for example one the system
        // recreated, whose fastAmount was never set.
        if (!::fastAmount.isInitialized) {
            dismissAllowingStateLoss()
            return
        }
        wechatFoldState = App.myAccount.data.switchData.firstPopFoldWechat
        payReq = PayReqV2()
        // Every request from this dialog uses productType "0".
        payReq.productType = "0"
        viewBinding?.let {
            // The list scrolls only with more than two packages; one or two stay fixed.
            it.rvList.layoutManager = object : LinearLayoutManager(context) {
                override fun canScrollVertically(): Boolean {
                    return fastAmount.size > 2
                }
            }
            val h = resources.getDimensionPixelSize(com.talrera.compose.R.dimen.s16)
            val w = resources.getDimensionPixelSize(com.talrera.compose.R.dimen.s13)
            it.rvList.addItemDecoration(LinearDivider(h, w, 0))
            it.rvList.adapter = object : RecyclerAdapter<PurchaseEntity>(
                context,
                R.layout.gi,
                fastAmount
            ) {
                // Binds one package: selection state, total amount, an optional desc tag shown
                // only when desc is non-empty, and the price after APPUtils.subZeroAndDot.
                override fun convert(holder: BaseViewHolder?, item: PurchaseEntity) {
                    holder?.let { _ ->
                        holder.setActivated(R.id.o1, item.isSelected)
                        holder.setComposeText(R.id.ha, item.totalAmount)
                        val showTag = !TextUtils.isEmpty(item.desc)
                        holder.setVisible(R.id.a79, showTag)
                        if (showTag) {
                            holder.setText(R.id.a79, item.desc)
                        }
                        holder.setText(R.id.a_4, "¥ " + APPUtils.subZeroAndDot(item.rmb.toString()))
                        // Tapping the already selected package does nothing; otherwise it moves
                        // the selection, redraws the rows and refreshes the pay buttons.
                        holder.setOnItemClickListener { _ ->
                            if (item.isSelected) return@setOnItemClickListener
                            setSelectItem(item)
                            notifyDataSetChanged()
                            refreshPayView(it)
                        }
                    }
                }
            }
            // Clears any isSelected flag already set on the entities before selecting position 0.
            fastAmount.forEach {
                it.isSelected = false
            }
            (it.rvList.adapter as RecyclerAdapter<PurchaseEntity>).setSelectItem(0)
            (it.rvList.adapter as RecyclerAdapter<PurchaseEntity>).notifyDataSetChanged()
            it.vMore.setOnClickListener { _ ->
                wechatFoldState = 0
                refreshPayView(it)
            }
            // Opens the wallet page through an app link and closes this dialog.
            it.morePay.setOnClickListener {
                APPUtils.dealUrl(getActivity(), "app://myWallet")
                dismissAllowingStateLoss()
            }
            // Chooses 1 or 0 by comparing the current pay type with Account.PayType.Zfb in that
            // type's ordering.
            it.zfb.setOnClickListener { _ ->
                payReq.payType = if (Account.getPayType() < Account.PayType.Zfb) 1 else 0
                submitPay(it)
            }
            // The wx button always requests payType 1.
            it.wx.setOnClickListener { _ ->
                payReq.payType = 1
                submitPay(it)
            }
            // Sets the pay buttons and tag for the preselected first package.
            refreshPayView(it)
            APPUtils.handleDiscountPay(it.ivReduce, childFragmentManager)
        }
    }
}
