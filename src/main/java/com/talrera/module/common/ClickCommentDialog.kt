/*
 * Shows a chat Message as the nick and body joined by a colon, with a report button and a cancel
 * button. Report hands the same message to ReportCommentDialog and closes this dialog.
 */
package com.talrera.module.common

import android.os.Bundle
import android.view.View
import com.talrera.bean.im.Message
import com.talrera.module.base.CompatDialogK
import com.talrera.voicebroadcast.databinding.DialogClickCommentBinding

class ClickCommentDialog : CompatDialogK<DialogClickCommentBinding>() {

    /**
     * It is set only through newInstance. When it is missing after recreation, onViewCreated
     * closes the dialog.
     */
    private lateinit var message:Message

    companion object {
        /**
         * dialog实例化
         *
         * @return ClickCommentDialog
         */
        @JvmStatic
        fun newInstance(message:Message): ClickCommentDialog {
            val args = Bundle()
            val fragment = ClickCommentDialog()
            fragment.arguments = args
            fragment.message = message
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!::message.isInitialized) {
            dismissAllowingStateLoss()
            return
        }
        viewBinding?.run {

            tvContent.text = "${message.nick}：${message.body}"

            positive.setOnClickListener { onReportClick(it) }
            negative.setOnClickListener { onCancelClick(it) }
        }
    }

    private fun onCancelClick(view: View) {
        dismissAllowingStateLoss()
    }

    private fun onReportClick(view: View) {
        // The report dialog is shown on the parent fragment's manager, not on this dialog's
        // childFragmentManager. The dismiss on the next line would remove this dialog's child
        // fragments along with it.
        ReportCommentDialog.newInstance(message).showAllowingLoss(parentFragment?.childFragmentManager, null)
        dismissAllowingStateLoss()
    }
}
