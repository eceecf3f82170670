/*
 * Binds chat Message items into one ShapeText per row and styles each row by newstype. Join and
 * text rows get a colored span at the start, while system, hit and other rows are colored whole.
 * After layout, the row's corner radius is picked from its line count. A click may then open a
 * ClickCommentDialog under the fragment's child fragment manager.
 */
package com.talrera.module.wwj

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import com.chaojijia.shenzhen.R
import com.talrera.bean.im.Message
import com.talrera.module.app.App
import com.talrera.module.common.ClickCommentDialog
import com.talrera.module.common.adapter.BaseViewHolder
import com.talrera.module.common.adapter.RecyclerAdapter
import com.talrera.util.APPUtils
import com.talrera.view.ShapeText

class WaWaMessageAdapter(private val fragment: com.talrera.module.wwj.WaWaFragment, context: android.content.Context?) : RecyclerAdapter<Message>(context, R.layout.g6) {
    override fun convert(helper: BaseViewHolder, item: Message) {
        // Writes the converted body back onto the item itself, so the change outlives this bind.
        item.body = APPUtils.toDBC(item.body)
        var content = APPUtils.handUserNick(item.from, item.nick) + "：" + item.body
        val tvId = helper.getView<ShapeText>(R.id.a96)
        tvId.setTextColor(0xFFFFFFFF.toInt())
        
        when(item.newstype) {
            "join", "text" -> {
                if ("join" == item.newstype) content = item.body
                // The span ends at the nick length plus one to cover the separator. For example,
                // the nick "Anna" gives 5, which colors "Anna：" in a text row.
                var iStart = APPUtils.handUserNick(item.from, item.nick).length + 1
                val styledContent = SpannableString(content)
                var startPosition = if ("text" == item.newstype) 0 else 2
                styledContent.setSpan(ForegroundColorSpan(0xFFFFC633.toInt()), startPosition, iStart, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                tvId.text = styledContent
            }
            "system" -> {
                tvId.setTextColor(0xFFFFC633.toInt())
                tvId.text = item.nick + "：" + item.body
            }
            "hit" -> {
                content = "恭喜" + APPUtils.handUserNick(item.from, item.nick) + "抓中奖品啦！"
                tvId.setTextColor(0xFFFFC633.toInt())
                tvId.text = content
            }
            else -> {
                tvId.setTextColor(0xFFFFC633.toInt())
                tvId.text = content
            }
        }
        // Posted so that lineCount reflects laid-out text; before layout a TextView reports 0
        // lines.
        tvId.post { updateCornerRadius(tvId) }
        helper.setOnItemClickListener { showCommentDialog(fragment, item, it) }
    }

    private companion object {
        private fun updateCornerRadius(text: ShapeText) {
            // Exactly one line uses s13, and any other count, including 0, uses s10.
            val radiusResId = if (text.lineCount == 1) com.talrera.compose.R.dimen.s13 else com.talrera.compose.R.dimen.s10
            text.setRadius(App.mContext.resources.getDimension(radiusResId))
        }

        private fun showCommentDialog(fragment: com.talrera.module.wwj.WaWaFragment, item: Message, view: View?) {
            // Only other users' text messages that are not of system type can be commented on, and
            // only while the local player is not playing.
            if (!fragment.myState.isPlaying && APPUtils.getUserIdFrom(item.from) != App.myAccount.data.userId && "system" != item.type && "text" == item.newstype) {
                ClickCommentDialog.newInstance(item).showAllowingLoss(fragment.childFragmentManager, null)
            }
        }
    }
}
