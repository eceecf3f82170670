/*
 * Highlights the first occurrence of each tag inside source and sets the result on the TextView,
 * either as a separate color span and absolute size span, or as one CustomVerticalCenterSpan
 * carrying both when isCenter is true.
 */
package com.talrera.util

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import com.talrera.module.app.App
import com.talrera.view.span.CustomVerticalCenterSpan

/**
 * 文本样式
 */
object FormatKotlinUtils {

    /**
     * 为 source 中首次出现的每个 tag 设置颜色和字号
     */
    fun formatTextViewStyle(tv: TextView?, source: String, color: String?, textSize: Float, isCenter: Boolean = false,
                            vararg tag: String) {
        // A null view, an empty source or no tags returns before touching the view, so its old
        // text stays.
        if (tv == null) return
        if (TextUtils.isEmpty(source)) return
        if (tag.isEmpty()) return
        val ss = SpannableString(source)
        tag.forEach { label ->
            if (!TextUtils.isEmpty(label) && source.contains(label)) {
                // Only the first match is styled: for source "a-a" and tag "a", start is 0 and end
                // is 1.
                val start = source.indexOf(label)
                val end = start + label.length
                if (!isCenter) {
                    ss.setSpan(ForegroundColorSpan(Color.parseColor(color)), start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                    ss.setSpan(AbsoluteSizeSpan(App.dip2px(textSize.toFloat())), start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                } else {
                    ss.setSpan(CustomVerticalCenterSpan(App.dip2px(textSize.toFloat()), color), start, end,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                }
            }
        }
        tv.text = ss
    }

}
