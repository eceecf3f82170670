package com.talrera.module.app;

import android.net.Uri;
import android.text.TextUtils;

import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.main.ComposeManager;
import com.talrera.compose.util.AppExecutors;
import com.talrera.compose.util.LUtils;
import com.talrera.compose.util.LogUtil;
import com.talrera.constant.MyConstants;
import com.talrera.module.account.Account;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Server settings of the two environments and the Retrofit clients built on them. The server
 * addresses are manifest meta-data (SERVER_API, SERVER_CHARGE, SERVER_MALL, SERVER_PHP,
 * SERVER_IPV6, SERVER_DISPATCH, SERVER_LOG, SERVER_DYWEB, SERVER_H5, and SERVER_UPLOAD, SERVER_IMAGE:
 * the upload and download addresses of images); the TEST environment reads the same keys with the
 * suffix _TEST and falls back to the plain key where there is none. APP_SHOW_TEST_DIALOG,
 * PING_HOST and SIGN_KEY too.
 */
public class AppConfig {

    public enum Environment {TEST, OPERATION}

    public static Environment environment = Environment.OPERATION;

    /** Shows the server switch and token login on the login page (meta-data APP_SHOW_TEST_DIALOG). */
    public static boolean APP_SHOW_TEST_DIALOG = false;

    /** The host ("name" or "name:port") whose connect time the room shows as its rtt (meta-data PING_HOST). */
    public static String PING_HOST = "";

    /** The key of the web pages' request signatures (meta-data SIGN_KEY). */
    public static String SIGN_KEY = "";

    private static String API_URL = "";
    private static String CHARGE_URL = "";
    private static String MALL_URL = "";
    private static String PHP_URL = "";
    private static String IPV6_URL = "";
    private static String LOG_URL = "";
    private static String DYWEB_URL = "";

    /** Base of the H5 pages, without a trailing slash. */
    public static String H5_URL = "";
    /** Pages under H5_URL (H5_URL + page). */
    public static final String H5NewWelfare = "/activity/newWelfare";
    public static final String SALE_LIST_URL = "/shop/saleList";
    public static String USERAGREEMENT_URL = "";
    public static String PRIVACY_USERAGREEMENT_URL = "";
    /** Share page of a lottery result: userId, dollId, gameRecordId, time (s), platform. */
    public static String H5_SHARE_FANSHANG = "";

    /** The client of every Retrofit: common headers, timeouts and the log interceptor. */
    public static OkHttpClient zww_client = buildClient();

    /**
     * Reads the server settings of the current environment.
     */
    public static void switchEnvironment() {
        API_URL = server("SERVER_API");
        CHARGE_URL = server("SERVER_CHARGE");
        MALL_URL = server("SERVER_MALL");
        PHP_URL = server("SERVER_PHP");
        IPV6_URL = server("SERVER_IPV6");
        LOG_URL = server("SERVER_LOG");
        DYWEB_URL = server("SERVER_DYWEB");
        MyConstants.DISPATCH_ADDRESS = server("SERVER_DISPATCH");
        App.qiNiuUploadUrl = setting("SERVER_UPLOAD");
        App.LOADIMAGE_URL = server("SERVER_IMAGE");
        APP_SHOW_TEST_DIALOG = Boolean.parseBoolean(setting("APP_SHOW_TEST_DIALOG"));
        PING_HOST = setting("PING_HOST");
        SIGN_KEY = setting("SIGN_KEY");

        String h5 = setting("SERVER_H5");
        while (h5.endsWith("/")) h5 = h5.substring(0, h5.length() - 1);
        H5_URL = h5;
        USERAGREEMENT_URL = H5_URL + "/protocol/userAgreement?project=cjj";
        PRIVACY_USERAGREEMENT_URL = H5_URL + "/protocol/privacyAgreement?project=cjj";
        H5_SHARE_FANSHANG = H5_URL + "/share/fanshang?userId=%s&dollId=%s&gameRecordId=%s&time=%s&platform=%s";
        LogUtil.i("AppConfig: environment " + environment + ", api " + API_URL);
    }

