// Stand-in for ShareToContact of the Douyin open SDK: a share to a Douyin friend and its answer.
package com.bytedance.sdk.open.douyin;

import com.bytedance.sdk.open.aweme.base.MediaContent;
import com.bytedance.sdk.open.aweme.base.MicroAppObject;
import com.bytedance.sdk.open.aweme.common.model.BaseReq;
import com.bytedance.sdk.open.aweme.common.model.BaseResp;

public class ShareToContact {
    public static class Request extends BaseReq {
        public MediaContent mMediaContent;
        public MicroAppObject mMicroAppObject;
    }

    public static class Response extends BaseResp {
    }
}
