package com.talrera.constant;

/**
 * Process-wide values shared between the start path, login, the web pages and the IM layer.
 */
public class MyConstants {
    /**
     * Base URL of the dispatch server for the current environment, set by AppConfig.switchEnvironment.
     */
    public static String DISPATCH_ADDRESS = "";
    /**
     * IM address ("host:port") last handed out by the dispatch server.
     */
    public static String IM_ADDRESS = "";
    /**
     * Device id (OAID or IMEI) sent with login and web requests.
     */
    public static String IMEI = "";
    public static String IPV6IP = "";
    /**
     * A push message url that arrived before the user could be taken to it.
     */
    public static String Push_Jump_Url = "";
    /**
     * The web page to reopen once a login or pay flow that left it has finished.
     */
    public static String CACHE_WEB_URL = "";
    /**
     * MMKV key suffix (after the user id) marking a business account.
     */
    public static final String ISBUSINESS = "_is_business";
    /**
     * Request code of the buy-coin page started from a web page.
     */
    public static final int ReqBuyCoin = 1001;
}
