/*
 * Shows a phone number with cancel and call buttons, and places a direct call when call is tapped.
 * While the CALL_PHONE flag persisted in MMKV is false, a tap first shows an explanation
 * MessageDialog, and its confirm button starts the runtime permission request. After a grant the
 * flag is stored, so later taps request at once. The call starts only from the grant callback.
 */
package com.talrera.module.common

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.chaojijia.shenzhen.R
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.talrera.compose.util.ToastUtil
import com.talrera.module.base.CompatDialogK
import com.talrera.util.MMKVUtils
import com.talrera.voicebroadcast.databinding.DialogCallPhoneBinding

class CallPhoneDialog : CompatDialogK<DialogCallPhoneBinding>() {


    /**
     * Empty until newInstance sets it; it is not placed in the arguments Bundle.
     */
    var phone = ""

    companion object {
        /**
         * dialog实例化
         *
         * @return CallPhoneDialog
         */
        @JvmStatic
        fun newInstance(phone: String): CallPhoneDialog {
            val args = Bundle()
            val fragment = CallPhoneDialog()
            fragment.phone = phone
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

        viewBinding?.run {
            tvPhone.text = phone
            tvCancel.setOnClickListener { onCancelClick(it) }
            tvCall.setOnClickListener { onCallClick(it) }
        }
    }

    private fun onCancelClick(view: View) {
        dismissAllowingStateLoss()
    }

    private fun onCallClick(view: View) {
        // The flag is only ever set to true, in onGranted. After a denial, every tap shows the
        // explanation again.
        if (MMKVUtils.get(Manifest.permission.CALL_PHONE, false) == false) {
            MessageDialog.newInstance().setTitle("温馨提示")
                .setMsg("联系店家需要授权，我们需要您授权“打电话权限”")
                .setButton("取消", "确定").setOnClickListener { onPermissionDialogConfirm(it) }
                .showAllowingLoss(childFragmentManager, "")
        } else {
            requestCallPermission()
        }
    }

    private fun onPermissionDialogConfirm(view: View) {
        requestCallPermission()
    }

    private fun requestCallPermission() {
        context?.let {
            XXPermissions.with(it).permission(Manifest.permission.CALL_PHONE)
                .request(object : OnPermissionCallback {
                    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                        // Remembers the grant so that the explanation dialog is skipped next time.
                        MMKVUtils.put(Manifest.permission.CALL_PHONE, true)
                        callPhone(phone)
                    }

                    override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                        // A denial only shows a toast pointing to the app's permission settings,
                        // and no call is made.
                        ToastUtil.show("打电话需要授权打电话权限，设置-App-权限开启")
                    }

                })
        }
    }

    private fun callPhone(phone: String) {
        // ACTION_CALL dials straight away without the dialer asking for confirmation, and it needs
        // CALL_PHONE. That is why it runs only after the grant.
        val intent = Intent(Intent.ACTION_CALL)
        val data: Uri = Uri.parse("tel:$phone")
        intent.data = data
        startActivity(intent)
    }
}
