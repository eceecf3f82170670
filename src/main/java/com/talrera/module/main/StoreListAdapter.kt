/*
 * Shows a list of stores, one row per StoreEntity. Each row shows the store's name, opening hours,
 * address, distance, logo, photos and tags. It also has actions for the row's store: navigation,
 * phone, WeChat, viewing a large image, and switching to the store. Dialogs open on the host
 * fragment's child fragment manager. Events are posted through EventBus with codes 2038 (store
 * switched) and 2039 (a new location), and StoreListFragment reacts to them. The row marked as
 * current is the one whose shopId matches App.shopData.
 */
package com.talrera.module.main

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaojijia.shenzhen.R
import com.talrera.bean.StoreListEntity.StoreEntity
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.bean.MsgEvent
import com.talrera.compose.net.Tcallback
import com.talrera.module.app.App
import com.talrera.module.common.AddWxDialog
import com.talrera.module.common.BigImageDialog
import com.talrera.module.common.CallPhoneDialog
import com.talrera.module.common.NavigationDialog
import com.talrera.net.DollService
import com.talrera.util.APPUtils
import com.talrera.util.FormatUtils
import com.talrera.util.LogUtil
import com.talrera.util.MyLocationManager
import com.talrera.util.image.ImageUtil
import com.talrera.voicebroadcast.databinding.TagViewBinding
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout
import de.greenrobot.event.EventBus

/**
 * manage hosts every dialog opened from a row. Its type also decides what the switch button does.
 */
