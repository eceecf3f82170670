/*
 * Base for payment channels. It creates an order on the server, hands the server's payment data to
 * a subclass's pay, then polls the order status until it succeeds or six queries fail. Each stage
 * is reported to the PayAdapter callbacks. sendCreateOrder sends the body built by createOrder,
 * and orderCallback stores the new order id in the shared companion orderId, which the checks
 * later read. A lifecycle observer on the host activity restarts the check when the user returns
 * from WeChat or ChinaPay and tears everything down on destroy.
 */
package com.talrera.compose.pay

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.google.gson.Gson
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.bean.MsgEvent
import com.talrera.compose.bean.PayConfigInfo
import com.talrera.compose.bean.PayReq
import com.talrera.compose.bean.PayReqV2
import com.talrera.compose.bean.PrepayResp
import com.talrera.compose.bean.QueryOrderResp
import com.talrera.compose.bean.WxPayResp
import com.talrera.compose.net.Tcallback
import com.talrera.compose.util.AppExecutors
import com.talrera.compose.util.LUtils
import com.talrera.compose.util.ToastUtil
import de.greenrobot.event.EventBus
import okhttp3.MediaType
import okhttp3.RequestBody
import retrofit2.Call

/**
 * 支付通道基类
 */
abstract class PayChannel<T>(act: FragmentActivity, service: PayService?, orderReq: PayReq) {
    /**
     * Order request this channel pays for; whether it is a PayReqV2, and its productType, decide
     * which service endpoints are called.
     */
    protected var payReq: PayReq
    /**
     * Nullable service: when it is null, the request methods below build no call and send nothing.
     */
    protected var payService: PayService? = null

    /**
     * Host activity; the methods below dereference it with !!, so they expect it to stay non-null.
     */
    protected var activity: FragmentActivity?
    private var unregisterObserver: UnregisterObserver? = null
    /**
     * Receives order creation results (onCreateOrder) and the final pay result (onPayDone); every
     * call site checks it for null first.
     */
    var payCallback: PayAdapter? = null
    /**
     * Receives the refreshed WeChat config and the notifications sent when the query limit is
     * reached.
     */
    var payConfigCallback: PayAdapter? = null
    /**
     * Number of status queries made for the current order. It is raised in checkOrderInternal and
     * reset to 0 on success, on giving up, or when there is no order number; onResume treats 0 as
     * no check running.
     */
    private var retryCount = 0

    init {
        payReq = orderReq
        payService = service
        this.activity = act
        //注册销毁观察者，防止内存泄露
        unregisterObserver = UnregisterObserver(this, orderReq.payType)
        // The observer is kept in a field so destroyObserver can remove this same instance.
        act.lifecycle.addObserver(unregisterObserver!!)
    }

    /**
     * Snapshot of the shared orderId, taken at the start of each check; the query and its
     * callbacks report this value.
     */
    protected var orderNumber: String? = null

    protected var prepayId: String? = null
    /**
     * JSON body built by createOrder when payReq.isOpenPost is set, and sent by sendCreateOrder.
     */
    protected var requestBody: RequestBody? = null
    /**
     * When set, a failed final check passes it to onPayDone inside a QueryOrderResp; it is cleared
     * after giving up.
     */
    protected var eggIcon: String? = null

    /**
     * 发起支付
     * @param data 后台返回的支付信息
     */
    protected abstract fun pay(data: T)

    //ChinaPay 支付回到页面时检查
    abstract fun checkChinaPay()

    /**
     * A non-positive status s or code is a failure that records the code in payReq.site and shows
     * msg. Code 200 starts payment, and any other positive code goes to handleErrorResult.
     * Example: s = 1 with code = 500 goes to handleErrorResult, while s = 0 with code = 200 is
     * still a failure. Every path reports onCreateOrder, with false on failure.
     */
    protected var orderCallback: Tcallback<BaseEntity<T>?> = object : Tcallback<BaseEntity<T>?>() {
        public override fun onCallback(result: BaseEntity<T>?, s: Int) {
            if (result != null) {
                //<= 0 ，即可能是网络异常等错误
                if (s <= 0 || result.code <= 0) {
                    payReq.site = result.code.toString() + ""
                    if (payCallback != null) payCallback!!.onCreateOrder(payReq, orderId, false)
                    finishWithMessage(result.msg)
                    return
                }
                if (result.code == 200) {
                    //开始支付
                    pay(result.data)
                    val data = result.data
                    // pay has already run at this point; the new order id is stored in the shared
                    // companion field only for PrepayResp data, so onCreateOrder below reports it.
                    if (data is PrepayResp) {
                        orderId = data.orderId
                    }
                    if (payCallback != null) payCallback!!.onCreateOrder(payReq, orderId)
                } else {
                    if (payCallback != null) payCallback!!.onCreateOrder(payReq, orderId, false)
                    handleErrorResult(result)
                }
            } else {
                if (payCallback != null) payCallback!!.onCreateOrder(payReq, orderId, false)
                finishWithMessage(null)
            }
        }
    }

