/*
 * Shows an ad picture that opens the ad's link through APPUtils.dealUrl when tapped, then
 * dismisses; the close button only dismisses. The ad info is stored in a field by newInstance, not
 * in the arguments bundle. If the system recreates the dialog, that field is uninitialized and the
 * dialog closes itself at once.
 */
package com.talrera.module.wwj

import android.os.Bundle
import android.view.View
import com.talrera.bean.AdServiceInnerInfo
import com.talrera.module.base.CompatDialogK
import com.talrera.util.APPUtils
import com.talrera.util.image.ImageUtil
import com.talrera.voicebroadcast.databinding.DialogAddWxWelfareBinding

/**
 * 微信福利: the ad's picture; a tap opens its link (adding the service account) and closes it.
 */
class AddWxWelfareDialog : CompatDialogK<DialogAddWxWelfareBinding>() {

    /**
     * Set only by newInstance, so it is uninitialized on any other construction path.
     */
    private lateinit var info: AdServiceInnerInfo

    companion object {
        @JvmStatic
        fun newInstance(info: AdServiceInnerInfo): AddWxWelfareDialog {
            val fragment = AddWxWelfareDialog()
            fragment.arguments = Bundle()
            fragment.info = info
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = viewBinding ?: return
        // Catches a dialog rebuilt without newInstance, which would otherwise fail on the first
        // read of info.
        if (!::info.isInitialized) {
            dismissAllowingStateLoss()
            return
        }
        ImageUtil.loadImg(binding.ivPic, info.image)
        binding.ivPic.setOnClickListener {
            // context is the nullable fragment context, passed to dealUrl as it is.
            APPUtils.dealUrl(context, info.url)
            dismissAllowingStateLoss()
        }
        binding.close.setOnClickListener { dismissAllowingStateLoss() }
    }
}
