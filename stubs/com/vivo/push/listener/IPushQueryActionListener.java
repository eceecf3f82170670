// Stand-in for IPushQueryActionListener of the vivo push SDK: answer of a query (the reg id).
package com.vivo.push.listener;

public interface IPushQueryActionListener {
    void onSuccess(String result);

    void onFail(Integer errorCode);
}
