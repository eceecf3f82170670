/*
 * Binds each goods entry of one order into a row showing its image, name and quantity, and makes
 * every row open the order's detail screen.
 */
package com.talrera.module.order

import android.content.Context
import com.chaojijia.shenzhen.R
import com.talrera.bean.GoodsInfo
import com.talrera.bean.OrderListBean
import com.talrera.module.common.adapter.BaseViewHolder
import com.talrera.module.common.adapter.RecyclerAdapter

class GoodsListAdapter(private val fragment: OrderChildFragment,
		       private val list: OrderListBean.OrderList,
                       context: Context?,
                       list1: MutableList<GoodsInfo>) : RecyclerAdapter<GoodsInfo>(context, R.layout.h_, list1) {

    override fun convert(helper: BaseViewHolder, dollBean: GoodsInfo) {
        helper.setImageUrlQuick(R.id.qo, dollBean.image)
        helper.setText(R.id.a89, dollBean.name)

        helper.setText(R.id.a6w, "x ${dollBean.count}")
        // Every row opens the detail by the parent order's number, not by a per-goods key, and
        // nothing happens if the fragment is no longer attached.
        helper.itemView.setOnClickListener {
            fragment.activity?.let { activity ->
                OrderDetailActivity.start(activity, list.orderNo)
            }
        }
    }
}
