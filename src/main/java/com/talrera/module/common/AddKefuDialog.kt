/*
 * Shows a store's name and QR code in a dialog and lets the user save that QR code to storage.
 * Click handlers live in companion functions that receive the dialog instance. Save disables its
 * button for two seconds, then either shows a MessageDialog rationale or goes straight to
 * requestStoragePermission. A grant leads to saveQrcode, which writes the displayed image as a
 * JPEG and reports the result in a toast. Whether the rationale was already confirmed is
 * remembered in MMKV, keyed by the permission name.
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
import com.talrera.voicebroadcast.databinding.DialogAddKefuBinding

class AddKefuDialog : CompatDialogK<DialogAddKefuBinding>() {

    companion object {
        @JvmStatic
        fun newInstance(item: StoreListEntity.StoreEntity): AddKefuDialog {
            val args = Bundle()

            val fragment = AddKefuDialog()
            fragment.entity = item
            fragment.arguments = args
            return fragment
        }

        private fun onCancelClick(addKefuDialog: AddKefuDialog, view: View) {
            addKefuDialog.dismissAllowingStateLoss()
        }

        private fun onSaveClick(addKefuDialog: AddKefuDialog, view: View?) {
            view?.isEnabled = false
            // Re-enabled after 2000 ms, so repeated taps in that window are ignored; when view is
            // null, nothing is disabled or posted.
            view?.postDelayed ({ reenableView(view) }, 2000)
            // False until the user confirms the rationale dialog once; after that, taps skip the
            // dialog.
            val isPermission = MMKVUtils.get(Permission.WRITE_EXTERNAL_STORAGE, false)
            if (isPermission == false) {
                MessageDialog.newInstance()
                    .setTitle("温馨提示")
                    .setMsg("保存图片需要授权，我们需要您授权“存储权限”")
                    .setButton("取消", "确定")
                    .setOnClickListener { v ->
                        onPermissionRationaleConfirmed(addKefuDialog, v)
                    }
                    .showAllowingLoss(addKefuDialog.childFragmentManager, "")
            } else {
                addKefuDialog.requestStoragePermission()
            }
        }

        private fun reenableView(view: View) {
            view.isEnabled = true
        }

        private fun onPermissionRationaleConfirmed(addKefuDialog: AddKefuDialog, view: View?) {
            // The flag is stored when the rationale is confirmed, before the system request, so
            // the rationale does not reappear even if the permission is then denied.
            MMKVUtils.put(Permission.WRITE_EXTERNAL_STORAGE, true)
            addKefuDialog.requestStoragePermission()
        }
    }

    /**
     * Set only by newInstance; the arguments Bundle stays empty, so a recreated dialog finds it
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
            it.tvCancel.setOnClickListener { v -> onCancelClick(this, v) }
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
                        saveQrcode()
                    }

                    override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                        // A denial only shows a toast pointing to system settings; the save button
                        // comes back through the delayed post.
                        ToastUtil.show("请到设置-app-权限，授权存储权限")
                    }

                })
        }
    }

    private fun saveQrcode() {
        getViewBinding()?.let {
            // Saves whatever drawable ivQrcode shows at this moment, so the result depends on the
            // image loaded by ImageUtil.loadImg.
            val bitmap: Bitmap = FileUtil.drawableToBitmap(it.ivQrcode.drawable)
            val file = FileUtil.saveBitmap(activity, bitmap, Bitmap.CompressFormat.JPEG)
            LogUtil.dx("保存图片path:$file")
            // A null or empty path from saveBitmap counts as failure.
            if (!TextUtils.isEmpty(file)) {
                ToastUtil.show("保存成功")
            } else {
                ToastUtil.show("保存失败")
            }
        }
    }


}
