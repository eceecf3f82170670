package com.talrera.module.fanshang

import android.graphics.Bitmap
import com.talrera.util.image.ImageUtil
import com.talrera.voicebroadcast.databinding.FrFanshangAnimationBinding

/**
 * Puts the won doll's picture into the card once it has loaded; a failed load leaves the card as
 * it is.
 */
abstract class DollImageCallback(private val binding: FrFanshangAnimationBinding) : ImageUtil.DownOnlyListener {
    override fun success(bitmap: Bitmap) {
        binding.ivImg.setImageBitmap(bitmap)
    }

    override fun failed() {
    }
}
