package com.talrera.view;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Shows a left text followed by a right text, e.g. a price and its unit. The left part can have
 * its own size in pixels; the right part keeps the view's text size.
 */
public class ComposeTextView extends AppCompatTextView {
    private CharSequence leftText = "";
    private CharSequence rightText = "";
    private int leftSize;
    private boolean rightBold;

    public ComposeTextView(Context context) {
        super(context);
    }

    public ComposeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ComposeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setLeftText(CharSequence text) {
        leftText = text == null ? "" : text;
        compose();
    }

    public void setRightText(CharSequence text) {
        rightText = text == null ? "" : text;
        compose();
    }

    /** Size of the left text in pixels. */
    public void setLeftTextSize(float px) {
        leftSize = Math.round(px);
        compose();
    }

    public void setLeftSize(float px) {
        setLeftTextSize(px);
    }

    /** Shows the right text, a number, in bold. */
    public void setRightNumberFontStyle() {
        rightBold = true;
        compose();
    }

    private void compose() {
        SpannableStringBuilder sb = new SpannableStringBuilder(leftText);
        if (leftSize > 0 && leftText.length() > 0) {
            sb.setSpan(new AbsoluteSizeSpan(leftSize), 0, leftText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        int start = sb.length();
        sb.append(rightText);
        if (rightBold && rightText.length() > 0) {
            sb.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), start, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(sb);
    }
}
