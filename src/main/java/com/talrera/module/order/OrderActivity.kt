/*
 * Hosts an order list screen. start passes a tab position in the intent, and initData reads it
 * back, using 0 when it is absent, then places a new OrderFragment built from it into the
 * container.
 */
package com.talrera.module.order

import android.content.Context
import android.content.Intent
import com.chaojijia.shenzhen.R
import com.talrera.module.base.BaseKotlinActivity
import com.talrera.voicebroadcast.databinding.AcOrderBinding
import com.dorsavik.mnshop.moudle.order.OrderFragment

class OrderActivity : BaseKotlinActivity<AcOrderBinding>() {
    override fun initData() {
        super.initData()
        val pos: Int = intent.getIntExtra("pos", 0)
        var fragment: OrderFragment = OrderFragment.newInstance(pos)
        supportFragmentManager.beginTransaction().replace(R.id.ln, fragment).commit()
    }

    companion object {
        @JvmStatic
        fun start(context: Context, position: Int) {
            val intent = Intent(context, OrderActivity::class.java)
            intent.putExtra("pos", position)
            context.startActivity(intent)
        }
    }
}
