/*
 * Drives the login screen: it gates each login button on the agreement checkbox, starts a
 * third-party authorization through ComposeManager, and turns the resulting ThirdPartyRespond
 * event into a server login request. The WeChat path runs loginWeixin, then ComposeManager.login;
 * the authorization result returns through onEventMainThread, which fills the profile fields and
 * calls login1. login1 posts the device and profile map through Retrofit and branches on the
 * response code to a signed-in session, guest mode, a ban dialog or a toast. When
 * AppConfig.APP_SHOW_TEST_DIALOG is set, a hidden test panel lets the user pick a server
 * environment and log in with a typed token.
 */
package com.talrera.module.main

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.View
import android.widget.RadioGroup

import androidx.core.content.ContextCompat

import com.alibaba.fastjson.JSON
import com.chaojijia.shenzhen.R
import com.talrera.bean.Data
import com.talrera.bean.other.LoginBean
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.bean.MsgEvent
import com.talrera.compose.bean.ThirdPartyRespond
import com.talrera.compose.main.CheckListener
import com.talrera.compose.main.ComposeManager
import com.talrera.compose.net.Tcallback
import com.talrera.compose.util.AppExecutors
import com.talrera.compose.util.ToastUtil
import com.talrera.constant.MyConstants
import com.talrera.module.account.Account
import com.talrera.module.app.App
import com.talrera.module.app.AppConfig
import com.talrera.module.base.BaseKotlinActivity
import com.talrera.module.common.BanDialog
import com.talrera.module.common.MessageDialog
import com.talrera.net.DollService
import com.talrera.service.LogService
import com.talrera.util.APPUtils
import com.talrera.util.HandlerAvatar
import com.talrera.util.LogUtil
import com.talrera.voicebroadcast.databinding.ActivityLoginBinding
import com.chaojijia.shenzhen.douyinapi.DouYinEntryActivity
import com.orhanobut.logger.Logger
import com.dorsavik.push.MixPushManager
import com.tencent.mmkv.MMKV

import de.greenrobot.event.EventBus

