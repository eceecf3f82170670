/*
 * Binds MarketBannerInnerInfo items into a zhpan banner view. Each page inflates the layout given
 * to the constructor, loads the item's pic into the ImageView R.id.ov, and hands the item's url to
 * APPUtils.dealUrl when the image is tapped.
 */
package com.talrera.module.main

import android.content.Context
import android.widget.ImageView
import com.chaojijia.shenzhen.R
import com.talrera.bean.other.MarketBannerInfo
import com.talrera.util.APPUtils
import com.talrera.util.image.ImageUtil
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

class MainItemBAdapter(val context: Context, val layout: Int) :
    BaseBannerAdapter<MarketBannerInfo.MarketBannerInnerInfo>() {

    override fun getLayoutId(viewType: Int): Int {
        return layout
    }

    override fun bindData(
        holder: BaseViewHolder<MarketBannerInfo.MarketBannerInnerInfo>?,
        info: MarketBannerInfo.MarketBannerInnerInfo?,
        position: Int,
        pageSize: Int
    ) {
        holder?.apply {
            val view = findViewById<ImageView>(R.id.ov)
            // With a null item, the ImageView gets no new image or click listener.
            info?.apply {
                ImageUtil.loadImg(view, info.pic)
                view.setOnClickListener {
                    APPUtils.dealUrl(context, info.url)
                }
            }
        }
    }

}
