/*
 * Callback for a JSON-object response whose handler ignores both the entity and the state.
 */
package com.talrera.module.wwj

import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.net.Tcallback
import org.json.JSONObject

class SendGameLogCallback : Tcallback<BaseEntity<JSONObject>>() {
    override fun onCallback(entity: com.talrera.compose.bean.BaseEntity<JSONObject>?, state: Int) {
    }
}
