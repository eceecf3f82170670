/*
 * Shows a shop's recharge screen: the coin balance, a list of recharge packages loaded for
 * App.shopData's shop id through DollService, and links to the store list, write-off and account
 * record pages. The fragment stays registered on the EventBus from onCreate to onDestroy. Event
 * 2038 reloads the store name, packages and balance, while event 2049 reloads only the balance.
 * Every onStart fetches the balance and packages again. Balance responses that arrive after the
 * view binding is gone are dropped.
 */
package com.talrera.module.main

import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chaojijia.shenzhen.R
import com.talrera.bean.ProductItemListEntity
import com.talrera.bean.other.MyInfo
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.bean.MsgEvent
import com.talrera.compose.net.Tcallback
import com.talrera.module.app.App
import com.talrera.module.base.BaseKotlinFragment
import com.talrera.module.wwj.ChargeActivity
import com.talrera.net.DollService
import com.talrera.util.APPUtils
import com.talrera.util.LogUtil
import com.talrera.voicebroadcast.databinding.FragmentChargeBinding
import de.greenrobot.event.EventBus

class ChargeFragment : BaseKotlinFragment<FragmentChargeBinding>() {

    /**
     * Built on first use, so childFragmentManager is read then and not at construction; it starts
     * with an empty list and loadProductItems fills it.
     */
    private val adapter: Lazy<ChargeListAdapter> = lazy {
        ChargeListAdapter(childFragmentManager, R.layout.gr, mutableListOf())
    }

    private fun getAdapter() = adapter.value

    override fun initData() {
        bindViews()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * The greenrobot EventBus finds this handler by its name and runs it on the main thread. Event
     * 2038 refreshes everything, but only while a view binding exists. Event 2049, which
     * DouyinGifgDialog posts when it opens, reloads just the balance.
     */
    fun onEventMainThread(event: MsgEvent) {
        when (event.what) {
            2038 -> {
                if(viewBinding != null){
                    refreshStoreName()
                    loadProductItems()
                    loadCenterInfo()
                }
            }

            2049 -> {
                loadCenterInfo()
            }
        }
    }


    override fun onPause() {
        super.onPause()
        LogUtil.dx("chargeFragment onPause")
    }

    override fun onResume() {
        super.onResume()
        LogUtil.dx("chargeFragment onResume")
    }

    /**
     * Both requests are made on each start, so coming back to this screen shows the current
     * balance and packages.
     */
    override fun onStart() {
        super.onStart()
        LogUtil.dx("chargeFragment onStart")
        loadCenterInfo()
        loadProductItems()
    }

    private fun loadProductItems() {
        App.retrofit.create(DollService::class.java).baodianItem(App.shopData.getShopId())
            .enqueue(object : Tcallback<BaseEntity<ProductItemListEntity>>() {
                override fun onCallback(
                    result: BaseEntity<ProductItemListEntity>?,
                    code: Int
                ) {


                    // Only a positive code counts as success, and it replaces the whole list.
                    // Because acceptNullData(true) is set, a null itemList is passed to setNewData
                    // as it is.
                    if (code > 0) {
                        getAdapter().setNewData(result?.data?.itemList)
                    }
                }
            }.showToast(false).acceptNullData(true))
    }

    /**
     * 充值中心详情
     */
    private fun loadCenterInfo() {
        App.retrofit.create(DollService::class.java)
            .baoDianCenter(App.shopData.getShopId())
            .enqueue(object : Tcallback<BaseEntity<MyInfo>>() {
                override fun onCallback(result: BaseEntity<MyInfo>?, code: Int) {
                    // A positive code hands the data to showBalance, which ignores null data.
                    if (code > 0) {
                        showBalance(result?.data)
                    }
                }
            }.showToast(false).acceptNullData(true))
    }

    private fun bindViews() {
        val binding = viewBinding ?: return
        // When hosted in ChargeActivity, the screen gets a back button that finishes the activity,
        // and the store-switch button is hidden. Under other hosts the layout's defaults stand.
        if (activity is ChargeActivity) {
            show(binding.ivBack)
            hide(binding.tvSwitchStore)
            binding.ivBack.setOnClickListener(this::onBackClicked)
        }
        binding.rvCharge.layoutManager = LinearLayoutManager(context)
        binding.rvCharge.adapter = getAdapter()
        refreshStoreName()
        binding.tvSwitchStore.setOnClickListener(this::openStoreList)
        binding.tvWriteOff.setOnClickListener(this::openWriteOff)
        binding.tvAccountRecord.setOnClickListener(this::openAccountRecord)
    }

    private fun onBackClicked(view: View) {
        fragmentActivity.finish()
    }

    private fun openStoreList(view: View) {
        APPUtils.dealUrl(activity, "app://storeListPage")
    }

    private fun openWriteOff(view: View) {
        APPUtils.dealUrl(activity, "app://onlineVerification")
    }

    private fun openAccountRecord(view: View) {
        APPUtils.dealUrl(activity, "app://goldRecord")
    }

    private fun refreshStoreName() {
        val binding = viewBinding ?: return
        val shop = App.shopData ?: return
        // The demo brand prefix is cut from the shop name before it fills the R.string.ua
        // template, and the result is parsed as HTML.
        binding.tvSwitchStore.text =
            Html.fromHtml(getString(R.string.ua, shop.shopName.replace("示例品牌-", "")))
    }

    private fun showBalance(info: MyInfo?) {
        val t = viewBinding ?: return
        info ?: return
        t.tvBalance.text = info.nativeCoin.toString()
    }
}
