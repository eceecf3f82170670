package com.talrera.view;

import android.content.Context;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A one-line TextView that shrinks its text size until the whole text fits its width, so a long
 * value such as an order number is never cut. It never grows above the size it was given.
 */
public class FixTextView extends AppCompatTextView {
    private float baseSize;

    public FixTextView(Context context) {
        this(context, null);
    }

    public FixTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMaxLines(1);
        baseSize = getTextSize();
    }

    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        baseSize = getTextSize();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fit(w);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        fit(getWidth());
    }

    private void fit(int width) {
        int available = width - getCompoundPaddingLeft() - getCompoundPaddingRight();
        if (available <= 0 || baseSize == 0) return;
        TextPaint paint = new TextPaint(getPaint());
        paint.setTextSize(baseSize);
        float textWidth = paint.measureText(getText().toString());
        float size = textWidth > available ? baseSize * available / textWidth : baseSize;
        if (size != getTextSize()) super.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }
}
