/*
 * Shows an order built elsewhere, lets the user pick a shipping address and a pay method, and
 * submits the order for payment. start packs the order, a type flag and a price into the intent.
 * initData reads them back, fills one PayShopReq and wires the views. setupViews, posted to the
 * pay button, binds the list and fetches pay config and the default address. submitOrder refuses
 * to go on without an address, then moneyType picks payV2 through ComposeManager or a direct order
 * call on the charge server; a paid order opens OrderSuccessActivity and finishes.
 */
package com.talrera.module.order

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.chaojijia.shenzhen.R
import com.talrera.bean.ConfirmOrderVo
import com.talrera.bean.OrderGoodsVo
import com.talrera.bean.PayShopReq
import com.talrera.bean.address.Address
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.bean.MsgEvent
import com.talrera.compose.bean.PayConfigInfo
import com.talrera.compose.bean.PrepayResp
import com.talrera.compose.bean.QueryOrderResp
import com.talrera.compose.main.ComposeManager
import com.talrera.compose.net.Tcallback
import com.talrera.compose.pay.PayAdapter
import com.talrera.compose.pay.PayService
import com.talrera.compose.util.LUtils
import com.talrera.compose.util.ToastUtil
import com.talrera.module.app.App
import com.talrera.module.base.BaseKotlinActivity
import com.talrera.module.common.MessageDialog
import com.talrera.module.common.adapter.BaseViewHolder
import com.talrera.module.common.adapter.LinearDivider
import com.talrera.module.common.adapter.RecyclerAdapter
import com.talrera.net.DollService
import com.talrera.util.APPUtils
import com.talrera.voicebroadcast.databinding.AcCommitOrderBinding
import okhttp3.MediaType
import okhttp3.RequestBody

class CommitOrderActivity : BaseKotlinActivity<AcCommitOrderBinding>() {


    /**
     * Created only inside the viewBinding block of initData and first read by setupViews.
     */
    private lateinit var adapter: RecyclerAdapter<OrderGoodsVo>

    private var orderInfo: ConfirmOrderVo? = null
    /**
     * Stays null until a default-address lookup or an event 2059 lookup succeeds; submitOrder
     * stops while it is null.
     */
    private var address: Address? = null

    /**
     * Read from the "position" extra; 0 selects the first request shape built in initData.
     */
    private var position: Int = 0
    /**
     * Read from the "doll" extra and sent as the price only when position is not 0.
     */
    private var price: String? = null

    /**
     * Built once in initData, then changed by the pay buttons and submitOrder; a retried startPay
     * sends this same object again.
     */
    private lateinit var payShopReq: PayShopReq

    override fun initData() {
        super.initData()

        intent.getSerializableExtra("data")?.let { orderInfo = it as ConfirmOrderVo }
        position = intent.getIntExtra("position", 0)
        price = intent.getStringExtra("doll")

        // Returning here keeps the orderInfo!! reads below from running on a null order.
        if (orderInfo == null) {
            ToastUtil.show("订单异常，请取消后重新创建！")
            finish()
            return
        }

        payShopReq = PayShopReq()
        // Example: position 0 gives type 2, skuId 0, price "", num 1, score "". Position 1 with a
        // first good of skuId 7 and totalNum 3 gives type 1, skuId 7, the extra price, num 3 and
        // that good's score. Only the first good is read, so goodList must not be empty when
        // position is not 0.
        payShopReq.type = if (position == 0) 2 else 1
        payShopReq.skuId = if (position == 0) 0 else orderInfo!!.goodList[0].skuId
        payShopReq.price = if (position == 0) "" else price
        payShopReq.num = if (position == 0) 1 else orderInfo!!.totalNum
        payShopReq.score = if (position == 0) "" else orderInfo!!.goodList[0].score
        // moneyType and rmb are copied for both shapes; submitOrder later routes on moneyType.
        payShopReq.moneyType = orderInfo!!.moneyType
        payShopReq.rmb = orderInfo!!.totalPrice

        viewBinding?.let {
            // Each row shows the image, name, unit price, row total, sku text and count of one
            // good.
            adapter = object : RecyclerAdapter<OrderGoodsVo>(this, R.layout.ha) {
                override fun convert(helper: BaseViewHolder, item: OrderGoodsVo) {
                    helper.setImageUrlQuick(R.id.qo, item.image)
                    helper.setText(R.id.a89, item.name)
                    helper.setText(R.id.a_4, "¥${item.price}")
                    helper.setText(R.id.a5x, "¥" + item.countRmb)
                    helper.setText(R.id.a79, item.skuStr)
                    helper.setText(R.id.a6w, item.count.toString())
                }
            }

            it.rvList.layoutManager = LinearLayoutManager(this)
            val space = resources.getDimensionPixelSize(com.talrera.compose.R.dimen.s16)
            it.rvList.addItemDecoration(LinearDivider(space))

            // post queues setupViews on the view's message queue, so it runs after initData has
            // returned and adapter is assigned.
            it.stPay.post { setupViews(it, this@CommitOrderActivity) }

            it.ivAddress.setOnClickListener { v -> openAddressList(this@CommitOrderActivity, v) }
            it.bnAli.setOnClickListener { v -> selectAliPay(it, this@CommitOrderActivity, v) }
            it.bnWx.setOnClickListener { v -> selectWxPay(it, this@CommitOrderActivity, v) }
            it.stPay.setOnClickListener { v -> submitOrder(this@CommitOrderActivity, v) }
        }



    }

