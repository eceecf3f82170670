package com.talrera.compose.pay;

import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.bean.PayConfigInfo;
import com.talrera.compose.bean.PrepayResp;
import com.talrera.compose.bean.QueryOrderResp;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Pay requests of PayChannel, on the charge server. The V2 methods serve PayReqV2 orders; mall
 * orders are checked with checkOrder.
 */
public interface PayService {

    /**
     * 下单，body 为 PayReq 的 JSON
     */
    @POST("charge/userCharge/createOrder")
    Call<BaseEntity<PrepayResp>> createOrder(@Body RequestBody body);

    @POST("charge/userCharge/createOrderV2")
    Call<BaseEntity<PrepayResp>> createOrderV2(@Body RequestBody body);

    /**
     * 查询订单支付结果
     */
    @GET("charge/userCharge/checkOrder")
    Call<BaseEntity<QueryOrderResp>> checkOrder(@Query("orderId") String orderId);

    @GET("charge/userCharge/checkOrderV2")
    Call<BaseEntity<QueryOrderResp>> checkOrderV2(@Query("orderId") String orderId);

    @GET("charge/userCharge/wechatConfig")
    Call<BaseEntity<PayConfigInfo>> reqWechatConfig();

    @GET("charge/userCharge/wechatConfigV2")
    Call<BaseEntity<PayConfigInfo>> reqWechatConfigV2(@Query("rmb") String rmb);
}
