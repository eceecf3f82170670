/*
 * Binds banner pages for the my-info screen: each page inflates the layout id passed to the
 * constructor, loads the bean's fileid into ImageView ov, and sends a tap on it to
 * APPUtils.dealUrl with the bean's url and the adapter's context.
 */
package com.talrera.module.myinfo

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.chaojijia.shenzhen.R
import com.talrera.bean.MyInfoBanner
import com.talrera.util.APPUtils
import com.talrera.util.image.ImageUtil
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

class MyinfoBannerAdapter(val context: Context, val layout:Int) : BaseBannerAdapter<MyInfoBanner.Bean>(){

    override fun getLayoutId(viewType: Int): Int = layout

    override fun bindData(holder: BaseViewHolder<MyInfoBanner.Bean>?, data: MyInfoBanner.Bean?, position: Int, pageSize: Int) {
        if (null == holder) return

        val img = holder.findViewById<ImageView>(R.id.ov)

        // A null bean leaves the page with no image load and no click listener.
        data?.run {
            ImageUtil.loadImg(img, fileid)

            img.setOnClickListener { v ->
                handleBannerClick(this, v)
            }
        }
    }

    /**
     * 处理banner点击
     */
    private fun handleBannerClick(data: MyInfoBanner.Bean, view: View) {
        APPUtils.dealUrl(context, data.url)
    }
}
