// Stand-in for the event callback of the DCloud uni mini-program SDK: an event a mini program sent
// to the host, with the callback that answers it.
package io.dcloud.feature.sdk.Interface;

import io.dcloud.feature.unimp.DCUniMPJSCallback;

public interface IDCUniMPOnUniMPEventCallBack {
    void onUniMPEventReceive(String appid, String event, Object data, DCUniMPJSCallback callback);
}
