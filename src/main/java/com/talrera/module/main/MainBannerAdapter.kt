/*
 * Binds BannerInfo items into a zhpan banner view. Each page uses the layout passed to the
 * constructor, loads the item's fileid image into the ImageView R.id.ov, and passes the item's url
 * to APPUtils.dealUrl when tapped.
 */
package com.talrera.module.main

import android.content.Context
import android.widget.ImageView
import com.chaojijia.shenzhen.R
import com.talrera.util.APPUtils
import com.talrera.util.image.ImageUtil
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

class MainBannerAdapter(val context: Context, val layout: Int) : BaseBannerAdapter<BannerInfo>() {

    /**
     * viewType is ignored, so every page shares one layout.
     */
    override fun getLayoutId(viewType: Int): Int {
        return layout
    }

    override fun bindData(
        holder: BaseViewHolder<BannerInfo>?,
        info: BannerInfo?,
        position: Int,
        pageSize: Int
    ) {
        holder?.apply {
            val view = findViewById<ImageView>(R.id.ov)
            info?.apply {
                ImageUtil.loadImg(view, info.fileid)
                view.setOnClickListener {
                    APPUtils.dealUrl(context, info.url)
                }
            }
        }
    }

}
