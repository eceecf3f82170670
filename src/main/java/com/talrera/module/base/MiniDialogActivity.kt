package com.talrera.module.base

import com.talrera.bean.im.NextDollChangeIq
import com.talrera.bean.live.GameResultIq
import com.talrera.bean.live.LiveNoticeIq
import com.talrera.module.app.App
import com.talrera.util.WebShareParam
import com.talrera.voicebroadcast.databinding.AcMiniDialogBinding

/**
 * A see-through page started over the running mini program (MiniManager.startActivityForUni) to
 * show one of BaseActivity's native dialogs there; "position" picks the dialog, "data" or
 * "content" carry what it shows. Each dialog closes this page when it goes.
 */
class MiniDialogActivity : BaseKotlinActivity<AcMiniDialogBinding>() {

    override fun initData() {
        val data = intent.getSerializableExtra("data")
        when (intent.getIntExtra("position", -1)) {
            0 -> showResultDialog(data as GameResultIq, true)
            1 -> showNextDollChange(data as NextDollChangeIq, true)
            2 -> showShareDialog(data as WebShareParam, true)
            3 -> showLiveNoticeDialog(data as LiveNoticeIq, true)
            4 -> showBuyPurchaseDialog()
            5 -> showCheckOrderMaxDialog(intent.getStringExtra("content"), true)
            6 -> App.helperAdapter?.let { showWxFeedBackDialog(it, true) } ?: finish()
            7 -> showShareTipsDialog()
            8 -> showHandleHFAlipayNext()
            else -> finish()
        }
    }
}
