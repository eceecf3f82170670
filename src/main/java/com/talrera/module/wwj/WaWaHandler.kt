/*
 * Runs fragment work on the main looper, chosen by message code. Code 1000 runs one result query,
 * 2000 drives a repeating ping report and 3000 reloads the audience list once a minute.
 */
package com.talrera.module.wwj

import android.os.Looper
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WaWaHandler(private val fragment: WaWaFragment, mainLooper: Looper) : android.os.Handler(mainLooper) {
    override fun handleMessage(msg: android.os.Message) {
        super.handleMessage(msg)
        when(msg.what) {
            1000 -> fragment.queryGameResult(null)
            // The ping runs on IO, and the next 2000 is posted only after the report, so one chain
            // never overlaps itself.
            2000 -> fragment.lifecycleScope.launch {
                val result = withContext(Dispatchers.IO) { 
                    com.talrera.util.PingManager.ping(com.talrera.module.app.AppConfig.PING_HOST)
                }
                fragment.onStatistics(result)
                sendEmptyMessageDelayed(2000, 2000)
            }
            3000 -> {
                fragment.loadAudienceList()
                sendEmptyMessageDelayed(3000, 60 * 1000)
            }
        }
    }
}
