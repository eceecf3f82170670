/*
 * Base activity for QQ-style share and login screens: onCreate inflates an empty layout, reads a
 * serialized ShareParams from the "params" extra and then calls the subclass's initData. A missing
 * extra leaves shareParams null and creates an empty ThirdPartyUser, which subclasses treat as
 * login mode.
 */
package com.talrera.compose.share

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.talrera.compose.bean.ShareParams
import com.talrera.compose.bean.ShareRespond
import com.talrera.compose.bean.ThirdPartyRespond
import com.talrera.compose.bean.ThirdPartyUser
import com.talrera.compose.databinding.EmptyViewBinding
import com.talrera.compose.main.ComposeManager
import de.greenrobot.event.EventBus

abstract class BaseShareActivity: FragmentActivity() {
    protected var binding: EmptyViewBinding? = null

    protected var shareParams: ShareParams? = null
    protected var thirdPartyRespond: ThirdPartyRespond? = null
    protected var shareRespond: ShareRespond? = null

    protected var thirdPartyUser: ThirdPartyUser? = null

    abstract fun share()
    abstract fun downloadImage()
    abstract fun initData()

    /**
     * Runs on every exit path: it clears the shared bitmap and posts whichever of the two
     * responses a subclass has filled in.
     */
    override fun finish() {
        ComposeManager.shareBitmap = null
        thirdPartyRespond?.let{
            EventBus.getDefault().post(thirdPartyRespond)
        }
        shareRespond?.let{
            EventBus.getDefault().post(shareRespond)
        }
        super.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = EmptyViewBinding.inflate(layoutInflater)
        setContentView(binding?.root)

        val data = intent.getSerializableExtra("params")
        shareParams = if (data == null) {
            thirdPartyUser = ThirdPartyUser()
            null
        } else {
            data as ShareParams
        }
        initData()
    }

}
