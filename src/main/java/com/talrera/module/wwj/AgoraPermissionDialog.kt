/*
 * Explains why the room wants the microphone. The confirm button requests RECORD_AUDIO through
 * XXPermissions and dismisses straight away. The outcome of the request is not used here.
 */
package com.talrera.module.wwj

import android.Manifest
import android.os.Bundle
import android.view.View
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.talrera.module.base.CompatDialogK
import com.talrera.voicebroadcast.databinding.DialogAgoraPermissionBinding

/**
 * Tells why the room wants the microphone (talking with the anchor during a game) and asks for it.
 */
class AgoraPermissionDialog : CompatDialogK<DialogAgoraPermissionBinding>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding?.run {
            tvTips.text = "游戏中可以和主播连麦聊天，需要使用您的麦克风权限"
            tvSure.text = "我知道了"
            tvSure.setOnClickListener {
                val activity = activity
                // When the dialog is detached from an activity, no request is made but the dialog
                // is still dismissed.
                if (activity != null) {
                    XXPermissions.with(activity).permission(Manifest.permission.RECORD_AUDIO)
                        .request(object : OnPermissionCallback {
                            // The grant callback is empty, so any feature needing the microphone
                            // must check the permission itself.
                            override fun onGranted(permissions: List<String>, all: Boolean) {}
                        })
                }
                dismissAllowingStateLoss()
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): AgoraPermissionDialog {
            val fragment = AgoraPermissionDialog()
            fragment.arguments = Bundle()
            return fragment
        }
    }
}
