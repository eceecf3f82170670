/*
 * Shows one image from a URL in a dialog that closes when the image is tapped. newInstance must
 * supply the URL before the dialog is shown.
 */
package com.talrera.module.common

import android.os.Bundle
import android.view.View
import com.chaojijia.shenzhen.R
import com.talrera.module.base.CompatDialogK
import com.talrera.util.image.ImageUtil
import com.talrera.voicebroadcast.databinding.DialogBigImageBinding

class BigImageDialog : CompatDialogK<DialogBigImageBinding>() {

    /**
     * It is set only by newInstance and is not put in the arguments Bundle. A recreated dialog
     * lacks it and dismisses itself in onViewCreated.
     */
    lateinit var imageUrl: String

    companion object {
        @JvmStatic
        fun newInstance(imageUrl: String): BigImageDialog {
            val args = Bundle()
            val fragment = BigImageDialog()
            fragment.imageUrl = imageUrl
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before the dialog window is built, for the no-title style to
        // take effect.
        setStyle(STYLE_NO_TITLE, R.style.gu)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!::imageUrl.isInitialized) {
            dismissAllowingStateLoss()
            return
        }
        viewBinding?.run {
            ImageUtil.loadInto(context, imageUrl, ivImage)
            ivImage.setOnClickListener { onImageClick(it) }
        }
    }

    private fun onImageClick(view: View) {
        dismissAllowingStateLoss()
    }
}
