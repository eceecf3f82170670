// Stand-in for BannerViewPager 3.x: com.zhpan.bannerview.indicator.DrawableIndicator.
package com.zhpan.bannerview.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

/**
 * One mark per banner page in a row: the checked drawable for the current page, the normal one for
 * the others (dots when no drawables are set).
 */
public class DrawableIndicator extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Drawable normal;
    private Drawable checked;
    private int gap;
    private int size;
    private int pageSize;
    private int current;

    public DrawableIndicator(Context context) {
        this(context, null);
    }

    public DrawableIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        gap = (int) (6 * density);
        size = (int) (6 * density);
    }

    public DrawableIndicator setIndicatorDrawable(int normalRes, int checkedRes) {
        normal = ContextCompat.getDrawable(getContext(), normalRes);
        checked = ContextCompat.getDrawable(getContext(), checkedRes);
        requestLayout();
        return this;
    }

    public DrawableIndicator setIndicatorGap(int gap) {
        this.gap = gap;
        requestLayout();
        return this;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
        requestLayout();
        invalidate();
    }

    public void onPageSelected(int position) {
        current = position;
        invalidate();
    }

    private int markWidth(Drawable d) {
        return d != null && d.getIntrinsicWidth() > 0 ? d.getIntrinsicWidth() : size;
    }

    private int markHeight(Drawable d) {
        return d != null && d.getIntrinsicHeight() > 0 ? d.getIntrinsicHeight() : size;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = pageSize == 0 ? 0
                : (pageSize - 1) * (markWidth(normal) + gap) + markWidth(checked);
        int height = Math.max(markHeight(normal), markHeight(checked));
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int x = getPaddingLeft();
        for (int i = 0; i < pageSize; i++) {
            boolean on = i == current;
            Drawable d = on ? checked : normal;
            int w = markWidth(d);
            int h = markHeight(d);
            int top = (getHeight() - h) / 2;
            if (d != null) {
                d.setBounds(x, top, x + w, top + h);
                d.draw(canvas);
            } else {
                paint.setColor(on ? 0xFFFFFFFF : 0x80FFFFFF);
                canvas.drawCircle(x + w / 2f, top + h / 2f, w / 2f, paint);
            }
            x += w + gap;
        }
    }
}
