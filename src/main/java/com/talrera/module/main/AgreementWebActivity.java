/*
 * Shows a web page in a com.tencent.smtt WebView with a title bar and a loading indicator. The
 * address comes from the url extra, or from the intent's data URI rewritten to https when
 * AppConfig.isH5Page accepts it. initData configures the WebView, extends the user agent and loads
 * the address. MyWebChromeClient then hides the loading view once progress reaches 100 and copies
 * each page title into the title bar. toWebView builds the intent that opens it.
 */
package com.talrera.module.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.chaojijia.shenzhen.R;
import com.talrera.module.app.AppConfig;
import com.talrera.module.base.BaseActivity;
import com.talrera.util.LogUtil;
import com.talrera.view.NewTitleBar;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

public class AgreementWebActivity extends BaseActivity {

    @BindView(R.id.ad8)
    WebView webView;

    @BindView(R.id.ly)
    View gif_loading;

    @BindView(R.id.a55)
    NewTitleBar titleBar;

    @Override
    protected int getContentView() {
        return R.layout.at;
    }

    @Override
    protected void initData() {
        // The extra may be null when the activity is opened through a data URI rather than
        // toWebView; the branch below replaces it only if the rewritten address passes the check.
        String url = getIntent().getStringExtra("url");
        gif_loading.setVisibility(View.VISIBLE);
        if(getIntent().getData() != null){
            String  uriStr = getIntent().getData().toString();
            if(!TextUtils.isEmpty(uriStr)){
                int index = uriStr.indexOf(":");
                String newUrl = "https"+uriStr.substring(index);
                // If the check fails, url keeps the extra's value.
                if (AppConfig.isH5Page(newUrl)) url = newUrl;
            }
        }
        // The chrome client is set before loadUrl so that progress and title callbacks for the
        // first page reach it.
        webView.setWebChromeClient(new MyWebChromeClient());
        com.tencent.smtt.sdk.WebSettings webSettings = webView.getSettings();
        webSettings.setSupportMultipleWindows(false);
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls((true));
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        webView.getSettings().setPluginState((WebSettings.PluginState.ON));
        webView.getSettings().setAllowFileAccess(true);
        //适配5.0不允许http和https混合使用情形
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(2);
        }
        // A slash and a string resource are appended to the default agent, so an agent A becomes
        // A/ followed by that text; the change applies to requests made after it.
        String ua = webView.getSettings().getUserAgentString()+"/"+getString(R.string.t4);
        webView.getSettings().setUserAgentString(ua);
        LogUtil.i("加载网址：" + url);
        webView.loadUrl(url);
    }

    private class MyWebChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Progress can report 100 more than once; repeated calls just set the same visibility
            // again.
            if (newProgress >= 100) {
                gif_loading.setVisibility(View.GONE);
                webView.setVisibility(View.VISIBLE);
            }
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // Every title the page reports replaces the bar text, so navigation inside the WebView
            // keeps the bar in step.
            titleBar.setTitle(title);
        }
    }

    public static void toWebView(Context context, String url){
        Intent intent = new Intent(context,AgreementWebActivity.class);
        // Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK; here any
        // context that is not a BaseActivity gets it.
        if(!(context instanceof BaseActivity)) intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("url",url);
        context.startActivity(intent);
    }

}
