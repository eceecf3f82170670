/*
 * Binds the v_expand_text_view layout: a ConstraintLayout root with a CustomNestedScrollView and
 * two TextViews, tvExpand and tvOriginal. The inflate overloads lead into bind, which resolves
 * scroll_view, tv_expand and tv_original in that order. bind throws a NullPointerException naming
 * the first missing one; otherwise every field of the returned binding is non-null.
 */
package com.talrera.voicebroadcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talrera.view.CustomNestedScrollView;
import com.talrera.voicebroadcast.R;

public final class VExpandTextViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CustomNestedScrollView scrollView;

    @NonNull
    public final TextView tvExpand;

    @NonNull
    public final TextView tvOriginal;

    private VExpandTextViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull CustomNestedScrollView scrollView, @NonNull TextView tvExpand,
            @NonNull TextView tvOriginal) {
        this.rootView = rootView;
        this.scrollView = scrollView;
        this.tvExpand = tvExpand;
        this.tvOriginal = tvOriginal;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VExpandTextViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VExpandTextViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching keeps the parent's layout params on the
        // root and returns the root; attaching with a null parent fails at addView.
        View root = inflater.inflate(R.layout.v_expand_text_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VExpandTextViewBinding bind(@NonNull View rootView) {
        // Look up each required child view; a missing one breaks out to the error below.
        int id;
        missingId: {
            id = R.id.scroll_view;
            // The lookup covers the whole subtree, so the text views need not be direct children
            // of the root; they may sit inside the scroll view.
            CustomNestedScrollView scrollView = rootView.findViewById(id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.tv_expand;
            TextView tvExpand = rootView.findViewById(id);
            if (tvExpand == null) {
                break missingId;
            }

            id = R.id.tv_original;
            TextView tvOriginal = rootView.findViewById(id);
            if (tvOriginal == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout's root is not a
            // ConstraintLayout.
            return new VExpandTextViewBinding((ConstraintLayout) rootView, scrollView, tvExpand,
                    tvOriginal);
        }
        // id is the last value assigned before the break, which is the lookup that returned null,
        // so the message names the view that is actually missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
