/*
 * Lets the user cancel their account. The user ticks a rule toggle, presses a button that refuses
 * to continue until the toggle is ticked, and confirms in a dialog before the request goes to the
 * server. On success the activity shows a toast and hands off to APPUtils to sign out and cancel
 * the account.
 */
package com.talrera.module.myinfo

import android.content.Context
import android.content.Intent
import android.text.Html
import com.chaojijia.shenzhen.R
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.net.Tcallback
import com.talrera.compose.util.ToastUtil
import com.talrera.module.account.Account
import com.talrera.module.app.App
import com.talrera.module.base.BaseKotlinActivity
import com.talrera.module.common.MessageDialog
import com.talrera.net.DollService
import com.talrera.util.APPUtils
import com.talrera.voicebroadcast.databinding.AcLogoffBinding
import org.json.JSONObject

class LogoffActivity : BaseKotlinActivity<AcLogoffBinding>() {
    companion object {
        @JvmStatic
        fun start(context: Context) {
            // Needs only a Context and passes no extras, so any screen can open it.
            context.startActivity(Intent(context, LogoffActivity::class.java))
        }
    }

    override fun initData() {
        super.initData()
        val bindingView = viewBinding ?: return

        bindingView.tvRuleCheck.setOnClickListener {
            // This selected flag is the only record of agreement, and the stLeft handler reads it
            // before showing the dialog.
            bindingView.tvRuleCheck.isSelected = !bindingView.tvRuleCheck.isSelected
        }
        bindingView.stLeft.setOnClickListener {
            if (!bindingView.tvRuleCheck.isSelected) {
                ToastUtil.show("请认真阅读注销账号条例，并勾选中阅读并同意按钮")
                return@setOnClickListener
            }
            MessageDialog
                .newCleanIns()
                .setTitle("为了保障您的账号安全，请再次确认是否注销账号，注销之后资产全部清空，且无法找回。")
                .setButton("注销账号", "暂不注销")
                .setNegativeListener {
                    // The server call starts only from the dialog's negative listener.
                    requestLogoff()
                }.showAllowingLoss(supportFragmentManager, null)
        }
        // The rule text is stored as HTML markup in a string resource and is rendered into styled
        // text here.
        bindingView.tvRule.text = Html.fromHtml(getString(R.string.o1))
        bindingView.stRight.setOnClickListener {
            finish()
        }
    }

    private fun requestLogoff() {
        showLoadingProgress()
        App.retrofit.create(DollService::class.java).logoff(Account.curUid())
            .enqueue(
                object : Tcallback<BaseEntity<JSONObject?>?>() {
                    override fun onCallback(result: BaseEntity<JSONObject?>?, code: Int) {
                        // The loading overlay is dismissed before the code check, so it closes on
                        // failure as well as on success.
                        dismissProgress()
                        // Only a positive code counts as success; any other code leaves the user
                        // on this screen with nothing further done here.
                        if (code > 0) {
                            ToastUtil.show("注销成功")
                            APPUtils.outLogin(this@LogoffActivity, false)
                            APPUtils.logoff(this@LogoffActivity)
                        }
                    }
                }.acceptNullData(true)
            )
    }
}
