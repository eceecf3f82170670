/*
 * Plays one live stream inside a CjjMainFragment page, with the stream chosen by the anchorId in
 * liveInfo. newInstance sets the item and the page index, and initData creates the player, binds
 * it to the video view and starts playback. Pause, resume and visibility callbacks pause or resume
 * the stream. Audio plays only when this page matches the parent's currentPosition and the
 * HomeActivity position is "main", and onDestroy stops playback. changeTypeAndRefresh restarts the
 * stream only when the anchor changes.
 */
package com.talrera.module.main

import android.os.Bundle
import android.text.TextUtils
import com.talrera.bean.MainLiveData.LiveInfo
import com.talrera.module.base.BaseKotlinFragment
import com.talrera.util.APPUtils
import com.talrera.util.LogUtil
import com.talrera.util.NoFastClickUtils
import com.talrera.voicebroadcast.databinding.FrMainVideoBinding
import com.tencent.live2.V2TXLivePlayer
import com.tencent.live2.impl.V2TXLivePlayerImpl
import kotlin.jvm.JvmStatic

/**
 * 播放直播流的Fragment
 */
class VideoListFragment : BaseKotlinFragment<FrMainVideoBinding?>() {
    /**
     * Set by newInstance or changeTypeAndRefresh; only its anchorId is read, to compare items and
     * to build the stream URL and room link.
     */
    var liveInfo: LiveInfo? = null
    /**
     * Created in initData; calls made before that are skipped by the safe calls.
     */
    private var player: V2TXLivePlayer? = null
    /**
     * This page's index, compared with the parent's currentPosition to decide whether audio may
     * play.
     */
    var position = 0


    /**
     * Restarts playback only for a different anchor and only once the fragment is attached. The
     * item is stored in every case, so an item with the same anchor still replaces the old object.
     */
    fun changeTypeAndRefresh(typInfo: LiveInfo) {
        if (!equalType(typInfo)) {
            liveInfo = typInfo
            if(isAdded)
            handLive()
        }
        liveInfo = typInfo
    }

    /**
     * Makes the first onResume do nothing; later resumes go through enableVideoPlay.
     */
    private var firstResume = true
    /**
     * 是否允许播放视频
     */
    fun enableVideoPlay(pause: Boolean = false) {
        if (pause) {
            player?.pauseVideo()
            player?.pauseAudio()
        } else {
            if (parentFragment != null) {
                LogUtil.d(
                    "---parentFragment------" + parentFragment
                        .toString() + "----position--" + position + "----currentPosition--" + (parentFragment as CjjMainFragment).currentPosition
                )

                if (position == (parentFragment as CjjMainFragment).currentPosition) {
                    val isMain = TextUtils.equals((activity as HomeActivity).position, "main")
                    if (isMain) {
                        LogUtil.d("---parentFragment--resumeAudio----")
                        player?.resumeAudio()
                    } else {
                        player?.pauseAudio()
                    }
                } else {
                    player?.pauseAudio()
                }
            }
            player?.resumeVideo()
        }
    }

    /**
     * Compares only anchorId; false while nothing is stored, and TextUtils.equals counts two null
     * ids as equal.
     */
    fun equalType(item: LiveInfo): Boolean {
        return liveInfo != null && TextUtils.equals(
            liveInfo!!.anchorId,
            item.anchorId
        )
    }

    /**
     * Mutes a page that is not current before starting, so that only the current page is heard;
     * the URL is the base plus /live/, the anchorId and _front.flv. Does nothing before initData
     * has created the player.
     */
    fun handLive() {
        if (liveInfo == null) {
            return
        }
        if (position != (parentFragment as CjjMainFragment).currentPosition) {
            LogUtil.d("---parentFragment------$position")
            player?.pauseAudio()
        }
        var url = "http://stream.example"
        url += "/live/" + liveInfo!!.anchorId
        url += "_front.flv"

        LogUtil.d("播放流----$url")
        player?.startLivePlay(url)
    }

    override fun initData() {
        super.initData()
        val viewBinding = viewBinding?:return

        // The player must exist and have its render view before handLive, which reaches it only
        // through safe calls.
        player = V2TXLivePlayerImpl(context)
        player!!.setRenderView(viewBinding.video)

        handLive()

        viewBinding.video.setOnClickListener {
            // Clicks within 1000 ms of the last one are dropped.
            if(NoFastClickUtils.isFastClickNoDelay(1000)) return@setOnClickListener

            // Opens the room of the anchor this page is playing.
            APPUtils.dealUrl(context, "app://jumpRoom?anchorId=" + liveInfo?.anchorId)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        LogUtil.d("onDestroy----$this")
        // Stops the stream, then releases the render view.
        player?.stopPlay()
        viewBinding?.video?.onDestroy()
    }


    override fun onPause() {
        super.onPause()
        LogUtil.d("----setUserVisibleHint----onPause--$this")
        // Leaving the foreground pauses both video and audio.
        enableVideoPlay(true)
    }

    override fun onResume() {
        super.onResume()
        LogUtil.d("----setUserVisibleHint----onResume--$this")
        if (!firstResume) {
            enableVideoPlay()
        }
        firstResume = false
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        LogUtil.d("----setUserVisibleHint------$isVisibleToUser----$this")

        // Becoming visible resumes through the audio checks in enableVideoPlay, and being hidden
        // pauses everything.
        if (isVisibleToUser) {
            enableVideoPlay()
        } else {
            enableVideoPlay(true)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(liveInfo: LiveInfo, position: Int): VideoListFragment {
            val args = Bundle()
            val fragment = VideoListFragment()
            fragment.arguments = args
            fragment.liveInfo = liveInfo
            fragment.position = position
            return fragment
        }
    }
}
