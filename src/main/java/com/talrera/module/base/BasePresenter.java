/*
 * Base presenter holding the context, model and view given to setMV, the session token copied from
 * App.myAccount at that moment, and one lazily created Gson that every presenter shares for
 * parsing JSON strings.
 */
package com.talrera.module.base;

import android.content.Context;

import com.google.gson.Gson;
import com.talrera.bean.Data;
import com.talrera.module.account.Account;
import com.talrera.module.app.App;

public abstract class BasePresenter<M, V> {

    protected M mModule;
    protected V mView;
    protected Context mContext;
    protected static final int SUCCESS_CODE = 200;
    protected String token;

    protected abstract void initRequest();

    public void setMV(Context context, M mModule, V mView) {
        this.mContext = context;
        this.mModule = mModule;
        this.mView = mView;
        // The token is read only once here; if there is no account or data it keeps its previous
        // value (null on a new presenter), and a later login is not picked up until setMV runs
        // again.
        Account myAccount = App.myAccount;
        if (myAccount != null) {
            Data data = myAccount.data;
            if (data != null) {
                this.token = data.token;
            }
        }
    }

    private static Gson gson;

    public <T> T getBean(String response, Class<T> clz) {
        if (gson == null) {
            gson = new Gson();
        }
        return gson.fromJson(response, clz);
    }

    public V getmView() {
        return mView;
    }

    public void setmView(V mView) {
        this.mView = mView;
    }
}
