/*
 * Plays a live preview for each anchor page of a zhpan banner view. Each page's TXCloudVideoView
 * keeps its own V2TXLivePlayerImpl in its tag, which lets a rebound page reuse its player. The
 * stream address is built from anchorId, and a tap opens that anchor's room through
 * APPUtils.dealUrl.
 */
package com.talrera.module.main

import android.content.Context
import com.chaojijia.shenzhen.R
import com.talrera.bean.MainLiveData
import com.talrera.util.APPUtils
import com.tencent.live2.impl.V2TXLivePlayerImpl
import com.tencent.rtmp.ui.TXCloudVideoView
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

class MainVideoAdapter(val context: Context, val layout: Int) : BaseBannerAdapter<MainLiveData.LiveInfo>() {
    var videoPlayerList: List<TXCloudVideoView> = mutableListOf()

    override fun getLayoutId(viewType: Int): Int {
        return layout
    }

    /**
     * Read-only view of videoPlayerList for callers.
     */
    val playerList :List<TXCloudVideoView> get() = videoPlayerList

    override fun bindData(
        holder: BaseViewHolder<MainLiveData.LiveInfo>?,
        data: MainLiveData.LiveInfo,
        position: Int,
        pageSize: Int
    ) {
        holder?.apply {
            val view = findViewById<TXCloudVideoView>(R.id.ac3)

            // Each page view keeps one player, which is restarted on every bind.
            val player = (view.tag as? V2TXLivePlayerImpl) ?: V2TXLivePlayerImpl(context).also { view.tag = it }
            // Stopping first means a page rebound to another anchor does not keep its earlier
            // stream running.
            player.stopPlay()
            player.setRenderView(view)
            // Audio is paused, so previews play without sound.
            player.pauseAudio()
            // The anchor id sits in the path. Anchor 42, for example, gives a path ending in
            // /live/42_front.flv.
            player.startLivePlay("http://live-cdn.example/live/${data.anchorId}_front.flv")
            holder.setOnClickListener(R.id.ac3) {
                APPUtils.dealUrl(context, "app://jumpRoom?anchorId=${data.anchorId}")
            }
        }
    }

}
