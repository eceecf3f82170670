// Stand-in for BaseResp of the Douyin open SDK: the Douyin app's answer (errorCode 0: success,
// -2: cancelled by the user).
package com.bytedance.sdk.open.aweme.common.model;

public abstract class BaseResp {
    public int errorCode;
    public String errorMsg;

    public boolean isSuccess() {
        return errorCode == 0;
    }

    public boolean isCancel() {
        return errorCode == -2;
    }
}
