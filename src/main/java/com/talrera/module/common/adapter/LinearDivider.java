package com.talrera.module.common.adapter;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing for a LinearLayoutManager list: a gap between neighbouring items (none after the last),
 * optionally a margin on both sides across the list and a colour painted into the gaps.
 */
public class LinearDivider extends RecyclerView.ItemDecoration {

    private final int sideSpace;
    private final int space;
    private final Paint paint;
    /** -1 follows the layout manager. */
    private final int orientation;

    /**
     * Gap between items along the list's own orientation.
     */
    public LinearDivider(int space) {
        this(0, space, 0, -1);
    }

    public LinearDivider(int space, int orientation) {
        this(0, space, 0, orientation);
    }

    /**
     * @param sideSpace margin on both sides across the list
     * @param space     gap between items
     * @param color     colour of the gaps, 0 for none
     */
    public LinearDivider(int sideSpace, int space, int color) {
        this(sideSpace, space, color, -1);
    }

    private LinearDivider(int sideSpace, int space, int color, int orientation) {
        this.sideSpace = sideSpace;
        this.space = space;
        this.orientation = orientation;
        if (color != 0) {
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(color);
        } else {
            paint = null;
        }
    }

    private int orientation(RecyclerView parent) {
        if (orientation >= 0) return orientation;
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        if (lm instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) lm).getOrientation();
        }
        return RecyclerView.VERTICAL;
    }

    private boolean isLast(View view, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        return adapter == null || position == adapter.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int gap = isLast(view, parent) ? 0 : space;
        if (orientation(parent) == RecyclerView.HORIZONTAL) {
            outRect.set(0, sideSpace, gap, sideSpace);
        } else {
            outRect.set(sideSpace, 0, sideSpace, gap);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (paint == null || space <= 0) return;
        boolean horizontal = orientation(parent) == RecyclerView.HORIZONTAL;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent)) continue;
            if (horizontal) {
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + space, child.getBottom(), paint);
            } else {
                c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + space, paint);
            }
        }
    }
}
