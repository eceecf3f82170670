/*
 * Hosts a web page in an X5 WebView inside a fragment. initData reads the arguments and an
 * optional deep-link URI, then configures the WebView, registers the "client" JS bridge and the
 * two client classes. It then either renders url as inline HTML (tag 1) or loads it with signed
 * headers through loadCreditShop. MyWebViewClient routes navigation, records pageUrl and, after
 * each page finishes, uses uiHandler to pick between the error panel and the page. File picking
 * runs from the chrome client through an optional one-time tips dialog and a permission request to
 * a system picker, whose result onActivityResult hands back to the stored callback.
 */
package com.talrera.module.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chaojijia.shenzhen.R;
import com.google.gson.Gson;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.talrera.bean.EventTypes;
import com.talrera.bean.WebInfo;
import com.talrera.bean.im.MiniPaySuccess;
import com.talrera.bean.other.MyLeBiBean;
import com.talrera.compose.bean.AliPayH5Resp;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.bean.MsgEvent;
import com.talrera.compose.bean.ShareRespond;
import com.talrera.compose.net.Tcallback;
import com.talrera.compose.util.AppExecutors;
import com.talrera.compose.util.MD5;
import com.talrera.compose.util.ToastUtil;
import com.talrera.constant.MyConstants;
import com.talrera.module.account.Account;
import com.talrera.module.app.App;
import com.talrera.module.app.AppConfig;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.base.BaseFragment;
import com.talrera.module.base.MyContext;
import com.talrera.module.common.ShareDialog;
import com.talrera.net.DollService;
import com.talrera.util.ALMd5;
import com.talrera.util.APPUtils;
import com.talrera.util.FormatUtils;
import com.talrera.util.LogUtil;
import com.talrera.util.WebShareParam;
import com.talrera.view.AutoToolbar;
import com.dorsavik.minisdk.MiniManager;
import com.tencent.mmkv.MMKV;
import com.tencent.smtt.export.external.interfaces.ConsoleMessage;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WebViewFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Set by main-frame load errors and cleared at the start of loadCreditShop. uiHandler reads it
     * after a page finishes to choose between the error panel and the WebView.
     */
    boolean loadFailed = false;

    /**
     * Captured in initData. It is used for the loading progress and as the context for
     * goToWebView.
     */
    private Activity hostActivity;
    @BindView(R.id.v8)
    ConstraintLayout no_net;
    @BindView(R.id.ad8)
    WebView mWebView;
    @BindView(com.dorsavik.minisdk.R.id.tv_title)
    TextView tv_title;
    @BindView(com.dorsavik.minisdk.R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.ya)
    AutoToolbar rlHead;
    /**
     * Toolbar height in pixels, measured by a post after layout. It stays 0 until that runnable
     * runs, so client info sent earlier carries a head height of 0.
     */
    private float headHeight;
    /**
     * A value of 1 means url holds HTML markup loaded with loadDataWithBaseURL, and request 9988
     * then finishes the activity. Any other value loads url over the network.
     */
    private int pageTag;
    private String url;
    /** The page now loading or shown, as its load started (read by the bridge off the main thread). */
    private volatile String pageUrl = "";
    private String extraText;
    /**
     * Comes from the "homePage" argument, which newInstance does not set, so it is false unless
     * the caller adds it. When true and there is no history, the back icon is hidden.
     */
    private boolean isHomePage;
    //为true时不再返回网页上一页，而是直接关闭页面
    private boolean backBlocked;

    /**
     * Opens HomeActivity with the extra pos=2.
     */
    public static void OpenShop(Context ctx){
        Intent intent  = new Intent(ctx, HomeActivity.class);
        intent.putExtra("pos",2);
        ctx.startActivity(intent);
    }

    /**
     * Bound to the main looper so bridge methods, which run off the main thread, can post WebView
     * and UI work here. handleMessage treats every message the same way and refreshes the error
     * panel from loadFailed.
     */
    Handler uiHandler = new Handler(Looper.getMainLooper()){//传入主线程的loop

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            //如果提前退出了Activity，则直接跳出
            if (getActivity()==null){
                return;
            }
            ((BaseActivity) getActivity()).dismissLoadingProgress();
            if (loadFailed){//如果是失败了
                tv_title.setText("网页无法打开");
                // Blanks the page body before the WebView is hidden behind the no-network panel.
                mWebView.loadUrl("javascript:document.body.innerHTML=''");
                no_net.setVisibility(View.VISIBLE);
                mWebView.setVisibility(View.GONE);
            }else {//成功了
                no_net.setVisibility(View.GONE);
                mWebView.setVisibility(View.VISIBLE);
            }
        }
    };
    boolean flagged = false;
    /**
     * Kept so the tips dialog can later be dismissed.
     */
    private ShareTipsDialog shareTipsDialog;

    /**
     * Packs url and tag into the arguments, which initData reads back.
     */
    public static WebViewFragment newInstance(String url, int type) {
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putInt("tag", type);
        WebViewFragment fragment = new WebViewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private class MyWebViewClient extends WebViewClient {
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            if (Build.VERSION.SDK_INT < 23) {
                loadFailed = true;
                no_net.setVisibility(View.VISIBLE);
                mWebView.setVisibility(View.GONE);
            }
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // Only main-frame failures count, so a broken image or script leaves loadFailed false.
            if (request.isForMainFrame()) {
                loadFailed = true;
            }
        }

        @Override
        public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
            super.onPageStarted(webView, s, bitmap);
            // pageUrl is updated at the start of each navigation, so getSign checks the page being
            // loaded rather than the previous one. window.clientInfo is then injected again for
            // the new page.
            pageUrl = s;
            pushClientInfo();
        }

        @Override
        public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
            super.doUpdateVisitedHistory(view, url, isReload);
            // Clearing history when a URL ending in "/mall" is recorded makes that page the root.
            // Back then leaves the WebView: goBackOrFinish finishes the activity and onBackPressed
            // returns false.
            if (url.endsWith("/mall")){
                view.clearHistory();
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            if (url == null) return false;
            Log.d("tag", "shouldOverrideUrlLoading: " + url);
            try {
                if (url.contains("live.example/live")) {
                    Intent intent = new Intent(getActivity(), HomeActivity.class);
                    intent.putExtra("pos", 0);
                    startActivity(intent);
                    return true;
                } else if (url.startsWith("weixin://") || url.startsWith("alipays://")
                        || url.startsWith("mailto://") || url.startsWith("tel://")) {

                    startActivityForResult(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), 9988);
                    return true;
                } else if (url.startsWith("app://")) {
                    if (!url.contains("purchaseItem")) {
                        if (url.contains("update_gold")) {
                            refreshGold();
                        } else if (url.contains("refresh_load")) {
                            loadCreditShop();
                        } else {
                            APPUtils.dealUrl(getContext(), url);
                        }
                    }
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
                // If an external scheme has no handler, startActivityForResult throws. The
                // exception is caught and the URL is still consumed, so the page stays where it
                // was.
                return true;
            }
            return false;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if(TextUtils.isEmpty(url)){
                return;
            }

            // The toolbar visibility is re-evaluated from the hidehead parameter of each finished
            // URL.
            applyPageChrome(url);

            MyConstants.CACHE_WEB_URL = url;
            Log.d("tag","onPageFinished: "+ url);
            // This check reads view.getUrl(), not the url parameter. Once backBlocked is set it
            // stays true for the life of the fragment, because nothing in this class resets it.
            if (view.getUrl().contains("client/lipstick_machine/index")){
                //如果是口红战，默认禁止返回
                backBlocked = true;
                iv_back.setImageResource(R.drawable.yc);
            }else {
                iv_back.setImageResource(R.drawable.cjj_button_fanhui);
            }

            // Removing the pending message before sending a new one debounces rapid finishes such
            // as redirects. Only one panel update runs, 100 ms after the last finish, using the
            // loadFailed value at that time.
            uiHandler.removeMessages(666);
            uiHandler.sendEmptyMessageDelayed(666, 100);
        }
    }

    private class MyWebChromeClient extends WebChromeClient {

        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            LogUtil.dx(String.format("WebViewActivity-- Console H5日志：[%s] %s ( %s:%d)",
                    consoleMessage.messageLevel(), consoleMessage.message(), consoleMessage.sourceId(), consoleMessage.lineNumber()));
            return super.onConsoleMessage(consoleMessage);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // At 100% progress the HomeActivity loading indicator is dismissed. uiHandler also
            // dismisses progress through BaseActivity.
            if (newProgress==100){
                if (hostActivity instanceof HomeActivity) {
                    ((HomeActivity) hostActivity).dismissLoadingProgress();
                }
            }
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView webView, String title) {
            super.onReceivedTitle(webView, title);
            //如果标题是网址则设置为空
            if (!TextUtils.isEmpty(title) && title.startsWith("http")) {
                title = "";
            }
            tv_title.setText(title);
            // The back icon is hidden only on a home-page instance with no history to go back to.
            if (!mWebView.canGoBack() && isHomePage) {
                iv_back.setVisibility(View.GONE);
            } else {
                iv_back.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // The callback is stored until onActivityResult delivers the picked URIs or
            // cancelCallback delivers null.
            WebViewFragment.this.filePathCallback = filePathCallback;
            String type = "*/*";
            if (fileChooserParams != null && fileChooserParams.getAcceptTypes() != null && fileChooserParams.getAcceptTypes().length > 0) {
                type = fileChooserParams.getAcceptTypes()[0];
            }

            if (TextUtils.isEmpty(type)) {
                type = "*/*";
            }
            showShareTipsOrChoose(type);
            // Returning true tells the WebView that this class will deliver the result through the
            // stored callback.
            return true;
        }

        @Override
        public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
            super.openFileChooser(valueCallback, acceptType, capture);
            // This older single-URI path is stored separately. onActivityResult answers it with
            // data.getData().
            WebViewFragment.this.fileCallback = valueCallback;
            String type = TextUtils.isEmpty(acceptType) ? "*/*" : acceptType;
            showShareTipsOrChoose(type);
        }
    }

    /**
     * Matched in onActivityResult to route the picker result to the file callbacks.
     */
    private static final int FILE_CHOOSER_REQUEST_CODE = 2019;

    private ValueCallback<Uri[]> filePathCallback;
    private ValueCallback<Uri> fileCallback;

    private void dismissShareTips() {
        if (shareTipsDialog != null) {
            shareTipsDialog.dismissAllowingStateLoss();
        }
    }


    /**
     * Steps back in web history unless backBlocked is set or there is no history. Otherwise it
     * finishes the whole host activity, not just this fragment.
     */
    private void goBackOrFinish() {
        if (!backBlocked && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {

            getActivity().finish();
        }
    }

    /**
     * However the tips dialog closes, the flow continues into the picker with the original accept
     * type.
     */
    private void onShareTipsDismissed(String acceptType, DialogInterface dialogInterface) {
        chooseFile(acceptType);
    }

    private void chooseFile(String acceptType) {
        // The permission set depends on the API level. On 33 and above it requests the media read
        // permissions plus write storage; below that it requests manage external storage.
        List<String> permissions = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions.add("android.permission.READ_MEDIA_IMAGES");
            permissions.add("android.permission.READ_MEDIA_VIDEO");
            permissions.add("android.permission.WRITE_EXTERNAL_STORAGE");
        } else {
            permissions.add("android.permission.MANAGE_EXTERNAL_STORAGE");
        }
        XXPermissions.with(WebViewFragment.this)
                .permission(permissions)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // Every requested permission must be granted. A partial grant cancels the
                        // pending callback so the page's file input completes with no selection.
                        if (all) {
                            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                            i.addCategory(Intent.CATEGORY_OPENABLE);
                            i.setType(acceptType);
                            // The picker's result comes back to onActivityResult under
                            // FILE_CHOOSER_REQUEST_CODE.
                            startActivityForResult(Intent.createChooser(i, "File Browser"), FILE_CHOOSER_REQUEST_CODE);
                        } else {
                            ToastUtil.show("读取权限被拒绝,无法使用该功能!");
                            cancelCallback();
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        ToastUtil.show("读取权限被拒绝,无法使用该功能!");
                        cancelCallback();
                    }
                });
    }

    private void showShareTipsOrChoose(String acceptType) {
        // Uses a per-user MMKV flag, keyed "share_tips" plus the uid. The flag is written before
        // the dialog shows, so each user sees the tips at most once even if the dialog is never
        // dismissed.
        boolean shown = MMKV.defaultMMKV().decodeBool("share_tips" + Account.curUid(), false);
        if (!shown) {
            MMKV.defaultMMKV().encode("share_tips" + Account.curUid(), true);
            shareTipsDialog = ShareTipsDialog.newInstance(1);
            shareTipsDialog.setOnDismissListening(dialogInterface -> onShareTipsDismissed(acceptType, dialogInterface));
            shareTipsDialog.showAllowingLoss(getChildFragmentManager(), null);
        } else {
            chooseFile(acceptType);
        }
    }

    /**
     * Exposed to pages as window.client. Its methods run on a WebView bridge thread, so any work
     * that touches views is posted to the main thread.
     */
    public class AndroidJavaScript {
        @JavascriptInterface
        public void enterUrl() {
            // Builds the same fields as pushClientInfo plus wechatType, then hands them to the
            // page by calling app.getUserInfo(json). This requires App.myAccount.data.switchData
            // to be non-null.
            WebInfo webInfo = new WebInfo();
            webInfo.platform = App.platForm;
            webInfo.appName = App.mContext.getString(R.string.qe);
            webInfo.downFrom = App.downLoadUrl;
            webInfo.version = App.curVersion;
            webInfo.imei = MyConstants.IMEI;
            webInfo.userId = Account.curUid();
            webInfo.sessionId = Account.curSid();
            webInfo.headHeight = App.px2dp(headHeight);
            webInfo.wechatType = App.myAccount.data.switchData.wechatPay;
            webInfo.newSeckill = 1;
            webInfo.payMethod = 1;
            final String infoJson = JSON.toJSONString(webInfo);

            // Serialization happens on the bridge thread, and only the WebView call is posted to
            // the main looper.
            uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    // onDestroy nulls mWebView, so a post that lands after destruction is skipped.
                    if (mWebView != null) {
                        mWebView.loadUrl("javascript:app.getUserInfo(" + infoJson + ")");
                    }
                }
            });
        }

        @JavascriptInterface
        public void pageBack() {
            // back() moves the navigation onto the main thread.
            back();
        }

        @JavascriptInterface
        public void share(String data) {
            LogUtil.d("打印js调用:" + data);
            WebShareParam info = null;
            // Only strings that start with "{" are parsed. Anything else, or a null result,
            // returns without showing a dialog.
            if (data != null && data.startsWith("{")) {
                Gson gson = new Gson();
                info = gson.fromJson(data, WebShareParam.class);
            }
            WebShareParam finalInfo = info;
            if (finalInfo == null) {
                return;
            }
            AppExecutors.mainThread().execute(() -> {
                showShareDialog(finalInfo);
            });
        }

        private void showShareDialog(WebShareParam param) {
            // Loads a bundled drawable as a bitmap, attaches it to the share parameters as btp,
            // and shows the share dialog once the bitmap is ready.
            Glide.with(WebViewFragment.this)
                    .asBitmap()
                    .load(R.drawable.v0)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            param.btp = resource;
                            ShareDialog.newInstance(getActivity(), param).showAllowingLoss(getChildFragmentManager(), null);
                        }
                    });
        }

        @JavascriptInterface
        public void closePage() {
            getActivity().finish();
        }

        @JavascriptInterface
        public void hideBackIcon() {
            // The view change is posted because this method runs off the main thread.
            AppExecutors.mainThread().execute(() -> iv_back.setVisibility(View.GONE));
        }

        @JavascriptInterface
        public void refreshSign() {
            // Broadcasts MsgEvent 2051 on EventBus for other subscribers. Nothing in this class
            // reacts to it.
            EventBus.getDefault().post(MsgEvent.obtain(2051));
        }

        @JavascriptInterface
        public void refreshOrder(){
            // Forwards a "refreshOrder" event with an empty payload through MiniManager.
            MiniManager.getInstance().sendEvent("refreshOrder","");
        }

        @JavascriptInterface
        public String getSign(String timestamp) {
            if (!AppConfig.isH5Page(pageUrl)) return "";
            return MD5.hexDigest(timestamp + "&key=" + AppConfig.SIGN_KEY);
        }

        @JavascriptInterface
        public void logout() {
        }

        @JavascriptInterface
        public void rereshFloatIcon() {
            // Broadcasts MsgEvent 2065 on EventBus.
            EventBus.getDefault().post(MsgEvent.obtain(2065));
        }

        @JavascriptInterface
        public void copyText(String text) {
            // Copies the text to the clipboard and shows a confirmation toast.
            APPUtils.copyText(App.mContext, text);
            ToastUtil.show("复制成功");
        }

        @JavascriptInterface
        public void goToWebView(String url) {
            // Opens a new WebViewActivity for the URL instead of navigating in this WebView.
            WebViewActivity.toWebView(hostActivity,url);
        }

    }

    /**
     * Injects a script that assigns window.clientInfo for the page being loaded. headHeight is
     * converted from pixels to dp for the page.
     */
    private void pushClientInfo() {

        WebInfo webInfo = new WebInfo();
        webInfo.platform = App.platForm;
        webInfo.appName = App.mContext.getString(R.string.qe);
        webInfo.downFrom = App.downLoadUrl;
        webInfo.version = App.curVersion;
        webInfo.imei = MyConstants.IMEI;
        webInfo.userId = Account.curUid();
        webInfo.sessionId = Account.curSid();
        webInfo.headHeight = App.px2dp(headHeight);

        webInfo.newSeckill = 1;
        webInfo.payMethod = 1;

        // Produces a script of the form window.clientInfo={"platform":...}.
        String json = String.format("window.clientInfo=%s", new Gson().toJson(webInfo));

        mWebView.evaluateJavascript(json, null);
    }

    //根据url设置标题栏的显示和标题
    private void applyPageChrome(String url){
        if (TextUtils.isEmpty(url)) {
            url = this.url;
        }
        String hidehead = APPUtils.getValueByName(url, "hidehead");
        if (!TextUtils.isEmpty(hidehead) && hidehead.contains("1")) {
            hide(rlHead);
        } else {
            show(rlHead);
        }
        // Pages whose URL contains name=qz_shop.html get a fixed title, overriding any earlier
        // one.
        if (!TextUtils.isEmpty(url) && url.contains("name=qz_shop.html")) {
            tv_title.setText("商品详情");
        }
    }

    /**
     * Launches WebViewActivity with the URL in its "url" extra.
     */
    public static void toWebView(Context context,String url){
        Intent i = new Intent(context,WebViewActivity.class);
        i.putExtra("url",url);
        context.startActivity(i);
    }

    private void refreshGold() {
        // Fetches the balance. When code > 0 it stores result.data.coin in the shared account and
        // posts the account on EventBus so other subscribers refresh.
        App.retrofit.create(DollService.class).getMyLeBi().enqueue(new Tcallback<BaseEntity<MyLeBiBean.Data>>() {
            @Override
            public void onCallback(BaseEntity<MyLeBiBean.Data> result, int code) {
                if (code > 0) {
                    App.myAccount.data.amount = result.data.coin;
                    EventBus.getDefault().post(App.myAccount);
                }
            }
        });
    }

    @Override
    protected int setContentView() {
        return R.layout.aq;
    }

    public void back() {
        // Can be called from the bridge thread, because the history check and navigation run on
        // the main thread.
        AppExecutors.mainThread().execute(() -> goBackOrFinish());
    }

    /**
     * Answers any pending file callback with null and clears it. This ends the page's file request
     * with no selection and lets a later chooser start cleanly.
     */
    public void cancelCallback() {
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(null);
            filePathCallback = null;
        }
        if (fileCallback != null) {
            fileCallback.onReceiveValue(null);
            fileCallback = null;
        }
    }

    @Override
    protected void initData() {
        // The host activity is captured before anything else because later steps use it for
        // progress and window format.
        hostActivity = getActivity();
        if (hostActivity instanceof HomeActivity) {
            ((HomeActivity) hostActivity).showLoadingProgress();
        }
        // Clears the shared cached URL until onPageFinished records a new one.
        MyConstants.CACHE_WEB_URL = ""; //清理缓存地址
        // The height is read in a post because the toolbar has not been laid out yet at this
        // point.
        rlHead.post(new Runnable() {
            @Override
            public void run() {
                headHeight = rlHead.getHeight();
            }
        });
        // Registered here and unregistered in onDestroyView.
        EventBus.getDefault().register(this);
        url = getArguments().getString("url", "");
        pageTag = getArguments().getInt("tag", 0);
        isHomePage = getArguments().getBoolean("homePage", false);

        applyPageChrome(null);

        if (getActivity().getIntent().getData() != null) {
            String scheme = getActivity().getIntent().getData().toString();
            if (!TextUtils.isEmpty(scheme)) {
                if (!scheme.startsWith("http")) {
                    scheme = scheme.substring(scheme.indexOf(":"));
                    if (scheme.contains("http")) {
                        scheme = scheme.substring(1);
                    } else {
                        scheme = "https" + scheme;
                    }
                    if (AppConfig.isH5Page(scheme)) url = scheme;
                }
            }
        }


        WebSettings settings = mWebView.getSettings();
        WebView.setWebContentsDebuggingEnabled(false);
		settings.setSupportMultipleWindows(false);
		settings.setDefaultTextEncodingName("UTF-8");
		settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
		hostActivity.getWindow().setFormat(PixelFormat.TRANSLUCENT);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setSupportZoom(true);
        mWebView.getSettings().setBuiltInZoomControls(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mWebView.getSettings().setMixedContentMode(2);
        }
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setPluginState(WebSettings.PluginState.ON);

        // Appends "/cjjapp" to the user agent so pages can match the suffix.
        mWebView.getSettings().setUserAgent(mWebView.getSettings().getUserAgentString() + "/cjjapp");

        LogUtil.dx("webView-> ua:" + mWebView.getSettings().getUserAgentString());
        mWebView.getSettings().setAllowFileAccess(true);

        // Settings in this block run after the earlier ones, so zoom ends up off despite being
        // enabled above. An exception here is swallowed and skips the remaining lines of the
        // block.
        try {
            settings.setAllowFileAccess(true);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ECLAIR) {

                settings.setDatabaseEnabled(true);
                settings.setGeolocationEnabled(true);
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ECLAIR_MR1) {
                settings.setAppCacheEnabled(true);
                settings.setDomStorageEnabled(true);
                settings.setUseWideViewPort(true);
                settings.setLoadWithOverviewMode(true);
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
                settings.setPluginState(WebSettings.PluginState.ON);
            }

            settings.setBuiltInZoomControls(false);
            settings.setSupportZoom(false);
            settings.setAppCachePath(getActivity().getCacheDir().getAbsolutePath());

        } catch (Exception e) {
        }

        // Downloads are not handled in the app. The link is handed to an external app through
        // ACTION_VIEW.
        mWebView.setDownloadListener(new DownloadListener() {

            @Override
            public void onDownloadStart(String url, String userAgent,
                                        String contentDisposition, String mimetype,
                                        long contentLength) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setData(Uri.parse(url));
                WebViewFragment.this.startActivity(intent);
            }
        });

        AndroidJavaScript androidJavaScript = new AndroidJavaScript();
        // The bridge and both clients are set before any content loads, so the first page already
        // has window.client and the callbacks.
        mWebView.addJavascriptInterface(androidJavaScript, "client");

        MyWebChromeClient webViewClient = new MyWebChromeClient();
        mWebView.setWebChromeClient(webViewClient);

        mWebView.setWebViewClient(new MyWebViewClient());
        // With tag 1, url is markup rendered with a null base URL instead of being fetched.
        if (pageTag == 1) {
            mWebView.loadDataWithBaseURL(null, url, "text/html", "UTF-8", "");
        } else {
            loadCreditShop();
        }
        no_net.findViewById(R.id.a9a).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The retry button shows progress and reloads through loadCreditShop with fresh
                // headers.
                if(hostActivity instanceof HomeActivity){
                    ((HomeActivity) hostActivity).showLoadingProgress();
                }
                loadCreditShop();
            }
        });

        // Clicks on the back icon go to onClick, which calls back().
        findViewById(com.dorsavik.minisdk.R.id.iv_back).setOnClickListener(this);
    }

    public void loadCreditShop() {
        // Every load clears the failure flag and wipes all cookies and the cache before fetching.
        loadFailed = false;
        CookieManager.getInstance().removeAllCookies(null);
        mWebView.clearCache(true);
        HashMap<String, String> headers = new HashMap<>();

        // The timestamp is in seconds, and key is a fresh 6-character random string on each load.
        String timestamp = "" + (System.currentTimeMillis() / 1000);
        String key = FormatUtils.getStringRandom(6);
        headers.put("timestamp", timestamp);
        headers.put("key", key);

        if (App.myAccount != null && App.myAccount.data != null) {
            headers.put("username", App.myAccount.data.userId);
            headers.put("sessionId", App.myAccount.data.sessionId);
            // sign = encode(encode(timestamp + userId + SIGN_KEY) + key). With timestamp "123",
            // userId "42" and key "abcdef", the inner hash is over "12342" followed by SIGN_KEY,
            // and "abcdef" is appended before the outer hash.
            String sign = ALMd5.encode(ALMd5.encode(timestamp + App.myAccount.data.userId + AppConfig.SIGN_KEY) + key);
            headers.put("sign", sign);
        }
        LogUtil.dx("mWebView---->:" + url);
        mWebView.loadUrl(url, headers);

    }

    boolean pendingAddrCallback = false;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With tag 1, request 9988 is handled before resultCode is checked. Even a cancelled
        // result posts AliPayH5Resp and finishes the activity.
        if (pageTag == 1 && requestCode == 9988) {
            AliPayH5Resp resp = new AliPayH5Resp();
            EventBus.getDefault().post(resp);
            getActivity().finish();
        } else if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 520) {
                mWebView.loadUrl("javascript:app.addr_callback()");
            } else if (requestCode == MyConstants.ReqBuyCoin) {
                mWebView.reload();
            } else if (requestCode == FILE_CHOOSER_REQUEST_CODE) {
                if (filePathCallback != null) {
                    //获取到选择到的uri集合进行操作
                    String dataString = data.getDataString();
                    ClipData clipData = data.getClipData();
                    Uri[] uris = null;
                    if (clipData != null) {
                        uris = new Uri[clipData.getItemCount()];
                        for (int i = 0; i < clipData.getItemCount(); i++) {
                            ClipData.Item item = clipData.getItemAt(i);
                            uris[i] = item.getUri();
                        }
                    }
                    if (dataString != null) {
                        uris = new Uri[]{Uri.parse(dataString)};
                    }
                    filePathCallback.onReceiveValue(uris);
                    filePathCallback = null;
                } else if (fileCallback != null) {
                    fileCallback.onReceiveValue(data.getData());
                    fileCallback = null;
                }
            }
        } else {
            // A non-OK result cancels any pending file callbacks. OK results with unmatched
            // request codes leave them untouched.
            cancelCallback();
        }
    }

    /**
     * Returns true when a history step consumed the back press. It returns false when the host
     * should handle it, either because backBlocked is set or because there is no history.
     */
    public boolean onBackPressed() {
        if (!backBlocked && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return false;
    }

    @Override
    public void onClick(View view) {
        // iv_back is the only view registered with this listener.
        back();
    }

    @Override
    public void onDestroy() {
        try {
            // After destroy, mWebView is null, so later callbacks that touch it must check for
            // null.
            if (mWebView != null) {
                mWebView.stopLoading();
                mWebView.removeAllViewsInLayout();
                mWebView.removeAllViews();
                mWebView.setWebViewClient(null);
                mWebView.destroy();
                mWebView = null;

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Drops the pending panel message and any bridge posts still queued on the main looper.
        uiHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * 支付完成回调
     */
    @SuppressLint("NewApi")
    public void onEventMainThread(EventTypes.WeiXinPaySuccess bean) {

    }

    @SuppressLint("NewApi")
    public void onEventMainThread(EventTypes.ALPaySuccess bean) {

    }

    public void onEventMainThread(Integer notify) {
        // An Integer event of 2023 reloads the page with fresh headers.
        if (notify == 2023) {
            loadCreditShop();
        }
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // When the fragment is shown again at the root page with the global needUpdateCredit
            // flag set, it clears the flag and reloads. If the user is deeper in history, the flag
            // stays set for a later show.
            if (MyContext.needUpdateCredit && !mWebView.canGoBack()) {
                MyContext.needUpdateCredit = false;
                loadCreditShop();
            }
        }
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (pendingAddrCallback) {
            pendingAddrCallback = false;
            mWebView.loadUrl("javascript:app.addr_callback()");
        }
    }

    public void onEventMainThread(MiniPaySuccess event) {
        // Tells the page that a payment succeeded by calling app.mini_pay_succ('1').
        mWebView.evaluateJavascript("app.mini_pay_succ('1')", null);
    }

    @SuppressLint("NewApi")
    public void onEventMainThread(MsgEvent msg) {
        // Only 2048 has an effect, reloading the current page. 2009 is accepted and ignored.
        switch (msg.what) {
            case 2009:
                break;
            case 2048:
                mWebView.reload();
                break;
        }
    }

    public void onEventMainThread(ShareRespond respond) {
        if (respond != null) {
            // Each code gets its own toast, and codes 4 and 5 share one message.
            switch (respond.code) {
                case 1:
                    ToastUtil.show("分享成功");
                    break;
                case 2:
                    ToastUtil.show("分享取消");
                    break;
                case 3:
                    ToastUtil.show("分享失败");
                    break;
                case 4:
                case 5:
                    ToastUtil.show("分享出现错误");
                    break;
            }

            // Only success is reported back to the page. Code 1 with platform "P" and msg "ok"
            // calls app.share_callback('1','P','ok').
            if (respond.code == 1) {
                APPUtils.shareSuccess(null);
                String msg = "'" + respond.code + "','" + respond.sharePlatform + "','" + respond.msg + "'";
                if (mWebView != null)
                    mWebView.loadUrl("javascript:app.share_callback(" + msg + ")");
            }
        }

    }


}
