// Stand-in for BaseReq of the Douyin open SDK: a request the app sends to the Douyin app.
package com.bytedance.sdk.open.aweme.common.model;

public abstract class BaseReq {
}
