/*
 * Shows the fanshang explanation: initData copies a fixed string resource into tvExplain, and does
 * nothing if the binding is null. newInstance is the factory; it sets the two ids on plain fields
 * and leaves the argument bundle empty.
 */
package com.talrera.module.fanshang

import android.os.Bundle
import com.chaojijia.shenzhen.R
import com.talrera.module.base.BaseKotlinFragment
import com.talrera.voicebroadcast.databinding.FrFanshangExplainBinding

/**
 * The explanation tab of the fanshang dialog: how draws are won and drawn.
 */
class FanShangExplain : BaseKotlinFragment<FrFanshangExplainBinding>() {

    var dollId = ""

    var orderId = ""

    companion object {
        @JvmStatic
        fun newInstance(dollId: String, orderId: String): FanShangExplain {
            val args = Bundle()
            val fragment = FanShangExplain()
            fragment.arguments = args
            fragment.dollId = dollId
            fragment.orderId = orderId
            return fragment
        }
    }

    override fun initData() {
        super.initData()
        viewBinding?.tvExplain?.text = getString(R.string.fanshang_explain)
    }
}
