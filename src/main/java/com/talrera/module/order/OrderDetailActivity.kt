/*
 * Shows one order's details and lets the user confirm receipt. initData reads the order number
 * from the launching Intent, sets up the goods list and then requests the order from the mall
 * service. A successful response stores the order in detailInfo, hands its goods to the adapter
 * and binds the header, address, amounts and buttons. Confirming receipt opens a dialog that calls
 * the confirm endpoint; on success it reloads the order and posts an event. The adapter must exist
 * before the first response arrives, and detailInfo is read only after a successful load.
 */
package com.talrera.module.order

import android.content.Context
import android.content.Intent

import androidx.recyclerview.widget.LinearLayoutManager

import com.chaojijia.shenzhen.R
import com.talrera.bean.GoodsInfo
import com.talrera.bean.OrderDetailInfo
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.bean.MsgEvent
import com.talrera.compose.net.Tcallback
import com.talrera.compose.util.ToastUtil
import com.talrera.module.app.App
import com.talrera.module.base.BaseKotlinActivity
import com.talrera.module.common.MessageDialog
import com.talrera.module.common.adapter.BaseViewHolder
import com.talrera.module.common.adapter.LinearDivider
import com.talrera.module.common.adapter.RecyclerAdapter
import com.talrera.net.DollService
import com.talrera.util.FormatUtils
import com.talrera.voicebroadcast.databinding.AcOrderdetailBinding

import de.greenrobot.event.EventBus

import org.json.JSONObject

class OrderDetailActivity : BaseKotlinActivity<AcOrderdetailBinding>() {

    /**
     * Set only by a successful loadOrderDetail response, so bindOrderInfo and the click listeners
     * it installs never run before it holds a value.
     */
    private lateinit var detailInfo: OrderDetailInfo.OrderInfo
    private lateinit var mAdapter: RecyclerAdapter<GoodsInfo>
    private var orderNo: String = ""


    override fun initData() {
        super.initData()
        orderNo = intent.getStringExtra("orderNo").toString()

        // Must come before loadOrderDetail, because the response callback calls setNewData on the
        // lateinit mAdapter.
        setupGoodsList()

        loadOrderDetail(orderNo)
    }

    private fun setupGoodsList() {
        viewBinding?.rvGoods?.apply {
            val layoutManager = LinearLayoutManager(this@OrderDetailActivity)
            // Nested scrolling is turned off, so the list does not send nested scroll events to an
            // enclosing parent.
            isNestedScrollingEnabled = false
            setLayoutManager(layoutManager)
            addItemDecoration(LinearDivider(0, resources.getDimensionPixelSize(com.talrera.compose.R.dimen.s10), 0))

            mAdapter = object : RecyclerAdapter<GoodsInfo>(
                this@OrderDetailActivity, R.layout.hb
            ) {
                // Fills one row per GoodsInfo, putting "¥" before both prices and "x" before the
                // count; a count of 2 shows "x2".
                override fun convert(helper: BaseViewHolder, dollBean: GoodsInfo) {
                    helper.setImageUrlQuick(R.id.qo, dollBean.image)
                    helper.setText(R.id.a89, dollBean.name)
                    helper.setText(R.id.a_4, "¥" + dollBean.price)
                    helper.setText(R.id.a5x, "¥" + dollBean.countRmb)
                    helper.setText(R.id.a79, dollBean.skuStr)
                    helper.setText(R.id.a6w, "x" + dollBean.count)
                }
            }

            setAdapter(mAdapter)
        }


    }

