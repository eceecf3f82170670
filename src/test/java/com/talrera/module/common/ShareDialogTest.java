/*
 * Opens WebViewActivity on the H5 index page, calls the page's client JavaScript interface to
 * share, and checks the ShareDialog that the web fragment adds as a child. Each Douyin entry tap
 * goes through a jumpOtherApp confirmation. Without the Douyin package installed, the share is
 * refused with a toast and no request is sent. With it installed, the request is recorded in
 * DouYinOpenApi.sentRequests and the answer comes back through DouYinEntryActivity. shareCompletes
 * decides whether that answer is a success, and it is reset after each test along with the
 * signed-in user.
 */
package com.talrera.module.common;

import static com.talrera.module.myinfo.SignedIn.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.bytedance.sdk.open.aweme.share.Share;
import com.bytedance.sdk.open.douyin.ShareToContact;
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;
import com.chaojijia.shenzhen.R;
import com.chaojijia.shenzhen.douyinapi.DouYinEntryActivity;
import com.talrera.module.app.AppConfig;
import com.talrera.module.main.WebViewActivity;
import com.talrera.module.main.WebViewFragment;
import com.talrera.module.myinfo.SignedIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;

import server.StandInServer;

/** The share dialog a web page opens (client.share): Douyin picture and friend shares, and their toasts. */
@RunWith(RobolectricTestRunner.class)
public class ShareDialogTest {
    /**
     * The application whose package manager and started activities the Douyin tests inspect.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private WebViewActivity page;
    private ShadowWebView web;

    @Before
    public void signIn() throws Exception {
        SignedIn.newUser();
        // sentRequests is static, so it is cleared before each test; the indexes 0 and 1 read
        // below rely on that.
        DouYinOpenApi.sentRequests.clear();
    }

    @After
    public void signOut() {
        // Also static: left true, it would make the next test's shares succeed.
        DouYinOpenApi.shareCompletes = false;
        SignedIn.end();
    }

    private ShareDialog shareFromThePage() {
        // The url extra opens the H5 index, and the WebView is the first child of the ad8
        // container. The share JSON carries the content text and a picture URL on StandInServer.
        page = Robolectric.buildActivity(WebViewActivity.class,
                new Intent().putExtra("url", AppConfig.H5_URL + "/index")).setup().get();
        web = shadowOf((WebView) ((ViewGroup) page.findViewById(R.id.ad8)).getChildAt(0));
        ((WebViewFragment.AndroidJavaScript) web.getJavascriptInterface("client"))
                .share("{\"content\":\"来抓娃娃\",\"picurl\":\"" + StandInServer.base() + "/files/cover.png\"}");
        WebViewFragment fragment = (WebViewFragment) page.getSupportFragmentManager().findFragmentById(R.id.web_container);
        ShareDialog[] dialog = new ShareDialog[1];
        // The dialog belongs to WebViewFragment's child manager, not the activity's, so the loop
        // scans the child fragments until one appears.
        await(() -> {
            for (Fragment f : fragment.getChildFragmentManager().getFragments()) {
                if (f instanceof ShareDialog) dialog[0] = (ShareDialog) f;
            }
            return dialog[0] != null;
        });
        return dialog[0];
    }

    /** Taps a Douyin entry and agrees to leave the app. */
    private void tap(ShareDialog dialog, int entry) {
        // The entry ids are looked up in the Dialog's window, where its content lives.
        dialog.getDialog().findViewById(entry).performClick();
        // Running the looper lets the click's posted work add the jumpOtherApp MessageDialog to
        // the activity before it is looked up.
        ShadowLooper.idleMainLooper();
        MessageDialog leave = (MessageDialog) page.getSupportFragmentManager().findFragmentByTag("jumpOtherApp");
        // Agreeing on the positive button lets the share go on to Douyin, or to the refusal toast
        // when Douyin is missing.
        leave.getDialog().findViewById(R.id.positive).performClick();
    }

    /** Douyin answers in the app's entry activity. */
    private void douyinAnswers() {
        // peekNextStartedActivity waits without consuming; getNextStartedActivity then takes the
        // intent, which must target DouYinEntryActivity.
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent answer = shadowOf(app).getNextStartedActivity();
        assertEquals(DouYinEntryActivity.class.getName(), answer.getComponent().getClassName());
        // Setting up the entry activity with that intent delivers Douyin's answer, and running the
        // looper lets its toast be posted.
        Robolectric.buildActivity(DouYinEntryActivity.class, answer).setup();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void withoutDouyinTheShareIsRefused() {
        tap(shareFromThePage(), R.id.rt);
        assertEquals("需安装抖音后才能分享", ShadowToast.getTextOfLatestToast());
        assertTrue(DouYinOpenApi.sentRequests.isEmpty());
    }

    @Test
    public void douyinsAnswersAreToastedAndADoneShareToldToThePage() {
        PackageInfo douyin = new PackageInfo();
        douyin.packageName = "com.ss.android.ugc.aweme";
        // Registering a package under Douyin's package name makes Douyin count as installed.
        shadowOf(app.getPackageManager()).installPackage(douyin);
        ShareDialog dialog = shareFromThePage();

        tap(dialog, R.id.rt); // the picture, downloaded first; the user leaves Douyin without sharing
        douyinAnswers();
        assertEquals("分享取消", ShadowToast.getTextOfLatestToast());
        Share.Request picture = (Share.Request) DouYinOpenApi.sentRequests.get(0);
        // The request's first image path must point at a non-empty file, the picture downloaded
        // from picurl.
        assertTrue(new File(picture.mMediaContent.mMediaObject.mImagePaths.get(0)).length() > 0);

        DouYinOpenApi.shareCompletes = true;
        tap(dialog, R.id.ru); // the mini-program card to a Douyin friend
        douyinAnswers();
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        assertEquals("来抓娃娃", ((ShareToContact.Request) DouYinOpenApi.sentRequests.get(1)).mMicroAppObject.title);
        // A completed share is told to the page by loading a javascript: URL that calls
        // app.share_callback with 1 and douyin.
        assertTrue(web.getLastLoadedUrl().startsWith("javascript:app.share_callback('1','douyin'"));
    }
}
