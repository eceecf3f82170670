/*
 * Holds the MVP contract for the coin purchase flow: an abstract Presenter typed to this
 * contract's Model and BuyCoinView, a Model made only of Retrofit GET declarations, and an empty
 * view interface. A fragment extending BaseFragment with this Model as its first type argument
 * gets it built by App.mallRetrofit.create in initMVP, then passed with the view to the presenter
 * through setMV. Each Model method only returns a Call, and nothing goes over the network until
 * the caller runs execute or enqueue on it.
 */
package com.talrera.module;

import com.talrera.bean.AliPayBean;
import com.talrera.bean.PayEntity;
import com.talrera.bean.WeiXinPayInfoBean;
import com.talrera.bean.WxpayAndAliPayExposedEntity;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.module.base.BasePresenter;
import com.talrera.module.base.BaseView;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface IBuyCoinMVP {

    /**
     * The type arguments tie this presenter's mModule to the Model below and its mView to
     * BuyCoinView, so an implementation can call the order endpoints directly on mModule.
     */
    abstract class Presenter extends BasePresenter<Model, BuyCoinView> {

        /**
         * Only declared here; each implementation decides how the session, product, pay type and
         * flag turn into one of the Model calls.
         */
        public abstract void requestPurcharseItem(String sessionId, String productId, String payType, boolean needNotifyWindww);
    }


    interface Model {

        /**
         * 支付宝支付
         */

        @GET("alipay/createOrder")
        Call<AliPayBean> requestAliPayInfo(
                @Query("sessionId") String sessionId,
                @Query("productId") String productId,
                @Query("downFrom") String downFrom,
                @Query("platform") String platform,
                @Query("timestamp") String timestamp,
                @Query("appname") String appname,
                @Query("productType") String productType,
                @Query("flow") String flow,
                @Query("boxId") String boxId,
                @Query("seriesId") String seriesId,
                @Query("cellId") String cellId,
                @Query("couponId") String couponId,
                @Query("price") String price,
                @Query("beans") int beans,
                @Query("allBuy") String allBuy,
                @Query("isBargain") String isBargain,
                @Query("isFirstDiscount") String isFirstDiscount,
                @Query("activityId") String activityId,
                @Query("freePlay") int freePlay,
                @Query("tryOrderId") String tryOrderId,
                @Query("isNewMode") int isNewMode,
                @Query("isNewUserBuy") int isNewUserBuy
        );

        /**
         * Takes the same twenty-two parameters, in the same order, as the Alipay createOrder call
         * above, but targets wx/unifiedorder and parses the reply into WeiXinPayInfoBean.
         */
        @GET("wx/unifiedorder")
        Call<WeiXinPayInfoBean> requestWXpayInfo(
                @Query("sessionId") String sessionId,
                @Query("productId") String productId,
                @Query("downFrom") String downFrom,
                @Query("platform") String platform,
                @Query("timestamp") String timestamp,
                @Query("appname") String appname,
                @Query("productType") String productType,
                @Query("flow") String flow,
                @Query("boxId") String boxId,
                @Query("seriesId") String seriesId,
                @Query("cellId") String cellId,
                @Query("couponId") String couponId,
                @Query("price") String price,
                @Query("beans") int beans,
                @Query("allBuy") String allBuy,
                @Query("isBargain") String isBargain,
                @Query("isFirstDiscount") String isFirstDiscount,
                @Query("activityId") String activityId,
                @Query("freePlay") int freePlay,
                @Query("tryOrderId") String tryOrderId,
                @Query("isNewMode") int isNewMode,
                @Query("isNewUserBuy") int isNewUserBuy
        );

        /**
         * Shorter variant of createOrder for goods: it keeps the session, product, timestamp, app,
         * coupon, price and beans fields, adds count, and drops the box, series, cell, activity
         * and flag parameters.
         */
        @GET("alipay/goodsorder")
        Call<AliPayBean> requestAliPayGoodsInfo(
                @Query("sessionId") String sessionId,
                @Query("productId") String productId,
                @Query("timestamp") String timestamp,
                @Query("appname") String appname,
                @Query("couponId") String couponId,
                @Query("price") String price,
                @Query("beans") int beans,
                @Query("count") String count
        );

        /**
         * WeChat counterpart of the Alipay goods order, with the same eight parameters in the same
         * order and a WeiXinPayInfoBean reply.
         */
        @GET("wx/goodsorder")
        Call<WeiXinPayInfoBean> requestWXpayGoodsInfo(
                @Query("sessionId") String sessionId,
                @Query("productId") String productId,
                @Query("timestamp") String timestamp,
                @Query("appname") String appname,
                @Query("couponId") String couponId,
                @Query("price") String price,
                @Query("beans") int beans,
                @Query("count") String count
        );

        /**
         * 支付宝 付邮费接口
         */
        @GET("alipay/createPostageOrder")
        Call<BaseEntity<PayEntity>> payExpressAli(
                @Query("sessionId") String sessionId,
                @Query("productType") String productType,
                @Query("productId") String productId,
                @Query("orderIdList") String orderIdList,
                @Query("addressId") int addressId
        );


        /**
         * 微信 付邮费接口
         */

        @GET("wx/createPostageOrder")
        Call<WeiXinPayInfoBean> payExpressWx(
                @Query("sessionId") String sessionId,
                @Query("productType") String productType,
                @Query("productId") String productId,
                @Query("orderIdList") String orderIdList,
                @Query("addressId") int addressId
        );


        /**
         * 微信 包机下单
         */
        @GET("order/holdMachineCreateOrder")
        Call<WeiXinPayInfoBean> requestholdMachineCreateOrder(
                @Query("payType") String payType,
                @Query("sessionId") String sessionId,
                @Query("machineId") String machineId,
                @Query("productId") String productId,
                @Query("platform") String platform,
                @Query("appname") String appname
        );

        /**
         * 支付宝 包机下单
         */
        @GET("order/holdMachineCreateOrder")
        Call<AliPayBean> requestholdMachineCreateOrderByAL(
                @Query("payType") String payType,
                @Query("sessionId") String sessionId,
                @Query("machineId") String machineId,
                @Query("productId") String productId,
                @Query("platform") String platform,
                @Query("appname") String appname
        );


        /**
         * 查询商品订单
         */
        @GET("amountController/queryProductOrder")
        Call<QueryProductOrderBean> queryProductOrder(
                @Query("sessionId") String sessionId,
                @Query("orderNum") String orderId,
                @Query("productType") String productType
        );

        /**
         * 查询支付订单
         */
        @GET("economy/pay/queryPayOrder")
        Call<QueryOrderBean> queryOrder(@Query("orderId") String orderId);

        /**
         * 取消试玩订单
         */

        @GET("amountController/cancelTryPlay")
        Call<BaseEntity> cancelTryPlay(@Query("orderId") String orderId);

        /**
         * Sends only String parameters and omits platform and appname; the reply is parsed into
         * WxpayAndAliPayExposedEntity whatever payType is sent.
         */
        @GET("wx/followHeartMatch")
        Call<WxpayAndAliPayExposedEntity> followHeartMatch(@Query("actId") String actId,
                                                           @Query("actDesc") String actDesc,
                                                           @Query("goodsId") String goodsId,
                                                           @Query("couponId") String couponId,
                                                           @Query("discountAmount") String discountAmount,
                                                           @Query("rmb") String rmb,
                                                           @Query("sessionId") String sessionId,
                                                           @Query("payType") String payType
        );

    }

    /**
     * Declares no methods of its own, so a presenter can reach the screen only through what
     * BaseView provides.
     */
    interface BuyCoinView extends BaseView {
    }

}
