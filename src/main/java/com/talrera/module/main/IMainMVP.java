package com.talrera.module.main;

import com.talrera.bean.DollTypeInfo;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.module.base.BasePresenter;
import com.talrera.module.base.BaseView;

import retrofit2.Call;
import retrofit2.http.GET;

/**
 * Contract for the main doll list: the presenter, the Retrofit model it calls and the view it
 * drives.
 */
public interface IMainMVP {

    abstract class Presenter extends BasePresenter<Model, MainView> {

        public abstract void getBanner();

        public abstract void getHomeIcon();

        public abstract void getActivitySignData();

        public abstract void getWaWaType();

        public abstract void getWaWaData(String sessionId, int start, int pageNumber, String dollType);
    }

    interface Model {

        /**
         * 娃娃分类
         */
        @GET("show/room/dollType")
        Call<BaseEntity<DollTypeInfo>> getWaWaType();
    }

    interface MainView extends BaseView {

        void showWaWaType(BaseEntity<DollTypeInfo> result, int resultCode);
    }
}
