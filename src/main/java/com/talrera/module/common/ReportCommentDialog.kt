/*
 * Shows the body of a chat message and sends a report of it, with a reason the user types, through
 * a network call. newInstance sets the message straight on the fragment instead of putting it in
 * the arguments Bundle. So when the fragment is rebuilt by the system, onViewCreated finds no
 * message and closes at once. The positive button checks the reason, then runs sendReport in the
 * fragment's lifecycleScope and dismisses once that call returns.
 */
package com.talrera.module.common

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.talrera.bean.im.Message
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.kt.responseV2
import com.talrera.compose.kt.showToast
import com.talrera.compose.util.ToastUtil
import com.talrera.module.app.App
import com.talrera.module.base.CompatDialogK
import com.talrera.net.DollService
import com.talrera.util.APPUtils
import com.talrera.voicebroadcast.databinding.DialogReportCommentBinding
import kotlinx.coroutines.launch

class ReportCommentDialog : CompatDialogK<DialogReportCommentBinding>() {

    /**
     * Only newInstance sets this field, so it exists only on the instance that newInstance built.
     */
    private lateinit var message: Message

    companion object {

        @JvmStatic
        fun newInstance(message: Message): ReportCommentDialog {
            // The Bundle stays empty; nothing the dialog needs can be restored from it.
            val b = Bundle()
            val frag = ReportCommentDialog()
            frag.arguments = b
            frag.message = message
            return frag
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // After recreation the message is not carried over, so the dialog closes instead.
        if (!::message.isInitialized) {
            dismissAllowingStateLoss()
            return
        }
        viewBinding?.let { binding ->
            with(binding) {
                tvContent.text = "弹幕内容：${message.body}"
                negative.setOnClickListener { dismissAllowingStateLoss() }
                positive.setOnClickListener {
                    // Trimming makes a reason of only spaces count as empty, so it gets the toast
                    // and no request is sent.
                    val reason = etReason.text.toString().trim()
                    if (TextUtils.isEmpty(reason)) {
                        showToast(1, "请输入举报原因（限20个字）")
                        return@setOnClickListener
                    }
                    // Dismissal waits until sendReport returns and happens whether or not the
                    // report succeeded; lifecycleScope cancels the job if the fragment is
                    // destroyed first.
                    lifecycleScope.launch {
                        sendReport(reason)
                        dismissAllowingStateLoss()
                    }
                }
            }
        }
    }

    suspend fun sendReport(reason: String) {
        val service = App.retrofit.create(DollService::class.java)
        // The reporter id is taken from message.from through APPUtils and sent with anchorId, the
        // reason and the message body.
        val call = service.reportComment(APPUtils.getUserIdFrom(message.from), message.anchorId, reason, message.body)
        val response = responseV2(call, showDialog = true)
        // A null response or a code other than 200 shows no toast here.
        response?.let {
            if (it.code == 200) {
                ToastUtil.show("举报成功")
            }
        }
    }
}
