/*
 * Keeps the home screen's shop data in LiveData fields and fills them from network calls. Each
 * public method builds an IMainModule service from App.mallRetrofit and queues one request. Its
 * callback then writes the response entity, which may be null, into the matching field for
 * observers. Collect and Punch share one endpoint. Repeated calls overwrite the last value in the
 * order responses arrive.
 */
package com.talrera.module.main.fragment

import androidx.lifecycle.MutableLiveData

import com.talrera.bean.LabelEntity
import com.talrera.bean.ShopDetailInfoEntity
import com.talrera.bean.ShopListEntity
import com.talrera.compose.bean.BaseEntity
import com.talrera.module.app.App
import com.talrera.module.base.BaseCallBack
import com.talrera.module.base.BaseViewModel
import com.talrera.net.NetCallback

/**
 * 首页
 */
class MainModule : BaseViewModel(){
    /**
     * 商家列表
     */
    val shopListLiveData = MutableLiveData<BaseEntity<ShopListEntity>>()

    /**
     * 搜索商家列表
     */
    val searchShopListLiveData = MutableLiveData<BaseEntity<ShopListEntity>>()

    /**
     * 收藏商家列表
     */
    val collectionShopListLiveData = MutableLiveData<BaseEntity<ShopListEntity>>()

    /**
     * 商家详情
     */
    val shopDetailInfoLiveData = MutableLiveData<BaseEntity<ShopDetailInfoEntity>>()

    /**
     * 签到
     */
    val punchLiveData = MutableLiveData<BaseEntity<*>>()

    /**
     * 收藏
     */
    val collectLiveData = MutableLiveData<BaseEntity<*>>()

    /**
     * 标签列表
     */
    val labelLiveData = MutableLiveData<BaseEntity<List<LabelEntity>>>()


    /**
     * 收藏/取消收藏
     */
    fun Collect(shopId :Int,cancel: Int, score : Int = 0) {
        // Passes 1 as the second argument where Punch passes 0, so the two actions differ only by
        // that flag; cancel is forwarded as given and score defaults to 0.
        App.mallRetrofit.create(IMainModule::class.java).punchOrCollect(shopId,1,score,cancel).enqueue(NetCallback(object : BaseCallBack<BaseEntity<*>>(){
            override fun onResult(bean: BaseEntity<*>?, tag: Int) {
                // setValue is only allowed on the main thread, so this relies on the callback
                // being delivered there; a null bean is posted unchanged.
                collectLiveData.value = bean
            }
        }))
    }

    /**
     * 签到
     */
    fun Punch(shopId :Int,score : Int) {
        // The cancel argument is fixed at 0, so a check-in is never sent as a cancellation.
        App.mallRetrofit.create(IMainModule::class.java).punchOrCollect(shopId,0,score,0).enqueue(NetCallback(object : BaseCallBack<BaseEntity<*>>(){
            override fun onResult(bean: BaseEntity<*>?, tag: Int) {
                punchLiveData.value = bean
            }
        }))
    }

    /**
     * 获取商家详情
     */
    fun getShopDetail(shopId :Int) {
        App.mallRetrofit.create(IMainModule::class.java).getShopDetailInfo(shopId).enqueue(NetCallback(object : BaseCallBack<BaseEntity<ShopDetailInfoEntity>>(){
            override fun onResult(bean: BaseEntity<ShopDetailInfoEntity>?, tag: Int) {
                shopDetailInfoLiveData.value = bean
            }
        }))
    }

    /**
     * 商家列表
     */
    fun getShopList(pageNo :Int,pageSize : Int,sort: Int,button :Int,city : String,area : String,labelId :String) {
        // Filters are forwarded unchanged, and each page replaces the previous value in
        // shopListLiveData rather than being appended to it.
        App.mallRetrofit.create(IMainModule::class.java).getShopList(pageNo,pageSize,sort,button,city,area,labelId).enqueue(NetCallback(object : BaseCallBack<BaseEntity<ShopListEntity>>(){
            override fun onResult(bean: BaseEntity<ShopListEntity>?, tag: Int) {
                shopListLiveData.value = bean
            }
        }))
    }


}
