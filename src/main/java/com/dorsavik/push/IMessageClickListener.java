package com.dorsavik.push;

import android.content.Context;

public interface IMessageClickListener {
    /**
     * 消息点击事件
     *
     * @param newUrl   启动MiddlePushActivity界面时Intent传递的参数
     * @param noAccess 是否需要先启动启动页面
     */
    void onNotificationMessageClicked(Context context, String newUrl, boolean noAccess);
}