    override fun onEventMainThread(msgEvent: MsgEvent) {
        when (msgEvent.what) {
            // Rebuilds goods from noStockList maps; a missing "count" key fails at !!, and a
            // non-numeric count throws when parsed.
            2006 -> {
                val prepayResp = msgEvent.obj as PrepayResp
                val data = ArrayList<OrderGoodsVo>()
                for (good in prepayResp.noStockList) {
                    val vo = OrderGoodsVo()
                    vo.name = good["name"]
                    vo.image = good["image"]
                    vo.count = good["count"]!!.toInt()
                    data.add(vo)
                }
            }
            // The event obj's string form is used as the address id. A successful response
            // replaces address without the defaultSelection check used by loadDefaultAddress. Null
            // data returns early and keeps the old address.
            2059 -> {
                App.retrofit.create(DollService::class.java).getAddrInfo(msgEvent.obj.toString()).enqueue(
                    object : Tcallback<BaseEntity<Address>>() {
                        override fun onCallback(result: BaseEntity<Address>?, code: Int) {
                            if (code > 0) {
                                address = result?.data ?: return
                                viewBinding?.let {
                                    showView(it.tvPhone, it.tvAddress)
                                    it.tvName.text = address!!.toname
                                    it.tvPhone.text = address!!.phone
                                    it.tvAddress.text = address!!.fullAddress
                                }
                            }
                        }
                    }.acceptNullData(true)
                )
            }
        }
    }

    /**
     * Called once from setupViews. On success it writes the mini app id and the wechat switch into
     * the shared account data.
     */
    fun reqWxConfig() {
        App.retrofit.create(DollService::class.java).reqWechatConfig().enqueue(object : Tcallback<BaseEntity<PayConfigInfo>>() {
            override fun onCallback(result: BaseEntity<PayConfigInfo>?, code: Int) {
                if (code > 0) {
                    App.myAccount.data.switchData.payAppId = result?.data?.miniAppId
                    // wechatType is forced non-null, so a success code with no data throws here.
                    App.myAccount.data.switchData.wechatPay = result?.data?.wechatType!!
                }
            }

        })
    }


    /**
     * On success it opens OrderSuccessActivity with the amount from the query result and finishes.
     * On failure the dialog either finishes or calls startPay again, and each retry is a new payV2
     * call with the same request.
     */
    private fun startPay() {
        ComposeManager.payV2(this, payShopReq, object : PayAdapter() {
            override fun onPayDone(success: Boolean, orderId: String?, info: QueryOrderResp?) {
                super.onPayDone(success, orderId, info)
                if (success) {
                    OrderSuccessActivity.start(this@CommitOrderActivity, info!!.amount, payShopReq.payType)
                    finish()
                } else {
                    MessageDialog.newCleanIns()
                        .setTitle("温馨提示")
                        .setMsg("刚才选择的商品没有支付成功，已生成订单，请尽快完成支付避免宝贝被抢完")
                        .setButton("确认离开", "立即支付")
                        .setNegativeListener { finish() }
                        .setOnClickListener {
                            startPay()
                        }.showAllowingLoss(supportFragmentManager, null)
                }
            }
        })
    }