class StoreListAdapter(
    val manage: Fragment,
    layout: Int,
    data: List<StoreEntity>
) : BaseQuickAdapter<StoreEntity, BaseViewHolder>(
    layout, data
) {

    /**
     * Binds one row. BaseQuickAdapter reuses row views, so each visibility check sets its views in
     * both branches. This stops a recycled row from keeping another store's state.
     */
    override fun convert(helper: BaseViewHolder?, item: StoreEntity?) {
        if (helper == null || item == null) return

        helper.setText(R.id.aa3, item.shopName)

        // If the current time is between starTime and endTime, the label is 营业中 (open); otherwise
        // it is 休息中 (resting).
        val addressText =
            if (APPUtils.isWithinTime(
                    item.starTime,
                    item.endTime
                )
            ) "营业中" else "休息中"
        // The weekday part is fixed text (周一到周五, Monday to Friday); only the hours come from the
        // item.
        helper.setText(R.id.a6c, "$addressText 周一到周五 " + "${item.starTime}-${item.endTime}")


        helper.setText(R.id.a5v, item.linkAddr)

        val showDistance = FormatUtils.getDistance(item.distance)
        helper.setText(R.id.a7g, "距你 $showDistance")
        // When the distance text is "- km", a9y is shown (setGone true means visible). Tapping it
        // fetches a location and posts event 2039 with [lat, lng], which StoreListFragment uses to
        // reload the list.
        if (TextUtils.equals("- km", showDistance)) {
            helper.setGone(R.id.a9y, true)
            helper.setOnClickListener(R.id.a9y) {
                MyLocationManager.requestLocation(mContext as FragmentActivity, object :
                    MyLocationManager.LocationCallBack {
                    override fun onLocationChanged(lat: Double, lng: Double) {
                        LogUtil.dx("MyLocationManager ---------aa-----")
                        // 通知到 StoreListFragment
                        EventBus.getDefault().post(MsgEvent.obtain(2039, arrayListOf(lat,lng)))
                    }
                })
            }
        } else {
            helper.setGone(R.id.a9y, false)
        }

        val imgDoll: ImageView = helper.getView(R.id.q7)
        ImageUtil.loadImg(imgDoll, item.logo)

        var ivFirst: ImageView = helper.getView(R.id.ow)
        var ivSecond: ImageView = helper.getView(R.id.ox)

        // images is a comma-separated list. If it has a comma, the first two parts fill the two
        // thumbnails and a8e shows the number of parts. For example, "a.jpg,b.jpg,c.jpg" shows 3,
        // but only a.jpg and b.jpg are displayed.
        if (!TextUtils.isEmpty(item.images) && item.images.contains(",")) {
            var strArrays = item.images.split(",")
            ImageUtil.loadInto(mContext, strArrays[0], ivFirst)
            ImageUtil.loadInto(mContext, strArrays[1], ivSecond)
            helper.setGone(R.id.ow, true)
            helper.setGone(R.id.ox, true)
            helper.setGone(R.id.a8e, true)
            helper.setText(R.id.a8e, strArrays.size.toString())
            ivFirst.setOnClickListener {
                showBigImage(strArrays[0])
            }
            ivSecond.setOnClickListener {
                showBigImage(strArrays[1])
            }
        } else {
            // Without a comma, the whole string is treated as one image, and only the first
            // thumbnail stays visible.
            helper.setGone(R.id.ow, true)
            helper.setGone(R.id.ox, false)
            helper.setGone(R.id.a8e, false)
            ImageUtil.loadInto(mContext, item.images, ivFirst)
            ivFirst.setOnClickListener {
                showBigImage(item.images)
            }
        }

        val flowLayout: TagFlowLayout = helper.getView(R.id.a3z)
        // A new TagAdapter with two tags, area and machine count, is built on every bind, so the
        // flow layout always matches this item.
        var list = arrayListOf<String>(
            "面积 ${item.area} m²",
            "娃娃机 ${item.machineNum} 台"
        )

        val adapter = object : TagAdapter<String>(list) {
            override fun getView(parent: FlowLayout?, position: Int, title: String?): View {
                val tagBinding = TagViewBinding.inflate(LayoutInflater.from(mContext))
                tagBinding.tvTag.text = title
                return tagBinding.root
            }
        }
        flowLayout.adapter = adapter

        // The store already selected in App.shopData shows a74 and hides aaf. Other stores show
        // aaf instead. Inside CjjMainFragment, aaf opens the store list page; anywhere else it
        // switches to that store.
        if (TextUtils.equals(item.shopId , App.shopData.shopId)){
            helper.setGone(R.id.aaf, false)
            helper.setGone(R.id.a74, true)
        }else{
            helper.setGone(R.id.aaf, true)
            helper.setGone(R.id.a74, false)
            helper.setOnClickListener(R.id.aaf) {
                if (manage is CjjMainFragment) {
                    // 去到门店列表
                    APPUtils.dealUrl(mContext,"app://storeListPage")
                } else {
                    // 点击切换店铺
                    switchStore(item)
                }
            }
        }



        // The navigation, phone and WeChat buttons each open their dialog through the helpers
        // below, passing the row's item or phone number.
        helper.setOnClickListener(R.id.qg) {
            showNavigationDialog(item)
        }

        helper.setOnClickListener(R.id.a6e) {
            showCallPhoneDialog(item.linkTel)
        }

        helper.setOnClickListener(R.id.a5u) {
            showAddWxDialog(item)
        }
    }

    /**
     * 展示添加微信
     */
    private fun showAddWxDialog(storeEntity: StoreEntity) {
        val fragment = AddWxDialog.newInstance(storeEntity)
        fragment.showAllowingLoss(manage.childFragmentManager, "")
    }

    /**
     * Like the other dialog helpers, this attaches the dialog to manage's child fragment manager
     * with an empty tag.
     */
    private fun showCallPhoneDialog(number: String) {
        val fragment = CallPhoneDialog.newInstance(number)
        fragment.showAllowingLoss(manage.childFragmentManager, "")
    }

        /**
     * 展示导航Dialog
     */
    private fun showNavigationDialog(storeEntity: StoreEntity) {
        val fragment = NavigationDialog.newInstance(storeEntity)
        fragment.showAllowingLoss(manage.childFragmentManager, "")
    }

    private fun showBigImage(image: String) {
        val bigImgDialog = BigImageDialog.newInstance(image)
        bigImgDialog.showAllowingLoss(manage.childFragmentManager, "")
    }

    /**
     * Asks the server to select this shop. Only when maCode is positive does it save the shop in
     * App, post 2038 so StoreListFragment reloads and restarts its stream, and then open the home
     * page. Otherwise nothing changes locally.
     */
    private fun switchStore(storeEntity: StoreEntity) {
        val service = App.retrofit.create(DollService::class.java)
        service.selectShop(storeEntity.shopId)
            .enqueue(object : Tcallback<BaseEntity<*>>() {
                override fun onCallback(t: BaseEntity<*>?, maCode: Int) {
                    if (maCode > 0) {
                        App.setShopData(storeEntity)
                        EventBus.getDefault().post(MsgEvent.obtain(2038))
                        APPUtils.dealUrl(mContext, "app://homePage")
                    }
                }
            }.showToast(false).acceptNullData(true))
    }
}
