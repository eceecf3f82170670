/*
 * Wraps a RecyclerView row and offers id-based helpers that set text, images, backgrounds,
 * visibility, activation, click listeners and the left or right text of a ComposeTextView. Every
 * id-based setter goes through getView: the first call for an id runs findViewById on the row and
 * stores the result in a SparseArray, and later calls take it from there. Each setter returns
 * this, so binding code can chain several calls on one holder.
 */
package com.talrera.module.common.adapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talrera.util.image.ImageUtil;
import com.talrera.view.ComposeTextView;

/**
 * View holder of RecyclerAdapter. Child views are looked up once and cached by id; the setters
 * return the holder so calls can be chained.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    /**
     * Keyed by view id; the holder keeps the same itemView for its whole life, so cached children
     * stay valid across rebinds.
     */
    private final SparseArray<View> views = new SparseArray<>();

    public BaseViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(@IdRes int id) {
        View view = views.get(id);
        // An id that is not in the row stores null, so the search runs again on the next call. The
        // cast to T is unchecked, so asking for the wrong type, such as setText on an ImageView
        // id, fails with ClassCastException in the calling setter.
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return (T) view;
    }

    public BaseViewHolder setText(@IdRes int id, CharSequence text) {
        TextView view = getView(id);
        view.setText(text);
        return this;
    }

    public BaseViewHolder setImageResource(@IdRes int id, @DrawableRes int res) {
        ImageView view = getView(id);
        view.setImageResource(res);
        return this;
    }

    public BaseViewHolder setImageUrl(@IdRes int id, String url) {
        ImageUtil.loadImg((ImageView) getView(id), url);
        return this;
    }

    /**
     * Like setImageUrl but without the fade-in, for rows that are rebound often.
     */
    public BaseViewHolder setImageUrlQuick(@IdRes int id, String url) {
        ImageUtil.loadImgQuick((ImageView) getView(id), url);
        return this;
    }

    public BaseViewHolder setBackgroundRes(@IdRes int id, @DrawableRes int res) {
        getView(id).setBackgroundResource(res);
        return this;
    }

    /**
     * false makes the view GONE.
     */
    public BaseViewHolder setVisible(@IdRes int id, boolean visible) {
        getView(id).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * false makes the view INVISIBLE, so it keeps its space.
     */
    public BaseViewHolder setVisibleNotGone(@IdRes int id, boolean visible) {
        getView(id).setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        return this;
    }

    public BaseViewHolder setActivated(@IdRes int id, boolean activated) {
        getView(id).setActivated(activated);
        return this;
    }

    public BaseViewHolder showView(@IdRes int id) {
        // showView and hideView are shorthands for setVisible, so hideView gives GONE, not
        // INVISIBLE.
        return setVisible(id, true);
    }

    public BaseViewHolder hideView(@IdRes int id) {
        return setVisible(id, false);
    }

    public BaseViewHolder setComposeText(@IdRes int id, CharSequence text) {
        // Sets only the left text of a ComposeTextView; the right text goes through
        // setComposeRightText.
        ComposeTextView view = getView(id);
        view.setLeftText(text);
        return this;
    }

    public BaseViewHolder setComposeRightText(@IdRes int id, CharSequence text) {
        ComposeTextView view = getView(id);
        view.setRightText(text);
        return this;
    }

    public BaseViewHolder setOnClickListener(@IdRes int id, View.OnClickListener listener) {
        getView(id).setOnClickListener(listener);
        return this;
    }

    /**
     * Click on the whole row.
     */
    public BaseViewHolder setOnItemClickListener(View.OnClickListener listener) {
        // The listener goes on itemView itself; a child given its own listener through
        // setOnClickListener takes the clicks on that child.
        itemView.setOnClickListener(listener);
        return this;
    }
}
