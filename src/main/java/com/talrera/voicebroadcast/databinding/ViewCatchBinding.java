/*
 * Binds the view_catch layout: a ConstraintLayout root with eight required children. These are two
 * nested ConstraintLayouts, clCatch and clFail, two CircleImageViews, two ShapeViews and two
 * TextViews. Both inflate overloads end in bind, which looks each child up by id in declaration
 * order. It stops at the first one missing with a NullPointerException naming that id. A returned
 * binding therefore has all eight fields set and shares them with the view tree it was bound to.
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

import com.talrera.view.ShapeView;
import com.talrera.voicebroadcast.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ViewCatchBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clCatch;

    @NonNull
    public final ConstraintLayout clFail;

    @NonNull
    public final CircleImageView cvAvatar;

    @NonNull
    public final CircleImageView cvAvatar2;

    @NonNull
    public final ShapeView shapeView;

    @NonNull
    public final ShapeView shapeView2;

    @NonNull
    public final TextView tvFail;

    @NonNull
    public final TextView tvName;

    /**
     * Private so the only way in is bind, which has already checked each view; nothing here checks
     * them again.
     */
    private ViewCatchBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clCatch,
            @NonNull ConstraintLayout clFail, @NonNull CircleImageView cvAvatar,
            @NonNull CircleImageView cvAvatar2, @NonNull ShapeView shapeView,
            @NonNull ShapeView shapeView2, @NonNull TextView tvFail, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.clCatch = clCatch;
        this.clFail = clFail;
        this.cvAvatar = cvAvatar;
        this.cvAvatar2 = cvAvatar2;
        this.shapeView = shapeView;
        this.shapeView2 = shapeView2;
        this.tvFail = tvFail;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewCatchBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached with no parent, leaving the root without container layout params until
        // the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewCatchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching keeps the parent's layout params on the
        // root. When attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.view_catch, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewCatchBinding bind(@NonNull View rootView) {
        // Look up each required child view; a missing one breaks out to the error below.
        int id;
        missingId: {
            id = R.id.cl_catch;
            // findViewById searches the root and all descendants, so the avatar, shape and text
            // views may sit inside clCatch, clFail or elsewhere in the tree.
            ConstraintLayout clCatch = rootView.findViewById(id);
            if (clCatch == null) {
                break missingId;
            }

            id = R.id.cl_fail;
            ConstraintLayout clFail = rootView.findViewById(id);
            if (clFail == null) {
                break missingId;
            }

            id = R.id.cv_avatar;
            CircleImageView cvAvatar = rootView.findViewById(id);
            if (cvAvatar == null) {
                break missingId;
            }

            // A view found under this id but not of type CircleImageView throws ClassCastException
            // at this assignment rather than the missing-id error.
            id = R.id.cv_avatar2;
            CircleImageView cvAvatar2 = rootView.findViewById(id);
            if (cvAvatar2 == null) {
                break missingId;
            }

            id = R.id.shape_view;
            ShapeView shapeView = rootView.findViewById(id);
            if (shapeView == null) {
                break missingId;
            }

            id = R.id.shape_view2;
            ShapeView shapeView2 = rootView.findViewById(id);
            if (shapeView2 == null) {
                break missingId;
            }

            // With both tv_fail and tv_name missing, the error names tv_fail, since its lookup
            // comes first.
            id = R.id.tv_fail;
            TextView tvFail = rootView.findViewById(id);
            if (tvFail == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            // Reached only after all eight lookups succeed; the root cast needs a ConstraintLayout
            // root.
            return new ViewCatchBinding((ConstraintLayout) rootView, clCatch, clFail, cvAvatar,
                    cvAvatar2, shapeView, shapeView2, tvFail, tvName);
        }
        // getResourceName turns the failed int id into a package:id/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
