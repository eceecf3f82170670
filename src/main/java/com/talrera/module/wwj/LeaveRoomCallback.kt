/*
 * Callback that receives a string-typed entity and a state, and does nothing with either.
 */
package com.talrera.module.wwj

import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.net.Tcallback

class LeaveRoomCallback : Tcallback<BaseEntity<String>>() {
    override fun onCallback(entity: com.talrera.compose.bean.BaseEntity<String>, state: Int) {
    }
}
