/*
 * Binds each audience user's avatar URL to the civ_audience image view, so the given row layout
 * must contain that id.
 */
package com.talrera.module.wwj

import android.content.Context
import com.chaojijia.shenzhen.R
import com.talrera.bean.other.AudienceBaseInfo
import com.talrera.module.common.adapter.BaseViewHolder
import com.talrera.module.common.adapter.RecyclerAdapter

/**
 * Avatars of the room's audience.
 */
class AudienceAdapter(context: Context?, layoutResId: Int) :
    RecyclerAdapter<AudienceBaseInfo.AudienceUser>(context, layoutResId) {
    override fun convert(helper: BaseViewHolder, item: AudienceBaseInfo.AudienceUser) {
        helper.setImageUrl(R.id.civ_audience, item.avatar)
    }
}
