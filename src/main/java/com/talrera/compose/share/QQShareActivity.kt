/*
 * Drives QQ login or QQ/Qzone sharing through the Tencent SDK, with this activity acting as the
 * SDK's result listener. initData builds the Tencent instance on a disk I/O thread, then either
 * logs in (no ShareParams) or routes to shareToQQFriend or share, and SDK calls are posted back
 * with runOnUiThread. Results arrive through onActivityResult and the IUiListener callbacks, which
 * branch on shareParams. In share mode each outcome is posted as a ShareRespond before finishing.
 * In login mode a successful login chains a profile request and then a union id request into
 * thirdPartyUser and thirdPartyRespond, which finish() posts.
 */
package com.talrera.compose.share

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.talrera.compose.bean.ShareConfig
import com.talrera.compose.bean.ShareParams
import com.talrera.compose.bean.ShareRespond
import com.talrera.compose.bean.ThirdPartyRespond
import com.talrera.compose.kt.showToast
import com.talrera.compose.main.ComposeManager
import com.talrera.compose.net.HttpDownloadAdapter
import com.talrera.compose.util.AppExecutors
import com.talrera.compose.util.LUtils
import com.talrera.compose.util.ToastUtil
import com.tencent.connect.UnionInfo
import com.tencent.connect.UserInfo
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError
import de.greenrobot.event.EventBus
import java.io.File
import kotlin.jvm.JvmStatic
import org.json.JSONObject

class QQShareActivity : BaseShareActivity(), IUiListener {

    /**
     * Set in initData before any share or login call that dereferences it with !!.
     */
    internal var tencent: Tencent? = null

    /**
     * Qzone path. Without a title it shares only an image: the local imagePath if present,
     * otherwise imageUrl is downloaded first. With a title it sends a link share whose image list
     * holds imageUrl and/or imagePath; both set gives two entries, neither gives an empty list.
     */
    override fun share() {
        if (shareParams!!.title.isNullOrEmpty()) {
            if (shareParams!!.imagePath.isNullOrEmpty()) {
                downloadImage()
            } else {
                shareImageToQzone()
            }
        } else {
            val bundle = Bundle()
            bundle.putInt("req_type", 1)
            bundle.putString("title", shareParams!!.title)
            // 分享的消息摘要
            bundle.putString("summary", shareParams!!.text)
            // 分享消息被点击后的跳转URL
            bundle.putString("targetUrl", shareParams!!.siteUrl)
            // 图片URL
            val list = arrayListOf<String>()
            if (!TextUtils.isEmpty(shareParams!!.imageUrl)) {
                list.add(shareParams!!.imageUrl)
            }
            if (!TextUtils.isEmpty(shareParams!!.imagePath)) {
                list.add(shareParams!!.imagePath)
            }
            // 分享的图片URL列表
            bundle.putStringArrayList("imageUrl", list)
            // share() is called from the disk I/O thread in initData, so the SDK call is posted to
            // the UI thread.
            runOnUiThread {
                tencent!!.shareToQzone(this@QQShareActivity, bundle, this@QQShareActivity)
            }
        }
    }

    /**
     * Requests storage write permission, then downloads imageUrl to a file named after the current
     * millis plus ".png". On success the local path is stored in imagePath and the image goes to a
     * QQ friend or to Qzone according to isShareToQQFriend. Download failure or permission denial
     * finishes without calling sendResult.
     */
    override fun downloadImage() {
        XXPermissions.with(this).permission("android.permission.WRITE_EXTERNAL_STORAGE").request(object : OnPermissionCallback {
            override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                ComposeManager.download(
                    this@QQShareActivity,
                    shareParams!!.imageUrl,
                    "${System.currentTimeMillis()}.png",
                    object : HttpDownloadAdapter() {
                        override fun onDownloadSuccess(file: File?) {
                            super.onDownloadSuccess(file)
                            shareParams!!.imagePath = file?.absolutePath

                            if (shareParams!!.isShareToQQFriend) {
                                shareImageToQQ()
                            } else {
                                shareImageToQzone()
                            }
                        }

                        override fun onDownloadFail(file: File?, e: Throwable?) {
                            super.onDownloadFail(file, e)
                            finish()
                        }
                    })
            }

            override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                super.onDenied(permissions, doNotAskAgain)
                showToast(1, "请前往设置页面授权存储权限，才能使用该功能")
                finish()
            }

        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // QQ 登录与分享的请求码
        if (requestCode == 11101
            || requestCode == 10104
            || requestCode == 10103
        ) {
            // Hands matching results to the SDK, which then calls back onComplete, onCancel,
            // onError or onWarning on this activity.
            Tencent.onActivityResultData(requestCode, resultCode, data, this)
        }
    }

