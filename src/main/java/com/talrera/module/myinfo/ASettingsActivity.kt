/*
 * Shows the settings screen and wires each row to its action. initData reads stored flags and
 * version data from the default MMKV store and uses them to set the push switch and the
 * new-version badge. It then attaches click handlers that open web pages, the update dialog,
 * account deletion, or a logout confirmation. On logout, the server request is queued first; then
 * local shop data is cleared, the login screen is opened and the APPUtils logout helpers run. The
 * server's reply is ignored, so the local logout goes ahead whatever the request returns.
 */
package com.talrera.module.myinfo

import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.View

import com.chaojijia.shenzhen.R
import com.talrera.bean.VersionInfoBean
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.net.Tcallback
import com.talrera.compose.util.ToastUtil
import com.talrera.module.account.Account
import com.talrera.module.app.App
import com.talrera.module.app.AppConfig
import com.talrera.module.base.BaseKotlinActivity
import com.talrera.module.common.MessageDialog
import com.talrera.module.common.UpdateDialog
import com.talrera.module.main.LoginActivity
import com.talrera.module.main.WebViewActivity
import com.talrera.net.DollService
import com.talrera.util.APPUtils
import com.talrera.voicebroadcast.databinding.AcSettingsABinding
import com.tencent.mmkv.MMKV

import org.json.JSONObject

/**
 * 设置
 */
class ASettingsActivity : BaseKotlinActivity<AcSettingsABinding>() {
    companion object {
        @JvmStatic
        fun start(context: Context) {
            val settingsIntent = Intent(context, ASettingsActivity::class.java)
            context.startActivity(settingsIntent)
        }
    }

    /**
     * 请求退出登录
     */
    private fun outLogin() {
        // Account.curSid() is read when the call is built, not when the reply arrives; the empty
        // callback means the result changes nothing on screen.
        App.retrofit.create(DollService::class.java).logOut(Account.curSid())
            .enqueue(object : Tcallback<BaseEntity<JSONObject>>() {
                override fun onCallback(baseEntity: BaseEntity<JSONObject>?, tag: Int) {

                }
            }.showToast(false).acceptNullData(true)
            )
    }

    override fun initData() {
        super.initData()
        viewBinding?.run {
            var isShowTabRedDot =
                MMKV.defaultMMKV().decodeBool("is_open_global_notice" + Account.curUid(), true)
            //渠道推送开关
            var isOpenPush = MMKV.defaultMMKV().decodeBool("is_open_channel_push_token", true)

            // Push counts as enabled when the key was never written, because decodeBool defaults
            // to true here; each toggle writes the new state back at once.
            swiPush!!.isChecked = isOpenPush
            swiPush!!.setOnCheckedChangeListener { buttonView, isChecked ->
                MMKV.defaultMMKV().encode("is_open_channel_push_token", isChecked)
            }

            // When no latest_ver is stored, the running version itself is passed to
            // APPUtils.needUpdate.
            val request = MMKV.defaultMMKV().decodeString("latest_ver", App.curVersion)
            val needUpdate = APPUtils.needUpdate(request)
            ivVersionNew.visibility = if (needUpdate) View.VISIBLE else View.GONE
            tvVersion.text = App.curVersion

            tvVersionTip.setOnClickListener {
                // needUpdate is captured once in initData, so a newer version stored later is not
                // shown until the screen is recreated.
                if (needUpdate) {
                    val versionInfoBean = VersionInfoBean().apply {
                        newestVersion = request
                        // Each decodeString falls back to the bean's current field value when its
                        // key is missing, and mustUpdate is set to 1 for every dialog opened from
                        // here.
                        downloadAddr =
                            MMKV.defaultMMKV()
                                .decodeString("apk_url", downloadAddr)
                        verIntro = MMKV.defaultMMKV()
                            .decodeString("alwefjinfo", verIntro)
                        mustUpdate = 1
                    }
                    UpdateDialog.newInstance(versionInfoBean)
                        .showAllowingLoss(this@ASettingsActivity.supportFragmentManager, null)
                } else {
                    ToastUtil.show("已经是最新版本！")
                }
            }

            //注销账号
            tvAccountTip.setOnClickListener {
                LogoffActivity.start(this@ASettingsActivity)
            }

            //用户协议
            tvUse.setOnClickListener {
                WebViewActivity.toWebView(this@ASettingsActivity, AppConfig.USERAGREEMENT_URL)
            }

            //隐私政策
            tvPrivacy.setOnClickListener {
                WebViewActivity.toWebView(
                    this@ASettingsActivity,
                    AppConfig.PRIVACY_USERAGREEMENT_URL
                )
            }

            tvLogout.setOnClickListener {

                MessageDialog.newCleanIns()
                    .setTitle("是否确定要退出登录？")
                    .setButton(
                        "取消", "退出登录"
                    )
                    .setOnClickListener {
                        // The logout request is queued before local data is cleared and the
                        // APPUtils helpers run, so it still carries the current session id.
                        outLogin()
                        //退出登录：清除店铺数据
                        App.clearShopData()
                        startActivity(
                            Intent(
                                this@ASettingsActivity,
                                LoginActivity::class.java
                            ).apply {
                                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            }
                        )
                        APPUtils.outLogin(this@ASettingsActivity, false)
                        APPUtils.logoff(this@ASettingsActivity)
                    }
                    .showAllowingLoss(supportFragmentManager, null)
            }

            //个人信息收集清单
            tvPersonalList.setOnClickListener {
                // The four placeholders are filled in order with the H5 base URL, the app-name
                // string resource, the device model and the OS release; for example, a release of
                // 14 ends the query with os=14.
                val str = "%s/protocol/dataCollectionList?appName=%s&project=cjj&model=%s&os=%s"
                WebViewActivity.toWebView(
                    this@ASettingsActivity,
                    String.format(
                        str,
                        AppConfig.H5_URL,
                        getString(R.string.qe),
                        Build.MODEL,
                        Build.VERSION.RELEASE
                    )
                )
            }

            //第三方SDK清单链接
            tvThirdList.setOnClickListener {
                // Uses the same base URL and app-name resource as the collection list, but has
                // only those two placeholders.
                val str = "%s/protocol/thirdSdk?appName=%s&project=cjj"
                WebViewActivity.toWebView(
                    this@ASettingsActivity,
                    String.format(str, AppConfig.H5_URL, getString(R.string.qe))
                )
            }
        }
    }
}