    /**
     * Delays the check by 300 ms on the main thread executor; isCloseCover is forwarded to the
     * WeChat result event when a cover already exists.
     */
    protected open fun checkOrder(isCloseCover: Boolean = true) {
        AppExecutors.mainThread().post(Runnable({
            checkOrderInternal(
                isCloseCover
            )
        }), 300)
    }

    /**
     * Schedules the next query after time ms, always with isCloseCover true.
     */
    protected open fun checkOrderAfter(time: Long) {
        AppExecutors.mainThread().post(Runnable({
            checkOrderInternal(
                true
            )
        }), time)
    }

    private fun checkOrderInternal(isCloseCover: Boolean = true) {
        // Calls clear on the same executor that checkOrder and checkOrderAfter post their delayed
        // checks to.
        AppExecutors.mainThread().clear()
        // Reads the shared orderId each time, so an order cleared by success or by giving up ends
        // the chain here, before retryCount grows.
        orderNumber = orderId
        if (orderNumber.isNullOrEmpty()) {
            return
        }
        // Counted before the query is sent, so the first query runs with retryCount 1.
        retryCount++
        if ("3" != payReq.productType) {
            if (activity!!.supportFragmentManager.findFragmentByTag(
                    ToastDialogFragment::class.java.simpleName
                ) == null
            ) { //只有没有遮罩层的时候才加遮罩层
                val show: ToastDialogFragment = ToastDialogFragment.Companion.newInstance()
                show.charging = true
                show.showAllowingLoss(
                    activity!!.supportFragmentManager,
                    ToastDialogFragment::class.java.simpleName
                )
            } else { //发送微信支付事件
                postWxPayResult(isCloseCover)
            }
        }
        queryOrderStatus()
    }

    /**
     * Removes the cover through a fragment transaction that allows state loss, unlike hideCover,
     * which dismisses the dialog.
     */
    private fun removeToastFragment() {
        val fm = activity!!.supportFragmentManager
        val fragment = fm.findFragmentByTag(ToastDialogFragment::class.java.simpleName)
        if (fragment != null) {
            fm.beginTransaction().remove(fragment).commitAllowingStateLoss()
        }
    }