import java.util.Random

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class LoginActivity : BaseKotlinActivity<ActivityLoginBinding>(), RadioGroup.OnCheckedChangeListener {

    /**
     * Mirrors the test-panel token field on each keystroke; onViewClicked uses it as the unionId
     * for a test login.
     */
    private var wxToken: String? = null

    private var province: String? = null
    private var city: String? = null
    private var country: String? = null
    private var accessToken: String? = null
    private var openId: String? = null
    private var downFrom: String? = null

    /**
     * 登录类型
     */
    private var loginType = 1

    private var wxOpenId = ""
    private var nickName = ""
    private var gender = ""
    private var unionId: String? = ""
    private var avatar = ""

    /**
     * Shows a confirm dialog whose cancel listener runs clearAndKick, which calls
     * App.cleanBeforeKick.
     */
    fun back() {
        MessageDialog.newIns(1).setMsg("确认退出吗？").setButton("确认", "取消").setOnCancelListener { v ->
            clearAndKick(v)
        }.showAllowingLoss(supportFragmentManager, null)
    }


    /**
     * Stores the id from loginBeforeIMEI into MyConstants.IMEI, which login1 later sends as
     * "imei". The loading spinner shown here stays up until the authorization event fails or the
     * login request completes.
     */
    fun loginWeixin(imei: String?) {
        MyConstants.IMEI = imei
        LogUtil.i("加载：tv_login")
        showLoadingProgress()
        ComposeManager.login(this, "wx")
    }


    override fun initData() {
        setStatusBarWordColor(false);
        val view = viewBinding ?: return
        //线上版本将测试栏屏蔽
        if (!AppConfig.APP_SHOW_TEST_DIALOG) {
            view.llLogin.visibility = View.GONE
        } else {
            view.llLogin.visibility = View.VISIBLE
            view.rg.setOnCheckedChangeListener(this)

            //选择上次的服务器
            if (TextUtils.equals(MMKV.defaultMMKV().decodeString("environment_selecet", ""), AppConfig.Environment.OPERATION.name)) {
                view.rg.check(view.rb3.id)
                view.llIdLogin.visibility = View.GONE
            } else {
                view.rg.check(view.rb2.id)
                view.llLogin.visibility = View.VISIBLE
            }
        }

        // Returns early when APPUtils.isFastClick() reports true. Otherwise the checkbox state is
        // required before the id check and the WeChat authorization start.
        view.tvWxLogin.setOnClickListener {
            if (APPUtils.isFastClick()) {
                return@setOnClickListener
            }
            if (!view.ivCheck.isSelected) {
                ToastUtil.show("请先阅读并同意用户协议和隐私政策，才能完成注册登录")
            } else {
                ComposeManager.loginBeforeIMEI(this, MyConstants.IMEI, object : CheckListener {
                    override fun doNext(ids: String) {
                        loginWeixin(ids)
                    }

                })
            }
        }

        view.tvDouyinLogin.setOnClickListener {
            if (APPUtils.isFastClick()) {
                return@setOnClickListener
            }
            if (!view.ivCheck.isSelected) {
                ToastUtil.show("请先阅读并同意用户协议和隐私政策，才能完成注册登录")
                return@setOnClickListener
            }
            // Proceeds only if one of the two listed packages is installed; otherwise it shows a
            // toast and starts no request.
            if (APPUtils.checkPackage(this, "com.ss.android.ugc.aweme")
                || APPUtils.checkPackage(this, "com.ss.android.ugc.aweme.lite")) {
                ComposeManager.loginBeforeIMEI(this, MyConstants.IMEI, object : CheckListener {
                    override fun doNext(ids: String) {
                        DouYinEntryActivity.loginIntoDouyin(this@LoginActivity)
                    }
                })
            } else {
                ToastUtil.show("需安装抖音后才能登录")
            }
        }

        /**
         *  游客模式
         */
        view.ivPhone.setOnClickListener {
            if (!view.ivCheck.isSelected) {
                ToastUtil.show("请先阅读并同意用户协议和隐私政策，才能完成注册登录")
            } else {
                APPUtils.clickOnGuestMode(this, null)
            }
        }
        view.tvSend.setOnClickListener {
            onViewClicked()
        }

        // The string resource must contain both bracketed markers. If one is missing, indexOf
        // gives -1 and setSpan gets an out-of-range start.
        val signInfo = getString(R.string.login_xieyi_text)
        val msp = SpannableString(signInfo)
        var startIndex = signInfo.indexOf("《用户协议》")
        // 6 is the character count of each marker including its brackets, so the span covers
        // exactly "《用户协议》" or "《隐私政策》".
        val end = 6
        msp.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Opens the remote agreement page when a network is available and the bundled
                // asset copy when offline.
                if (APPUtils.isNetworkAvailable(this@LoginActivity)) {
                    AgreementWebActivity.toWebView(this@LoginActivity, AppConfig.USERAGREEMENT_URL)
                } else {
                    AgreementWebActivity.toWebView(
                        this@LoginActivity, "file:///android_asset/www/user_protocol.html"
                    )
                }
                Log.i("TAG_onClick", "用户使用协议")
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = ContextCompat.getColor(this@LoginActivity, R.color.login_agreement_link)
                ds.isUnderlineText = false
            }

        }, startIndex, startIndex + end, Spannable.SPAN_INCLUSIVE_INCLUSIVE)

        startIndex = signInfo.indexOf("《隐私政策》")
        msp.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                if (APPUtils.isNetworkAvailable(this@LoginActivity)) {
                    AgreementWebActivity.toWebView(this@LoginActivity, AppConfig.PRIVACY_USERAGREEMENT_URL)
                } else {
                    AgreementWebActivity.toWebView(
                        this@LoginActivity, "file:///android_asset/www/privacy_protocol.html"
                    )
                }
                Log.i("TAG_onClick", "隐私保护声明")
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = ContextCompat.getColor(this@LoginActivity, R.color.login_agreement_link)
                ds.isUnderlineText = false
            }
        }, startIndex, startIndex + end, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        // Without LinkMovementMethod the ClickableSpans would draw but not receive taps.
        view.tvXieyi.movementMethod = LinkMovementMethod.getInstance()
        view.tvXieyi.text = msp



        // The selected state of ivCheck is the agreement flag checked by every login button; the
        // larger viewCheck area toggles it.
        view.viewCheck.setOnClickListener {
            view.ivCheck.isSelected = !view.ivCheck.isSelected
        }

        val etLogin = view.etLogin
        etLogin.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                wxToken = s.toString()
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        val etDownFrom = view.etDownFrom
        etDownFrom.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                downFrom = s.toString()
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

    }

    /**
     * 平台授权登录
     */
    fun login1(
        loginType: String?, loginToken: String?, nickName: String?, avatar: String?,
        accessToken: String?, openId: String?
    ) {
        // A "weixin" login with no token ends the spinner and fails at once. A "phone" login with
        // no token returns without any message.
        if (TextUtils.equals("weixin", loginType) && TextUtils.isEmpty(loginToken)) {
            dismissLoadingProgress()
            ToastUtil.show("登录失败")
            return
        }
        if (TextUtils.equals("phone", loginType) && TextUtils.isEmpty(loginToken)) {
            return;
        }
        // Prefers the promotion download source from APPUtils and falls back to App.downLoadUrl
        // when that is empty.
        var downLoad = APPUtils.getPromoteDownFrom()
        if (downLoad!!.isEmpty()) {
            downLoad = App.downLoadUrl
        }
        LogUtil.i("LoginActivity-登录前进获取剪切板downLoad:$downLoad", true)
        val map: MutableMap<String, Any?> = HashMap()
        map["accessToken"] = accessToken
        map["avatar"] = avatar
        map["brand"] = Build.BRAND
        map["channelName"] = MixPushManager.getInstance().pushType
        map["channelToken"] = MixPushManager.getInstance().pushToken
        map["imei"] = MyConstants.IMEI
        map["invitor"] = ""
        map["ipv6"] = App.ipv6
        map["loginToken"] = loginToken
        map["loginType"] = loginType// weixin  byteDanceApplets
        map["model"] = Build.MODEL
        map["modelVersion"] = Build.VERSION.RELEASE
        map["nickName"] = nickName
        map["openId"] = openId
        map["verifyCode"] = ""
        // The request id is the current epoch millis, an underscore and two random characters,
        // e.g. "<millis>_x7".
        map["requestId"] = "${System.currentTimeMillis()}_" + APPUtils.getRandomCharAndNumr(2)
        map["appname"] = App.app.getString(R.string.app_name)
        map["downFrom"] = downLoad
        map["version"] = App.curVersion
        map["platform"] = App.platForm
        map["system"] = App.system

        App.retrofit.create(LoginModel::class.java).login(map).enqueue(object : Callback<Account?> {
            override fun onFailure(call: Call<Account?>, t: Throwable) {
                dismissLoadingProgress()
                ToastUtil.show("登录失败,请重新登录")
            }

            override fun onResponse(call: Call<Account?>, response: Response<Account?>) {
                dismissLoadingProgress()
                if (response.body() == null) {
                    ToastUtil.show("登录失败")
                } else {
                    // Code 200 only counts as success when data is also present; a 200 with null
                    // data falls through to the final branch and toasts msg.
                    if (response.body()!!.code == 200 && response.body()!!.data != null) {
                        /**
                         * 登录成功
                         */
                        App.myAccount = response.body();
                        // The stored account's downFrom is overwritten with App.downLoadUrl, not
                        // with the downLoad value that was sent.
                        App.myAccount.data.downFrom = App.downLoadUrl;

                        LogService.uploadLog(this@LoginActivity);
                        EventBus.getDefault().post(2023)
                        val data = App.myAccount.data
                        // The avatar is downloaded only on a first login whose avatar is an
                        // http(s) URL.
                        if (data.firstLogin && !TextUtils.isEmpty(data.avatar)) {
                            val avatarUrl = App.myAccount.data.avatar;
                            if (avatarUrl.startsWith("http")) {
                                HandlerAvatar.downloadAvatar()
                            }
                        }

                        // A second request fetches switch data after login. The account is written
                        // to MMKV only when statusCode > 0, after switchData is attached, so the
                        // saved JSON includes it.
                        App.retrofit.create(DollService::class.java).reqSwitchData().enqueue(object : Tcallback<BaseEntity<Data.SwitchData>>() {
                            override fun onCallback(dataEntity: BaseEntity<Data.SwitchData>, statusCode: Int) {
                                if (statusCode > 0) {
                                    App.myAccount.data.switchData = dataEntity.data;
                                    MMKV.defaultMMKV().encode("save_my_account_data", JSON.toJSONString(App.myAccount))

                                    val uri = intent
                                    // Posts the sticky event only when this activity was started
                                    // with action "action_rreett", then hands off to handle2H5page
                                    // for navigation.
                                    if (uri != null && "action_rreett" == uri.action) {
                                        EventBus.getDefault().postSticky(MsgEvent.obtain(2032))
                                    }
                                    APPUtils.handle2H5page(this@LoginActivity)
                                }
                            }
                        });

                    } else if (response.body() != null && response.body()!!.code == 307) {
                        // Code 307 packs the original credentials into a LoginBean and passes them
                        // to guest mode instead of signing in.
                        val info = LoginBean()
                        info.loginToken = loginToken
                        info.loginType = loginType
                        info.accessToken = accessToken
                        info.nickName = nickName
                        info.avatar = avatar
                        info.openId = openId
                        APPUtils.clickOnGuestMode(this@LoginActivity, info)
                    } else if (response.body() != null && (response.body()!!.code == 1400 || response.body()!!.code == 1401)) {
                        /**
                         * 登录封号界面
                         */

                        App.myAccount = response.body()
                        // Code 1401 labels the ban as device-level ("设备") and code 1400 as
                        // account-level ("账号"); the response is still stored in App.myAccount.
                        val myDialog = BanDialog.newInstance(if (response.body()!!.code == 1401) "设备" else "账号")
                        myDialog.showAllowingLoss(supportFragmentManager, null)
                    } else if (response.body() != null) {
                        ToastUtil.show(response.body()!!.msg)
                    }
                }
            }
        })

    }

    override fun getContentView(): Int {
        return R.layout.activity_login
    }

    override fun onBackPressed() {
        val uri = intent
        // Only an activity opened with action "action_outlogin" asks for confirmation on back; any
        // other start falls back to the default behavior.
        if (uri != null && TextUtils.equals(uri.action, "action_outlogin")) {
            back()
        } else {
            super.onBackPressed()
        }
    }

    override fun getStatusColor(): Int {
        return Color.TRANSPARENT
    }

    /**
     * rb2 selects TEST and shows the id-login row; rb3 selects OPERATION and hides it. The chosen
     * name is then saved under the same key that initData reads.
     */
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        val view = viewBinding ?: return
        when (checkedId) {
            //测试服务器
            R.id.rb2 -> {
                AppConfig.environment = AppConfig.Environment.TEST
                view.llIdLogin.visibility = View.VISIBLE
            }

            //运营服务器
            R.id.rb3 -> {
                AppConfig.environment = AppConfig.Environment.OPERATION
                view.llIdLogin.visibility = View.GONE
            }
        }
        //记录上次的服务器
        MMKV.defaultMMKV().encode("environment_selecet", AppConfig.environment.name)

        LogUtil.i("加载：onCheckedChanged")
        showLoadingProgress()
        AppConfig.switchEnvironment()

        // Built after switchEnvironment so the base URL is MyConstants.DISPATCH_ADDRESS as it
        // stands after the switch.
        App.dispatchRetrofit = Retrofit.Builder()
            .baseUrl(MyConstants.DISPATCH_ADDRESS)
            .addConverterFactory(GsonConverterFactory.create())
            .client(AppConfig.zww_client)
            .build()

        AppConfig.getDispatchAddress(null)
        // The spinner is hidden after a fixed 1000 ms, whatever getDispatchAddress does.
        AppExecutors.mainThread().post({ dismissLoadingProgress() }, 1000)
    }

    override fun onEventMainThread(msg: ThirdPartyRespond) {
        LogUtil.i("第三方登录 主界面回调：$msg")
        // Any code other than 1 is treated as an authorization failure; it ends the spinner and
        // stops before reading msg.user.
        if (msg.code != 1) {
            dismissLoadingProgress()
            Logger.i("login 登录失败")
            ToastUtil.show("登录失败")
            return
        }

        when (msg.platform) {
            "wx" -> {
                // An empty nick is replaced by a single space, e.g. "" becomes " "; any non-empty
                // nick passes unchanged.
                nickName = if (msg.user.nick.length < 1) {
                    msg.user.nick + " "
                } else {
                    msg.user.nick
                }
                wxOpenId = msg.user.openId
                gender = if (msg.user.sex == 1) "male" else "female"
                avatar = msg.user.avatar
                loginType = 6
                unionId = msg.user.unionId
                country = msg.user.country
                province = msg.user.province
                city = msg.user.city
                openId = msg.user.openId
                accessToken = msg.user.accessToken
                // For WeChat the unionId is sent as loginToken, so an empty unionId hits the early
                // failure check in login1.
                login1("weixin", unionId, nickName, avatar, accessToken, openId)
            }

            "douyin" -> {
                unionId = msg.user.unionId
                nickName = if (msg.user.nick.length < 1) {
                    msg.user.nick + " "
                } else {
                    msg.user.nick
                }
                avatar = msg.user.avatar
                accessToken = msg.user.accessToken
                openId = msg.user.openId
                // Douyin results use login type "byteDanceApplets" with the same field mapping as
                // WeChat, but leave loginType, gender and location fields untouched.
                login1(
                    "byteDanceApplets",
                    unionId,
                    nickName,
                    avatar,
                    accessToken,
                    openId
                )
            }
        }
    }

    /**
     * Event 2004 closes this screen; other MsgEvent codes are ignored here.
     */
    override fun onEventMainThread(msg: MsgEvent) {
        when (msg.what) {
            2004 -> {
                finish()
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // While App.isMaintain is set, each resume restarts WelcomeActivity in a fresh task,
        // clearing this activity's task.
        if (App.isMaintain) {
            val intent = Intent(this, WelcomeActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        }
    }

    fun onViewClicked() {
        // Test login requires a typed token and one of the two environment buttons checked.
        if (TextUtils.isEmpty(wxToken)) {
            ToastUtil.show("微信token不能为空")
            return
        }

        val view = viewBinding ?: return
        if (view.rg.checkedRadioButtonId != R.id.rb2 && view.rg.checkedRadioButtonId != R.id.rb3) {
            ToastUtil.show("大哥,请选择一个环境!")
            return
        }

        // The test nickname gets a random suffix from 0 to 99, e.g. "测试人员42".
        nickName = "测试人员" + Random().nextInt(100)
        unionId = wxToken

        ComposeManager.loginBeforeIMEI(this, MyConstants.IMEI, object : CheckListener {
            override fun doNext(ids: String) {
                loginTestAccount(ids)

            }
        })
    }

    /**
     * Sends a "weixin" login using the typed token as unionId, the random nickname and the avatar
     * field, with empty accessToken and openId.
     */
    private fun loginTestAccount(imei: String?) {
        login1("weixin", unionId, nickName, avatar, "", "")
    }


    companion object {
        /**
         * Calls App.cleanBeforeKick; the passed view is not read.
         */
        private fun clearAndKick(it: View?) {
            App.cleanBeforeKick()
        }
    }
}
