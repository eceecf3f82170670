/*
 * Builds a pager tab title from a caller's layout and restyles it as the navigator reports
 * selection and scroll progress. The constructor inflates the layout, finds the first TextView and
 * ImageView by a depth-first search, and seeds both colours from the text's current colour. The
 * setters only store styling, which takes effect at the next onSelected or onDeselected, since
 * both go through show. onLeave and onEnter change only the colour, and only when useGrandient is
 * set.
 */
package com.talrera.view;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * Tab title (number index) of a CommonNavigator, inflated from the layout the caller passes. The
 * layout's root is lLayout, its first TextView the title and its first ImageView (if any) the mark
 * shown under the selected title when useImg is on. Selection switches colour, text size (px) and,
 * with useBold, the bold face; with useGrandient the colour blends while the pager scrolls.
 */
public class KindTitleView extends FrameLayout implements IPagerTitleView {
    public final TextView textView;
    public final ViewGroup lLayout;
    private final ImageView indicatorImg;
    private final ArgbEvaluator evaluator = new ArgbEvaluator();

    private int normalColor;
    private int selectedColor;
    private float normalSize;
    private float selectedSize;
    private boolean useBold;
    private boolean useImg;
    private boolean useGrandient;
    private int indicatorImgRes;

    public KindTitleView(Context context, int layoutRes, int index) {
        super(context);
        // Inflating with this frame as parent but without attaching gives the root FrameLayout
        // layout params; addView then attaches it.
        View root = LayoutInflater.from(context).inflate(layoutRes, this, false);
        addView(root);
        // A root that is not a ViewGroup cannot hold a fallback TextView, so this frame takes that
        // role.
        lLayout = root instanceof ViewGroup ? (ViewGroup) root : this;
        TextView text = find(root, TextView.class);
        if (text == null) {
            text = new TextView(context);
            // A layout without any TextView still gets one, so textView is never null.
            lLayout.addView(text);
        }
        textView = text;
        indicatorImg = find(root, ImageView.class);
        // Until the setters run, the selected and normal colours are equal, so selection alone
        // changes no colour.
        normalColor = selectedColor = textView.getCurrentTextColor();
    }

    /**
     * Searches pre-order: the view itself, then each child's subtree in order. It returns the
     * first match, or null if there is none.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    public int getNormalColor() {
        return normalColor;
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }

    public float getNormalSize() {
        return normalSize;
    }

    public void setNormalSize(float normalSize) {
        this.normalSize = normalSize;
    }

    public float getSelectedSize() {
        return selectedSize;
    }

    public void setSelectedSize(float selectedSize) {
        this.selectedSize = selectedSize;
    }

    public boolean isUseBold() {
        return useBold;
    }

    public void setUseBold(boolean useBold) {
        this.useBold = useBold;
    }

    public boolean isUseImg() {
        return useImg;
    }

    public void setUseImg(boolean useImg) {
        this.useImg = useImg;
    }

    public int getIndicatorImgRes() {
        return indicatorImgRes;
    }

    public void setIndicatorImgRes(int indicatorImgRes) {
        this.indicatorImgRes = indicatorImgRes;
    }

    public void setUseGrandient(boolean useGrandient) {
        this.useGrandient = useGrandient;
    }

    private void show(boolean selected) {
        textView.setTextColor(selected ? selectedColor : normalColor);
        float size = selected ? selectedSize : normalSize;
        // A size of zero or less, the default, leaves the current text size unchanged.
        if (size > 0) textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        // Without useBold the typeface stays as the layout set it.
        if (useBold) textView.setTypeface(Typeface.defaultFromStyle(selected ? Typeface.BOLD : Typeface.NORMAL));
        if (indicatorImg != null) {
            if (useImg) {
                // A resource id of 0 keeps whatever image the layout gave.
                if (indicatorImgRes != 0) indicatorImg.setImageResource(indicatorImgRes);
                // INVISIBLE keeps the mark's space in the layout, unlike GONE below.
                indicatorImg.setVisibility(selected ? VISIBLE : INVISIBLE);
            } else {
                // With useImg off, the mark is removed from layout entirely.
                indicatorImg.setVisibility(GONE);
            }
        }
    }

    @Override
    public void onSelected(int index, int totalCount) {
        show(true);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        show(false);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        // leavePercent 0 gives selectedColor and 1 gives normalColor, so the title fades toward
        // normal as the pager moves away from it.
        if (useGrandient) textView.setTextColor((Integer) evaluator.evaluate(leavePercent, selectedColor, normalColor));
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        // This is the reverse blend: enterPercent 0 gives normalColor and 1 gives selectedColor.
        if (useGrandient) textView.setTextColor((Integer) evaluator.evaluate(enterPercent, normalColor, selectedColor));
    }
}
