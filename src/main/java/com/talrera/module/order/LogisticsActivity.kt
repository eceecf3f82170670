/*
 * Shows the shipping progress of one order as a vertical timeline. The caller passes an order info
 * object through the intent via start. initData reads it and fills the header with the carrier and
 * tracking number, or with the order number when there is no tracking number. It then builds the
 * timeline adapter and fetches the entries, and the copy button copies whichever number the header
 * currently shows.
 */
package com.talrera.module.order

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import cn.forward.androids.R.id
import com.chaojijia.shenzhen.R
import com.talrera.bean.LogisticWrap
import com.talrera.bean.OrderDetailInfo
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.net.Tcallback
import com.talrera.module.app.App
import com.talrera.module.base.BaseKotlinActivity
import com.talrera.module.common.adapter.BaseViewHolder
import com.talrera.module.common.adapter.RecyclerAdapter
import com.talrera.net.DollService
import com.talrera.util.FormatUtils
import com.talrera.voicebroadcast.databinding.AcLogisticsBinding

class LogisticsActivity : BaseKotlinActivity<AcLogisticsBinding>() {

    /**
     * Set from the intent extra in initData; reading it before then throws because it is lateinit.
     */
    lateinit var orderInfo: OrderDetailInfo.OrderInfo

    private lateinit var adapter: RecyclerAdapter<LogisticWrap.Bean>

    override fun initData() {
        super.initData()
        viewBinding?.let {
            // The extra must be present and of this type or the cast throws; start always supplies
            // it.
            orderInfo = intent.getSerializableExtra("orderInfo") as OrderDetailInfo.OrderInfo
            if (!TextUtils.isEmpty(orderInfo.sendId)) {
                it.tvExpress.text = orderInfo.sendName
                it.tvExpressNum.text = orderInfo.sendId
            } else {
                it.tvExpress.text = "订单编号"
                it.tvExpressNum.text = orderInfo.orderNo
            }
            val layoutManager = LinearLayoutManager(this)
            adapter = object : RecyclerAdapter<LogisticWrap.Bean>(this, R.layout.gq) {
                override fun convert(holder: BaseViewHolder, item: LogisticWrap.Bean) {
                    // The first entry gets a distinct icon and the connector after the last entry
                    // is hidden. For example, with three entries position 0 gets the first icon
                    // and position 2 hides its line.
                    val pos = holder.adapterPosition
                    val len = itemCount
                    (holder.getView<View>(R.id.a7t) as TextView).text = item.acceptStation
                    holder.setText(R.id.aam, item.acceptTime)
                    if (pos == 0) {
                        holder.setImageResource(R.id.qa, R.drawable.os)
                    } else {
                        holder.setImageResource(R.id.qa, R.drawable.nq)
                    }
                    if (pos + 1 == len) {
                        holder.setVisible(id.line, false)
                    } else {
                        holder.setVisible(id.line, true)
                    }
                }

                // Shown when the list loads empty, with the no-logistics text in place of entries.
                override fun convertEmpty(helper: BaseViewHolder) {
                    super.convertEmpty(helper)
                    helper.setText(R.id.k3, "暂无物流信息")
                    helper.setImageResource(R.id.k5, R.drawable.ri)
                }
            }
            it.rvExpress.layoutManager = layoutManager
            it.rvExpress.adapter = adapter
            App.mallRetrofit.create(DollService::class.java)
                .queryLogistics(getString(R.string.qe), orderInfo.orderNo, orderInfo.sendCode, orderInfo.sendId)
                .enqueue(object : Tcallback<BaseEntity<LogisticWrap>>() {
                    override fun onCallback(result: BaseEntity<LogisticWrap>?, code: Int) {
                        // A positive code passes the returned list to the adapter, and that list
                        // is null if the body has no data; any other code puts the adapter in its
                        // error state.
                        if (code > 0) adapter.onLoadSuccess(result?.data?.list, false) else adapter.onLoadError()
                    }
                }.acceptNullData(true))

            it.bnCopy.setOnClickListener { _ ->
                FormatUtils.copyText(this, it.tvExpressNum.text.toString(), true)
            }
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context, orderInfo: OrderDetailInfo.OrderInfo) {
            val intent = Intent(context, LogisticsActivity::class.java)
            intent.putExtra("orderInfo", orderInfo)
            context.startActivity(intent)
        }
    }
}
