// Stand-in for the release callback of the DCloud uni mini-program SDK: code 1 when the wgt was
// released, -1 otherwise (pArgs then says why).
package io.dcloud.feature.sdk.Interface;

public interface IDCUniMPReleaseCallBack {
    void onCallBack(int code, Object pArgs);
}
