/*
 * Shows a store's name and QR code in a dialog, closable through ivClose, and lets the user save
 * the QR code to storage. Companion click handlers take the dialog instance and call back into it.
 * Save disables its button for two seconds, then shows a MessageDialog rationale or requests
 * WRITE_EXTERNAL_STORAGE directly, depending on a flag in MMKV keyed by the permission name. A
 * grant stores that flag and runs saveQrcode, which writes the displayed image as a JPEG and
 * reports the outcome in a toast.
 */
package com.talrera.module.common

import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import com.chaojijia.shenzhen.R
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.talrera.bean.StoreListEntity
import com.talrera.compose.util.ToastUtil
import com.talrera.module.base.CompatDialogK
import com.talrera.util.FileUtil
import com.talrera.util.LogUtil
import com.talrera.util.MMKVUtils
import com.talrera.util.image.ImageUtil
import com.talrera.voicebroadcast.databinding.DialogAddWxBinding

class AddWxDialog : CompatDialogK<DialogAddWxBinding>() {

    companion object {
        @JvmStatic
        fun newInstance(item: StoreListEntity.StoreEntity): AddWxDialog {
            val args = Bundle()

            val fragment = AddWxDialog()
            fragment.entity = item
            fragment.arguments = args
            return fragment
        }

        private fun onCancelClick(addWxDialog: AddWxDialog, view: View) {
            addWxDialog.dismissAllowingStateLoss()
        }

        private fun onSaveClick(addWxDialog: AddWxDialog, view: View?) {
            view?.isEnabled = false
            // Re-enabled after 2000 ms, so taps within that window do nothing; a null view is
            // neither disabled nor posted.
            view?.postDelayed({ reenableView(view) }, 2000)
            val isPermission = MMKVUtils.get(Permission.WRITE_EXTERNAL_STORAGE, false)
            // The flag is set only in onGranted, so until the permission has been granted once,
            // every tap shows the rationale first.
            if (isPermission == false) {
                MessageDialog.newInstance()
                    .setTitle("温馨提示")
                    .setMsg("保存图片需要授权，我们需要您授权“存储权限”")
                    .setButton("取消", "确定")
                    .setOnClickListener { v ->
                        onPermissionRationaleConfirmed(addWxDialog, v)
                    }
                    .showAllowingLoss(addWxDialog.childFragmentManager, "")
            } else {
                addWxDialog.requestStoragePermission()
            }
        }

        private fun reenableView(view: View) {
            view.isEnabled = true
        }

        private fun onPermissionRationaleConfirmed(addWxDialog: AddWxDialog, view: View?) {
            // Nothing is stored here; confirming goes straight to the system request.
            addWxDialog.requestStoragePermission()
        }
    }

    /**
     * Set only by newInstance and absent from the arguments Bundle, so a recreated dialog has it
     * uninitialized and dismisses itself in onViewCreated.
     */
    lateinit var entity: StoreListEntity.StoreEntity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.gu)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!::entity.isInitialized) {
            dismissAllowingStateLoss()
            return
        }
        getViewBinding()?.let {
            it.tvStore.text = entity.shopName
            ImageUtil.loadImg(it.ivQrcode, entity.qrcode)
            it.ivClose.setOnClickListener { v -> onCancelClick(this, v) }
            it.tvSave.setOnClickListener { v -> onSaveClick(this, v) }
        }
    }

    private fun requestStoragePermission() {
        // Skipped when the fragment has no context.
        context?.let {
            XXPermissions.with(it)
                .permission(Permission.WRITE_EXTERNAL_STORAGE)
                .request(object : OnPermissionCallback {
                    override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                        // Recording the grant makes later taps skip the rationale dialog.
                        MMKVUtils.put(Permission.WRITE_EXTERNAL_STORAGE, true)
                        saveQrcode()
                    }

                    override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                        // A denial leaves the flag false, so the next tap shows the rationale
                        // again.
                        ToastUtil.show("请到设置-app-权限，授权存储权限")
                    }

                })
        }
    }

    private fun saveQrcode() {
        getViewBinding()?.let {
            // Saves whatever drawable ivQrcode currently holds, so the outcome depends on the
            // image loaded by ImageUtil.loadImg.
            val bitmap: Bitmap = FileUtil.drawableToBitmap(it.ivQrcode.drawable)
            val file = FileUtil.saveBitmap(activity, bitmap, Bitmap.CompressFormat.JPEG)
            LogUtil.dx("保存图片path:$file")
            // A null or empty path from saveBitmap is treated as a failed save.
            if (!TextUtils.isEmpty(file)) {
                ToastUtil.show("保存成功")
            } else {
                ToastUtil.show("保存失败")
            }
        }
    }


}
