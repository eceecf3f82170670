package com.talrera.module.myinfo

import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaojijia.shenzhen.R
import com.talrera.bean.MyInfoMenuEntity
import com.talrera.bean.other.MyInfo
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.bean.MsgEvent
import com.talrera.compose.net.Tcallback
import com.talrera.module.app.App
import com.talrera.module.app.AppConfig
import com.talrera.module.base.BaseKotlinFragment
import com.talrera.module.common.AddKefuDialog
import com.talrera.module.main.HomeActivity
import com.talrera.module.main.WebViewActivity
import com.talrera.module.main.WebViewFragment
import com.talrera.module.order.OrderActivity
import com.talrera.net.DollService
import com.talrera.util.APPUtils
import com.talrera.util.image.ImageUtil
import com.talrera.voicebroadcast.databinding.FrNewMyinfoBinding
import de.greenrobot.event.EventBus

/**
 * 我的tab
 */
class MyInfoFragment : BaseKotlinFragment<FrNewMyinfoBinding>(), View.OnClickListener {
    /**
     * Assigned only in initData, and reading it earlier throws; the event branch that refreshes
     * the menu depends on this.
     */
    lateinit var adapter: BaseQuickAdapter<MyInfoMenuEntity, BaseViewHolder>
    /**
     * Order matters because the phone subtitle is written through index 1, so reordering the list
     * moves that subtitle onto another row.
     */
    private val menuItems = arrayListOf(
        MyInfoMenuEntity(
            name = "会 员 码",
            icon = R.drawable.mi,
            url = "app://memberCode"
        ),
        MyInfoMenuEntity(
            name = "手机绑定",
            icon = R.drawable.ml,
            url = "app://bindPhone"
        ),
        MyInfoMenuEntity(
            name = "地址管理",
            icon = R.drawable.mf,
            url = "app://addrList"
        ),
        MyInfoMenuEntity(
            name = "联系客服",
            icon = R.drawable.mk,
            url = "app://kefu"
        ),
        MyInfoMenuEntity(
            name = "设   置",
            icon = R.drawable.mh,
            url = "app://settings"
        ),
    )

    /**
     * 绑定数据
     * @param info MyInfo
     */
    private fun bindInfo(info: MyInfo) {
        // When the view is gone nothing happens, so a late response does not touch the views, the
        // shared avatar or EventBus.
        val bd: FrNewMyinfoBinding = viewBinding ?: return
        bd.apply {
            tvGold.text = info.nativeCoin.toString()
            tvDoll.text = info.dollNum.toString()
            tvScore.text = info.integral.toString()
            tvCoupon.text = info.couponCount.toString()

            // The avatar is stored into the shared account first and then read back for the image,
            // so other readers of App.myAccount also see the new one.
            App.myAccount.data.avatar = info.avatar
            tvName.text = info.nick
            ImageUtil.loadImg(civAvatar, App.myAccount.data.avatar)
        }
        // Re-broadcasts the same MyInfo object so other subscribers receive the latest counters.
        EventBus.getDefault().post(info)
    }

    /**
     * 加载用户信息
     */
    private fun loadMyInfo() {
        // Uses the current App.shopData.shopId, so after a store switch the counters belong to the
        // new shop.
        App.retrofit.create(DollService::class.java)
            .baoDianCenter(App.shopData.shopId)
            .enqueue(object : Tcallback<BaseEntity<MyInfo>>() {
                override fun onCallback(result: BaseEntity<MyInfo>?, code: Int) {
                    // A non-positive code or a null body leaves the views unchanged.
                    if (code > 0) {
                        result?.data?.let { bindInfo(it) }
                    }
                }
            }.showToast(false).acceptNullData(true))
    }

    /**
     * 处理头像刷新、手机绑定和门店切换事件
     */
    fun onEventMainThread(event: MsgEvent) {
        // greenrobot EventBus calls this method on the main thread because of its name, so views
        // and the adapter can be changed directly.
        when (event.what) {
            2061 -> {
                ImageUtil.loadImg(viewBinding?.civAvatar, App.myAccount.data.avatar)
            }
            2062 -> {
                // An empty phone leaves the old subtitle in place instead of clearing it.
                if (!TextUtils.isEmpty(App.myAccount.data.phone)) {
                    menuItems[1].subTitle = APPUtils.dealPhoneNumber(App.myAccount.data.phone).toString()
                    adapter.notifyDataSetChanged()
                }
            }
            2038 -> {
                viewBinding?.apply {
                    tvSwitchStore.text = App.shopData.shopName
                    // Sits inside the apply block, so the reload runs only while the binding
                    // exists.
                    loadMyInfo()
                }
            }
        }
    }

