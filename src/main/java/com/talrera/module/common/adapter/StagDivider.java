package com.talrera.module.common.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Spacing for a StaggeredGridLayoutManager list: outer margin on both sides, a gap between
 * columns, a top margin above the first row, a bottom margin and a gap between rows.
 */
public class StagDivider extends RecyclerView.ItemDecoration {

    private final int side;
    private final int middle;
    private final int top;
    private final int bottom;
    private final int vertical;

    /**
     * @param side     left and right edge of the grid
     * @param middle   gap between columns
     * @param top      above the first row
     * @param bottom   below every item of the last rows
     * @param vertical gap between rows
     */
    public StagDivider(int side, int middle, int top, int bottom, int vertical) {
        this.side = side;
        this.middle = middle;
        this.top = top;
        this.bottom = bottom;
        this.vertical = vertical;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        if (!(parent.getLayoutManager() instanceof StaggeredGridLayoutManager)
                || !(view.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams)) {
            return;
        }
        int spanCount = ((StaggeredGridLayoutManager) parent.getLayoutManager()).getSpanCount();
        StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
        int position = parent.getChildAdapterPosition(view);
        int itemCount = state.getItemCount();

        if (lp.isFullSpan()) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        int column = lp.getSpanIndex();
        // Every column gives up the same width, so the columns stay equally wide:
        // left(0) = side, left(i + 1) = middle - right(i), right(i) = each - left(i).
        int each = (2 * side + (spanCount - 1) * middle) / spanCount;
        outRect.left = side + column * (middle - each);
        outRect.right = each - outRect.left;
        outRect.top = position < spanCount ? top : 0;
        outRect.bottom = position >= itemCount - spanCount ? bottom : vertical;
    }
}
