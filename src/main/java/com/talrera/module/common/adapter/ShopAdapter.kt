/*
 * Binds shop cards with a single layout chosen by the caller. Each card gets a name, rating,
 * popularity, address, cover image and a numbered rank badge, then a ShopLabelAdapter on its inner
 * horizontal list. Its binding matches MainShopAdapter.normal step for step.
 */
package com.talrera.module.common.adapter

import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaojijia.shenzhen.R
import com.talrera.bean.ShopListEntity
import com.talrera.module.app.App
import com.talrera.module.common.CommonItemDecoration
import com.talrera.util.NiceRatingBar
import com.talrera.util.image.ImageUtil

class ShopAdapter(
    val from: Int,
    layout: Int,
    list: List<ShopListEntity.ListBean>
) :
    BaseQuickAdapter<ShopListEntity.ListBean, BaseViewHolder>(layout, list) {
    companion object {
        val HOME = 0
        val SEARCH = 1
        val COLLECTION = 2
    }

    /**
     * One decoration instance serves every card's label list, so each bind removes it before
     * adding it, which keeps a recycled list from stacking offsets.
     */
    val commonItemDecoration =
        CommonItemDecoration(App.dip2pxDimen(com.talrera.compose.R.dimen.s6), 0)

    override fun convert(holder: BaseViewHolder?, bean: ShopListEntity.ListBean?) {
        holder?.run {
            bean?.run {
                // Placeholder beans with shopId -1 collapse their row. The reset to VISIBLE below
                // matters because a recycled holder may still be GONE from such a bean.
                if (bean.shopId == -1) {
                    holder.itemView.visibility = View.GONE
                    return
                }
                holder.itemView.visibility = View.VISIBLE
                val ratingBar = getView<NiceRatingBar>(R.id.x6)
                val rv = getView<RecyclerView>(R.id.yy)
                val imgShop = getView<ImageView>(R.id.q6)
                val imgCollection = getView<ImageView>(R.id.o9)
                imgCollection.isSelected = bean.collect == 1
                ratingBar.rating = bean.shopScore.toFloat()
                setText(R.id.aa3, bean.shopName)
                setText(R.id.a_i, "${bean.popularity}人")
                setText(
                    R.id.a5v,
                    String.format(
                        "%s-%s-%s",
                        bean.address.city,
                        bean.address.area,
                        bean.address.address
                    )
                )
                ImageUtil.loadImg(imgShop, bean.coverPic)
                // Example: adapter position 4 gives index 5, shown as "05" with the default
                // background. Positions 0 to 2 get the three distinct rank backgrounds, and from
                // position 9 on no padding is added.
                val index = adapterPosition + 1
                if (index < 10) {
                    setText(R.id.a8f, "0${index}")
                } else {
                    setText(R.id.a8f, "$index")
                }
                when (index) {
                    1 -> {
                        setBackgroundRes(R.id.a8f, R.drawable.rk)
                    }
                    2 -> {
                        setBackgroundRes(R.id.a8f, R.drawable.rl)

                    }
                    3 -> {
                        setBackgroundRes(R.id.a8f, R.drawable.rm)

                    }
                    else -> {
                        setBackgroundRes(R.id.a8f, R.drawable.rn)
                    }
                }

                // A new layout manager and label adapter are set on every bind, so a recycled card
                // never shows the previous shop's labels.
                rv.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
                rv.adapter = ShopLabelAdapter(bean.labelList)

                rv.removeItemDecoration(commonItemDecoration)
                rv.addItemDecoration(commonItemDecoration)
            }

        }
    }
}
