/*
 * Adds spacing around items of a RecyclerView laid out by GridLayoutManager; other layout managers
 * get no offsets. getItemOffsets reads span index, span size and span group from the stored
 * SpanSizeLookup. Rows on the grid edges get the side, top and bottom paddings, and inner gaps get
 * half the middle padding on each side. The divider drawable is stored but is not drawn by the
 * shown code.
 */
package com.talrera.module.common.adapter;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridDivider extends RecyclerView.ItemDecoration {
    private int sidePadding;        // 左右两侧填充问题
    private int middlePadding;      // 中间间隔
    private int topPadding;         // 上侧填充
    private int bottomPadding;      // 下侧填充

    private Drawable divider;       // 设置颜色
    private GridLayoutManager.SpanSizeLookup spanSizeLookup;    // 每项所占列数

    /**
     * 默认是透明背景
     *
     * @param side   两侧的间隔
     * @param middle 中间的间隔
     * @param begin  上边的间隔
     * @param end    下边的间隔
     */
    public GridDivider(int side, int middle, int begin, int end) {
        this(side, middle, begin, end, null);
    }

    /**
     * With no lookup every item spans one column, so span index is position % spanCount and group
     * is position / spanCount.
     */
    public GridDivider(int side, int middle, int begin, int end, GridLayoutManager.SpanSizeLookup spanLookup) {
        divider = new ColorDrawable(Color.TRANSPARENT);

        this.sidePadding = side;
        this.middlePadding = middle;
        this.topPadding = begin;
        this.bottomPadding = end;
        this.spanSizeLookup = spanLookup;
        if (spanLookup == null) {
            this.spanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return 1;
                }
            };
        }

        // Caching lets repeated span index queries for the same position skip recomputation.
        this.spanSizeLookup.setSpanIndexCacheEnabled(true);
    }

    /**
     * Returns null for any other manager, which makes getItemOffsets add no spacing.
     */
    private GridLayoutManager getGridLayoutManager(@NonNull RecyclerView parent) {
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            return (GridLayoutManager) parent.getLayoutManager();
        }
        return null;
    }

    /**
     * The cast is caught so a wrong layout manager surfaces as IllegalStateException;
     * GridLayoutManager passes, since it extends LinearLayoutManager.
     */
    private int getLinearOrientation(RecyclerView parent) {
        LinearLayoutManager lm;
        try {
            lm = (LinearLayoutManager) parent.getLayoutManager();
        } catch (ClassCastException e) {
            throw new IllegalStateException("DividerDecoration can only be used with a LinearLayoutManager.", e);
        }
        return lm.getOrientation();
    }

    /**
     * 是否在列的最后加底
     */
    private boolean isAtEndEdge(GridLayoutManager lm, int position, int spanCount, int childCount) {
        // Vertical: with 10 items and 3 spans, 10 - 10 % 3 = 9, so only position 9 counts; with 9
        // items, none do. Horizontal: with 3 spans, positions 2, 5 and 8 count.
        boolean endEdge;
        if (lm.getOrientation() == RecyclerView.VERTICAL) {
            endEdge = position >= childCount - childCount % spanCount;
        } else {
            endEdge = ((position + 1) % spanCount == 0);
        }

        return endEdge;
    }

    /**
     * 结束分割线
     */
    private boolean isEndEdgeItem(GridLayoutManager lm, int position, int spanCount, int childCount) {
        boolean curEndEdge;
        if (lm.getOrientation() == RecyclerView.VERTICAL) {
            curEndEdge = position >= childCount - childCount % spanCount;
        } else {
            curEndEdge = ((position + 1) % spanCount == 0);
        }
        return curEndEdge;
    }

    /**
     * item是否为开始项item
     */
    protected boolean isStartEdgeItem(GridLayoutManager lm, int position,
                                      int spanCount, int childCount) {
        // Vertical, 2 spans: if item 0 spans more than one column, positions 0, 2 and 4 count;
        // otherwise positions 1, 3 and 5 do. Horizontal uses the same last-partial-row rule as
        // isAtEndEdge.
        boolean curStartEdge = false;

        if (lm.getOrientation() == RecyclerView.VERTICAL) {
            if (spanSizeLookup.getSpanSize(0) > 1) {
                curStartEdge = position % spanCount == 0;
            } else {
                curStartEdge = (position + 1) % spanCount == 0;
            }
        } else {
            curStartEdge = position >= childCount - childCount % spanCount;
        }

        return curStartEdge;
    }

    /**
     * 设置顶部的item，确定位置间距
     */
    @Override
    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
        // This position-based overload is the one RecyclerView's default view-based getItemOffsets
        // calls.
        GridLayoutManager lm = getGridLayoutManager(parent);
        if (lm == null) {
            return;
        }

        int spanCount = lm.getSpanCount();

        // 当第一行数据为头部部分时，则不写间距
        if (itemPosition == 0 && spanSizeLookup.getSpanSize(0) == spanCount) {
            return;
        }

        // Example: 3 spans, middle 10, side 16, top 20, bottom 30, 7 one-span items. Item 0 ends
        // with left 16, right 5, top 20, bottom 10. Item 6 is in group 2, which is also the last
        // group, so it gets left 16 and bottom 30.
        outRect.set(middlePadding / 2, 0, middlePadding / 2, middlePadding);

        int spanIndex = spanSizeLookup.getSpanIndex(itemPosition, spanCount);   // 占位index
        // For an item spanning 2 columns from index 1 in a 3-span grid, spanEndIndex is 2, so it
        // gets the right side padding.
        int spanEndIndex = spanIndex + spanSizeLookup.getSpanSize(itemPosition) - 1;
        int spanGroup = spanSizeLookup.getSpanGroupIndex(itemPosition, spanCount);  // 当前组
        if (spanGroup == 0) {
            outRect.top = topPadding;
        }

        // 一行的start项与end项单独设置
        if (spanIndex == 0) {
            outRect.left = sidePadding;
        }
        if (spanEndIndex == spanCount - 1) {
            outRect.right = sidePadding;
        }

        // Requires an adapter to be attached; the last item's group decides which row gets
        // bottomPadding.
        int itemCount = parent.getAdapter().getItemCount();

        // 最后一组使用底部间隔
        if (spanGroup == spanSizeLookup.getSpanGroupIndex(itemCount - 1, spanCount)) {
            outRect.bottom = bottomPadding;
        }
    }

    /**
     * A null argument keeps the current drawable, which is transparent by default.
     */
    public void setDivider(Drawable divier) {
        if (divier != null) {
            this.divider = divier;
        }
    }
}
