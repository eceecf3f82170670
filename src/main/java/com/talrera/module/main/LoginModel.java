package com.talrera.module.main;

import com.talrera.compose.bean.BaseEntity;
import com.talrera.module.account.Account;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Login requests on App.retrofit. The body is sent as JSON; the reply is the whole Account
 * (code, msg, data), not a BaseEntity.
 */
public interface LoginModel {

    /**
     * 第三方登录（微信、抖音…），带设备、推送和渠道信息
     */
    @POST("user/login/login")
    Call<Account> login(@Body Map<String, Object> params);

    /**
     * 手机号登录（极光一键登录 token 或手机号）
     */
    @POST("user/login/phoneLogin")
    Call<Account> phoneLogin(@Body HashMap<String, String> params);

    /**
     * 发送短信验证码（手机号登录、绑定手机号）
     */
    @GET("user/login/sendCode")
    Call<BaseEntity<Object>> sendCode(@Query("phone") String phone);
}
