/*
 * Handles the reply to an order confirmation request: when the returned code is positive it shows
 * a success toast and refreshes the owning order list.
 */
package com.talrera.module.order

import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.net.Tcallback
import com.talrera.compose.util.ToastUtil
import org.json.JSONObject

class ConfirmOrderCallback(private val orderChildFragment: OrderChildFragment) : Tcallback<BaseEntity<JSONObject>>() {
    override fun onCallback(result: BaseEntity<JSONObject>?, code: Int) {
        if (code > 0) {
            ToastUtil.show("确认收货成功")
            orderChildFragment.onRefresh()
        }
    }
}
