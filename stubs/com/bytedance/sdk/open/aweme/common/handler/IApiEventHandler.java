// Stand-in for IApiEventHandler of the Douyin open SDK: receives what the Douyin app hands back.
package com.bytedance.sdk.open.aweme.common.handler;

import android.content.Intent;

import com.bytedance.sdk.open.aweme.common.model.BaseReq;
import com.bytedance.sdk.open.aweme.common.model.BaseResp;

public interface IApiEventHandler {
    void onReq(BaseReq req);

    void onResp(BaseResp resp);

    void onErrorIntent(Intent intent);
}
