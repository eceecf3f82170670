/*
 * Shows a fan-group card in a dialog, with an image, a title, a copyable account number and a save
 * action. newInstance hands in the FansInfo and keeps it in a field, and onViewCreated fills the
 * views from it. Saving turns the image view into a bitmap and shows a tips dialog once per user.
 * It then asks for storage permission, writes a PNG, reports the outcome and closes both dialogs.
 */
package com.talrera.module.myinfo

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import com.chaojijia.shenzhen.R
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.talrera.bean.FansInfo
import com.talrera.compose.util.ToastUtil
import com.talrera.module.account.Account
import com.talrera.module.base.CompatDialogK
import com.talrera.module.main.ShareTipsDialog
import com.talrera.util.APPUtils
import com.talrera.util.FileUtil
import com.talrera.util.image.ImageUtil
import com.talrera.voicebroadcast.databinding.DialogFansgroupBinding
import com.tencent.mmkv.MMKV

/**
 * 粉丝群
 */
class FansGroupDialog : CompatDialogK<DialogFansgroupBinding>() {
    private var shareTipsDialog: ShareTipsDialog? = null
    /**
     * Set directly by newInstance, not stored in the Bundle, so it is gone if the system recreates
     * the fragment.
     */
    lateinit var info: FansInfo

    companion object {
        @JvmStatic
        fun newInstance(info: FansInfo): FansGroupDialog {
            val args = Bundle()
            val fragment = FansGroupDialog()
            fragment.info = info;
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.gu)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Covers that recreated case: the dialog closes itself instead of throwing on first access
        // to the unset lateinit field.
        if (!::info.isInitialized) {
            dismissAllowingStateLoss()
            return
        }

        viewBinding?.run {
            ImageUtil.loadInto(requireActivity(), info.url, ivImage)
            title.setText(info.title)
            tvDouyin.setText("粉丝号：\n${info.wechat}")


            tvCopy.setOnClickListener {
                APPUtils.copyToClipboard(
                    activity,
                    info.wechat
                )
                ToastUtil.show("复制成功")
            }

            viewSave.setOnClickListener {
                // Takes the image view's current size; both sides must be above zero, so the view
                // has to be laid out before the click.
                val bmp =
                    Bitmap.createBitmap(
                        viewBinding?.ivImage?.width!!,
                        viewBinding?.ivImage?.height!!,
                        Bitmap.Config.ARGB_8888,
                    )
                val savedCanvas = Canvas(bmp)
                viewBinding?.ivImage?.draw(savedCanvas)

                // The flag is written before the tips dialog is shown, so the tips appear at most
                // once per user id even if saving fails.
                if (!MMKV.defaultMMKV()
                        .decodeBool("share_tips" + Account.curUid(), false)
                ) {
                    MMKV.defaultMMKV()
                        .encode("share_tips" + Account.curUid(), true)

                    shareTipsDialog = ShareTipsDialog.newInstance(0)
                    shareTipsDialog?.showAllowingLoss(childFragmentManager, null)
                }

                // Both callbacks save, so the bitmap is written whether or not permission is
                // granted; with no attached activity the chain stops and nothing is saved.
                activity?.let { XXPermissions.with(it) }?.permission(
                    Permission.WRITE_EXTERNAL_STORAGE
                )?.request(object : OnPermissionCallback {
                    override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                        saveBitmapAndDismiss(bmp)
                    }

                    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                        saveBitmapAndDismiss(bmp)
                    }
                })


            }
        }

    }

    private fun saveBitmapAndDismiss(bitmap: Bitmap) {
        shareTipsDialog?.dismissAllowingStateLoss()
        // A non-empty path from FileUtil.saveBitmap shows R.string.sd, and null or empty shows
        // R.string.sc; the dialog closes in both cases.
        if (!TextUtils.isEmpty(
                FileUtil.saveBitmap(
                    activity, bitmap, Bitmap.CompressFormat.PNG
                )
            )
        ) {
            ToastUtil.show(getString(R.string.sd))
        } else {
            ToastUtil.show(getString(R.string.sc))
        }
        this.dismissAllowingStateLoss()
    }

}
