/*
 * Hosts the store list. It fills StoreListAdapter with stores fetched from
 * DollService.getStoreList. If fine-location permission is granted, it sends the device location;
 * otherwise it sends 0.0, 0.0. The list reloads in onStart when permission is granted, on event
 * 2038 after a store switch, and on event 2039 carrying a location from the adapter. EventBus
 * registration lasts from onCreate to onDestroy.
 */
package com.talrera.module.main

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chaojijia.shenzhen.R
import com.hjq.permissions.XXPermissions
import com.talrera.bean.StoreListEntity
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.bean.MsgEvent
import com.talrera.compose.net.Tcallback
import com.talrera.module.app.App
import com.talrera.module.base.BaseKotlinFragment
import com.talrera.net.DollService
import com.talrera.util.MyLocationManager
import com.talrera.voicebroadcast.databinding.FragmentStoreListBinding
import com.talrera.voicebroadcast.databinding.HeaderStoreListBinding
import de.greenrobot.event.EventBus

class StoreListFragment() : BaseKotlinFragment<FragmentStoreListBinding>() {

    lateinit var adapter: StoreListAdapter


    private fun createHeaderView(): View {
        val headerBinding = HeaderStoreListBinding.inflate(LayoutInflater.from(context))
        return headerBinding.root
    }

    /**
     * 判断是否有权限, 有-地图定位，没有-空经纬度
     */
    private fun requestLocationAndLoad() {
        // Without permission, the list still loads, with 0.0, 0.0 as coordinates. With permission,
        // loading waits for the location callback.
        val activity = activity ?: return
        if (!XXPermissions.isGranted(
                activity,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        ) {
            loadStoreList(0.0, 0.0)
        } else {
            MyLocationManager.requestLocation(activity, object : MyLocationManager.LocationCallBack {
                override fun onLocationChanged(lat: Double, lng: Double) {
                    loadStoreList(lat, lng)
                }
            })
        }
    }

    /**
     * The loading indicator is dismissed on every callback, success or not. The rows are replaced
     * only when maCode is positive, so a failed request keeps the old list.
     */
    private fun loadStoreList(lat: Double, lng: Double) {
        showLoadingProgress()
        val service = App.retrofit.create(DollService::class.java)
        service.getStoreList(
            lat.toString(),
            lng.toString()
        ).enqueue(object : Tcallback<BaseEntity<StoreListEntity>>() {
            override fun onCallback(t: BaseEntity<StoreListEntity>?, maCode: Int) {
                dismissLoadingProgress()
                if (maCode > 0) {
                    adapter.setNewData(t?.data?.stores)
                }
            }

        }.showToast(false).acceptNullData(true))
    }

    /**
     * The adapter must be assigned before requestLocationAndLoad runs, because the load callback
     * writes into it.
     */
    private fun setupList() {
        val binding = viewBinding ?: return
        adapter = StoreListAdapter(this@StoreListFragment, R.layout.hl, mutableListOf())
        binding.rvList.layoutManager = LinearLayoutManager(context)
        binding.rvList.adapter = adapter
        adapter.setHeaderView(createHeaderView())
        requestLocationAndLoad()
    }

    override fun initData() {
        setupList()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered for the fragment's whole lifetime, so events posted by the adapter reach it
        // even while the fragment is not visible.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Greenrobot EventBus calls this on the main thread for each posted MsgEvent. 2038 means a
     * store switch: reload and restart the HomeActivity stream for the new shop. 2039 brings a
     * fresh location from the adapter.
     */
    fun onEventMainThread(messageEvent: MsgEvent) {
        val tag = messageEvent.what
        if (tag == 2038) {

            requestLocationAndLoad()

            val home = (activity as? HomeActivity)
            home?.douyinStream(App.shopData.shopId, true)


        } else if (tag == 2039) {
            // Index 0 is latitude and index 1 is longitude, the order in which the adapter posts
            // them.
            val obj = messageEvent.obj as List<Double>

            loadStoreList(obj[0], obj[1])
        }
    }

    /**
     * 重新请求定位
     */
    override fun onStart() {
        super.onStart()
        // Reloads each time the fragment starts, but only if permission is already granted;
        // without it, no reload happens here.
        context?.let {
            if (XXPermissions.isGranted(it, Manifest.permission.ACCESS_FINE_LOCATION)) {
                requestLocationAndLoad()
            }
        }
    }
}
