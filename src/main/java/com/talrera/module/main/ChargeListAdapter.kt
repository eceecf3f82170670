/*
 * Binds each recharge package to a row showing its image, name, current price, struck-through
 * original price and a discount tag. Tapping a row opens PayChargeDialog through the
 * FragmentManager given at construction, unless the package has a purchase limit.
 */
package com.talrera.module.main

import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaojijia.shenzhen.R
import com.talrera.bean.ProductItemListEntity
import com.talrera.compose.util.ToastUtil
import com.talrera.module.common.PayChargeDialog
import com.talrera.util.image.ImageUtil
import com.talrera.view.ComposeTextView

class ChargeListAdapter(
    val manage: FragmentManager,
    layout: Int,
    data: List<ProductItemListEntity.ProductItemEntity>
)
    : BaseQuickAdapter<ProductItemListEntity.ProductItemEntity, BaseViewHolder>(layout, data) {

    override fun convert(holder: BaseViewHolder?, entity: ProductItemListEntity.ProductItemEntity?) {
        if (holder == null || entity == null) {
            return
        }
        ImageUtil.loadInto(mContext, entity.imgurl, holder.getView<ImageView>(R.id.os))
        // In this library setGone's flag means visible, so false hides the tag. The tag shows only
        // when the price is below the original price. For example, 8.5 / 10.0 * 10 = 8.5 truncates
        // to "8折". An original price of 0 with any non-negative price keeps the tag hidden.
        if (entity.price >= entity.underlineprice) {
            holder.setGone(R.id.a7f,false)
        } else {
            holder.setGone(R.id.a7f,true)
            holder.setText(R.id.a7f, "${(entity.price / entity.underlineprice * 10).toInt()}折")
        }
        holder.setText(R.id.a7_,entity.setmealname)
        val priceText = holder.getView<ComposeTextView>(R.id.a_4)
        priceText.setRightText(entity.price.toString())
        priceText.setRightNumberFontStyle()
        val oldPrice = holder.getView<TextView>(R.id.a9o)
        // An original price of 0 or less hides the struck-through text entirely.
        if (entity.underlineprice > 0.0) {
            oldPrice.visibility = View.VISIBLE
            oldPrice.text = entity.underlineprice.toString()
            oldPrice.paintFlags = oldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            oldPrice.visibility = View.GONE
        }
        holder.setVisible(R.id.a7a,false)
        holder.setGone(R.id.aa8,false)
        holder.itemView.setOnClickListener {
            showPayDialog(entity, entity, this, it)
        }
    }

    private fun showPayDialog(
        entity: ProductItemListEntity.ProductItemEntity,
        item: ProductItemListEntity.ProductItemEntity,
        adapter: ChargeListAdapter,
        view: View
    ) {
        // Any nonzero limitbuycount shows the limit toast. Only unlimited packages open the
        // payment dialog, which carries the price text and the set meal, shop and item ids.
        if (entity.limitbuycount == 0) {  //限购次数;0为不限制
            val data = PayChargeDialog.PayDialogData(item.price.toString(),item.setmealid,item.shopid,item.id)
            PayChargeDialog.newInstance(data).showAllowingLoss(adapter.manage, "")
        } else {
            ToastUtil.show("已达到购买上限，请选择其他套餐吧~")
        }

    }

}
