/*
 * Holds four LiveData channels, one per server call, and starts each call on demand. Each callback
 * writes the raw result into its channel, even a null one, without checking the code, so observers
 * must judge success themselves. Three calls go through App.mallRetrofit and the logout call goes
 * through App.retrofit, so they may reach different services.
 */
package com.talrera.module.myinfo

import androidx.lifecycle.MutableLiveData
import com.talrera.bean.PunchListEntity
import com.talrera.bean.UserInfoEntity
import com.talrera.compose.bean.BaseEntity
import com.talrera.module.app.App
import com.talrera.module.base.BaseCallBack
import com.talrera.module.base.BaseViewModel
import com.talrera.net.NetCallback

class MineModule : BaseViewModel() {
    val userInfoLiveData = MutableLiveData<BaseEntity<UserInfoEntity>>()
    val punchListLiveData = MutableLiveData<BaseEntity<PunchListEntity>>()
    val joinShopApplyLiveData = MutableLiveData<BaseEntity<*>>()
    val logoutLiveData = MutableLiveData<BaseEntity<*>>()

    fun getPunchList(pageNo: Int, pageSize: Int) {
        App.mallRetrofit.create(IMineModule::class.java).getPunchList(pageNo, pageSize).enqueue(NetCallback(object : BaseCallBack<BaseEntity<PunchListEntity>>() {
            override fun onResult(result: BaseEntity<PunchListEntity>?, code: Int) {
                // The code is ignored, and each page replaces the previous value instead of adding
                // to it, so a paging screen must keep its own list.
                punchListLiveData.value = result
            }
        }))
    }

    fun getUserInfo() {
        App.mallRetrofit.create(IMineModule::class.java).getUserInfo().enqueue(NetCallback(object : BaseCallBack<BaseEntity<UserInfoEntity>>() {
            override fun onResult(result: BaseEntity<UserInfoEntity>?, code: Int) {
                userInfoLiveData.value = result
            }
        }))
    }

    fun indefiniteLogout(){
        // The user id is read from App.myAccount when this runs, so the account must already be
        // loaded.
        App.retrofit.create(IMineModule::class.java).indefiniteLogout(App.myAccount.data.userId).enqueue(NetCallback(object : BaseCallBack<BaseEntity<*>>(){
            override fun onResult(result: BaseEntity<*>?, code: Int) {
                logoutLiveData.value = result
            }
        }))
    }

    fun joinShopApply(shopName: String, addr: String, userName: String, phone: String){
        App.mallRetrofit.create(IMineModule::class.java).joinShopApply(shopName, addr, userName, phone).enqueue(NetCallback(object : BaseCallBack<BaseEntity<*>>() {
            override fun onResult(result: BaseEntity<*>?, code: Int) {
                joinShopApplyLiveData.value = result
            }
        }))
    }
}
