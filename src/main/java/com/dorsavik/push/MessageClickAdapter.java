package com.dorsavik.push;

import android.content.Context;

/**
 * Click listener given to MixPushManager.register. MiddlePushActivity calls it with the parsed
 * url.
 */
public class MessageClickAdapter implements IMessageClickListener {
    /**
     * 消息点击事件
     *
     * @param context  上下文
     * @param newUrl   启动MiddlePushActivity界面时Intent传递的参数
     * @param noAccess 是否需要先启动启动页面
     */
    @Override
    public void onNotificationMessageClicked(Context context, String newUrl, boolean noAccess) {

    }
}
