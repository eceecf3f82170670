/*
 * Lists shops in a multi-type adapter where each bean's item type picks one of three registered
 * layouts, and convert sends HOME rows to normal and type -1 rows to header. normal fills a shop
 * card with name, rating, popularity, address, cover image and a zero-padded rank badge. It then
 * gives the card's inner horizontal RecyclerView a MainShopLabelAdapter over the shop's labels.
 */
package com.talrera.module.common.adapter

import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaojijia.shenzhen.R
import com.talrera.bean.ShopListEntity
import com.talrera.module.app.App
import com.talrera.module.common.CommonItemDecoration
import com.talrera.util.NiceRatingBar
import com.talrera.util.image.ImageUtil

class MainShopAdapter(list: List<ShopListEntity.ListBean>) :
    BaseMultiItemQuickAdapter<ShopListEntity.ListBean, BaseViewHolder>(list) {

    companion object {
        val HOME = 0
        val SEARCH = 1
        val COLLECTION = 2
    }

    /**
     * Built once per adapter and shared by the label lists of all rows, with spacing taken from
     * dimension s6 converted to pixels.
     */
    val commonItemDecoration =
        CommonItemDecoration(App.dip2pxDimen(com.talrera.compose.R.dimen.s6), 0)

    init {
        // Item types map to layouts here, and each bean's own item type decides which layout is
        // inflated for it.
        addItemType(HOME, R.layout.hg)
        addItemType(-1, R.layout.gt)
        addItemType(-2, R.layout.gs)
    }

    override fun convert(holder: BaseViewHolder?, bean: ShopListEntity.ListBean?) {
        holder?.run {
            when (holder.itemViewType) {
                HOME -> {
                    normal(this, bean)
                }
                -1 -> {
                    header(this, bean)
                }
            }
        }
    }

    fun header(helper: BaseViewHolder, item: ShopListEntity.ListBean?) {

    }

    fun normal(helper: BaseViewHolder, item: ShopListEntity.ListBean?) {
        item?.run {
            // A shopId of -1 marks a row that is hidden rather than drawn. Because holders are
            // recycled, the next step restores VISIBLE for real shops so a row hidden earlier
            // shows again.
            if (item.shopId == -1) {
                helper.itemView.visibility = View.GONE
                return
            }
            helper.itemView.visibility = View.VISIBLE
            val ratingBar = helper.getView<NiceRatingBar>(R.id.x6)
            val rv = helper.getView<RecyclerView>(R.id.yy)
            val imgShop = helper.getView<ImageView>(R.id.q6)
            val imgCollection = helper.getView<ImageView>(R.id.o9)
            imgCollection.isSelected = item.collect == 1
            ratingBar.rating = item.shopScore.toFloat()
            helper.setText(R.id.aa3, item.shopName)
            helper.setText(R.id.a_i, "${item.popularity}人")
            helper.setText(
                R.id.a5v,
                String.format(
                    "%s-%s-%s",
                    item.address.city,
                    item.address.area,
                    item.address.address
                )
            )
            ImageUtil.loadImg(imgShop, item.coverPic)
            // Rank is the adapter position plus one, zero-padded below 10: position 0 shows "01"
            // and position 9 shows "10". Ranks 1 to 3 get their own backgrounds, and all other
            // ranks share a fourth.
            val index = helper.adapterPosition + 1
            if (index < 10) {
                helper.setText(R.id.a8f, "0${index}")
            } else {
                helper.setText(R.id.a8f, "$index")
            }
            when (index) {
                1 -> {
                    helper.setBackgroundRes(R.id.a8f, R.drawable.rk)
                }
                2 -> {
                    helper.setBackgroundRes(R.id.a8f, R.drawable.rl)

                }
                3 -> {
                    helper.setBackgroundRes(R.id.a8f, R.drawable.rm)

                }
                else -> {
                    helper.setBackgroundRes(R.id.a8f, R.drawable.rn)
                }
            }

            rv.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
            rv.adapter = MainShopLabelAdapter(item.labelList)
            // Removing first keeps the shared decoration from being added again each time a
            // recycled row is rebound, which would stack its offsets.
            rv.removeItemDecoration(commonItemDecoration)
            rv.addItemDecoration(commonItemDecoration)
        }
    }
}
