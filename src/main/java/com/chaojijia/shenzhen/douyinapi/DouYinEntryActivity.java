package com.chaojijia.shenzhen.douyinapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler;
import com.bytedance.sdk.open.aweme.common.model.BaseReq;
import com.bytedance.sdk.open.aweme.common.model.BaseResp;
import com.bytedance.sdk.open.aweme.share.Share;
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory;
import com.bytedance.sdk.open.douyin.ShareToContact;
import com.talrera.compose.bean.ThirdPartyRespond;
import com.talrera.compose.bean.ThirdPartyUser;

import de.greenrobot.event.EventBus;

/**
 * Where Douyin returns with the answer of a login: the auth code is traded for the user, who goes
 * to the login screen as a ThirdPartyRespond of platform "douyin" (code 1 with the user, 2 when the
 * login was refused or failed); the answer of a share goes to DouYinShareManager. The screen itself
 * shows nothing and closes at once.
 */
public class DouYinEntryActivity extends Activity implements IApiEventHandler {

    /**
     * Asks Douyin for the user's profile (scope user_info); the answer comes back to this activity.
     */
    public static void loginIntoDouyin(Activity activity) {
        Authorization.Request request = new Authorization.Request();
        request.scope = "user_info";
        request.state = "login";
        DouYinOpenApiFactory.create(activity).authorize(request);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DouYinOpenApiFactory.create(this).handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof Share.Response || resp instanceof ShareToContact.Response) {
            DouYinShareManager.INSTANCE.onShareResp(resp);
        } else if (resp instanceof Authorization.Response && resp.isSuccess()) {
            new DouyinAccessTokenApi().requestUser(((Authorization.Response) resp).authCode, DouYinEntryActivity::respond);
        } else {
            respond(null);
        }
    }

    @Override
    public void onErrorIntent(Intent intent) {
        respond(null);
    }

    private static void respond(ThirdPartyUser user) {
        ThirdPartyRespond respond = new ThirdPartyRespond();
        respond.platform = "douyin";
        respond.code = user == null ? 2 : 1;
        respond.user = user;
        EventBus.getDefault().post(respond);
    }
}
