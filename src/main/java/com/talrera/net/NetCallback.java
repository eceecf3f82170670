package com.talrera.net;

import com.talrera.module.base.BaseCallBack;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Passes a reply straight to a BaseCallBack: the body with the HTTP status, or null with -1 when
 * the request failed.
 */
public class NetCallback<T> implements Callback<T> {
    private final BaseCallBack<T> callBack;

    public NetCallback(BaseCallBack<T> callBack) {
        this.callBack = callBack;
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (callBack != null) callBack.onResult(response.body(), response.code());
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        if (callBack != null) callBack.onResult(null, -1);
    }
}
