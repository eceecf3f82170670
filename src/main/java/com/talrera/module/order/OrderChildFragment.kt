/*
 * Shows one paged, refreshable list of orders filtered by a status code, with a nested goods list
 * in each row. The status is mirrored into the fragment arguments so it can be read back in
 * onCreateView, which also inflates the binding and registers for events; initData, which needs
 * that binding, then builds the adapter. Refresh and load-more both set the adapter's refresh flag
 * and call request, which fetches a page for the current status and passes the outcome to the
 * adapter. Rows can open logistics or confirm receipt, and a successful confirmation refreshes
 * this list.
 */
package com.talrera.module.order

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chaojijia.shenzhen.R
import com.talrera.bean.OrderDetailInfo
import com.talrera.bean.OrderListBean
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.bean.MsgEvent
import com.talrera.compose.net.Tcallback
import com.talrera.compose.util.LogUtil
import com.talrera.module.app.App
import com.talrera.module.common.MessageDialog
import com.talrera.module.common.adapter.BaseViewHolder
import com.talrera.module.common.adapter.LinearDivider
import com.talrera.module.common.adapter.OnLoadMoreListener
import com.talrera.module.common.adapter.RecyclerAdapter
import com.talrera.module.main.HomeActivity
import com.talrera.module.main.ShopMallNewFragment
import com.talrera.module.refresh.RefreshFragment
import com.talrera.net.DollService
import com.talrera.voicebroadcast.databinding.OrderSimpleRefreshBinding
import de.greenrobot.event.EventBus

class OrderChildFragment : RefreshFragment(), OnLoadMoreListener {
    /**
     * Null until initData runs; onRefresh uses this to ignore calls made before setup.
     */
    private var adapter: RecyclerAdapter<OrderListBean.OrderList>? = null

    private lateinit var binding: OrderSimpleRefreshBinding

    /**
     * Writing the status also stores it in the arguments bundle, but only when arguments already
     * exist.
     */
    var status = 0
        set(value) {
            field = value
            arguments?.putInt("status", value)
        }

    /**
     * 当前Fragment是否处于可见状态标志
     */
    var currentFragmentVisible = false

    var modifyAddrOrderNo = ""

    companion object {
        @JvmStatic
        fun newInstance(state: Int): OrderChildFragment {
            val args = Bundle()
            val fragment = OrderChildFragment()
            fragment.arguments = args
            fragment.status = state
            return fragment
        }

        val ORDERGRAB = 0 //抓中

        val ORDEREXCHANGE = 1 //兑换
    }

    /**
     * The confirmation is sent only from the dialog's button listener; ConfirmOrderCallback then
     * refreshes this list when the reply code is positive.
     */
    private fun showConfirmReceiptDialog(orderNo: String) {
        MessageDialog.newCleanIns().setTitle("确认收货").setMsg("确认收货后，订单交易完成。")
                .setButton("取消", "确认收货")
                .setOnClickListener { v ->
                    App.mallRetrofit.create(DollService::class.java)
                            .confirmOrder(orderNo)
                            .enqueue(ConfirmOrderCallback(this).acceptNullData(true))
                }
                .show(childFragmentManager, null)
    }


