/*
 * Makes ComposeManager's "qq" login and share calls from a plain set-up Activity, checks that the
 * started intent targets QQShareActivity, builds that activity from the intent, and waits for the
 * answer it posts on EventBus. The two onEvent handlers queue every answer in heard, and answer
 * takes the oldest one. Adding a package to the shadow PackageManager decides whether QQ counts as
 * installed. Tencent.shareCompletes switches a share's answer from code 2 (the user went back) to
 * code 1.
 */
package com.talrera.compose.share;

import static com.talrera.module.myinfo.SignedIn.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;

import com.talrera.compose.bean.ShareParams;
import com.talrera.compose.bean.ShareRespond;
import com.talrera.compose.bean.ThirdPartyRespond;
import com.talrera.compose.main.ComposeManager;
import com.tencent.tauth.Tencent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

import de.greenrobot.event.EventBus;
import server.StandInServer;

/** QQ login and share (ComposeManager with "qq" opens QQShareActivity), answered through EventBus. */
@RunWith(RobolectricTestRunner.class)
public class QQShareActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Synchronized, because answers can be added from QQShareActivity's worker thread while the
     * test thread polls and removes.
     */
    private final List<Object> heard = Collections.synchronizedList(new ArrayList<>());

    // heard on the posting thread (QQShareActivity answers from its worker thread too)
    public void onEvent(ThirdPartyRespond respond) {
        heard.add(respond);
    }

    public void onEvent(ShareRespond respond) {
        heard.add(respond);
    }

    @Before
    public void listen() {
        // The server is started before listening; the picture share downloads its image from it.
        StandInServer.start();
        EventBus.getDefault().register(this);
    }

    @After
    public void stop() {
        EventBus.getDefault().unregister(this);
        // Tencent.shareCompletes is static, so it is reset here or the next test would inherit
        // completed shares.
        Tencent.shareCompletes = false;
    }

    private void installQq() {
        PackageInfo qq = new PackageInfo();
        // Installing this package turns the code-3 answer (QQ missing, with a toast) into a real
        // login.
        qq.packageName = "com.tencent.mobileqq";
        shadowOf(app.getPackageManager()).installPackage(qq);
    }

    /** Makes the call from a screen, runs the QQ page it opens and returns the answer. */
    @SuppressWarnings("unchecked")
    private <T> T answer(Consumer<Activity> call) {
        // The call needs an Activity to start from; the intent it starts is then taken from the
        // shadow application's queue.
        call.accept(Robolectric.buildActivity(Activity.class).setup().get());
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(QQShareActivity.class.getName(), intent.getComponent().getClassName());
        Robolectric.buildActivity(QQShareActivity.class, intent).setup();
        // Waits until at least one answer has been heard.
        await(() -> !heard.isEmpty());
        // Removing the answer leaves heard empty, so the next answer call in the same test waits
        // for a new event.
        return (T) heard.remove(0);
    }

    @Test
    public void loginHandsOnTheQqUser() {
        ThirdPartyRespond none = answer(a -> ComposeManager.login(a, "qq"));
        assertEquals(3, none.code);
        assertEquals("需安装QQ后才能登录", ShadowToast.getTextOfLatestToast());

        installQq();
        ThirdPartyRespond login = answer(a -> ComposeManager.login(a, "qq"));
        // Code 1 means logged in, with the platform and a user whose openId, unionId and nick are
        // all filled.
        assertEquals(1, login.code);
        assertEquals("qq", login.platform);
        assertFalse(login.user.openId.isEmpty());
        assertFalse(login.user.unionId.isEmpty());
        assertFalse(login.user.nick.isEmpty());
    }

    @Test
    public void sharesAnswerAsQqDoes() {
        installQq();
        ShareParams link = new ShareParams();
        link.title = "娃娃机";
        link.siteUrl = StandInServer.base() + "/h5/index";
        ShareRespond qzone = answer(a -> ComposeManager.share(a, "qq", link));
        assertEquals("qq", qzone.sharePlatform);
        assertEquals(2, qzone.code); // the user went back

        Tencent.shareCompletes = true;
        // The permission is granted because the picture is written to storage before it is shared.
        shadowOf(app).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        ShareParams picture = new ShareParams(); // no title: the picture alone, downloaded first
        picture.imageUrl = StandInServer.base() + "/files/cover.png";
        picture.isShareToQQFriend = true;
        ShareRespond friend = answer(a -> ComposeManager.share(a, "qq", picture));
        assertEquals(1, friend.code);
    }
}
