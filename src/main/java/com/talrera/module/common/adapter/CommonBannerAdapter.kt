/*
 * Fills banner pages: every page inflates the layout given to the constructor, and bindData puts
 * one ListBean into its image view. A fileid of "default" or "default-shop" shows a bundled
 * placeholder with no tap action. Any other fileid is loaded as the image, and a tap goes to
 * APPUtils.dealUrl with the bean's url unless GuestHelper.interceptClick returns true.
 */
package com.talrera.module.common.adapter

import android.content.Context
import android.text.TextUtils
import android.widget.ImageView

import com.chaojijia.shenzhen.R
import com.talrera.bean.BannerListEntity
import com.talrera.guest.GuestHelper
import com.talrera.module.app.App
import com.talrera.util.APPUtils
import com.talrera.util.image.ImageUtil
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

/**
 * Banner
 */
class CommonBannerAdapter(val context: Context, val layout: Int) :
    BaseBannerAdapter<BannerListEntity.ListBean>() {

    override fun getLayoutId(viewType: Int): Int {
        return layout
    }

    override fun bindData(
        holder: BaseViewHolder<BannerListEntity.ListBean>?,
        bean: BannerListEntity.ListBean?,
        position: Int,
        pageSize: Int
    ) {
        holder?.run {
            val imageView = findViewById<ImageView>(R.id.ov)
            bean?.run {
                // The placeholder drawable depends on the app_name string from the com.lihang
                // resources: a match with the fixed name selects one drawable, and any other name
                // selects the other.
                val holderId = if (TextUtils.equals(App.mContext
                        .getString(com.lihang.R.string.app_name), "好玩部落"
                    )
                ) {
                    R.drawable.oz
                } else {
                    R.drawable.p9
                }
                when {
                    TextUtils.equals(fileid, "default") -> {
                        ImageUtil.loadImg(context, imageView, holderId)
                        // Clearing the listener matters because banner holders are reused, so a
                        // page last bound to a clickable bean would otherwise keep its old tap
                        // action.
                        imageView.setOnClickListener(null)
                    }
                    TextUtils.equals(
                        fileid, "default-shop"
                    ) -> {
                        ImageUtil.loadImg(context, imageView, holderId)
                        imageView.setOnClickListener(null)
                    }
                    else -> {
                        ImageUtil.loadImg(imageView, fileid)
                        imageView.setOnClickListener {
                            if (GuestHelper.interceptClick(context)) {
                                return@setOnClickListener
                            }
                            APPUtils.dealUrl(context, url)
                        }
                    }

                }

            }
        }
    }

}
