/*
 * Confirms a completed payment. It reads the amount, pay type and source from the Intent, then
 * shows the amount after passing it through APPUtils.subZeroAndDot. It posts event 2060 once per
 * initData. One button opens the order list, the other opens HomeActivity with the shop fragment;
 * both finish this screen. The toolbar's back action also opens the order list when source is 1.
 */
package com.talrera.module.order

import android.content.Context
import android.content.Intent

import com.talrera.compose.bean.MsgEvent
import com.talrera.module.base.BaseKotlinActivity
import com.talrera.module.main.HomeActivity
import com.talrera.module.main.ShopMallNewFragment
import com.talrera.util.APPUtils
import com.talrera.voicebroadcast.databinding.AcOrderSuccessBinding

import de.greenrobot.event.EventBus

class OrderSuccessActivity : BaseKotlinActivity<AcOrderSuccessBinding>() {

    /**
     * Both start overloads put "data", and the !! throws if the extra is absent.
     */
    private lateinit var amount: String
    private var payType: Int = 0
    /**
     * Stays 0 when the three-argument start is used, so the back action then only finishes.
     */
    private var jumpType: Int = 0

    override fun initData() {
        super.initData()
        // Reading the extras, wiring the listeners and posting the event all happen only when
        // viewBinding is non-null.
        viewBinding?.let {
            amount = intent.getStringExtra("data")!!
            jumpType = intent.getIntExtra("source", 0)
            payType = intent.getIntExtra("position", 0)
            it.tvPayPrice.setRightText(APPUtils.subZeroAndDot(amount).toString())
            it.stLeft.setOnClickListener {
                APPUtils.dealUrl(this@OrderSuccessActivity, "app://orderList")
                finish()
            }
            it.stRight.setOnClickListener {
                val intent = Intent(this@OrderSuccessActivity, HomeActivity::class.java)
                // Passes the fragment class as the "class" extra of the HomeActivity Intent.
                intent.putExtra("class", ShopMallNewFragment::class.java)
                startActivity(intent)
                finish()
            }
            EventBus.getDefault().post(MsgEvent.obtain(2060))

            it.toolbar.setNavigationOnClickListener {
                if (jumpType == 1) {
                    APPUtils.dealUrl(this@OrderSuccessActivity, "app://orderList")
                }
                finish()
            }
        }
    }

    companion object {

        @JvmStatic
        fun start(context: Context, amount: String, payType: Int) {
            val intent = Intent(context, OrderSuccessActivity::class.java)
            intent.putExtra("data", amount)
            intent.putExtra("position", payType)
            context.startActivity(intent)
        }

        @JvmStatic
        fun start(context: Context, amount: String, payType: Int, jumpType: Int) {
            val intent = Intent(context, OrderSuccessActivity::class.java)
            intent.putExtra("data", amount)
            intent.putExtra("position", payType)
            intent.putExtra("source", jumpType)
            context.startActivity(intent)
        }
    }
}
