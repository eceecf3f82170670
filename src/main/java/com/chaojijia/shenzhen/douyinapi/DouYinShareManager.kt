package com.chaojijia.shenzhen.douyinapi

import android.app.Activity
import android.graphics.Bitmap
import com.bytedance.sdk.open.aweme.base.ImageObject
import com.bytedance.sdk.open.aweme.base.MediaContent
import com.bytedance.sdk.open.aweme.base.MicroAppObject
import com.bytedance.sdk.open.aweme.common.model.BaseResp
import com.bytedance.sdk.open.aweme.share.Share
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory
import com.bytedance.sdk.open.douyin.ShareToContact
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi
import com.talrera.compose.bean.ShareRespond
import com.talrera.compose.main.ComposeManager
import com.talrera.compose.net.HttpDownloadAdapter
import com.talrera.compose.util.ToastUtil
import com.talrera.module.base.BaseActivity
import de.greenrobot.event.EventBus
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Shares through the Douyin app: a picture to its publish page, or a mini-program card to a Douyin
 * friend. Douyin answers in DouYinEntryActivity, which hands the answer to onShareResp; the result
 * goes out as an EventBus ShareRespond with platform "douyin" (1 done, 2 cancelled, 3 failed).
 */
object DouYinShareManager {

    /**
     * The picture is downloaded first, as Douyin takes local files only.
     */
    fun sharePicToDouYin(activity: BaseActivity<*, *>, picUrl: String?) {
        val api = openApi(activity) ?: return
        ComposeManager.download(activity, picUrl, "${System.currentTimeMillis()}.png", object : HttpDownloadAdapter() {
            override fun onDownloadSuccess(file: File?) {
                super.onDownloadSuccess(file)
                val request = Share.Request()
                request.mMediaContent = media(file!!.absolutePath)
                if (!api.share(request)) respond(3, "share not sent")
            }

            override fun onDownloadFail(file: File?, e: Throwable?) {
                super.onDownloadFail(file, e)
                respond(3, e?.message)
            }
        })
    }

    /**
     * The card shows microAppObject with cover as its picture.
     */
    fun shareToDouYinFriend(activity: BaseActivity<*, *>, microAppObject: MicroAppObject, cover: Bitmap) {
        val api = openApi(activity) ?: return
        val file = File(activity.externalCacheDir ?: activity.cacheDir, "${System.currentTimeMillis()}.png")
        try {
            FileOutputStream(file).use { cover.compress(Bitmap.CompressFormat.PNG, 100, it) }
        } catch (e: IOException) {
            respond(3, e.message)
            return
        }
        val request = ShareToContact.Request()
        request.mMicroAppObject = microAppObject
        request.mMediaContent = media(file.absolutePath)
        if (!api.shareToContacts(request)) respond(3, "share not sent")
    }

    /**
     * Douyin's answer to one of these shares.
     */
    fun onShareResp(resp: BaseResp) {
        respond(if (resp.isSuccess) 1 else if (resp.isCancel) 2 else 3, resp.errorMsg)
    }

    private fun openApi(activity: Activity): DouYinOpenApi? {
        val api = DouYinOpenApiFactory.create(activity)
        if (!api.isAppInstalled) {
            ToastUtil.show("需安装抖音后才能分享")
            return null
        }
        return api
    }

    private fun media(path: String): MediaContent {
        val image = ImageObject()
        image.mImagePaths = arrayListOf(path)
        val content = MediaContent()
        content.mMediaObject = image
        return content
    }

    private fun respond(code: Int, msg: String?) {
        val respond = ShareRespond()
        respond.sharePlatform = "douyin"
        respond.code = code
        respond.msg = msg
        EventBus.getDefault().post(respond)
    }
}
