// Stand-in for IUniMP of the DCloud uni mini-program SDK: one opened mini program.
package io.dcloud.feature.sdk.Interface;

public interface IUniMP {
    String getAppid();

    boolean isRuning();

    boolean isRunning();

    boolean closeUniMP();

    boolean sendUniMPEvent(String event, Object data);
}
