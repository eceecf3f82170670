package com.talrera.module.myinfo;

import com.talrera.bean.PunchListEntity;
import com.talrera.bean.UserInfoEntity;
import com.talrera.compose.bean.BaseEntity;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * My-info requests on App.mallRetrofit, except indefiniteLogout on App.retrofit. Results whose
 * data the callers do not read use a raw BaseEntity, as Retrofit refuses wildcard types.
 */
public interface IMineModule {

    /**
     * 签到记录
     */
    @GET("user/getPunchList")
    Call<BaseEntity<PunchListEntity>> getPunchList(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    @GET("user/getUserInfo")
    Call<BaseEntity<UserInfoEntity>> getUserInfo();

    /**
     * 注销登录
     */
    @GET("user/user/indefiniteLogout")
    Call<BaseEntity> indefiniteLogout(@Query("userId") String userId);

    /**
     * 商家入驻申请
     */
    @GET("shop/joinShopApply")
    Call<BaseEntity> joinShopApply(@Query("shopName") String shopName, @Query("addr") String addr,
                                   @Query("userName") String userName, @Query("phone") String phone);
}
