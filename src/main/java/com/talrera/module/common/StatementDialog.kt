/*
 * Consent dialog for the privacy policy and the user agreement, with two panels in one layout.
 * rlDialog shows first and cons2 starts hidden; the left button on the first panel swaps to the
 * second panel. Either agree button logs, dismisses, stores false under "check_statement_dialog"
 * in MMKV and calls select with RIGHT_BTN, but only when select is set. The disagree button calls
 * select with LEFT_BTN and then dismisses. Tapping the 《隐私政策》 or 《用户协议》 text in either panel opens
 * the online page, or a bundled asset page when there is no network; the back key is swallowed.
 */
package com.talrera.module.common

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.ExposedDialogFragment
import com.chaojijia.shenzhen.R
import com.talrera.module.app.App
import com.talrera.module.app.AppConfig
import com.talrera.module.main.AgreementWebActivity
import com.talrera.service.LogService
import com.talrera.util.APPUtils
import com.talrera.voicebroadcast.databinding.DialogStatement2Binding
import com.tencent.mmkv.MMKV

class StatementDialog : ExposedDialogFragment() {

    /**
     * Created in onCreateView, so it must not be touched before that runs.
     */
    private lateinit var inflate: DialogStatement2Binding

    /**
     * While this is null, both agree buttons do nothing; the disagree button still closes the
     * dialog.
     */
    var select: IDialogSelectObjData? = null

    companion object {
        /**
         * Passed as `which` to onSelected so the listener can tell disagree (0) from agree (1).
         */
        val LEFT_BTN = 0
        val RIGHT_BTN = 1

        @JvmStatic
        fun newInstance(): StatementDialog {
            val b = Bundle()
            val frag = StatementDialog()
            frag.arguments = b
            return frag
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.h_)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        inflate = DialogStatement2Binding.inflate(LayoutInflater.from(context))
        return inflate.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        inflate.rlDialog.visibility = View.VISIBLE
        inflate.cons2.visibility = View.GONE

        // This span object and userAgreement are each set on both SpannableStrings, mTitle's and
        // mTitle1's.
        val privacy = object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                ds.color = ContextCompat.getColor(context!!, R.color.br)
                ds.isUnderlineText = false
            }

            override fun onClick(widget: View) {
                // Online, the remote page at the AppConfig URL opens; offline, the copy under
                // assets/www is shown.
                if (APPUtils.isNetworkAvailable(context)) {
                    AgreementWebActivity.toWebView(context, AppConfig.PRIVACY_USERAGREEMENT_URL)
                } else {
                    AgreementWebActivity.toWebView(context, "file:///android_asset/www/privacy_protocol.html")
                }
                Log.i("TAG_onClick", "弹窗-隐私保护声明")

            }
        }

        val userAgreement = object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                ds.color = ContextCompat.getColor(context!!, R.color.br)
                ds.isUnderlineText = false
            }

            override fun onClick(widget: View) {
                if (APPUtils.isNetworkAvailable(context)) {
                    AgreementWebActivity.toWebView(context, AppConfig.USERAGREEMENT_URL)
                } else {
                    AgreementWebActivity.toWebView(context, "file:///android_asset/www/user_protocol.html")
                }
                Log.i("TAG_onClick", "弹窗-用户使用协议")

            }
        }
        val mTitle = getString(R.string.t_, getString(com.lihang.R.string.app_name))
        val title = SpannableString(mTitle)
        // The span length of 6 is the length of 《隐私政策》 with its brackets: if the marker starts at
        // index 10, the span covers 10 until 16.
        val privacyIndex = mTitle.indexOf("《隐私政策》", 0, false)
        val userAgreementIndex = mTitle.indexOf("《用户协议》", 0, false)

        with(title) {
            setSpan(privacy, privacyIndex, privacyIndex + 6, Spannable.SPAN_INCLUSIVE_INCLUSIVE) // 隐私政策
            setSpan(userAgreement, userAgreementIndex, userAgreementIndex + 6, Spannable.SPAN_INCLUSIVE_INCLUSIVE) // 用户协议
        }
        // Without LinkMovementMethod the TextView does not pass taps to ClickableSpan.onClick.
        inflate.tvContent.movementMethod = LinkMovementMethod.getInstance()
        // The spans are already set at this point; this check only decides whether the view is
        // shown.
        if (!TextUtils.isEmpty(mTitle)) {
            inflate.tvContent.visibility = View.VISIBLE
            inflate.tvContent.text = title
        } else {
            inflate.tvContent.visibility = View.GONE
        }

        // The right (agree) button starts in the selected state and the left one does not.
        inflate.tvLeftBtn.isSelected = false
        inflate.tvRightBtn.isSelected = true
        // This button does not refuse; it only switches to the second panel, which holds the real
        // disagree choice.
        inflate.tvLeftBtn.setOnClickListener {
            // 隐私声明
            inflate.cons2.visibility = View.VISIBLE
            inflate.rlDialog.visibility = View.GONE
        }
        inflate.tvRightBtn.setOnClickListener {
            // 同意
            if (select != null) {
                LogService.writeLog(App.mContext, "声明的弹窗：同意关闭")
                dismissAllowingStateLoss()
                // The flag is written after dismissal is requested and before the listener runs,
                // so the listener can already see it.
                MMKV.defaultMMKV().encode("check_statement_dialog", false)
                select?.onSelected(this@StatementDialog, RIGHT_BTN, null)
            }
        }
        val mTitle1 = getString(R.string.ta, getString(com.lihang.R.string.app_name))
        val title1 = SpannableString(mTitle1)
        val privacyIndex1 = mTitle1.indexOf("《隐私政策》", 0, false)
        title1.setSpan(privacy, privacyIndex1, privacyIndex1 + 6, Spannable.SPAN_INCLUSIVE_INCLUSIVE) // 隐私政策

        val userAgreementIndex1 = mTitle1.indexOf("《用户协议》", 0, false)
        title1.setSpan(userAgreement, userAgreementIndex1, userAgreementIndex1 + 6, Spannable.SPAN_INCLUSIVE_INCLUSIVE) // 用户协议

        inflate.tvContentTip.text = title1
        inflate.tvContentTip.movementMethod = LinkMovementMethod.getInstance()
        // Unlike the agree path, the listener runs here before dismissal and even though no check
        // on select is made first.
        inflate.tvLeftBtn2.setOnClickListener {
            // 不同意
            LogService.writeLog(App.mContext, "声明的弹窗：不同意关闭")
            select?.onSelected(this@StatementDialog, LEFT_BTN, null)
            dismissAllowingStateLoss()
        }
        inflate.tvRightBtn2.setOnClickListener {
            // 同意
            if (select != null) {
                LogService.writeLog(App.mContext, "声明的弹窗：同意关闭")
                dismissAllowingStateLoss()
                MMKV.defaultMMKV().encode("check_statement_dialog", false)
                select?.onSelected(this@StatementDialog, RIGHT_BTN, null)
            }
        }
    }

    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        // 不能取消这个弹窗
        dialog.setOnKeyListener(object : DialogInterface.OnKeyListener {
            override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
                // Returning true only for KEYCODE_BACK consumes the back key, so the dialog cannot
                // be closed that way; other keys go on as normal.
                return keyCode == KeyEvent.KEYCODE_BACK
            }
        })
    }

    /**
     * The dialog passes itself as `dialog` and always passes null as `data`.
     */
    interface IDialogSelectObjData {
        fun onSelected(dialog: ExposedDialogFragment?, which: Int, data: Any?)
    }

}
