/*
 * Shows a charge amount, fetches the charge coupons that apply to it, lets the user pick one, and
 * opens a mini-program payment page carrying the chosen coupon. newInstance hands over a
 * PayDialogData, and onCreate restores it and registers for EventBus, so onDestroy must
 * unregister. onViewCreated shows the full price, wires the close, coupon and pay taps, and starts
 * loadCoupons. applyCoupon writes the three selected-coupon fields and the shown price, and
 * openMiniProgram later reads those fields into the payment path. A WxPayResp event closes the
 * dialog and, on success, posts a further message first.
 */
package com.talrera.module.common

import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.chaojijia.shenzhen.R
import com.talrera.bean.ActivitySignRewardEntity
import com.talrera.bean.CouponBean
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.bean.MsgEvent
import com.talrera.compose.bean.QueryOrderResp
import com.talrera.compose.bean.WxPayResp
import com.talrera.compose.net.Tcallback
import com.talrera.module.account.Account
import com.talrera.module.app.App
import com.talrera.module.base.CompatDialogK
import com.talrera.module.kt.visibility
import com.talrera.net.DollService
import com.talrera.util.APPUtils
import com.talrera.util.FormatUtils
import com.talrera.voicebroadcast.databinding.DailogPayCoinBinding
import de.greenrobot.event.EventBus
import java.io.Serializable

class PayChargeDialog : CompatDialogK<DailogPayCoinBinding>() {

    private lateinit var data: PayDialogData
    var defaultPayType = 1
    private var chargeCoupons = arrayListOf<CouponBean.ChargeCouponBean>()
    /**
     * Position of the chosen coupon, taken from the chosen bean's index and passed back into the
     * list dialog so it can mark the current choice; starts at 0, matching the coupon auto-applied
     * after loading.
     */
    private var couponIndex = 0
    /**
     * An empty string in these three fields means no coupon; openMiniProgram appends them to the
     * path as they are.
     */
    private var selectedCouponId = ""
    private var selectedCouponNumber = ""
    private var selectedDiscount = ""