    private fun loadDefaultAddress() {
        App.retrofit.create(DollService::class.java).getDefaulAddr().enqueue(
            object : Tcallback<BaseEntity<Address>>() {
                override fun onCallback(result: BaseEntity<Address>?, code: Int) {
                    if (code > 0) {
                        // takeIf drops an address that is not the default, so address becomes null
                        // and the else branch runs.
                        address = result?.data?.takeIf { a -> a.defaultSelection }
                        viewBinding?.let {
                            // Only a default address is kept and shown.
                            if (address != null && address!!.defaultSelection) {
                                showView(it.tvPhone, it.tvAddress)
                                it.tvName.text = address!!.toname
                                it.tvPhone.text = address!!.phone
                                it.tvAddress.text = address!!.fullAddress
                            } else {
                                // Shown when data is null or not the default; a non-positive code
                                // leaves the views untouched.
                                it.tvName.text = "请选择收货地址"
                                hideView(it.tvPhone, it.tvAddress)
                            }
                        }

                    }
                }

            }.acceptNullData(true)
        )
    }

    /**
     * Fills the count label and the total with trailing zeros trimmed. Ali is marked active here
     * but payType is not set, so the request keeps its prior payType until a pay button is tapped.
     */
    private fun setupViews(binding: AcCommitOrderBinding, activity: CommitOrderActivity) {
        binding.rvList.adapter = adapter

        binding.tvSum.text = "共${orderInfo?.totalNum}件 合计："
        adapter.onLoadSuccess(orderInfo?.goodList, false)
        binding.tvPriceSum.setRightText("${APPUtils.subZeroAndDot(orderInfo?.totalPrice)}")
        binding.stPay.text = "立即支付"
        activity.showView(binding.frame)
        binding.bnAli.isActivated = true
        reqWxConfig()
        loadDefaultAddress()
    }

    private fun openAddressList(activity: CommitOrderActivity, v: View) {
        // v is unused; the route string alone picks the address list screen.
        APPUtils.dealUrl(activity, "app://addrList")
    }

    /**
     * The two buttons are kept mutually exclusive; payType 0 goes with Ali and 1 with Wx.
     */
    private fun selectAliPay(binding: AcCommitOrderBinding, activity: CommitOrderActivity, v: View) {
        binding.bnAli.isActivated = true
        binding.bnWx.isActivated = false
        activity.payShopReq.payType = 0
    }

    private fun selectWxPay(binding: AcCommitOrderBinding, activity: CommitOrderActivity, v: View) {
        binding.bnAli.isActivated = false
        binding.bnWx.isActivated = true
        activity.payShopReq.payType = 1
    }

    private fun submitOrder(activity: CommitOrderActivity, v: View) {
        if (activity.address == null) {
            ToastUtil.show("请填写收货地址！")
            return
        }

        activity.payShopReq.addressId = activity.address?.addressId
        // Set on every submit, just before the pay call reads the request.
        activity.payShopReq.productType = "5"
        // A moneyType other than 0 or 1 leaves the tap with no effect.
        if (activity.payShopReq.moneyType == 0) {
            activity.startPay()
        } else if (activity.payShopReq.moneyType == 1) {
            activity.startBalancePay()
        }
    }



    /**
     * moneyType 1 is paid from the balance, with no pay channel: the order goes to the charge server
     * as a channel sends it and the server pays it from the balance at once, or refuses (its msg
     * is shown, e.g. a balance too small). Paid, it ends as a paid channel order does.
     */
    private fun startBalancePay() {
        // The request is turned into a map by LUtils, then into a JSON string by Gson, and sent as
        // a UTF-8 JSON body.
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), Gson().toJson(LUtils.toMap(payShopReq)))
        App.chargeRetrofit.create(PayService::class.java).createOrderV2(body).enqueue(object : Tcallback<BaseEntity<PrepayResp>>() {
            override fun onCallback(result: BaseEntity<PrepayResp>?, code: Int) {
                if (code > 0) {
                    // The success screen gets rmb from the request, not an amount returned by the
                    // server; a non-positive code does nothing here.
                    OrderSuccessActivity.start(this@CommitOrderActivity, payShopReq.rmb, payShopReq.payType)
                    finish()
                }
            }
        })
    }


    companion object {
        /**
         * fromType is stored as "position" and price as "doll", the keys initData reads back.
         */
        @JvmStatic
        fun start(context: Context, orderInfo: ConfirmOrderVo, fromType: Int, price: String) {
            var intent = Intent(context, CommitOrderActivity::class.java)
            intent.putExtra("data", orderInfo)
            intent.putExtra("position", fromType)
            intent.putExtra("doll", price)
            context.startActivity(intent)
        }
    }

}
