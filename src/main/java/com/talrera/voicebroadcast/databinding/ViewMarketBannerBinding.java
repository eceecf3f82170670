/*
 * Binds the view_market_banner layout: a ConstraintLayout root with a CardView named base, a
 * MagicIndicator and a LoopViewPager. The inflate overloads pass the inflated root to bind, which
 * resolves base, indicator and viewpager in that order. bind throws a NullPointerException naming
 * the first one it cannot find; otherwise all three fields of the returned binding are non-null.
 */
package com.talrera.voicebroadcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talrera.view.LoopViewPager;
import com.talrera.voicebroadcast.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ViewMarketBannerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView base;

    @NonNull
    public final MagicIndicator indicator;

    @NonNull
    public final LoopViewPager viewpager;

    private ViewMarketBannerBinding(@NonNull ConstraintLayout rootView, @NonNull CardView base,
            @NonNull MagicIndicator indicator, @NonNull LoopViewPager viewpager) {
        this.rootView = rootView;
        this.base = base;
        this.indicator = indicator;
        this.viewpager = viewpager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewMarketBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewMarketBannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent gives the root its layout params; attaching is done separately so the
        // root, not the parent, is returned.
        View root = inflater.inflate(R.layout.view_market_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewMarketBannerBinding bind(@NonNull View rootView) {
        // Look up each required child view; a missing one breaks out to the error below.
        int id;
        missingId: {
            id = R.id.base;
            CardView base = rootView.findViewById(id);
            if (base == null) {
                break missingId;
            }

            id = R.id.indicator;
            MagicIndicator indicator = rootView.findViewById(id);
            if (indicator == null) {
                break missingId;
            }

            id = R.id.viewpager;
            // A view with id viewpager that is not a LoopViewPager throws ClassCastException at
            // this assignment, before the null check.
            LoopViewPager viewpager = rootView.findViewById(id);
            if (viewpager == null) {
                break missingId;
            }

            // Reached only when all three lookups found views; the root cast needs a
            // ConstraintLayout root.
            return new ViewMarketBannerBinding((ConstraintLayout) rootView, base, indicator,
                    viewpager);
        }
        // id still holds the failed lookup's value, since each id is assigned just before its
        // search and the block exits at the first null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
