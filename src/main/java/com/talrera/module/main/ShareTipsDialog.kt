/*
 * Full-screen tip dialog whose text names the action being shared. newInstance stores from, and 0
 * gives "保存" while any other value gives "上传" in the format string. A tap anywhere on the root
 * view closes it.
 */
package com.talrera.module.main

import android.os.Bundle
import android.view.View
import com.chaojijia.shenzhen.R
import com.talrera.module.base.CompatDialogK
import com.talrera.voicebroadcast.databinding.DialogShareTipsBinding

class ShareTipsDialog : CompatDialogK<DialogShareTipsBinding>() {

    /**
     * Assigned directly by newInstance and not kept in the arguments Bundle.
     */
    private var from: Int = 0

    companion object {
        @JvmStatic
        fun newInstance(from: Int = 0): ShareTipsDialog {
            val args = Bundle()
            val fragment = ShareTipsDialog()
            fragment.arguments = args
            fragment.from = from
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // No title bar, styled with R.style.gv.
        setStyle(STYLE_NO_TITLE, R.style.gv)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding?.apply {
            // from 0 puts "保存" into R.string.ti, and from 1, for example, puts "上传".
            stTips.text = getString(R.string.ti, if (from == 0) "保存" else "上传")

            root.setOnClickListener {
                dismissAllowingStateLoss()
            }
        }
    }
}
