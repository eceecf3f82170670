/*
 * Shows the popup picture from a GameDebutInfo; tapping it hands pictureLink to APPUtils.dealUrl
 * and closes the dialog. newInstance assigns gameConfig directly on the instance rather than
 * through the arguments bundle. Any instance whose gameConfig was never set dismisses itself in
 * onViewCreated before binding anything.
 */
package com.talrera.module.common

import android.os.Bundle
import android.view.View
import com.talrera.bean.GameDebutInfo
import com.talrera.module.base.CompatDialogK
import com.talrera.util.APPUtils
import com.talrera.util.image.ImageUtil
import com.talrera.voicebroadcast.databinding.DialogGameGuideBinding

class GameGuideDialog : CompatDialogK<DialogGameGuideBinding>() {

    private lateinit var gameConfig: GameDebutInfo

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!::gameConfig.isInitialized) {
            dismissAllowingStateLoss()
            return
        }

        getViewBinding()?.run {
            ImageUtil.loadInto(this@GameGuideDialog, gameConfig.popPicture, img)

            img.setOnClickListener {
                APPUtils.dealUrl(context, gameConfig.pictureLink)
                // Closes right after handing off the link, so the popup does not remain behind the
                // opened target.
                dismissAllowingStateLoss()
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(gameConfig: GameDebutInfo): GameGuideDialog {
            val args = Bundle()
            val fragment = GameGuideDialog()
            fragment.arguments = args
            fragment.gameConfig = gameConfig
            return fragment
        }
    }
}
