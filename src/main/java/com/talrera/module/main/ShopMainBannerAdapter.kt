/*
 * Binds ShopBannerInfo items into a zhpan banner view. Each page inflates the constructor's
 * layout, loads the item's image into the ImageView R.id.ov, and sends the item's link to
 * APPUtils.dealUrl when tapped.
 */
package com.talrera.module.main

import android.content.Context
import android.widget.ImageView
import com.chaojijia.shenzhen.R
import com.talrera.bean.shop.ShopBannerInfo
import com.talrera.util.APPUtils
import com.talrera.util.image.ImageUtil
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

class ShopMainBannerAdapter(val context: Context, val layout: Int) : BaseBannerAdapter<ShopBannerInfo>() {

    override fun getLayoutId(viewType: Int): Int {
        return layout
    }

    override fun bindData(
        holder: BaseViewHolder<ShopBannerInfo>?,
        info: ShopBannerInfo?,
        position: Int,
        pageSize: Int
    ) {
        holder?.apply {
            val view = findViewById<ImageView>(R.id.ov)
            // When info is null, the page's image and click listener are left as they were.
            info?.apply {
                ImageUtil.loadImg(view, info.image)
                view.setOnClickListener {
                    APPUtils.dealUrl(context, info.link)
                }
            }
        }
    }

}
