/*
 * Top-level extensions that hand URLs to APPUtils.dealUrl, post events on the default EventBus,
 * and turn a Boolean into a View visibility. The receiver type T is never used, so the URL and
 * event helpers can be called on any object.
 */
package com.talrera.module.kt

import android.content.Context
import android.view.View
import com.talrera.bean.EventTypes
import com.talrera.compose.bean.MsgEvent
import com.talrera.util.APPUtils
import de.greenrobot.event.EventBus

/************************************************************************************
 * jumpUrl 解析跳转
 * obtainMsg 发送消息
 * obtainMsgAny 发送带对象的消息
 * sendGameLog 发送游戏统计消息
 * visibility 给View设置是否显示的扩展方法
 * visibilityShow 给View设置是否显示的扩展方法
 * *********************************************************************************/

/**
 * 跳转
 */
fun <T> T.jumpUrl(ctx: Context?, url: String?) {
    APPUtils.dealUrl(ctx, url)
}

/**
 * 发送消息事件
 */
fun <T> T.obtainMsg(msgEvent: Int) {
    EventBus.getDefault().post(MsgEvent.obtain(msgEvent))
}

/**
 * 发送消息事件,带对象
 */
fun <T> T.obtainMsgAny(msgEvent: Int, obj: Any) {
    EventBus.getDefault().post(MsgEvent.obtain(msgEvent, obj))
}

/**
 * 发送游戏统计消息
 */
fun <T> T.sendGameLog(logeType: Int) {
    // Each call posts a new SendGameLog that carries only the given log type.
    val log = EventTypes.SendGameLog()
    log.logType = logeType
    EventBus.getDefault().post(log)
}

/**
 * 设置View显示隐藏
 */
fun View.visibility(visible: Boolean) {
    // GONE takes the view out of layout so its neighbours close the gap; visibilityShow below uses
    // INVISIBLE, which keeps the space.
    visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * 设置View显示隐藏
 */
fun View.visibilityShow(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.INVISIBLE
}
