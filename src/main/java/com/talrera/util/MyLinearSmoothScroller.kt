/*
 * Smooth-scrolls a RecyclerView so the target item lines up with the start edge of the list,
 * horizontally or vertically.
 */
package com.talrera.util

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

class MyLinearSmoothScroller(context: Context) : LinearSmoothScroller(context) {
    var context: Context = context

    override fun getHorizontalSnapPreference(): Int {
        return SNAP_TO_START
    }

    override fun getVerticalSnapPreference(): Int {
        return SNAP_TO_START
    }
}
