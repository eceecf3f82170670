/*
 * Wraps the spinner_list_item layout, whose root is itself a TextView, so rootView and
 * textViewSpinner always hold the same object. Both inflate overloads end in bind, which does no
 * child lookup and only casts the root.
 */
package com.talrera.voicebroadcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talrera.voicebroadcast.R;

import java.util.Objects;

public final class SpinnerListItemBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView textViewSpinner;

    private SpinnerListItemBinding(@NonNull TextView rootView, @NonNull TextView textViewSpinner) {
        this.rootView = rootView;
        this.textViewSpinner = textViewSpinner;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static SpinnerListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SpinnerListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent lets the root take its layout params. Attaching is done separately
        // below, so the inflated view is returned rather than the parent.
        View root = inflater.inflate(R.layout.spinner_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SpinnerListItemBinding bind(@NonNull View rootView) {
        Objects.requireNonNull(rootView, "rootView");

        // The root is the text view, so a root of any other type throws ClassCastException here
        // instead of producing a binding.
        TextView textViewSpinner = (TextView) rootView;

        return new SpinnerListItemBinding((TextView) rootView, textViewSpinner);
    }
}