    override fun initData() {
        super.initData()

        adapter = object : RecyclerAdapter<OrderListBean.OrderList>(this.context, R.layout.h9) {

            // The empty state offers a button that opens the home screen with the mall fragment
            // and then closes the current activity.
            override fun convertEmpty(helper: BaseViewHolder) {
                super.convertEmpty(helper)
                helper.setText(R.id.k3, "如果喜欢那就买吧，反正也不贵")
                helper.setImageResource(R.id.k5, R.drawable.no)
                helper.setText(R.id.cw, "去商城看看")
                helper.setVisible(R.id.cw, true)
                helper.setOnClickListener(R.id.cw) {
                    val intent = Intent(activity, HomeActivity::class.java)
                    intent.putExtra("class", ShopMallNewFragment::class.java)
                    startActivity(intent)
                    activity?.finish()
                }
            }

            override fun convert(helper: BaseViewHolder, item: OrderListBean.OrderList) {
                helper.setText(R.id.a9k, "订单编号：${item.orderNo}")
                helper.setText(R.id.aa_, OrderListBean.getOrderStatusString(item.status))
                helper.setText(R.id.a79, "共${item.goodsList.size}件，总价¥ ${item.sumRmb}")
                // Logistics is offered for statuses 3 to 5 and confirmation only for 3, so the
                // shared container in effect follows the logistics flag. For example, status 4
                // shows logistics without confirmation, and status 2 hides both.
                val showExpress = item.status in 3..5
                val showConfirm = item.status == 3
                helper.setVisible(R.id.a8y, showExpress)
                helper.setVisible(R.id.a6r, showConfirm)
                helper.setVisible(R.id.rn, showExpress || showConfirm)
                helper.setOnClickListener(R.id.a6r) {
                    showConfirmReceiptDialog(item.orderNo)
                }
                helper.setOnClickListener(R.id.a8y) {
                    // Copies only the shipping fields and order number that LogisticsActivity
                    // reads, so no full order detail is fetched first.
                    val orderInfo = OrderDetailInfo.OrderInfo()
                    orderInfo.sendId = item.sendId
                    orderInfo.sendName = item.sendName
                    orderInfo.sendCode = item.sendCode
                    orderInfo.orderNo = item.orderNo
                    activity?.let { LogisticsActivity.start(it, orderInfo) }
                }

                val recyclerView = helper.getView<RecyclerView>(R.id.yv)
                // Recycled rows keep their layout manager, so this setup and the divider run once
                // per view and are not stacked on rebinding, while the goods adapter is replaced
                // on every bind.
                recyclerView.layoutManager ?: run {
                    val layoutManager = LinearLayoutManager(this@OrderChildFragment.context)
                    recyclerView.isNestedScrollingEnabled = false
                    recyclerView.layoutManager = layoutManager
                    val space = resources.getDimensionPixelSize(com.talrera.compose.R.dimen.s10)
                    recyclerView.addItemDecoration(LinearDivider(0, space, 0))
                }
                recyclerView.adapter = GoodsListAdapter(
                        this@OrderChildFragment,
                        item,
                        this@OrderChildFragment.context,
                        item.goodsList)
            }
        }
        binding.recycle.layoutManager = LinearLayoutManager(this.context)
        binding.recycle.adapter = adapter
        val space = resources.getDimensionPixelSize(com.talrera.compose.R.dimen.s10)
        binding.recycle.addItemDecoration(LinearDivider(space))
        adapter?.setOnLoadMoreListener(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Restores the status saved by the setter, keeping the current value when the key is
        // absent.
        arguments?.let { status = it.getInt("status", status) }
        // Registered here and unregistered in onDestroyView, so each view lifetime pairs one
        // register with one unregister.
        EventBus.getDefault().register(this)
        binding = OrderSimpleRefreshBinding.inflate(LayoutInflater.from(context))
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    override fun onEventMainThread(msg: MsgEvent) {
        super.onEventMainThread(msg)
        when (msg.what) {
            else -> {
            }
        }
    }

    /**
     * Follows the same path as onRefresh, except that the adapter's refresh flag is set to false.
     */
    override fun onLoadMoreRequested() {
        adapter?.setRefresh(false)
        request()
    }

    override fun onRefresh() {
        // Returns early when initData has not built the adapter yet.
        if (adapter == null) return
        adapter?.setRefresh(true)
        request()
    }

    fun refreshOnTypeChanged() {
        onRefresh()
    }

    override fun request() {
        // nextPage and pageSize are read from the adapter at the moment the request is built.
        adapter?.run {
            App.mallRetrofit.create(DollService::class.java).requestAllNewOrder(status, nextPage, pageSize)
                    .enqueue(object : Tcallback<BaseEntity<OrderListBean>>() {
                        override fun onCallback(result: BaseEntity<OrderListBean>?, code: Int) {
                            // The refresh indicator is finished on every reply, whether it
                            // succeeds or fails.
                            this@OrderChildFragment.finishRefresh()
                            // Any code of 0 or above counts as success here, unlike the
                            // confirmation callback, which needs a positive code.
                            if (code > -1) {
                                adapter?.onLoadSuccess(result?.data?.orderList)
                            } else {
                                adapter?.onLoadError()
                            }
                        }
                    })
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Only records the visibility hint; no loading is triggered from here.
        currentFragmentVisible = isVisibleToUser
        LogUtil.d("==currentFragmentVisible=>"+currentFragmentVisible +"---"+ status)
    }
}