    /**
     * Whether url is a page of the H5 server (its host is H5_URL's): the pages a link may open.
     */
    public static boolean isH5Page(String url) {
        String host = Uri.parse(url).getHost();
        return host != null && host.equals(Uri.parse(H5_URL).getHost());
    }

    /**
     * Builds the Retrofit of each server on zww_client.
     */
    public static void initRetrofit() {
        zww_client = buildClient();
        App.retrofit = build(API_URL);
        App.chargeRetrofit = build(CHARGE_URL);
        App.mallRetrofit = build(MALL_URL);
        App.phpRetrofit = build(PHP_URL);
        App.ipv6Retrofit = build(IPV6_URL);
        App.dispatchRetrofit = build(MyConstants.DISPATCH_ADDRESS);
        App.logRetrofit = build(LOG_URL);
        App.dyWebRetrofit = build(DYWEB_URL);
    }

    public static void getDispatchAddress() {
        getDispatchAddress(null);
    }

    /**
     * Asks the dispatch server for the IM address ("host:port"), keeps it in MyConstants.IM_ADDRESS
     * and hands it to the IM client. then (may be null) runs when the request has finished.
     */
    public static void getDispatchAddress(final Runnable then) {
        if (App.dispatchRetrofit == null) {
            if (then != null) then.run();
            return;
        }
        App.dispatchRetrofit.create(DispatchService.class)
                .getAddress(App.platForm, App.curVersion)
                .enqueue(new Callback<BaseEntity<String>>() {
                    @Override
                    public void onResponse(Call<BaseEntity<String>> call, Response<BaseEntity<String>> response) {
                        BaseEntity<String> body = response.body();
                        if (body != null && body.code == 200 && !TextUtils.isEmpty(body.data)) {
                            MyConstants.IM_ADDRESS = body.data;
                            int colon = body.data.lastIndexOf(':');
                            try {
                                ComposeManager.setIMAddress(body.data.substring(0, colon),
                                        Integer.parseInt(body.data.substring(colon + 1)));
                            } catch (RuntimeException e) {
                                LogUtil.dx("dispatch: bad IM address " + body.data);
                            }
                        } else {
                            LogUtil.dx("dispatch: no IM address, code " + (body == null ? response.code() : body.code));
                        }
                        if (then != null) then.run();
                    }

                    @Override
                    public void onFailure(Call<BaseEntity<String>> call, Throwable t) {
                        LogUtil.dx("dispatch: " + t);
                        if (then != null) then.run();
                    }
                });
    }

    interface DispatchService {
        @GET("imAddress")
        Call<BaseEntity<String>> getAddress(@Query("platform") String platform, @Query("version") String version);
    }

    /** Replies are handed over on the main thread (Retrofit's own choice on Android, not on a JVM). */
    private static Retrofit build(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .client(zww_client)
                .callbackExecutor(AppExecutors.mainThread())
                .build();
    }

    private static OkHttpClient buildClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    Request.Builder request = chain.request().newBuilder();
                    header(request, "sessionId", Account.curSid());
                    header(request, "userId", Account.curUid());
                    header(request, "version", App.curVersion);
                    header(request, "platform", App.platForm);
                    header(request, "downFrom", App.downLoadUrl);
                    header(request, "imei", MyConstants.IMEI);
                    return chain.proceed(request.build());
                });
        if (App.loggingInterceptor != null) builder.addInterceptor(App.loggingInterceptor);
        return builder.build();
    }

    private static void header(Request.Builder request, String name, String value) {
        if (!TextUtils.isEmpty(value)) request.header(name, value);
    }

    /**
     * A server base URL from the settings, ending in '/'.
     */
    private static String server(String key) {
        String url = setting(key);
        return url.endsWith("/") ? url : url + "/";
    }

    private static String setting(String key) {
        if (environment == Environment.TEST) {
            String test = LUtils.getMetaValue(App.mContext, key + "_TEST");
            if (!TextUtils.isEmpty(test)) return test;
        }
        return LUtils.getMetaValue(App.mContext, key);
    }
}
