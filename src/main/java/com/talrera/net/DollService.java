/*
 * Declares the app's HTTP endpoints as a Retrofit service interface. Retrofit builds the
 * implementation, and each method returns an unexecuted Call that runs only when the caller calls
 * execute() or enqueue(). Paths have no leading slash, so they resolve against the base URL of
 * whichever Retrofit instance creates this service. Nearly every call sends its arguments as GET
 * query parameters; only login and reqBindPhone POST a string map as the request body. Most
 * replies are parsed into a BaseEntity envelope around a bean, though a few read a bare type.
 */
package com.talrera.net;

import com.talrera.bean.ActivitySignRewardEntity;
import com.talrera.bean.BaseBean;
import com.talrera.bean.ConfirmOrderVo;
import com.talrera.bean.CouponBean;
import com.talrera.bean.Data;
import com.talrera.bean.DollOrderInfoEntity;
import com.talrera.bean.DyGiftBaseInfo;
import com.talrera.bean.FloatIconBean;
import com.talrera.bean.FreeRoomInfo;
import com.talrera.bean.FunBannerEntity;
import com.talrera.bean.GameDebutInfo;
import com.talrera.bean.GlobalNoticeData;
import com.talrera.bean.LogisticWrap;
import com.talrera.bean.MainBaseDolls;
import com.talrera.bean.MainLiveData;
import com.talrera.bean.MyInfoBanner;
import com.talrera.bean.OrderDetailInfo;
import com.talrera.bean.OrderListBean;
import com.talrera.bean.PayTypeEntity;
import com.talrera.bean.PersonaAvatarEntity;
import com.talrera.bean.ProductItemListEntity;
import com.talrera.bean.RegisterPackage;
import com.talrera.bean.SignEntity;
import com.talrera.bean.StoreListEntity;
import com.talrera.bean.TimeOutEntity;
import com.talrera.bean.TownEntity;
import com.talrera.bean.address.Address;
import com.talrera.bean.address.RegionWrap;
import com.talrera.bean.chip.DollChipListInfo;
import com.talrera.bean.chip.RoomChipInfo;
import com.talrera.bean.live.LikeInfo;
import com.talrera.bean.live.LivePreviewInfo;
import com.talrera.bean.live.LiveReverseInfo;
import com.talrera.bean.other.AdServiceInfo;
import com.talrera.bean.other.AudienceBaseInfo;
import com.talrera.bean.other.CenterMenuInfo;
import com.talrera.bean.other.DollsCatchRecordEntity;
import com.talrera.bean.other.DollsDetailsEntity;
import com.talrera.bean.other.EnterRoomInfo;
import com.talrera.bean.other.FastPurchaseInfo;
import com.talrera.bean.other.FirstGameWindow;
import com.talrera.bean.other.GameRestoreMode;
import com.talrera.bean.other.GiveUpKeepEntity;
import com.talrera.bean.other.HoldMachine;
import com.talrera.bean.other.LotteryResultInfo;
import com.talrera.bean.other.LuckyBagInfo;
import com.talrera.bean.other.MachineInfo;
import com.talrera.bean.other.MainActBaseInfo;
import com.talrera.bean.other.MainNewestData;
import com.talrera.bean.other.MarketBannerInfo;
import com.talrera.bean.other.MixDollDetail;
import com.talrera.bean.other.MyInfo;
import com.talrera.bean.other.MyLeBiBean;
import com.talrera.bean.other.NewAppealInfo;
import com.talrera.bean.other.PlayTypeEntity;
import com.talrera.bean.other.QRCodeBaseInfo;
import com.talrera.bean.other.RecommendInfo;
import com.talrera.bean.other.ReserveBaseInfo;
import com.talrera.bean.other.ReserveCountInfo;
import com.talrera.bean.other.ResultInfo;
import com.talrera.bean.other.ScRcordBean;
import com.talrera.bean.other.ShangChiBean;
import com.talrera.bean.other.SharedBean;
import com.talrera.bean.other.TomorrowWelfareInfo;
import com.talrera.bean.other.WaWaListBaseData;
import com.talrera.bean.other.WaWaListInfo;
import com.talrera.bean.other.WxFeedBackInfo;
import com.talrera.bean.other.YuyueInfo;
import com.talrera.bean.shop.HomeGoodsTypeBase;
import com.talrera.bean.shop.MainWrap;
import com.talrera.bean.shop.ShopAcBase;
import com.talrera.bean.shop.ShopBannerBase;
import com.talrera.bean.shop.ShopIconInfo;
import com.talrera.bean.shop.ShopListInfo;
import com.talrera.bean.shop.ShopRecommendBase;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.bean.PayConfigInfo;
import com.talrera.module.main.ADWelcomeBean;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface DollService {

    /**
     * 卡包活动 附加优惠券（点数券和抵用券）
     * <p>
     * shopId  数据库里的id
     * goodsId 商品id
     * money  价格
     */
    @GET("charge/coupon/baoDianPayCoupon")
    Call<BaseEntity<CouponBean>> baoDianPayCoupon(@Query("goodsId") String goodsId, @Query("shopId") String shopId, @Query("money") String money);

    /**
     * 获取用户充值可用的优惠券
     */
    @GET("charge/coupon/chargeCoupon")
    Call<BaseEntity<CouponBean>> reqUserAvailableCoupon();

    /**
     * 微信支付错误反馈
     * <p>
     * orderId     订单id
     */
    @GET("charge/userCharge/payFeedbackError")
    Call<BaseEntity<WxFeedBackInfo>> reqPayWxError(@Query("orderId") String orderId);

    /**
     * 卡包活动 商品购买选项
     */
    @GET("charge/purchaseItem/baodianItem")
    Call<BaseEntity<ProductItemListEntity>> baodianItem(@Query("shopId") String shopId);

    /**
     * 获取个人中心用户信息
     */
    @GET("user/user/myPersonalCenter")
    Call<BaseEntity<MyInfo>> reqUserCenter();


    /**
     * 保存登录数据
     */
    @POST("user/login/thirdLogin")
    Call<BaseEntity<Data>> login(@Body HashMap<String, String> params);

    /**
     * 绑定手机号
     */
    @POST("user/user/bindingPhone")
    Call<BaseEntity<JSONObject>> reqBindPhone(@Body HashMap<String, String> params);

    //商店列表
    @GET("home/getActiveIconList")
    Call<BaseEntity<ShopAcBase>> reqShopAc();

    @GET("home/banner")
    Call<BaseEntity<ShopBannerBase>> reqShopBanner();

    @GET("home/recommend")
    Call<BaseEntity<ShopRecommendBase>> reqShopRecommends();

    /**
     * Same path as reqHomeGoodType below: the one response is read into ShopIconInfo here and into
     * HomeGoodsTypeBase there, so a change to home/productType must suit both beans.
     */
    @GET("home/productType")
    Call<BaseEntity<ShopIconInfo>> reqShopIcon();

    /**
     * Reads the same home/productType reply as reqShopIcon, only into a different bean.
     */
    @GET("home/productType")
    Call<BaseEntity<HomeGoodsTypeBase>> reqHomeGoodType();

    /**
     * Java names differ from the wire keys: iconId is sent as productTypeId, isShop as buyType and
     * rows as pageSize; paging is by page number, not by offset.
     */
    @GET("home/productRecommend")
    Call<BaseEntity<ShopListInfo>> reqShopList(@Query("productTypeId") String iconId, @Query("buyType") int isShop, @Query("pageNo") int page, @Query("pageSize") int rows);

    /**
     * Unlike the other home/getProductList calls, this one also sends actId, and it reads
     * ShopListInfo rather than MainWrap.
     */
    @GET("home/getProductList")
    Call<BaseEntity<ShopListInfo>> reqShopSecondList(@Query("productTypeId") String iconId, @Query("actId") String acId, @Query("buyType") int isShop, @Query("pageNo") int page, @Query("pageSize") int rows);

    /**
     * Shares home/getProductList with reqShopSecondList and reqShopListData; this variant sends
     * index instead of actId and buyType, and takes productTypeId as a String where
     * reqShopListData takes an int.
     */
    @GET("home/getProductList")
    Call<BaseEntity<MainWrap>> reqMainList(@Query("productTypeId") String productTypeId, @Query("index") int index, @Query("pageNo") int page, @Query("pageSize") int rows);

    //right shop
    @GET("home/getProductList")
    Call<BaseEntity<MainWrap>> reqShopListData(@Query("productTypeId") int productTypeId, @Query("index") int index, @Query("pageNo") int page, @Query("pageSize") int rows);

    //全局公告
    @GET("game/gameRecord/homeCatchHistory")
    Call<BaseEntity<GlobalNoticeData>> reqLatestCatchInfo();

    //预约
    @GET("game/anchor/reserve")
    Call<BaseEntity<JSONObject>> reqLiveReserve(@Query("anchorId") String anchorId, @Query("previewId") String previewId);

    //个人中心 banner
    @GET("show/banner/centerBanner")
    Call<BaseEntity<MyInfoBanner>> reqMyBanner(@Query("showType") int showType);

    /**
     * 配置图片
     */
    @GET("show/home/configPic")
    Call<BaseEntity<Map<String, String>>> reqConfigPic();

    /**
     * 用户功能开关
     */
    @GET("user/user/control")
    Call<BaseEntity<Data.SwitchData>> reqSwitchData();

    /**
     * 礼物入口文案
     */
    @GET("show/shop/shopInLive")
    Call<BaseEntity<Map<String, String>>> shopInLive(@Query("businessId") String businessId);

    /**
     * 用户充值选项
     */
    @GET("charge/purchaseItem/fastPurchaseItem")
    Call<BaseEntity<FastPurchaseInfo>> fastPurchaseItem(@Query("type") int type);

    /**
     * 卡包活动  下单按钮
     */
    @GET("goodsOrder/confirmOrder")
    Call<BaseEntity<ConfirmOrderVo>> commitOrder(@Query("type") int type, @Query("skuId") int skuId, @Query("num") int num, @Query("price") String price, @Query("score") String score, @Query("moneyType") int moneyType, @Query("saleActId") int saleActId);

    /**
     * 根据orderNo获取订单详情
     */
    @GET("order/orderInfo")
    Call<BaseEntity<OrderDetailInfo>> reqOrderDetail(@Query("orderNo") String orderNo);

    /**
     * 确认已收货
     */
    @GET("order/confirmGoods")
    Call<BaseEntity<JSONObject>> confirmOrder(@Query("orderNo") String orderNo);

    /**
     * index is sent as pageNo, so it counts pages rather than rows.
     */
    @GET("order/list")
    Call<BaseEntity<OrderListBean>> requestAllNewOrder(@Query("status") int status, @Query("pageNo") int index, @Query("pageSize") int pageSize);

    /*
   放弃保留
    */
    @GET("game/game/giveUp")
    Call<BaseEntity<GiveUpKeepEntity>> giveUp(@Query("machineId") String machineid);

    @GET("show/room/idleRoom")
    Call<BaseEntity<FreeRoomInfo>> getNewUserFreeRoom();

    /*
    支付方式列表
     */
    @GET("charge/userCharge/payList")
    @Deprecated
    Call<BaseEntity<PayTypeEntity>> getPayList();

    /*
     * 查询用户商品记录
     */
    @GET("order/order/userCommodityRecord")
    Call<BaseEntity<DollOrderInfoEntity>> queryOrderInfo(@Query("orderId") String orderId);

    /**
     * addressId selects one stored address; getDefaulAddr reads the default one without any id.
     */
    @GET("user/address/addressInfo")
    Call<BaseEntity<Address>> getAddrInfo(@Query("addressId") String addressId);

    /**
     * Coordinates are passed as strings, so the caller controls their formatting; Retrofit sends
     * them as given.
     */
    @GET("show/shop/list")
    Call<BaseEntity<StoreListEntity>> getStoreList(@Query("latitude") String latitude,
                                                   @Query("longitude") String longitude);

    /**
     * Same path as reqWaWaListData, but this variant pages by a start offset and adds sessionId,
     * while reqWaWaListData sends pageNo; the two send different keys for the same list.
     */
    @GET("show/room/list")
    Call<BaseEntity<WaWaListBaseData>> getWaWaData(@Query("sessionId") String sessionId,
                                                   @Query("start") int start,
                                                   @Query("pageSize") int pageSize,
                                                   @Query("dollId") String dollId,
                                                   @Query("playTypeId") String playId);

    /**
     * pageIndex goes out as pageNo; see getWaWaData for the offset-based request to this path.
     */
    @GET("show/room/list")
    Call<BaseEntity<WaWaListBaseData>> reqWaWaListData(@Query("dollId") String dollId,
                                                       @Query("pageNo") int pageIndex,
                                                       @Query("pageSize") int pageSize,
                                                       @Query("playTypeId") String playId);

    /**
     * Reads a room's audience; reqAudienceList reads an anchor's audience from another path into
     * the same AudienceBaseInfo type.
     */
    @GET("show/room/audienceList")
    Call<BaseEntity<AudienceBaseInfo>> getAudienceList(@Query("roomId") String roomId);

    @GET("game/anchor/audienceList")
    Call<BaseEntity<AudienceBaseInfo>> reqAudienceList(@Query("anchorId") String anchorId);

    /**
     * Each map entry becomes its own query parameter named by its key, with the value converted to
     * a string, so the map's keys must match what the server expects.
     */
    @GET("activity/share/shareSuccess")
    Call<BaseEntity<SharedBean>> notifyServerShared(@QueryMap Map<String, Object> params);

    @GET("user/address/getAddress")
    Call<BaseEntity<Address>> getDefaulAddr();

    /*
     * 获取专题列表
     */
    @GET("show/thematic/userThematic")
    Call<BaseEntity<MainNewestData>> getSpecialTopic();

    /*
    * 霸机购买选项
    * */
    @GET("charge/purchaseItem/holdMachineItem")
    Call<BaseEntity<HoldMachine>> reqBajiItem();

    /**
     * Sends only dollId and reads MixDollDetail.Data.
     */
    @GET("show/room/mixDollInfo")
    Call<BaseEntity<MixDollDetail.Data>> getMixDollDetails(@Query("dollId") String dollId);

    /**
     * Issues exactly the same request as getMixDollDetails.
     */
    @GET("show/room/mixDollInfo")
    Call<BaseEntity<MixDollDetail.Data>> reqChooseDollList(@Query("dollId") String dollId);

    /*
    * 玩法介绍
    * */
    @GET("show/play/playIntroduce")
    Call<BaseEntity<PlayTypeEntity>> reqPlayType(@Query("roomId") String roomId);

    /*
    * 收藏/取消收藏
    * */
    @GET("user/collect/update")
    Call<BaseEntity<JSONObject>> collect(@Query("dollId") String dollId, @Query("type") int col);

    /*
    * 自助找客服 申诉信息
    * */
    @GET("game/gameRecord/appealInfo")
    Call<BaseEntity<NewAppealInfo>> reqAppealInfo(@Query("gameId") String gameId);

    /*
    * 自助找客服 提交申诉
    * */
    @GET("game/gameRecord/appeal")
    Call<BaseEntity<JSONObject>> submitAppeal(@Query("gameId") String gameId,
                                              @Query("desc") String desc,
                                              @Query("reasonId") String reasonId);

    /**
     * Wire keys mix styles: sendId is sent as send_id, while the other three keep their Java
     * names.
     */
    @GET("logistics/index")
    Call<BaseEntity<LogisticWrap>> queryLogistics(@Query("app") String app
            , @Query("submitId") String submitId
            , @Query("business") String business
            , @Query("send_id") String sendId);

    @GET("user/sys/avatars")
    Call<BaseEntity<PersonaAvatarEntity>> reqAvatarList();

    @GET("game/gameRecord/all/list")
    Call<BaseEntity<DollsCatchRecordEntity>> requestCatchRecords();

    @GET("show/room/dollInfo")
    Call<BaseEntity<DollsDetailsEntity>> requestDollsDetails(@Query("dollId") String dollID);

    @GET("show/room/recommendDoll")
    Call<BaseEntity<RecommendInfo>> requestRecommendDolls(@Query("type") int type);

    @GET("charge/userCharge/myAmount")
    Call<BaseEntity<MyLeBiBean.Data>> getMyLeBi();

    @GET("user/user/personalCenterMenu")
    Call<BaseEntity<CenterMenuInfo>> reqCenterMenu();

    @GET("show/banner/marketingBanner")
    Call<BaseEntity<MarketBannerInfo>> reqMarketBanner(@Query("position") int position);

    /**
     * Same path and keys as changeAvatarOrNick; this one uses a raw BaseEntity, so no typed data
     * is read, while changeAvatarOrNick reads a String.
     */
    @GET("user/user/update")
    Call<BaseEntity> changeHead(@Query("type") String type, @Query("value") String value);

    /**
     * The body is parsed straight into RegionWrap with no BaseEntity envelope, and the parameter
     * provi is sent as level.
     */
    @GET("business/sys/allAddressFile")
    Call<RegionWrap> region(@Query("level") String provi);

    /**
     * parent is sent as parentId, so each call asks for the entries under one region id.
     */
    @GET("user/address/api/downRegion")
    Call<BaseEntity<TownEntity>> reqTownList(@Query("parentId") String parent);

    /**
     * See changeHead: same request, but the data field is read as a String.
     */
    @GET("user/user/update")
    Call<BaseEntity<String>> changeAvatarOrNick(@Query("type") String type, @Query("value") String value);

    /**
     * signType is sent as signId and tel as imei; the server sees only the query keys, not these
     * Java names.
     */
    @GET("activity/sign/activitySignReward")
    Call<BaseEntity<ActivitySignRewardEntity>> getActivitySignReward(@Query("signId") String signType, @Query("imei") String tel);

    @GET("activity/sign/activitySign")
    Call<BaseEntity<SignEntity>> getNewUserSign();

    @GET("show/popUp/registerAward")
    Call<BaseEntity<RegisterPackage>> reqUserRegisterData();

    @GET("show/popUp/closeRegisterAward")
    Call<BaseEntity<JSONObject>> closeRegisterAward();

    @GET("show/banner/funBanner")
    Call<BaseEntity<FunBannerEntity>> reqFunBanner();

    @GET("show/home/floatIcon")
    Call<BaseEntity<FloatIconBean.Data>> reqFloatIcon();

    @GET("activity/thirdDrainage/dyGet")
    Call<BaseEntity<DyGiftBaseInfo>> reqDyGiftData(@Query("storeId") String storeId);

    @GET("show/room/lotteryPool")
    Call<BaseEntity<ShangChiBean>> requestShangChi(@Query("dollId") String dollId, @Query("orderId") String orderId);

    /**
     * roomId is sent under the key path, and isCircle is an int, not a boolean, in the query
     * string.
     */
    @GET("qr_code/getDyQrcode")
    Call<BaseEntity<String>> reqDYCode(@Query("path") String roomId, @Query("is_circle_code") int isCircle);

    @GET("user/invite/myInvite")
    Call<BaseEntity<QRCodeBaseInfo>> getQRCode(@Query("fromType") String fromType);

    /**
     * Sends userId to user/user/logout; logOut further down is a different endpoint,
     * user/login/outLogin, keyed by sessionId.
     */
    @GET("user/user/logout")
    Call<BaseEntity<JSONObject>> logoff(@Query("userId") String userId);

    /**
     * Needs both roomId and dollId; the reply's data is read as a String.
     */
    @GET("show/room/out")
    Call<BaseEntity<String>> outRoom(@Query("roomId") String roomId, @Query("dollId") String dollId);

    @GET("order/lottery/record")
    Call<BaseEntity<ScRcordBean>> reqScRecordList(@Query("dollId") String dollId);

    /**
     * condition carries the search text, while pageNo and pageSize page the results.
     */
    @GET("show/home/dollSearch")
    Call<BaseEntity<MainBaseDolls>> reqMainSearchList(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize, @Query("condition") String condition);

    @GET("show/anchor/liveList")
    Call<BaseEntity<MainLiveData>> reqMainLiveData(@Query("shopId") String shopId);

    /**
     * lastTime is passed as a string, so its format is set by the caller.
     */
    @GET("show/popUp/windowList")
    Call<BaseEntity<MainActBaseInfo>> reqWindowList(@Query("lastTime") String lastTime);

    @GET("show/popUp/coverList")
    Call<BaseEntity<ADWelcomeBean>> requestWelcomeAD();

    @GET("show/home/homeTimeOutIcon")
    Call<BaseEntity<TimeOutEntity>> getTimeOutData(@Query("position") String position);

    @GET("common/oaid_cert")
    Call<BaseEntity<String>> reqPem(@Query("appname") String appName);

    /**
     * The {appName} segment is replaced by the argument, which Retrofit URL-encodes by default; a
     * null argument makes Retrofit throw instead of sending the request.
     */
    @GET("common/last_file_md5/{appName}/android")
    Call<BaseEntity<String>> reqMiniMd5(@Path("appName") String appName);

    @GET("show/popUp/closeRegressionAward")
    Call<BaseEntity<JSONObject>> closeRegressionAward();

    /**
     * Reads a bare BaseBean rather than the BaseEntity envelope most calls use, so callers handle
     * its fields directly.
     */
    @GET("order/order/userChooseMixDoll")
    Call<BaseBean> getUserChooseMixDoll(@Query("catchId") String catchId, @Query("chooseId") String chooseId);

    @GET("game/anchor/give/gift")
    Call<BaseEntity<JSONObject>> reqSendGift(@Query("anchorId") String anchorId, @Query("roomId") String roomId);

    @GET("show/popUp/regressionAward")
    Call<BaseEntity<JSONObject>> reqRegressionAward(@Query("welfareId") String wid);

    @GET("game/anchor/join/bag")
    Call<BaseEntity<JSONObject>> reqJoinLuckBag(@Query("bagId") String bid);

    /**
     * Java names differ from wire keys: rid is sent as reportedUserId, cid as content and msgid as
     * chatMessage.
     */
    @GET("game/anchor/reportUser")
    Call<BaseEntity<JSONObject>> reportComment(@Query("reportedUserId") String rid
            , @Query("anchorId") String anchorId
            , @Query("content") String cid
            , @Query("chatMessage") String msgid);

    @GET("game/anchor/bag/info")
    Call<BaseEntity<LuckyBagInfo>> reqLuckBagInfo(@Query("roomId") String rid);

    /**
     * rid goes out as anchorId and num as clickNum.
     */
    @GET("game/anchor/doubleClick")
    Call<BaseEntity<LikeInfo>> doLikeClick(@Query("anchorId") String rid, @Query("clickNum") int num);

    @GET("game/anchor/enterRoom")
    Call<BaseEntity<WaWaListInfo>> reqEnterAnchorRoom(@Query("anchorId") String rid); //进入主播房间

    /**
     * wawaId is sent as dollId; anchor rooms are entered through reqEnterAnchorRoom on a separate
     * path.
     */
    @GET("show/room/enter")
    Call<BaseEntity<EnterRoomInfo>> reqEnterRoom(@Query("dollId") String wawaId, @Query("roomId") String roomId);

    /**
     * The query key here is lowercase roomid, unlike the roomId used elsewhere in this interface.
     */
    @GET("roomController/getReserveCount")
    Call<BaseEntity<ReserveCountInfo>> reqReserveCount(@Query("roomid") String roomid);

    /**
     * The machineId key is filled from a parameter named roomid, and wwId goes out as dollId.
     */
    @GET("game/game/roomState")
    Call<BaseEntity<MachineInfo>> reqRoomState(@Query("machineId") String roomid, @Query("dollId") String wwId);

    @GET("game/anchor/preview")
    Call<BaseEntity<LivePreviewInfo>> reqLivePreviewDetail(@Query("anchorId") String anchorId, @Query("previewId") String
            previewId);

    /**
     * Same path and keys as reqLiveReserve; this method reads the reply as LiveReverseInfo instead
     * of JSONObject.
     */
    @GET("game/anchor/reserve")
    Call<BaseEntity<LiveReverseInfo>> reqLivePreviewReverse(@Query("anchorId") String anchorId, @Query("previewId") String
            previewId);

    /**
     * flow identifies a game; sendGameLog and sendHoldMachineLog send their logs under the same
     * flow key.
     */
    @GET("game/game/getGameResult")
    Call<BaseEntity<ResultInfo>> reqGameResult(@Query("flow") String flow);

    @GET("show/popUp/gameDebut")
    Call<BaseEntity<GameDebutInfo>> reqGameDebutData();

    /**
     * os is sent as a string, and the reply is the nested FirstGameWindow.Data type.
     */
    @GET("charge/purchaseItem/smallHoldMachineItem")
    Call<BaseEntity<FirstGameWindow.Data>> reqSmallBajiItem(@Query("os") String os);

    /**
     * rid is sent as machineId and wawaId as dollId; type is a plain int passed through unchanged.
     */
    @GET("game/game/subscribe")
    Call<BaseEntity<ReserveBaseInfo.ReserveInfo>> reqReserveData(@Query("machineId") String rid,
                                                                  @Query("type") int type
            , @Query("dollId") String wawaId);

    @GET("game/call/pullDoll")
    Call<BaseEntity<Object>> reqPutDoll(@Query("dollId") String wawaId, @Query("roomId") String roomId, @Query("callDollType") int type/*是否下抓 1是*/);

    @GET("game/game/subscribeRank")
    Call<BaseEntity<YuyueInfo>> reqSubscribeRankInfo();

    /**
     * Takes only sessionId; compare logoff, which sends userId to another path.
     */
    @GET("user/login/outLogin")
    Call<BaseEntity<JSONObject>> logOut(@Query("sessionId") String sessionId);

    /**
     * app and roomId are strings and position an int; each is sent under its own key.
     */
    @GET("service/Ad/popUp")
    Call<BaseEntity<AdServiceInfo>> reqAdService(@Query("app") String app
            , @Query("position") int position
            , @Query("scene") int scene/*场景，0：游戏，1：匹配*/
            , @Query("roomId") String roomId);

    @GET("game/game/gameState")
    Call<BaseEntity<GameRestoreMode>> reqGameRestore();

    @GET("charge/userCharge/tomorrowInfo")
    Call<BaseEntity<TomorrowWelfareInfo>> reqTomorrowWelfare();

    @GET("charge/userCharge/wechatConfig")
    Call<BaseEntity<PayConfigInfo>> reqWechatConfig();

    /**
     * Like region, the body is parsed straight into JSONObject with no BaseEntity envelope; uid is
     * sent as user_id and fileid keeps its lowercase key.
     */
    @GET("log/index")
    Call<JSONObject> reportLog(@Query("user_id") String uid
            , @Query("app") String appName
            , @Query("os") String os
            , @Query("fileid") String fileid
    );

    /**
     * wawaId goes out as dollId and order as orderId.
     */
    @GET("order/lottery/open")
    Call<BaseEntity<LotteryResultInfo>> openLottery(@Query("dollId") String wawaId
            , @Query("orderId") String order
    );

    /**
     * type is sent as logType and rud as msg, both tied to the game named by flow.
     */
    @GET("game/game/gameLog")
    Call<BaseEntity<JSONObject>> sendGameLog(@Query("flow") String flow,
                                             @Query("logType") int type,
                                             @Query("msg") String rud
    );

    /**
     * The whole log travels as the single logList query string, so a longer log makes the URL
     * longer.
     */
    @GET("game/game/holdMachineLog")
    Call<BaseEntity<Data>> sendHoldMachineLog(@Query("flow") String flow,
                                              @Query("logList") String rud);

    /**
     * reqDollChipList, reqRoomChipCount and mergeDollChip each send only dollId, taken from wwId,
     * and differ in path and reply type.
     */
    @GET("order/order/scrapDolls")
    Call<BaseEntity<DollChipListInfo>> reqDollChipList(@Query("dollId") String wwId);

    @GET("order/order/dollScraps")
    Call<BaseEntity<RoomChipInfo>> reqRoomChipCount(@Query("dollId") String wwId);

    @GET("order/order/mergeScrap")
    Call<BaseEntity<JSONObject>> mergeDollChip(@Query("dollId") String wwId);

    /**
     * storeId is sent as shopId, and the reply reuses the MyInfo type that reqUserCenter reads.
     */
    @GET("user/user/baoDianCenter")
    Call<BaseEntity<MyInfo>> baoDianCenter(@Query("shopId") String storeId);

    /**
     * event_code is sent as typeEvent; the reply uses a raw BaseEntity with no typed data.
     */
    @GET("service/dotStatistics/report")
    Call<BaseEntity> reportEvent(@Query("app") String app, @Query("username") String username, @Query("typeEvent") String event_code /*1：app首次启动，2：注册，3：绑定手机号*/);

    /**
     * Raw BaseEntity with no typed payload, so only the envelope is read.
     */
    @GET("show/shop/selectShop")
    Call<BaseEntity> selectShop(@Query("shopId") String shopId);

}
