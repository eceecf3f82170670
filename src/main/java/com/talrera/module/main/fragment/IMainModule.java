package com.talrera.module.main.fragment;

import com.talrera.bean.IPv6Entity;
import com.talrera.bean.ShopDetailInfoEntity;
import com.talrera.bean.ShopListEntity;
import com.talrera.compose.bean.BaseEntity;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Shop requests on App.mallRetrofit, and getipv6 on App.ipv6Retrofit. Results whose data the
 * callers do not read use a raw BaseEntity, as Retrofit refuses wildcard types.
 */
public interface IMainModule {

    /**
     * 签到（type 0）或收藏/取消收藏（type 1）
     */
    @GET("shop/punchOrCollect")
    Call<BaseEntity> punchOrCollect(@Query("shopId") int shopId, @Query("type") int type,
                                    @Query("score") int score, @Query("cancel") int cancel);

    @GET("shop/getShopDetailInfo")
    Call<BaseEntity<ShopDetailInfoEntity>> getShopDetailInfo(@Query("shopId") int shopId);

    @GET("shop/getShopList")
    Call<BaseEntity<ShopListEntity>> getShopList(@Query("pageNo") int pageNo,
                                                 @Query("pageSize") int pageSize,
                                                 @Query("sort") int sort,
                                                 @Query("button") int button,
                                                 @Query("city") String city,
                                                 @Query("area") String area,
                                                 @Query("labelId") String labelId);

    /**
     * 当前网络的 ipv6 地址
     */
    @GET("getipv6")
    Call<BaseEntity<IPv6Entity>> getipv6();
}