    private fun queryOrderStatus() {
        // Resetting here lets onResume start a new check, since onResume only acts when retryCount
        // is 0.
        if( orderNumber.isNullOrEmpty()) {
            retryCount = 0
            return
        }
        var call: Call<BaseEntity<QueryOrderResp?>>? = null

        // Endpoint choice: a PayReqV2 with product type "5" (Mall) uses checkOrder, any other
        // PayReqV2 uses checkOrderV2, and a plain PayReq always uses checkOrder.
        if (payReq is PayReqV2) { //新支付体系
            call = if ("5" == payReq.productType) { //商城订单
                if (payService != null) payService!!.checkOrder(orderNumber) else null
            } else {
                if (payService != null) payService!!.checkOrderV2(orderNumber) else null
            }
        } else {
            call = if (payService != null) payService!!.checkOrder(orderNumber) else null
        }
        if (call != null && call.isExecuted) { //忙碌时，暂不请求
            return
        }
        if (call != null) {
            // The showToast flag is computed when the query is sent: it is true only on the sixth
            // query and only when isShowMiniWxJump is off.
            call.enqueue(object :
                Tcallback<BaseEntity<QueryOrderResp?>?>() {

                override fun onCallback(result: BaseEntity<QueryOrderResp?>?, s: Int) {
                    if (result != null) {
                        if (s > 0) { //请求成功
                            //查询支付结果 成功
                            finishWithMessage(null) //关闭dialog
                            retryCount = 0
                            orderId = null
                            //如果小程序在运行则关闭小程序页面
                            destroyMiniActivity()
                            // The WeChat config is refreshed only when requested and not for Mall
                            // orders. In that case onPayDone waits for the config response, and is
                            // not called at all if no config call could be built.
                            if (payReq.isRefreshWechatConfig && "5" != payReq.productType) {
                                //获取config信息
                                var call: Call<BaseEntity<PayConfigInfo?>>? = null
                                if (payReq is PayReqV2) { // 支付v2
                                    call =
                                        if (payService != null) payService!!.reqWechatConfigV2(payReq.rmb) else null
                                } else {
                                    call =
                                        if (payService != null) payService!!.reqWechatConfig() else null
                                }
                                if (call != null) {
                                    call.enqueue(object : Tcallback<BaseEntity<PayConfigInfo?>?>() {
                                        override fun onCallback(n: BaseEntity<PayConfigInfo?>?, s: Int) {
                                            if (s > 0) {
                                                if (payConfigCallback != null) payConfigCallback!!.onPayWxConfigDone(
                                                    n?.data
                                                )
                                            }
                                            // Reported whatever the config status, after
                                            // onPayWxConfigDone when the config request succeeded.
                                            if (payCallback != null) payCallback!!.onPayDone(
                                                true,
                                                orderNumber,
                                                result!!.data as QueryOrderResp?
                                            )
                                        }
                                    })
                                }
                            } else {
                                if (payCallback != null) payCallback!!.onPayDone(
                                    true,
                                    orderNumber,
                                    result!!.data
                                )
                            }
                            // Removing the observer after success keeps onResume from starting
                            // another check for this order.
                            destroyObserver()
                        } else {
                            // Trace: failing queries 1 to 5 each schedule another one after 1000
                            // ms. The sixth failure makes retryCount 6, which exceeds 5, so
                            // polling stops after six queries in all. A null result neither
                            // retries nor reports.
                            if (retryCount > 5) {
                                //超过重试次数，结束查询
                                finishWithMessage(null)
                                destroyMiniActivity()
                                // retryCount is reset to 0 right after this block, so these
                                // notifications fire once per order that is given up.
                                if (retryCount == 6) {
                                    if (payConfigCallback != null) payConfigCallback!!.onCheckOrderMaxDone(
                                        activity,
                                        orderNumber
                                    )
                                    if (payConfigCallback != null) payConfigCallback!!.onCheckOrderMaxDoneV2(
                                        activity,
                                        orderNumber,
                                        payReq.productType
                                    )
                                }
                                if (!eggIcon.isNullOrEmpty()) {
                                    //获取确认结果
                                    val resp: QueryOrderResp = QueryOrderResp()
                                    resp.eggIcon = eggIcon
                                    if (payCallback != null) payCallback!!.onPayDone(false,
                                        orderNumber,
                                        resp
                                    )
                                } else {
                                    if (payCallback != null) payCallback!!.onPayDone(
                                        false,
                                        orderNumber,
                                        null
                                    )
                                }
                                destroyObserver()
                                eggIcon = null
                                // Clearing the shared orderId makes any check still pending return
                                // early.
                                orderId = null
                                retryCount = 0
                            } else { //继续查询
                                checkOrderAfter((1000).toLong())
                            }
                        }
                    }
                }
            }.showToast(retryCount == 6 && !payReq.isShowMiniWxJump))
        }
    }

    /**
     * Posts a WxPayResp with code 100 on the default EventBus, carrying isCloseCover for its
     * subscribers.
     */
    private fun postWxPayResult(isCloseCover: Boolean) {
        val res = WxPayResp()
        res.code = 100
        res.isCloseCover = isCloseCover
        EventBus.getDefault().post(res)
    }