    /**
     * Every listener callback branches on shareParams: null means the login flow. Otherwise it is
     * a share flow whose outcome becomes ShareRespond code 1 for complete, 2 for cancel, 3 for
     * error or 4 for warning.
     */
    override fun onComplete(p0: Any?) {
        if (shareParams == null) {
            // In login mode the payload is cast to JSONObject, so any other type would throw
            // ClassCastException.
            handleLoginResponse(p0 as JSONObject)
        } else {
            sendResult(p0, 1)
        }
    }

    override fun onCancel() {
        if (shareParams == null) {
            finish()
        } else {
            sendResult(null, 2)
        }
    }

    override fun onError(p0: UiError?) {
        if (shareParams == null) {
            finish()
        } else {
            sendResult(p0, 3)
        }
    }

    override fun onWarning(code: Int) {
        // Warning -19 first shows a toast asking the user to grant QQ read access to the shared
        // file, then falls through to the normal handling.
        if (code == -19) {
            ToastUtil.show("请授权QQ访问分享的文件的读取权限!")
        }
        if (shareParams == null) {
            finish()
        } else {
            sendResult(code, 4)
        }
    }

    /**
     * Publishes the single local imagePath to Qzone. It is reached from share() when there is no
     * title, or after a download.
     */
    internal fun shareImageToQzone() {
        val bundle = Bundle()
        val arrayList = ArrayList<String>()
        arrayList.add(shareParams!!.imagePath)
        bundle.putInt("req_type", 3)
        bundle.putStringArrayList("imageUrl", arrayList)
        runOnUiThread {
            tencent!!.publishToQzone(this, bundle, this)
        }
    }

    /**
     * Sends the local imagePath to a QQ friend as an image-only share.
     */
    internal fun shareImageToQQ() {
        val bundle = Bundle()
        bundle.putInt("req_type", 5)
        bundle.putString("imageLocalUrl", shareParams!!.imagePath)
        runOnUiThread {
            tencent!!.shareToQQ(this, bundle, this)
        }
    }

    /**
     * Posts the ShareRespond directly, using the payload's toString as msg (null on cancel), then
     * finishes. The base finish() posts only the shareRespond field, which this method does not
     * set.
     */
    private fun sendResult(p0: Any?, code: Int) {
        val respond = ShareRespond()
        respond.sharePlatform = "qq"
        respond.code = code
        respond.msg = p0?.toString()
        EventBus.getDefault().post(respond)
        finish()
    }

    /**
     * Mirrors share() for QQ friends, but a link share carries a single image string: imageUrl if
     * non-empty, else imagePath, else "".
     */
    private fun shareToQQFriend() {
        if (shareParams!!.title.isNullOrEmpty()) {
            if (shareParams!!.imagePath.isNullOrEmpty()) {
                downloadImage()
            } else {
                shareImageToQQ()
            }
        } else {

            val params = Bundle()
            params.putInt("req_type", 1)
            params.putString("title", shareParams!!.title)
            // 分享的消息摘要
            params.putString("summary", shareParams!!.text)
            // 分享消息被点击后的跳转URL
            params.putString("targetUrl", shareParams!!.siteUrl)
            // 图片URL
            val url =
                if (!TextUtils.isEmpty(shareParams!!.imageUrl)) shareParams!!.imageUrl else if (!TextUtils.isEmpty(shareParams!!.imagePath)) shareParams!!.imagePath else ""
            params.putString("imageUrl", url)

            runOnUiThread {
                tencent!!.shareToQQ(this, params, this)
            }
        }
    }

    /**
     * Stores openid and the token on the Tencent instance only when all three fields are
     * non-empty; getString throws JSONException if a key is absent. With a valid session it
     * fetches the user profile and passes it on to getUnionId. Any failure, cancel or warning
     * finishes with thirdPartyRespond still at code 2.
     */
    private fun handleLoginResponse(response: JSONObject?) {
        response?.apply {
            val accessToken = getString("access_token")
            val expiresTime = getString("expires_in")
            val openID = getString("openid")
            if (!TextUtils.isEmpty(accessToken)
                && !TextUtils.isEmpty(expiresTime)
                && !TextUtils.isEmpty(openID)
            ) {
                tencent!!.openId = openID
                tencent!!.setAccessToken(accessToken, expiresTime)
            }
            if (tencent!!.isSessionValid) {
                val qqToken = tencent!!.qqToken
                val info = UserInfo(this@QQShareActivity, qqToken)
                info.getUserInfo(object : BaseUIListener() {
                    override fun onComplete(p0: JSONObject?) {
                        super.onComplete(p0)
                        getUnionId(p0)
                    }

                    override fun onFailed(p0: UiError?) {
                        super.onFailed(p0)
                        finish()
                    }

                    override fun onCancelled() {
                        super.onCancelled()
                        finish()
                    }

                    override fun onWarning() {
                        super.onWarning()
                        finish()
                    }
                })
            }
        }
    }

