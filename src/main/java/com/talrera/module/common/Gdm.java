package com.talrera.module.common;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing for a vertical GridLayoutManager list whose outer left and right edges may differ: the
 * columns stay equally wide while the gap between them is {@code middle}.
 */
public class Gdm extends RecyclerView.ItemDecoration {

    private final int left;
    private final int middle;
    private final int right;
    private final int top;
    private final int vertical;

    /**
     * @param left     left edge of the grid
     * @param middle   gap between columns
     * @param right    right edge of the grid
     * @param top      above the first row
     * @param vertical below every row
     */
    public Gdm(int left, int middle, int right, int top, int vertical) {
        this.left = left;
        this.middle = middle;
        this.right = right;
        this.top = top;
        this.vertical = vertical;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        if (!(parent.getLayoutManager() instanceof GridLayoutManager)) return;
        GridLayoutManager lm = (GridLayoutManager) parent.getLayoutManager();
        int spanCount = lm.getSpanCount();
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) return;
        GridLayoutManager.SpanSizeLookup lookup = lm.getSpanSizeLookup();
        int column = lookup.getSpanIndex(position, spanCount);
        int row = lookup.getSpanGroupIndex(position, spanCount);

        // left(0) = left, left(i + 1) = middle - right(i), right(i) = each - left(i); the last
        // column then ends with exactly `right`.
        int each = (left + right + (spanCount - 1) * middle) / spanCount;
        outRect.left = left + column * (middle - each);
        outRect.right = each - outRect.left;
        outRect.top = row == 0 ? top : 0;
        outRect.bottom = vertical;
    }
}
