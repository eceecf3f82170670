package com.talrera.module.common

import android.os.Bundle
import android.view.View
import com.talrera.bean.ExpireCoupon
import com.talrera.module.base.CompatDialogK
import com.talrera.util.APPUtils
import com.talrera.voicebroadcast.databinding.DialogCouponBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 优惠券过期提醒: how many coupons run out and when; the button opens the coupon page.
 */
class CouponDialog : CompatDialogK<DialogCouponBinding>() {

    /**
     * Lost when the fragment is recreated, because the Bundle made in newInstance stays empty.
     */
    private lateinit var coupon: ExpireCoupon

    companion object {
        @JvmStatic
        fun newInstance(coupon: ExpireCoupon): CouponDialog {
            val fragment = CouponDialog()
            fragment.arguments = Bundle()
            fragment.coupon = coupon
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!::coupon.isInitialized) {
            dismissAllowingStateLoss()
            return
        }
        val binding = viewBinding ?: return
        binding.title.text = "优惠券即将过期"
        binding.tvCount.text = "${coupon.count}张"
        // endTime is in seconds.
        val end = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(Date(coupon.endTime * 1000L))
        // Multiplying by 1000L turns seconds into milliseconds as a Long; end is formatted in the
        // device's default time zone, so the shown time depends on where the phone is set.
        binding.tvTime.text = "${end}到期"
        binding.message.text = coupon.desc
        binding.positive.text = "去使用"
        // Opens the coupon page first, then dismisses, so the page starts from a still-attached
        // dialog context.
        binding.positive.setOnClickListener {
            APPUtils.dealUrl(context, "app://couponPage")
            dismissAllowingStateLoss()
        }
        binding.close.setOnClickListener { dismissAllowingStateLoss() }
    }
}