    /**
     * Receives the union id result while holding the earlier profile JSON. It fills thirdPartyUser
     * from both and marks thirdPartyRespond as code 1 with that user, so the following finish()
     * posts a successful login.
     */
    private class QQUserInfoListener(
        private val response: JSONObject?,
        private val activity: QQShareActivity
    ) : BaseUIListener() {
        override fun onComplete(p0: JSONObject?) {
            super.onComplete(p0)
            p0?.let {
                // The union id comes from this call's own result, not from the profile JSON.
                activity.thirdPartyUser?.unionId = it.optString("unionid")
            }
            response?.apply {
                // Gender "男" maps to sex 1 and any other value to 2; backslashes are stripped from
                // the avatar URL.
                val sex = if (optString("gender") == "男") 1 else 2
                val avatar = optString("figureurl_qq_2").replace("\\", "")
                activity.thirdPartyUser!!.let {
                    it.nick = optString("nickname")
                    it.avatar = avatar
                    it.sex = sex
                    it.province = optString("province")
                    it.city = optString("city")
                    it.country = optString("country")
                    it.accessToken = activity.tencent!!.accessToken
                    it.openId = activity.tencent!!.openId
                }
                activity.thirdPartyRespond!!.let {
                    it.code = 1
                    it.user = activity.thirdPartyUser
                }
            }
            activity.finish()
        }

        override fun onFailed(p0: UiError?) {
            super.onFailed(p0)
            activity.finish()
        }

        override fun onCancelled() {
            super.onCancelled()
            activity.finish()
        }

        override fun onWarning() {
            super.onWarning()
            activity.finish()
        }

    }


    /**
     * Second request in the login chain; it carries the profile JSON forward to
     * QQUserInfoListener.
     */
    fun getUnionId(response: JSONObject?) {
        val qqToken = tencent!!.qqToken
        val unionIdInfo = UnionInfo(this, qqToken)
        unionIdInfo.getUnionId(QQUserInfoListener(response, this@QQShareActivity))
    }

    /**
     * Login mode starts with thirdPartyRespond at code 2, so any exit before user data arrives
     * reports that code.
     */
    override fun initData() {
        if (shareParams == null) {
            thirdPartyRespond = ThirdPartyRespond()
            thirdPartyRespond!!.platform = "qq"
            thirdPartyRespond!!.code = 2
        }
        // Creates the instance off the main thread from the "qq" ShareConfig appId and the app's
        // ".fileprovider" authority. The cast throws if no "qq" entry is registered.
        AppExecutors.diskIO().execute {
            tencent = Tencent.createInstance(
                (ComposeManager.getShareManager()?.shareMap?.get("qq") as ShareConfig).appId,
                this,
                LUtils.getPackageName(this) + ".fileprovider"
            )
            Tencent.setIsPermissionGranted(true)
            Tencent.resetTargetAppInfoCache()
            if (tencent != null && tencent!!.isQQInstalled(this)) {
                if (shareParams == null) {
                    tencent?.login(this, "all", this)
                } else {
                    if (shareParams!!.isShareToQQFriend) {
                        shareToQQFriend()
                    } else {
                        share()
                    }
                }
            } else {
                // When QQ is missing, a new ThirdPartyRespond with code 3 replaces any existing
                // one, so finish() posts it even in share mode.
                ToastUtil.show("需安装QQ后才能${if(shareParams == null) "登录" else "分享"}")
                thirdPartyRespond = ThirdPartyRespond()
                thirdPartyRespond?.apply {
                    code = 3
                }
                finish()
            }
        }
    }

    /**
     * Without params the activity opens in login mode. With params it serializes ShareParams under
     * the "params" key that BaseShareActivity reads.
     */
    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, QQShareActivity::class.java)
            context.startActivity(intent)
        }

        @JvmStatic
        fun start(context: Context, shareParams: ShareParams) {
            val intent = Intent(context, QQShareActivity::class.java)
            intent.putExtra("params", shareParams)
            context.startActivity(intent)
        }
    }
}
