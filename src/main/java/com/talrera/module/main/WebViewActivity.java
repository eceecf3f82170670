package com.talrera.module.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.chaojijia.shenzhen.R;
import com.talrera.module.base.BaseActivity;

/**
 * The in-app web page: hosts a WebViewFragment with the "url" (and "tag") it was started with.
 */
public class WebViewActivity extends BaseActivity {

    private WebViewFragment webFragment;

    public static void toWebView(Context context, String url) {
        toWebView(context, url, 0);
    }

    /**
     * @param tag 1: url is the HTML of a page (an H5 payment), loaded as data
     */
    public static void toWebView(Context context, String url, int tag) {
        Intent intent = new Intent(context, WebViewActivity.class);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("url", url);
        intent.putExtra("tag", tag);
        context.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.ac_web_host;
    }

    @Override
    protected void initData() {
        webFragment = WebViewFragment.newInstance(getIntent().getStringExtra("url"), getIntent().getIntExtra("tag", 0));
        getSupportFragmentManager().beginTransaction().replace(R.id.web_container, webFragment).commit();
    }

    @Override
    public void onBackPressed() {
        // The page goes back in its own history first.
        if (webFragment == null || !webFragment.onBackPressed()) {
            super.onBackPressed();
        }
    }
}
