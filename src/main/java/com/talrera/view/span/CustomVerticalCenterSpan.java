package com.talrera.view.span;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;

/**
 * Draws its text at its own size (pixels) and colour, centred vertically on the line, so a larger or
 * smaller part of a text lines up with the middle of the rest. A null colour keeps the text's colour.
 */
public class CustomVerticalCenterSpan extends ReplacementSpan {
    private final int textSize;
    private final String color;

    public CustomVerticalCenterSpan(int textSize, String color) {
        this.textSize = textSize;
        this.color = color;
    }

    private TextPaint spanPaint(Paint paint) {
        TextPaint p = new TextPaint(paint);
        p.setTextSize(textSize);
        if (color != null && !color.isEmpty()) p.setColor(Color.parseColor(color));
        return p;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        return Math.round(spanPaint(paint).measureText(text, start, end));
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                     int bottom, @NonNull Paint paint) {
        TextPaint p = spanPaint(paint);
        Paint.FontMetricsInt own = p.getFontMetricsInt();
        Paint.FontMetricsInt line = paint.getFontMetricsInt();
        // Both texts' middles meet at the middle of the line's font box.
        float lineCenter = y + (line.descent + line.ascent) / 2f;
        float baseline = lineCenter - (own.descent + own.ascent) / 2f;
        canvas.drawText(text, start, end, x, baseline, p);
    }
}