    override fun initData() {
        // Registered before the binding check, so the subscription exists even if initData returns
        // early.
        EventBus.getDefault().register(this)
        val bindingView = viewBinding ?: return

        ImageUtil.loadImg(bindingView.civAvatar, App.myAccount.data.avatar)
        bindingView.tvName.text = App.myAccount.data.nick
        bindingView.tvId.text = "ID:" + App.myAccount.data.userId
        if (!TextUtils.isEmpty(App.myAccount.data.phone)) {
            menuItems[1].subTitle = APPUtils.dealPhoneNumber(App.myAccount.data.phone).toString()
        }
        // Each row's subtitle view is shown or hidden by whether its subtitle is non-empty, and
        // the acf view by whether the row is not the last one.
        adapter = object : BaseQuickAdapter<MyInfoMenuEntity, BaseViewHolder>(R.layout.h4, menuItems) {
            override fun convert(helper: BaseViewHolder?, item: MyInfoMenuEntity) {
                helper?.apply {
                    setText(com.dorsavik.minisdk.R.id.tv_title, item.name)
                    setText(R.id.aab, item.subTitle)
                    setGone(R.id.aab, !TextUtils.isEmpty(item.subTitle))
                    setImageResource(R.id.os, item.icon)
                    setGone(R.id.acf, layoutPosition != menuItems.size - 1)
                    // The customer service entry opens a dialog for the current shop, and every
                    // other entry passes its url to dealUrl.
                    itemView.setOnClickListener {
                        if (TextUtils.equals(item.url, "app://kefu")) {
                            AddKefuDialog.newInstance(App.shopData)
                                .showAllowingLoss(childFragmentManager, "")
                        } else {
                            APPUtils.dealUrl(this@MyInfoFragment.context, item.url)
                        }
                    }
                }
            }
        }
        bindingView.rvMenu.layoutManager = LinearLayoutManager(context)
        bindingView.rvMenu.adapter = adapter
        bindingView.tvSwitchStore.text = App.shopData.shopName

        bindingView.tvSwitchStore.setOnClickListener {
            APPUtils.dealUrl(activity, "app://storeListPage")
        }
        bindingView.clGold.setOnClickListener {
            APPUtils.dealUrl(activity, "app://goldRecord")
        }
        bindingView.clDoll.setOnClickListener {
            APPUtils.dealUrl(activity, "app://mydolls")
        }
        bindingView.clScore.setOnClickListener {
            APPUtils.dealUrl(activity, "app://scoreRecord")
        }
        bindingView.clCoupon.setOnClickListener {
            APPUtils.dealUrl(activity, "app://couponPage")
        }
        // The text shortcuts open order states 0 to 4 through openOrderList, while the container
        // views use onClick, which chooses by account type.
        bindingView.tvOrderRightTip.setOnClickListener {
            openOrderList(0)
        }
        bindingView.tvFahuo.setOnClickListener {
            openOrderList(1)
        }
        bindingView.ivJiantou.setOnClickListener {
            APPUtils.dealUrl(activity, "app://personal")
        }
        bindingView.tvShouhuo.setOnClickListener {
            openOrderList(2)
        }
        bindingView.tvYichongfa.setOnClickListener {
            openOrderList(3)
        }
        bindingView.tvYiwancheng.setOnClickListener {
            openOrderList(4)
        }
        // The order entries and the after-sale row that initData does not wire go to onClick.
        arrayOf(bindingView.viewOrder2, bindingView.clFahuo, bindingView.clShouhuo, bindingView.clYichongfa,
            bindingView.clYiwancheng, bindingView.clShouhou).forEach { it.setOnClickListener(this) }

        loadMyInfo()
    }

    private fun openOrderList(type: Int) {
        APPUtils.dealUrl(activity, "app://dollOrderList?params=" + type)
    }

    override fun onClick(v: View?) {
        // Disables the tapped view and re-enables it after 2000 ms, so a quick double tap opens
        // only one screen.
        v?.isEnabled = false
        v?.postDelayed({ enableView(v) }, 2000)
        viewBinding?.run {
            when (v) {
                clGold -> {
                    APPUtils.dealUrl(context, "app://myWallet")
                }
                clDoll -> {
                    APPUtils.dealUrl(context, "app://mydolls")
                }
                clScore -> {
                    val intent = Intent(activity, HomeActivity::class.java)
                    intent.putExtra("class", WebViewFragment::class.java)
                    startActivity(intent)
                }
                clCoupon -> {
                    APPUtils.dealUrl(context, "app://couponPage")
                }
                viewOrder2 -> {
                    // Business accounts get the app-link order list, and other accounts get
                    // OrderActivity with the same index.
                    if(APPUtils.checkIsBusiness()) {
                        APPUtils.dealUrl(context, "app://dollOrderList?params=0")
                    }else{
                        OrderActivity.start(requireContext(), 0)
                    }
                }
                clFahuo -> {
                    if(APPUtils.checkIsBusiness()) {
                        APPUtils.dealUrl(context, "app://dollOrderList?params=1")
                    }else{
                        OrderActivity.start(requireContext(), 1)
                    }
                }
                clShouhuo -> {
                    if(APPUtils.checkIsBusiness()) {
                        APPUtils.dealUrl(context, "app://dollOrderList?params=2")
                    }else{
                        OrderActivity.start(requireContext(), 2)
                    }
                }
                clYichongfa -> {
                    if(APPUtils.checkIsBusiness()) {
                        APPUtils.dealUrl(context, "app://dollOrderList?params=3")
                    }
                }
                clYiwancheng -> {
                    if(APPUtils.checkIsBusiness()) {
                        APPUtils.dealUrl(context, "app://dollOrderList?params=4")
                    }else{
                        OrderActivity.start(requireContext(), 3)
                    }
                }
                clShouhou -> {
                    // The after-sale page address is the H5 base plus the sale-list path.
                    WebViewActivity.toWebView(context, AppConfig.H5_URL + AppConfig.SALE_LIST_URL)
                }
            }
        }

    }

    private fun enableView(v: View?) {
        v?.isEnabled = true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in initData so that a destroyed fragment receives no more
        // events.
        EventBus.getDefault().unregister(this)
    }

    /**
     * refresh data when current page is shown
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Covers switches done with hide and show, where onResume does not run again.
        if (!hidden) {
            loadMyInfo()
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the counters each time the fragment resumes, for example on return from
        // another activity.
        loadMyInfo()
    }
}