    companion object {
        @JvmStatic
        fun newInstance(data: PayDialogData): PayChargeDialog {
            val args = Bundle()
            args.putSerializable("data", data)
            val fragment = PayChargeDialog()
            fragment.arguments = args
            // data is kept in a field and in the Bundle, so it is restored in onCreate. It must be
            // set before the view is created, because onViewCreated and loadCoupons read it.
            fragment.data = data
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reloads data from the Bundle, so it is set again when the fragment is recreated without
        // newInstance.
        arguments?.getSerializable("data")?.let { data = it as PayDialogData }
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.cancel()
        EventBus.getDefault().unregister(this)
    }


    /**
     * greenrobot EventBus finds this handler by its name and calls it on the main thread, so
     * renaming it stops delivery.
     */
    fun onEventMainThread(event: WxPayResp) {
        if (event.success) {
            EventBus.getDefault().post(MsgEvent.obtain(2049))
        }
        dismissAllowingStateLoss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding?.let { binding ->
            if (TextUtils.equals(App.downLoadUrl, "oppo.com")) {
                showView(binding.tvTextTip)
            }

            updatePriceText(data.price.toDouble())
            binding.ivClose.setOnClickListener { dismissAllowingStateLoss() }
            binding.llCoupon.setOnClickListener {
                // The list dialog gets this same chargeCoupons list, so it sees the trailing
                // no-coupon entry as well.
                CouponLisDialog.newInstance(couponIndex, chargeCoupons)
                    .apply {
                        setOnclickListener(object : OnclickListener {
                            override fun onClick(data: Any, code: ChooseCode) {
                                if (data is CouponBean.ChargeCouponBean) {
                                    // Here data is the callback argument, which hides the dialog's
                                    // own data field.
                                    couponIndex = data.index
                                    applyCoupon(binding, data)
                                }
                            }

                        })
                    }
                    .showAllowingLoss(childFragmentManager, "")
            }
            binding.tvPay.setOnClickListener {
                openMiniProgram()
            }
            loadCoupons()
        }
    }

    /**
     * Marks only the first ImageView passed as selected and clears the rest; with no arguments
     * nothing changes.
     */
    private fun setSelectedTab(vararg tabs: ImageView) {
        for (i in tabs.indices) {
            tabs[i].isSelected = i == 0
        }
    }

    private var pendingCount = 0
    var zfbAward = 0
    private var retryState = 0
    /**
     * Cancelled in onDestroy, so no tick can reach the view once the fragment is destroyed.
     */
    private var countDownTimer: CountDownTimer? = null

    private fun loadCoupons() {
        App.retrofit.create(DollService::class.java)
            .baoDianPayCoupon(data.productId, data.shopId, data.price)
            .enqueue(object : Tcallback<BaseEntity<CouponBean>>() {

                override fun onCallback(result: BaseEntity<CouponBean>?, nettag: Int) {
                    // Only a positive nettag updates the list or the labels; otherwise the coupon
                    // row keeps its layout state.
                    if (nettag > 0) {
                        val coupons = result?.data?.chargeCoupon!!
                        chargeCoupons.clear()
                        chargeCoupons.addAll(coupons)

                        if (chargeCoupons.isNotEmpty()) {
                            // trailing entry that lets the user opt out of using a coupon
                            val couponBean = CouponBean.ChargeCouponBean()
                            couponBean.couponId = "-999"
                            couponBean.name = "不使用充值券"
                            chargeCoupons.add(couponBean)
                            // The no-coupon entry is added last, so index 0 is still the first
                            // server coupon, and it is applied without a tap.
                            val firstCoupon = chargeCoupons[0]
                            viewBinding?.let { binding ->
                                applyCoupon(binding, firstCoupon)
                            }
                        } else {
                            viewBinding?.let { binding ->
                                binding.llCoupon.isEnabled = false
                                binding.tvTip.text = "无可用优惠券"
                                binding.tvTip.setTextColor(App.mContext.resources.getColor(R.color.dw))
                                binding.ivArrow.visibility(false)
                                binding.tvDiscount.visibility(false)
                            }
                        }
                    }
                }

            })
    }

    private fun openMiniProgram() {
        // Without App.shopData, tapping pay does nothing.
        if (App.shopData != null) {
            var path = "pages/home/main?shopId=${App.shopData.shopId}&payId=${data.id}&phone=${Account.curPhone()}"
            // With no coupon chosen this appends "&couponId=&couponNumber=&discountMoney=" with
            // empty values.
            path = path + "&couponId=" + selectedCouponId + "&couponNumber=" + selectedCouponNumber + "&discountMoney=" + selectedDiscount
            val url = "app://miniProgram?path=$path&miniId=YOUR_MINI_PROGRAM_ID"
            APPUtils.dealUrl(context, url)
        }
    }

    private fun updatePriceText(priceValue: Double) {
        viewBinding?.let { binding ->
            val zfbAmount = binding.tvPrice
            // A zero or negative amount shows "0". For example, a price of 30 with a discount of
            // 40 gives -10, which is shown as 0.
            if (priceValue <= 0) {
                zfbAmount.setRightText("0")
            } else {
                zfbAmount.setRightText(FormatUtils.getTwoDecimal(priceValue))
            }
        }
    }

    private fun applyCoupon(
        binding: DailogPayCoinBinding,
        chargeCoupon: CouponBean.ChargeCouponBean
    ) {
        // "-999" marks the no-coupon entry added in loadCoupons; choosing it clears the selection
        // and restores the full price.
        if (TextUtils.equals("-999", chargeCoupon.couponId)) {
            selectedCouponId = ""
            selectedCouponNumber = ""
            selectedDiscount = ""
            binding.tvTip.text = chargeCoupon.name
            binding.tvTip.setTextColor(App.mContext.resources.getColor(R.color.dw))
            binding.tvDiscount.visibility(false)
            updatePriceText(data.price.toDouble())
        } else {
            selectedCouponId = chargeCoupon.couponId
            selectedCouponNumber = chargeCoupon.couponNumber
            selectedDiscount = chargeCoupon.discountAmount
            binding.tvTip.text = "-" + getString(R.string.r1, APPUtils.keepTwoDecimal(chargeCoupon.discountAmount))
            binding.tvTip.setTextColor(App.mContext.resources.getColor(R.color.f9))
            binding.tvDiscount.visibility(true)
            binding.tvDiscount.text = "（已优惠" + APPUtils.keepTwoDecimal(selectedDiscount) + "元）"
            // Both strings must parse as numbers. For example, a price of "30" with a discount of
            // "5" passes 25.0 to updatePriceText.
            updatePriceText(data.price.toDouble() - selectedDiscount.toDouble())
        }
    }

    /**
     * Serializable so that newInstance can put it into the Bundle with putSerializable and
     * onCreate can read it back.
     */
    data class PayDialogData(
        val price: String,
        val productId: String,
        var shopId: String,
        var id: String,
        var leftTime: Long = 0,
        var orderId: String? = null,
        var info: QueryOrderResp? = null,
        var signInfo: ActivitySignRewardEntity? = null,
    ) : Serializable

}
