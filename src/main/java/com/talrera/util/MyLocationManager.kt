/*
 * Gets one latitude and longitude pair for the caller, asking for location permission first and
 * falling back to 0.0, 0.0 whenever no fix can be given. requestLocation shows an explanation
 * dialog the first time, checkPermission requests permission and stores the callback, and
 * fetchLocation asks the first enabled provider for a single update while also reading its last
 * known location. Results from the listener or the last known location pass through callLocation,
 * whose hasLocated flag lets only the first one reach the callback per request. The callback and
 * flag are shared object state, so a new request replaces the previous caller.
 */
package com.talrera.util

import android.app.Activity
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.lihang.R
import com.talrera.compose.util.ToastUtil
import com.talrera.module.app.App
import com.talrera.module.common.MessageDialog

object MyLocationManager {

    val permissions = arrayListOf(
            Permission.ACCESS_FINE_LOCATION,
            Permission.ACCESS_COARSE_LOCATION,
    )

    private lateinit var locationService: LocationManager

    /**
     * Set in checkPermission before any fix is sought; callLocation and the denial path report
     * through it.
     */
    internal var locationCallBack: LocationCallBack? = null

    private val locationListener: LocationListener = object : LocationListener {
        override fun onFlushComplete(requestCode: Int) {
            LogUtil.dx("MyLocationManager onFlushComplete code=$requestCode")
        }

        override fun onLocationChanged(location: Location) {
            val la = location.latitude
            val lg = location.longitude
            LogUtil.dx("MyLocationManager onLocationChanged latitude=$la,longitude=$lg")
            callLocation(la, lg)
        }

        override fun onProviderDisabled(provider: String) {
            LogUtil.dx("MyLocationManager onProviderDisabled provider=$provider")
            // A provider being turned off is delivered as a result of 0.0, 0.0, so the caller
            // still gets an answer.
            callLocation(0.0, 0.0)
            ToastUtil.show("位置信息未开启，请开启位置开关！！！")
        }

        override fun onProviderEnabled(provider: String) {
            LogUtil.dx("MyLocationManager onProviderEnabled provider=$provider")
        }
    }

    private var hasLocated = false

    /**
     * Only the first call after checkPermission resets hasLocated reaches the callback; it then
     * removes the listener, so a pending single update is dropped.
     */
    private fun callLocation(la: Double, lg: Double) {
        // 避免重复定位
        if (hasLocated) return
        hasLocated = true
        locationCallBack?.onLocationChanged(la, lg)
        LogUtil.dx("MyLocationManager callLocation latitude=$la,longitude=$lg")
        locationService.removeUpdates(locationListener)
    }

    private fun checkPermission(context: Activity, callBack: LocationCallBack) {
        hasLocated = false
        locationCallBack = callBack
        if (!XXPermissions.isGranted(context, permissions)) {
            XXPermissions.with(context).permission(permissions).request(object : OnPermissionCallback {
                override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                    // Both grant and denial record this flag, so the explanation dialog in
                    // requestLocation appears only once.
                    MMKVUtils.put(Permission.ACCESS_FINE_LOCATION, true)
                    fetchLocation()
                }

                override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
                    MMKVUtils.put(Permission.ACCESS_FINE_LOCATION, true)
                    // Denial reports 0.0, 0.0 at once, then offers a dialog whose confirm button
                    // opens the app's permission settings.
                    locationCallBack?.onLocationChanged(0.0, 0.0)
                    MessageDialog.newInstance().setTitle("温馨提示").setMsg("位置权限已经被拒绝，需要手动到设置-应用-${(context).getString(R.string.app_name)}-权限，手动开启").setButton("取消", "确定")
                        .setOnClickListener { view -> onSettingsClick((context), view) }.showAllowingLoss((context as FragmentActivity).supportFragmentManager, "")
                }
            })
        } else {
            fetchLocation()
        }
    }

    internal fun fetchLocation() {
        // The service is obtained here, so callLocation, which removes updates from it, relies on
        // fetchLocation having run first.
        locationService = App.mContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        var mLocationProvider: String
        val providers: List<String> = locationService.getProviders(true)
        //根据优先级判断使用何种方式定位
        when {
            // Provider priority is network, then GPS, then passive; for example, with only GPS and
            // passive enabled, GPS is chosen.
            providers.contains(LocationManager.NETWORK_PROVIDER) -> {
                mLocationProvider = LocationManager.NETWORK_PROVIDER
                locationService.requestSingleUpdate(
                    mLocationProvider, locationListener, null
                )
            }
            providers.contains(LocationManager.GPS_PROVIDER) -> {
                mLocationProvider = LocationManager.GPS_PROVIDER
                locationService.requestSingleUpdate(
                    mLocationProvider, locationListener, null
                )
            }
            providers.contains(LocationManager.PASSIVE_PROVIDER) -> {
                mLocationProvider = LocationManager.PASSIVE_PROVIDER
                locationService.requestSingleUpdate(
                    mLocationProvider, locationListener, null
                )
            }
            else -> mLocationProvider = ""
        }
        // A last known fix, if there is one, is reported right away and wins over the single
        // update, which callLocation then cancels; with none, 0.0, 0.0 is reported and the update
        // is cancelled the same way, so either way the request is settled within this call.
        val location: Location? = locationService.getLastKnownLocation(mLocationProvider)
        LogUtil.dx("MyLocationManager getLocationService location=$location, mLocationProvider=$mLocationProvider")
        location?.let {
            callLocation(it.latitude, it.longitude)
        }
        location ?: let {
            callLocation(0.0, 0.0)
        }
    }

    private fun onConfirmClick(context: FragmentActivity, callBack: LocationCallBack, view: View?) {
        checkPermission(context, callBack)
    }

    /**
     * Declining the first dialog reports 0.0, 0.0 without asking for permission, and the flag
     * stays unset, so the dialog shows again next time.
     */
    private fun onCancelClick(callBack: LocationCallBack, v: View?) {
        callBack.onLocationChanged(0.0, 0.0)
    }

    private fun onSettingsClick(context: Activity, v: View?) {
        XXPermissions.startPermissionActivity((context), Permission.ACCESS_FINE_LOCATION)
    }

    fun requestLocation(activity: FragmentActivity, callBack: LocationCallBack) {
        // 第一次则弹窗提示，否则直接申请
        if (MMKVUtils.get(Permission.ACCESS_FINE_LOCATION, false) == false) {
            MessageDialog.newInstance().setTitle("温馨提示")
                .setMsg("为了更好的获取最近店铺，我们需要您授权“位置权限”")
                .setButton("取消", "确定")
                .setOnCancelListener { v -> onCancelClick(callBack, v) }
                .setOnClickListener { view -> onConfirmClick(activity, callBack, view) }
                .showAllowingLoss(activity.supportFragmentManager, "")
        } else {
            checkPermission(activity, callBack)
        }
    }

    interface LocationCallBack {
        /**
         * 定位完成
         * @param latitude
         * @param longitude
         */
        fun onLocationChanged(latitude: Double, longitude: Double)
    }
}
