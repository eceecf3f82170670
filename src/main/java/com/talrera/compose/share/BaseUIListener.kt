package com.talrera.compose.share

import com.tencent.tauth.IUiListener
import com.tencent.tauth.UiError
import org.json.JSONObject

/**
 * Listener of the QQ open API's requests (user info, union id). The answer is handed on as a JSON
 * object to onComplete, an error to onFailed, a cancel to onCancelled and a warning to onWarning.
 */
abstract class BaseUIListener : IUiListener {
    override fun onComplete(p0: Any?) {
        onComplete(p0 as? JSONObject)
    }

    override fun onError(p0: UiError?) {
        onFailed(p0)
    }

    override fun onCancel() {
        onCancelled()
    }

    override fun onWarning(p0: Int) {
        onWarning()
    }

    open fun onComplete(p0: JSONObject?) {
    }

    open fun onFailed(p0: UiError?) {
    }

    open fun onCancelled() {
    }

    open fun onWarning() {
    }
}
