// Stand-in for the capsule close-button listener of the DCloud uni mini-program SDK.
package io.dcloud.feature.sdk.Interface;

public interface IDCUniMPOnCapsuleCloseButtonClicklistener {
    void closeButtonClicked(String appid);
}
