/*
 * Checks the in-app web page end to end under Robolectric. It covers opening an H5 link through
 * APPUtils.dealUrl, the signed headers sent with the load, and the JavaScript bridge exposed as
 * "client". It also covers routing links by scheme, the bundled agreement page, and which incoming
 * data URIs may replace the url extra. Each test signs in a new user through SignedIn before it
 * runs and closes the IM connection after, so Account.curUid and curSid differ per test. The web
 * helper reaches the Android WebView nested in the page's X5 view, and every assertion reads that
 * view's shadow.
 */
package com.talrera.module.main;

import static com.talrera.module.myinfo.SignedIn.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebViewClient;

import com.chaojijia.shenzhen.R;
import com.talrera.module.account.Account;
import com.talrera.module.app.App;
import com.talrera.module.app.AppConfig;
import com.talrera.module.myinfo.ASettingsActivity;
import com.talrera.module.myinfo.SignedIn;
import com.talrera.util.APPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Map;

/** The in-app web page (WebViewActivity with WebViewFragment) and the agreement page. */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    @Before
    public void signIn() throws Exception {
        SignedIn.newUser();
    }

    @After
    public void signOut() {
        SignedIn.end();
    }

    /** Opens an http link the way a banner does (dealUrl) and returns the started page. */
    private static WebViewActivity open(String url) {
        // dealUrl starts the page from the application context, so the intent is read from the
        // application's shadow; the class check fails the test if the link led elsewhere.
        APPUtils.dealUrl(RuntimeEnvironment.getApplication(), url);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        // setup runs create, start and resume, so the first load has already been issued when this
        // returns.
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
    }

    /** The system web view inside the page's X5 web view (the stand-in). */
    public static android.webkit.WebView web(android.app.Activity page) {
        // The first child is cast to the platform WebView, whose shadow records loads, headers,
        // bridges and evaluated scripts.
        com.tencent.smtt.sdk.WebView x5 = page.findViewById(R.id.ad8);
        return (android.webkit.WebView) x5.getChildAt(0);
    }

    private static String md5(String s) throws Exception {
        byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
        // Pads the unsigned digest to 32 lowercase hex digits so leading zero bytes stay, e.g. a
        // digest whose first byte is 0x0a is written "0a…" rather than "a…".
        return String.format("%032x", new BigInteger(1, d));
    }

    @Test
    public void aLinkOpensThePageWhoseBridgeAnswersIt() {
        String url = AppConfig.H5_URL + "/index";
        WebViewActivity page = open(url);
        ShadowWebView web = shadowOf(web(page));
        assertEquals(url, web.getLastLoadedUrl());
        // The load carries the user id and the session as the "username" and "sessionId" headers.
        assertEquals(Account.curUid(), web.getLastAdditionalHttpHeaders().get("username"));
        assertEquals(Account.curSid(), web.getLastAdditionalHttpHeaders().get("sessionId"));

        web.performSuccessfulPageLoadClientCallbacks(); // the next load reports its page events
        ((WebViewFragment) page.getSupportFragmentManager().findFragmentById(R.id.web_container)).loadCreditShop();
        // The client info script is evaluated asynchronously, so the main looper is polled until a
        // script has been recorded.
        await(() -> web.getLastEvaluatedJavascript() != null);
        assertTrue(web.getLastEvaluatedJavascript().startsWith("window.clientInfo="));
        assertTrue(web.getLastEvaluatedJavascript().contains("\"userId\":\"" + Account.curUid() + "\""));

        WebViewFragment.AndroidJavaScript client = (WebViewFragment.AndroidJavaScript) web.getJavascriptInterface("client");
        client.enterUrl(); // the page's getUserInfo
        // The bridge answers by loading a javascript: URL that calls app.getUserInfo with JSON
        // carrying the session id.
        await(() -> web.getLastLoadedUrl().startsWith("javascript:app.getUserInfo("));
        assertTrue(web.getLastLoadedUrl().contains("\"sessionId\":\"" + Account.curSid() + "\""));

        client.copyText("wx-0001");
        ClipboardManager clip = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("wx-0001", clip.getPrimaryClip().getItemAt(0).getText().toString());

        // closePage finishes the activity directly, so no looper run is needed before the check.
        client.closePage();
        assertTrue(page.isFinishing());
    }

    @Test
    public void theHeadersAreSignedWithTheUserAndAFreshKey() throws Exception {
        Map<String, String> headers = shadowOf(web(open(AppConfig.H5_URL + "/index"))).getLastAdditionalHttpHeaders();
        String timestamp = headers.get("timestamp"), key = headers.get("key");
        // The timestamp header is in seconds and must lie within a minute of the current time.
        assertTrue(Math.abs(System.currentTimeMillis() / 1000 - Long.parseLong(timestamp)) < 60);
        assertEquals(6, key.length());
        // sign = md5(md5(timestamp + userId + sign key) + key)
        assertEquals(md5(md5(timestamp + Account.curUid() + "YOUR_SIGN_KEY") + key), headers.get("sign"));
        // A second open must produce a different sign, and the six-character key entering the
        // outer hash lets this hold even within the same second.
        String other = shadowOf(web(open(AppConfig.H5_URL + "/index"))).getLastAdditionalHttpHeaders().get("sign");
        assertFalse(headers.get("sign").equals(other)); // each load signs anew
    }

    @Test
    @SuppressWarnings("deprecation")
    public void linksLeaveThePageByTheirScheme() {
        WebViewActivity page = open(AppConfig.H5_URL + "/index");
        android.webkit.WebView view = web(page);
        // The client's shouldOverrideUrlLoading is called directly with the deprecated String
        // overload; nothing is actually loaded.
        WebViewClient client = shadowOf(view).getWebViewClient();

        // Each outside scheme is consumed (true) and turned into an ACTION_VIEW intent whose data
        // is exactly the link.
        for (String out : new String[]{"tel://10086", "weixin://wap/pay?prepayid=1", "alipays://platformapi/startApp?appId=1"}) {
            assertTrue(client.shouldOverrideUrlLoading(view, out));
            Intent intent = shadowOf(page).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(Uri.parse(out), intent.getData());
        }

        assertTrue(client.shouldOverrideUrlLoading(view, "app://settings"));
        assertEquals(ASettingsActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());

        // The amount is overwritten first, so the await below can only pass once update_gold has
        // fetched the value from the server again.
        App.myAccount.data.amount = "unknown";
        assertTrue(client.shouldOverrideUrlLoading(view, "app://update_gold"));
        await(() -> "200".equals(App.myAccount.data.amount)); // charge/userCharge/myAmount: a new user's coins

        // purchaseItem is consumed but starts no activity.
        assertTrue(client.shouldOverrideUrlLoading(view, "app://purchaseItem?id=1"));
        assertNull(shadowOf(page).getNextStartedActivity());

        // A plain H5 page returns false, so the web view loads it itself.
        assertFalse(client.shouldOverrideUrlLoading(view, AppConfig.H5_URL + "/shop/saleList"));
    }

    @Test
    public void theAgreementPageShowsTheBundledPageOffline() throws Exception {
        String bundled = "file:///android_asset/www/user_protocol.html";
        // toWebView starts from the application context, hence the application shadow below.
        AgreementWebActivity.toWebView(RuntimeEnvironment.getApplication(), bundled);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        AgreementWebActivity page = Robolectric.buildActivity(AgreementWebActivity.class, intent).setup().get();
        assertEquals(bundled, shadowOf(web(page)).getLastLoadedUrl());
        // The asset is read as well, to prove the page ships with the app; the privacy asset must
        // exist too.
        try (InputStream in = page.getAssets().open("www/user_protocol.html")) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("用户协议"));
        }
        assertNotNull(page.getAssets().open("www/privacy_protocol.html"));
    }

    @Test
    public void aLinkFromOutsideOpensOnlyAnH5Page() {
        String given = AppConfig.H5_URL + "/index";
        // The url extra is kept, and a data URI naming another host is ignored.
        Intent foreign = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class).putExtra("url", given)
                .setData(Uri.parse("cjj://elsewhere.example/page"));
        assertEquals(given, shadowOf(web(Robolectric.buildActivity(WebViewActivity.class, foreign).setup().get())).getLastLoadedUrl());
        // Rebuilds the H5 address with the cjj scheme by keeping everything from "//" on, so the
        // data points at a page under the H5 host and path.
        Intent own = new Intent(foreign).setData(Uri.parse("cjj:" + AppConfig.H5_URL.substring(AppConfig.H5_URL.indexOf("//")) + "/page"));
        String loaded = shadowOf(web(Robolectric.buildActivity(WebViewActivity.class, own).setup().get())).getLastLoadedUrl();
        // Such a data URI replaces the url extra; the loaded URL must pass AppConfig.isH5Page and
        // end in /h5/page, and the message argument shows it on failure.
        assertTrue(loaded, AppConfig.isH5Page(loaded) && loaded.endsWith("/h5/page"));

        // The agreement activity ignores a foreign data URI in the same way and loads its url
        // extra.
        Intent agreement = new Intent(RuntimeEnvironment.getApplication(), AgreementWebActivity.class)
                .putExtra("url", AppConfig.USERAGREEMENT_URL).setData(Uri.parse("cjj://elsewhere.example/page"));
        assertEquals(AppConfig.USERAGREEMENT_URL,
                shadowOf(web(Robolectric.buildActivity(AgreementWebActivity.class, agreement).setup().get())).getLastLoadedUrl());
    }

    @Test
    public void onlyAnH5PageGetsTheBridgesSignature() throws Exception {
        WebViewActivity page = open(AppConfig.H5_URL + "/index");
        ShadowWebView web = shadowOf(web(page));
        web.performSuccessfulPageLoadClientCallbacks();
        WebViewFragment.AndroidJavaScript client = (WebViewFragment.AndroidJavaScript) web.getJavascriptInterface("client");
        // getSign depends on the page currently loaded, so each loadUrl is followed by idling the
        // main looper before the bridge is asked.
        web(page).loadUrl(AppConfig.H5_URL + "/sign");
        ShadowLooper.idleMainLooper();
        // On an H5 page the signature is md5 of the given value, then "&key=", then the sign key.
        assertEquals(md5("1700000000&key=YOUR_SIGN_KEY"), client.getSign("1700000000"));
        web(page).loadUrl("https://elsewhere.example/");
        ShadowLooper.idleMainLooper();
        // After navigating off the H5 host, the same call returns an empty string.
        assertEquals("", client.getSign("1700000000"));
    }
}
