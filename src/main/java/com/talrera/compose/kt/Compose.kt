package com.talrera.compose.kt

import android.widget.Toast
import androidx.fragment.app.Fragment
import com.talrera.bean.ErrorCode
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.bean.LogInfo
import com.talrera.compose.util.LogUtil
import com.talrera.compose.util.ToastUtil
import com.talrera.module.app.App
import com.talrera.module.base.BaseActivity
import de.greenrobot.event.EventBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Call

/** Reply codes the top activity acts on (see BaseActivity.onEventMainThread(ErrorCode)). */
private val APP_CODES = setOf(300, 302, 303, 304, 333)

/**
 * Runs the call off the main thread and returns its reply body, whatever its code (null when the
 * request failed). App-wide codes are posted as ErrorCode.
 */
suspend fun <T> Call<T>.responseV2(): T? {
    val call = this
    val body = withContext(Dispatchers.IO) {
        try {
            call.execute().body()
        } catch (e: Exception) {
            LogUtil.d("responseV2: ${call.request().url()} failed: $e")
            null
        }
    }
    if (body is BaseEntity<*> && body.code in APP_CODES) {
        EventBus.getDefault().post(ErrorCode(body.code, body.msg, body.data as? String))
    }
    return body
}

/**
 * responseV2 of call, with the activity's loading dialog up meanwhile when showDialog is set.
 */
suspend fun <T> Fragment.responseV2(call: Call<T>, showDialog: Boolean = false): T? {
    val host = if (showDialog) activity as? BaseActivity<*, *> else null
    host?.showLoadingProgress()
    try {
        return call.responseV2()
    } finally {
        host?.dismissLoadingProgress()
    }
}

/**
 * A toast: type 1 short, any other type long.
 */
fun Any.showToast(type: Int, msg: String?) {
    if (msg.isNullOrEmpty()) return
    if (type == 1) {
        ToastUtil.show(msg)
    } else {
        App.mContext?.let { Toast.makeText(it, msg, Toast.LENGTH_LONG).show() }
    }
}

/**
 * A line for the app's log file, written by the top activity (LogInfo).
 */
fun Any.writeLog(msg: String?) {
    LogUtil.d(msg)
    EventBus.getDefault().post(LogInfo().apply { message = msg })
}
