// Stand-in for TXLiveBaseListener of Tencent's LiteAV live SDK: hears the licence result.
package com.tencent.rtmp;

public abstract class TXLiveBaseListener {
    public void onLicenceLoaded(int result, String reason) {
    }
}
