/*
 * Shows a titled dialog with the rules text given to newInstance; the close button dismisses it.
 */
package com.talrera.module.wwj

import android.os.Bundle
import android.view.View
import com.talrera.module.base.CompatDialogK
import com.talrera.voicebroadcast.databinding.DialogLivePlayShowBinding

/**
 * The room's rules of play (the describe text of its play type).
 */
class LivePlayShowDialog : CompatDialogK<DialogLivePlayShowBinding>() {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding?.run {
            tvTitle.text = "玩法说明"
            tvContent.text = arguments?.getString("describe")
            close.setOnClickListener { dismissAllowingStateLoss() }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(describe: String?): LivePlayShowDialog {
            val fragment = LivePlayShowDialog()
            // The text travels in the arguments rather than a field, so it survives the fragment
            // being recreated; a null describe leaves the content empty.
            fragment.arguments = Bundle().apply { putString("describe", describe) }
            return fragment
        }
    }
}
