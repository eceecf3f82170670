// Stand-in for ICallBackResultService of the OPPO (HeyTap) push SDK: the app's answers to
// register and the other push calls.
package com.heytap.msp.push.callback;

public interface ICallBackResultService {
    void onRegister(int responseCode, String registerID, String packageName, String miniProgramPkg);

    void onUnRegister(int responseCode, String packageName, String miniProgramPkg);

    void onGetPushStatus(int code, int status);

    void onGetNotificationStatus(int code, int status);

    void onError(int errorCode, String message, String packageName, String miniProgramPkg);

    void onSetPushTime(int code, String result);
}