    private fun confirmOrder(orderNo: String) {
        MessageDialog.newInstance().setTitle("确认收货")
            .setMsg("确认收货后，订单交易完成。")
            .setButton("取消", "确认收货")
            .setOnClickListener {
                App.mallRetrofit.create(DollService::class.java)
                    .confirmOrder(orderNo).enqueue(object :
                    Tcallback<BaseEntity<JSONObject?>>() {
                        override fun onCallback(result: BaseEntity<JSONObject?>?, code: Int) {

                            // Only a positive code counts as success. Reloading fetches the new
                            // status, so the confirm button is hidden again once the status is no
                            // longer 3.
                            if (code > 0) {
                                ToastUtil.show("确认收货成功")
                                loadOrderDetail(orderNo)
                                EventBus.getDefault().post(MsgEvent.obtain(2058))
                            }
                        }

                    }.acceptNullData(true))
            }
            .show(supportFragmentManager, null)
    }

    fun loadOrderDetail(orderNo: String) {
        // The progress indicator is dismissed at the start of the callback whatever the outcome.
        showLoadingProgress()

        App.mallRetrofit.create(DollService::class.java).reqOrderDetail(orderNo)
            .enqueue(object :
                Tcallback<BaseEntity<OrderDetailInfo>>() {
                override fun onCallback(
                    result: BaseEntity<OrderDetailInfo>?,
                    code: Int
                ) {
                    dismissLoadingProgress()
                    // On a non-positive code or a null result, the previous detailInfo, list and
                    // bound views stay unchanged.
                    if (code > 0 && result != null) {
                        detailInfo = result.data.orderInfo

                        mAdapter.setNewData(detailInfo.goodsList)

                        bindOrderInfo()
                    }
                }

            })
    }


    private fun bindOrderInfo() {
        // The confirm button keeps the order that was shown when it was bound
        val info = detailInfo
        viewBinding?.run {
            tvStatus.text = OrderDetailInfo.getStatusString(detailInfo.status)
            topBg.setBackgroundResource(OrderDetailInfo.getSvbgDrawable(detailInfo.status))
            ivStatus.setImageResource(OrderDetailInfo.getStatusDrawable(detailInfo.status))
            tvUserInfo.text = detailInfo.toName + "   " + detailInfo.phone
            // The address parts are joined with no separators between them.
            tvAddress.text = detailInfo.province + detailInfo.city + detailInfo.area + detailInfo.town + detailInfo.addr
            tvAllMoney.text = "¥" + detailInfo.goodsSumRmb
            tvPayMoney.text = "¥" + detailInfo.sumRmb
            tvExpressFee.text = "¥" + detailInfo.sendRmb
            tvOrderNum.text = detailInfo.orderNo
            tvOrderTime.text =
                FormatUtils.transformToDateYMDHM((detailInfo.createTime * 1000).toLong())
            tvPayType.text = "支付宝"
            if (detailInfo.status == 3) {
                showView(tvConfirm)
            } else {
                hideView(tvConfirm)
            }

            // The logistics button is shown only for statuses above 2, except 6; for example, 2
            // hides it, 4 shows it and 6 hides it.
            if (detailInfo.status > 2) {
                if (detailInfo.status == 6) {
                    hideView(tvLogistics)
                } else {
                    showView(tvLogistics)
                }
            } else {
                hideView(tvLogistics)
            }
            tvConfirm.setOnClickListener { confirmOrder(info.orderNo) }
            // Unlike the confirm listener, this one and the copy listener read detailInfo when
            // clicked, so they use the order from the latest load.
            tvLogistics.setOnClickListener {
                LogisticsActivity.start(
                    this@OrderDetailActivity,
                    detailInfo
                )
            }

            bnCopyOrder.setOnClickListener {
                FormatUtils.copyText(
                    this@OrderDetailActivity,
                    detailInfo.orderNo,
                    true
                )
            }
        }
    }

    override fun onEventMainThread(msg: MsgEvent) {

        when (msg.what) {

        }
    }

    companion object {

        @JvmStatic
        fun start(context: Context, orderNo: String) {
            val intent = Intent(context, OrderDetailActivity::class.java)
            intent.putExtra("orderNo", orderNo)
            context.startActivity(intent)
        }
    }
}
