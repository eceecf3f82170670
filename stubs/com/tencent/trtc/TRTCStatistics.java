// Stand-in for TRTCStatistics of Tencent's TRTC SDK: the network figures of a call.
package com.tencent.trtc;

public class TRTCStatistics {
    /** Round-trip time in ms. */
    public int rtt;
}
