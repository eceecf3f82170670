/*
 * Draws one dot per adapter item, centred in the view, and asks the adapter only for its count.
 * The pager callbacks store a position and scroll offset and redraw. onDraw then places the
 * selected dot between that position's dot and the next one, by the offset. The measured size is
 * the row of dots plus padding.
 */
package com.talrera.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;

/**
 * Row of round dots for a MagicIndicator: one per adapter.getCount(), the selected one in the
 * selected colour sliding along while the pager scrolls. Positions past the count wrap (looping
 * pagers).
 */
public class CRNavigator extends View implements IPagerNavigator {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Radius 3dp and gap 6dp, where gap is the space between the edges of neighbouring dots.
     */
    private final float radius;
    private final float gap;
    /**
     * With a null adapter the count is 0: nothing is drawn and the width is only the padding.
     */
    private CommonNavigatorAdapter adapter;
    private int selectedColor = 0xFFFFFFFF;
    private int normalColor = 0x80FFFFFF;
    private int current;
    private float offset;

    public CRNavigator(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        radius = 3 * density;
        gap = 6 * density;
    }

    public void setColor(int selectedColor, int normalColor) {
        this.selectedColor = selectedColor;
        this.normalColor = normalColor;
        invalidate();
    }

    public CommonNavigatorAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        this.adapter = adapter;
        notifyDataSetChanged();
    }

    private int count() {
        return adapter == null ? 0 : adapter.getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int n = count();
        // For example 3 dots at density 2 give radius 6 and gap 12: 3*12 + 2*12 = 60 px plus
        // padding. With 0 dots, max keeps the gap term at 0.
        int width = (int) Math.ceil(n * 2 * radius + Math.max(0, n - 1) * gap) + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(2 * radius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int n = count();
        if (n == 0) return;
        float step = 2 * radius + gap;
        // The centre of the first dot, chosen so the row sits in the middle. For width 100, 3 dots
        // and step 24, the row is 60, so start = 20 + 6 = 26, and the dots fall at 26, 50 and 74.
        float start = (getWidth() - (n * step - gap)) / 2f + radius;
        float cy = getHeight() / 2f;
        paint.setColor(normalColor);
        for (int i = 0; i < n; i++) canvas.drawCircle(start + i * step, cy, radius, paint);
        // Modulo wraps looping positions, so position 7 with 3 dots lands on dot 1.
        int from = current % n;
        // On the last dot the offset is ignored, so the dot never slides past the row's end. For
        // from 1 and offset 0.5 in the example above, x = 50 + 12 = 62.
        float x = start + from * step + (from == n - 1 ? 0 : offset * step);
        paint.setColor(selectedColor);
        canvas.drawCircle(x, cy, radius, paint);
    }

    @Override
    public void onAttachToMagicIndicator() {
    }

    @Override
    public void onDetachFromMagicIndicator() {
    }

    @Override
    public void notifyDataSetChanged() {
        requestLayout();
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        current = position;
        offset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        current = position;
        // A settled selection clears the offset so the dot sits exactly on its page.
        offset = 0;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