    /**
     * The base version only builds the JSON request body, from payReq's map form via Gson, when
     * isOpenPost is set; it sends nothing itself.
     */
    open fun createOrder() {
        if (payReq.isOpenPost) {
            val gson = Gson()
            val json = gson.toJson(LUtils.toMap(payReq))
            requestBody =
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json)
        }
    }

    fun destroyMiniActivity() {
        var isMiniRun = false
        try {
            // Loads the class named in payReq.className by reflection and calls its static
            // no-argument isMiniAppRunning; any exception, such as a missing class or method,
            // leaves isMiniRun false.
            val clazz = Class.forName(payReq.className)
            val invoke = clazz.getDeclaredMethod("isMiniAppRunning").invoke(null)
            isMiniRun = invoke as Boolean
        } catch (e: Exception) {
        }
        // The activity is finished only when its simple class name is MiniDialogActivity and the
        // mini app reports that it is running.
        val isMiniDialog = activity!!.javaClass.simpleName == "MiniDialogActivity"
        if (isMiniRun && isMiniDialog) {
            activity?.finish()
        }
    }

    /**
     * After the first call the observer field is null, so later calls only try to remove the cover
     * again.
     */
    fun destroyObserver() {
        if (unregisterObserver != null) {
            activity!!.lifecycle.removeObserver(unregisterObserver!!)
        }
        removeToastFragment()
        unregisterObserver = null
    }

    /**
     * Sends the create-order request with requestBody, so createOrder must run first when
     * isOpenPost is set; the response goes to orderCallback.
     */
    protected fun sendCreateOrder() {
        var call: Call<BaseEntity<PrepayResp>>? = null
        if (payReq is PayReqV2) {
            call = if (payService != null) payService!!.createOrderV2(requestBody) else null
        } else {
            call = if (payService != null) payService!!.createOrder(requestBody) else null
        }
        if (call != null && call.isExecuted) { //忙碌时，暂不请求
            return
        }
        if (call != null) {
            // The cast fixes T to PrepayResp for this request.
            call.enqueue(orderCallback as Tcallback<BaseEntity<PrepayResp>>)
        }
    }

    fun hideCover() {
        val fm = activity!!.supportFragmentManager
        val fragment = fm.findFragmentByTag(ToastDialogFragment::class.java.simpleName)
        if (fragment != null) {
            (fragment as ToastDialogFragment).dismissAllowingStateLoss()
        }
    }

    /**
     * True only if the cover fragment is found by its tag and is also visible.
     */
    fun isToastFragmentShowing(): Boolean {
        val fm = activity!!.supportFragmentManager
        val fragment = fm.findFragmentByTag(ToastDialogFragment::class.java.simpleName)
        return fragment != null && fragment.isVisible
    }

    /**
     * Dismisses the cover, shows the server message, and, when data is present, posts it with the
     * result code as a MsgEvent.
     */
    protected fun handleErrorResult(result: BaseEntity<T>) {
        hideCover()
        ToastUtil.show(result.msg)
        if (result.data != null) {
            EventBus.getDefault().post(MsgEvent.obtain(result.code, result.data!!))
        }
    }

    //表示支付结束，和返回的错误信息
    protected fun finishWithMessage(msg: String?) {
        hideCover()
        ToastUtil.show(msg)
        // The mini activity is closed only when there is a message to show; a null or empty msg
        // just hides the cover.
        if (!msg.isNullOrEmpty()) {
            destroyMiniActivity()
        }
    }

    /**
     * Lifecycle observer that ties the channel to the host activity; once destroyObserver removes
     * it, neither of its callbacks fires again.
     */
    inner class UnregisterObserver(channel: PayChannel<*>, payType: Int) : LifecycleObserver {
        private val channel: PayChannel<*>
        var payType: Int

        init {
            this.channel = channel
            this.payType = payType
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onDestroy() {
            // On destroy it removes itself and the cover, clears the main thread executor, and
            // unregisters the channel from EventBus if it is registered.
            destroyObserver()
            AppExecutors.mainThread().clear()
            if (EventBus.getDefault().isRegistered(channel)) {
                EventBus.getDefault().unregister(channel)
            }
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        fun onResume() {
            // ChinaPay results are checked by the subclass; WeChat types 1 to 3 and 41 (WxHFMini)
            // follow the branch below, and other types do nothing on resume.
            if (payType == ChinaPay) {
                channel.checkChinaPay()
            } else if (payType in 1..3 || payType == WxHFMini) { //微信支付拉起小程序或者H5
                if (payReq.isShowMiniWxJump && retryCount == 0) //只在拉起微信h5或者微信小程序才弹弹窗
                {
                    // With isCheckOrderAfterPay set, the check starts at once with isCloseCover
                    // false; otherwise only the WeChat event is posted.
                    if (payReq.isCheckOrderAfterPay) {
                        checkOrderInternal(false)
                    } else {
                        postWxPayResult(true)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Values compared with payReq.payType; onResume uses ChinaPay, 1 to 3 and WxHFMini.
         */
        const val Ali = 0
        const val Wexin = 1
        const val WxH5 = 2
        const val WxMini = 3
        const val Huawei = 4
        const val WxHFMini = 41

        const val AliH5 = 28

        const val ChinaPay = 22

        //产品类型
        const val Coin = "0"
        const val Vip = "1"
        const val Express = "2"
        const val HoldMachine = "3"
        const val PostageExpress = "4"
        const val Mall = "5"
        const val Kill = "6"
        const val FanShang = "7"
        const val LuckBag = "8"

        const val HonorPay = 45
        const val GooglePay = 98

        /**
         * Companion field, so one order id is shared by all channel instances: it is set when an
         * order is created and cleared on success or after giving up.
         */
        var orderId: String? = null
    }
}
