/*
 * Presenter for the main screen's MVP contract. getWaWaType builds the Model interface through
 * App.retrofit, enqueues the doll-type request and passes the response and result code to the
 * view.
 */
package com.talrera.module.main;

import com.talrera.bean.DollTypeInfo;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.module.app.App;
import com.talrera.module.base.BaseCallBack;
import com.talrera.net.NetCallback;

public class MainPresenter extends IMainMVP.Presenter {
    @Override
    protected void initRequest() {
    }

    @Override
    public void getBanner() {

    }

    @Override
    public void getHomeIcon() {

    }

    @Override
    public void getActivitySignData() {

    }

    @Override
    public void getWaWaType() {
        // A new Retrofit proxy is created on each call, and the request runs asynchronously, so
        // the method returns before the view is updated.
        IMainMVP.Model model = App.retrofit.create(IMainMVP.Model.class);
        model.getWaWaType().enqueue(new NetCallback<>(new BaseCallBack<BaseEntity<DollTypeInfo>>() {
            @Override
            public void onResult(BaseEntity<DollTypeInfo> result, int resultCode) {
                // The result and code are forwarded as received, leaving their handling to
                // showWaWaType.
                mView.showWaWaType(result, resultCode);
            }
        }));
    }

    @Override
    public void getWaWaData(String sessionId, int start, int pageNumber, String dollType) {

    }
}
