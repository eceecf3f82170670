/*
 * Copies the current account's avatar from its image URL to a local file named after the user id,
 * uploads that file with the PhotoServlet upload type, and then sends the returned key to the
 * server through changeHead. Control moves through callbacks: the download success handler starts
 * the upload, the upload success handler deletes the local file and calls updateUserInfo, and
 * updateUserInfo writes the key into App.myAccount only when the server answers code 200. Failures
 * at each step are only logged, except a non-200 server reply, which shows its msg as a toast.
 */
package com.talrera.util

import android.text.TextUtils
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.bean.UploadType
import com.talrera.compose.main.ComposeManager
import com.talrera.compose.net.HttpAdapter
import com.talrera.compose.net.HttpDownloadAdapter
import com.talrera.compose.util.ToastUtil
import com.talrera.module.app.App
import com.talrera.module.base.BaseCallBack
import com.talrera.net.DollService
import com.talrera.net.NetCallback
import java.io.File

object HandlerAvatar {
    /**
     * 下载用户头像
     */
    @JvmStatic
    fun downloadAvatar() {
        ComposeManager.download(
            null,
            APPUtils.getImgUrl(App.myAccount.data.userAvatar),
            App.myAccount.data.userId + "_avatar.png",
            object : HttpDownloadAdapter() {
                override fun onDownloadFail(file: File?, e: Throwable?) {
                    LogUtil.i("头像处理 -> 上传头像图片失败：" + e?.message, true)
                }

                override fun onDownloadSuccess(path: File?) {
                    LogUtil.i(String.format("头像处理 -> 下载头像完成path=%s", path?.absolutePath))
                    val qiNiuUploadUrl = App.qiNiuUploadUrl
                    val uploadType =
                        UploadType(qiNiuUploadUrl, "PhotoServlet", "jpg", "imeach", path?.absolutePath)
                    // If the download reports a null file, the adapter passed to upload is null.
                    ComposeManager.upload(null, uploadType, path?.let { uploadAdapter(it) })
                }
            })
    }

    /**
     * Holds the downloaded file so it can be deleted once the upload reports success.
     */
    private class uploadAdapter(val file: File) : HttpAdapter() {
        override fun onHttpFail(e: Throwable?) {
            LogUtil.i("头像处理 -> 上传头像图片失败：" + e?.message, true)
        }

        override fun onHttpSuccess(key: String?) {
            LogUtil.i(
                String.format(
                    "头像处理 -> 上传头像 %s 图片onComplete---- 得到的key是：%s",
                    file.name, key
                )
            )
            // The local copy is deleted on upload success whether or not a key came back; on
            // upload failure it is kept.
            file.delete()
            if (key != null) {
                updateUserInfo("avatar", key)
            } else {
                LogUtil.e("头像处理 -> 上传头像图片失败: key为null")
            }
        }
    }

    /**
     * 更新用户信息
     */
    @JvmStatic
    fun updateUserInfo(type: String, key: String) {
        // type selects which field changes: "avatar" updates userAvatar, and any other value
        // updates userNick, with key used as the new nickname.
        val dollService = App.retrofit.create(DollService::class.java)
        dollService.changeHead(type, key).enqueue(NetCallback(object : BaseCallBack<BaseEntity<*>?>() {

            override fun onResult(result: BaseEntity<*>?, code: Int) {
                // A null result is ignored silently, with no log or toast.
                if (result != null) {
                    val resultCode = result.code
                    if (resultCode == 200) {
                        try {
                            if (resultCode == 200) {
                                if (TextUtils.equals("avatar", type)) {
                                    App.myAccount.data.userAvatar = key
                                    LogUtil.i("头像处理 -> 更新头像成功！", true)
                                } else {
                                    App.myAccount.data.userNick = key
                                    LogUtil.i("昵称处理 -> 更新昵称成功！", true)
                                }
                            } else {
                                if (TextUtils.equals("avatar", type)) {
                                    LogUtil.i("头像处理 -> 更新头像出错！", true)
                                } else {
                                    LogUtil.i("昵称处理 -> 更新昵称出错！", true)
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            if (TextUtils.equals("avatar", type)) {
                                LogUtil.i("头像处理 -> 更新头像出错！", true)
                            } else {
                                LogUtil.i("昵称处理 -> 更新昵称出错！", true)
                            }
                        }
                    } else {
                        // Non-200 codes show the server message and leave the local account
                        // unchanged.
                        ToastUtil.show(result.msg)
                    }
                }
            }

        }))
    }

}
