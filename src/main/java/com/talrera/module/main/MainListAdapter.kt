/*
 * Fills each row of a product list from a MainItemBean: image, name, an optional struck-through
 * original price, and the formatted current price. Tapping a row opens the goods detail route for
 * the item's id, with repeated quick taps filtered out.
 */
package com.talrera.module.main

import android.content.Context
import android.graphics.Paint
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.chaojijia.shenzhen.R
import com.talrera.bean.shop.MainItemBean
import com.talrera.module.common.adapter.BaseViewHolder
import com.talrera.module.common.adapter.RecyclerAdapter
import com.talrera.util.APPUtils

class MainListAdapter(context: Context?) : RecyclerAdapter<MainItemBean>(context, R.layout.hi) {


    override fun prepareHelper(helper: BaseViewHolder) {
        super.prepareHelper(helper)
    }

    override fun convert(helper: BaseViewHolder, item: MainItemBean) {
        helper.setImageUrlQuick( R.id.eu, item.images)
        helper.setText(R.id.a8_, item.name)
        val view = helper.getView(R.id.a9o) as TextView
        // Only the exact string "0" hides the original price. "12.5", for example, shows as "原价
        // ¥12.5" with strike-through.
        if (TextUtils.equals(item.originalPrice, "0")) {
            view.visibility = View.GONE
        } else {
            view.visibility = View.VISIBLE
            helper.setText(R.id.a9o, "原价 ¥${item.originalPrice}")
            // Assigning the flags replaces any flags the paint already had with strike-through
            // plus anti-aliasing.
            view.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        }
        // subZeroAndDot formats the price before it goes into the right-hand composed text.
        helper.setComposeRightText(R.id.a_4, APPUtils.subZeroAndDot(item.price))
        helper.setOnItemClickListener {
            // Taps that APPUtils.isFastClick flags are dropped, so a quick double tap does not
            // open the detail page twice.
            if (APPUtils.isFastClick()) return@setOnItemClickListener
            APPUtils.dealUrl(mContext, "app://goodDetail?spuId=${item.id}")
        }
    }

}
