/*
 * Binds the viewpager_large_pic layout: a ConstraintLayout root with one required ImageView,
 * ivPic. Both inflate overloads end in bind. bind returns a binding with ivPic set or throws a
 * NullPointerException naming the missing iv_pic id.
 */
package com.talrera.voicebroadcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talrera.voicebroadcast.R;

public final class ViewpagerLargePicBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivPic;

    private ViewpagerLargePicBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivPic) {
        this.rootView = rootView;
        this.ivPic = ivPic;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewpagerLargePicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewpagerLargePicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; attaching is done below so the inflated page
        // root is returned, and attachToParent as true needs a non-null parent.
        View root = inflater.inflate(R.layout.viewpager_large_pic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewpagerLargePicBinding bind(@NonNull View rootView) {
        // Look up each required child view; a missing one breaks out to the error below.
        int id;
        missingId: {
            id = R.id.iv_pic;
            // The search covers the whole subtree under the root, so iv_pic may be nested at any
            // depth.
            ImageView ivPic = rootView.findViewById(id);
            if (ivPic == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout's root is not a
            // ConstraintLayout.
            return new ViewpagerLargePicBinding((ConstraintLayout) rootView, ivPic);
        }
        // getResourceName turns the id into a package:id/iv_pic style name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
