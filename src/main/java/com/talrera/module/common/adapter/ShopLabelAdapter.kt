/*
 * Turns each label string into one item of layout hh by setting it as the text of view a8j, for
 * the label list inside each ShopAdapter card.
 */
package com.talrera.module.common.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaojijia.shenzhen.R

/**
 * 标签适配
 */
class ShopLabelAdapter(labelList: List<String>?) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.hh, labelList) {

    override fun convert(holder: BaseViewHolder?, s: String?) {
        holder?.run {
            setText(R.id.a8j, s)
        }
    }

}
