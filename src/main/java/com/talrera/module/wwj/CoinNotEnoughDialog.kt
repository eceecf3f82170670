/*
 * Confirmation dialog for a player who lacks coins. Cancel only dismisses. Charge requests the
 * fast-purchase items, dismisses at once, and on a reply opens FastChargeDialog with the item
 * list.
 */
package com.talrera.module.wwj

import android.os.Bundle
import android.view.View
import com.talrera.bean.other.FastPurchaseInfo
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.net.Tcallback
import com.talrera.module.base.CompatDialogK
import com.talrera.voicebroadcast.databinding.DialogCoinNotEnoughBinding

/**
 * Shown when a game can't start for lack of coins: charging opens the room's fast charge with the
 * server's charge options.
 */
class CoinNotEnoughDialog : CompatDialogK<DialogCoinNotEnoughBinding>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding?.run {
            message.text = "游戏币不足，充值后再来抓吧"
            negative.text = "取消"
            positive.text = "去充值"
            negative.setOnClickListener { dismissAllowingStateLoss() }
            positive.setOnClickListener { showFastCharge() }
        }
    }

    private fun showFastCharge() {
        // Captured before the dialog dismisses, because parentFragmentManager throws once the
        // fragment is no longer attached.
        val manager = parentFragmentManager
        // If api is null, no request is sent, but the dialog still dismisses.
        api?.fastPurchaseItem(0)?.enqueue(object : Tcallback<BaseEntity<FastPurchaseInfo>>() {
            override fun onCallback(result: BaseEntity<FastPurchaseInfo>?, code: Int) {
                val list = result?.data?.list
                // A failed request or an empty or null item list shows nothing, so the user is
                // left with no dialog.
                if (code > 0 && !list.isNullOrEmpty()) {
                    FastChargeDialog.newInstance(list).showAllowingLoss(manager, "fastCharge")
                }
            }
        })
        // Runs right after enqueueing, before the reply arrives.
        dismissAllowingStateLoss()
    }

    companion object {
        @JvmStatic
        fun newInstance(): CoinNotEnoughDialog {
            val fragment = CoinNotEnoughDialog()
            fragment.arguments = Bundle()
            return fragment
        }
    }
}
