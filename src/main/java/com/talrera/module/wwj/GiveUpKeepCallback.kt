/*
 * Network callback that passes the response data to the fragment's onGiveUpKeep only when state is
 * positive and quiet is false; a null entity passes null.
 */
package com.talrera.module.wwj

import com.talrera.compose.net.Tcallback

class GiveUpKeepCallback(
    private val quiet: Boolean, 
    private val fragment: WaWaFragment
) : Tcallback<com.talrera.compose.bean.BaseEntity<com.talrera.bean.other.GiveUpKeepEntity>>() {
    override fun onCallback(entity: com.talrera.compose.bean.BaseEntity<com.talrera.bean.other.GiveUpKeepEntity>?, state: Int) {
        if (state > 0 && !quiet) fragment.onGiveUpKeep(entity?.data)
    }
}
