/*
 * Binds the user_first_game_window_dialog layout: a ConstraintLayout root and twelve required
 * child views of ImageButton, ImageView, Space and TextView types. Both inflate overloads end in
 * bind, which finds each child by id in a fixed order. It either builds the binding from all of
 * them or throws a NullPointerException naming the first id it could not find. Fields are final
 * and set once in the private constructor, so a binding keeps the same view instances for its
 * lifetime.
 */
package com.talrera.voicebroadcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;

import com.talrera.voicebroadcast.R;

public final class UserFirstGameWindowDialogBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, typed as ConstraintLayout so callers get the
     * concrete root type without casting.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageButton ivClose;

    @NonNull
    public final ImageView ivJiao;

    @NonNull
    public final ImageView ivReduce;

    @NonNull
    public final Space space;

    @NonNull
    public final Space spaceAli;

    @NonNull
    public final TextView time;

    @NonNull
    public final TextView tvRecomend;

    @NonNull
    public final TextView tvTips;

    @NonNull
    public final ImageView vBg;

    @NonNull
    public final TextView vMore;

    @NonNull
    public final ImageView wx;

    @NonNull
    public final ImageView zfb;

    /**
     * Private, so instances come only through bind, which has already checked that every argument
     * was found; the constructor itself checks nothing.
     */
    private UserFirstGameWindowDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageButton ivClose, @NonNull ImageView ivJiao, @NonNull ImageView ivReduce,
            @NonNull Space space, @NonNull Space spaceAli, @NonNull TextView time,
            @NonNull TextView tvRecomend, @NonNull TextView tvTips, @NonNull ImageView vBg,
            @NonNull TextView vMore, @NonNull ImageView wx, @NonNull ImageView zfb) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.ivJiao = ivJiao;
        this.ivReduce = ivReduce;
        this.space = space;
        this.spaceAli = spaceAli;
        this.time = time;
        this.tvRecomend = tvRecomend;
        this.tvTips = tvTips;
        this.vBg = vBg;
        this.vMore = vMore;
        this.wx = wx;
        this.zfb = zfb;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserFirstGameWindowDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container until the
        // caller adds it to one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserFirstGameWindowDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; attaching happens below so that this call
        // returns the dialog root and not the parent.
        View root = inflater.inflate(R.layout.user_first_game_window_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserFirstGameWindowDialogBinding bind(@NonNull View rootView) {
        // Look up each required child view; a missing one breaks out to the error below.
        int id;
        missingId: {
            // Lookups run top to bottom, so when several ids are missing only the first one
            // reached is reported; for example, with iv_close present but iv_jiao and time absent,
            // the error names iv_jiao.
            id = R.id.iv_close;
            // findViewById is generic, so a view that has the right id but the wrong class throws
            // ClassCastException at this assignment instead of reaching the missing-id error.
            ImageButton ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_jiao;
            ImageView ivJiao = rootView.findViewById(id);
            if (ivJiao == null) {
                break missingId;
            }

            id = R.id.iv_reduce;
            ImageView ivReduce = rootView.findViewById(id);
            if (ivReduce == null) {
                break missingId;
            }

            // findViewById searches the root and all its descendants, so these Space views may sit
            // at any depth under the root.
            id = R.id.space;
            Space space = rootView.findViewById(id);
            if (space == null) {
                break missingId;
            }

            id = R.id.space_ali;
            Space spaceAli = rootView.findViewById(id);
            if (spaceAli == null) {
                break missingId;
            }

            id = R.id.time;
            TextView time = rootView.findViewById(id);
            if (time == null) {
                break missingId;
            }

            id = R.id.tv_recomend;
            TextView tvRecomend = rootView.findViewById(id);
            if (tvRecomend == null) {
                break missingId;
            }

            id = R.id.tv_tips;
            TextView tvTips = rootView.findViewById(id);
            if (tvTips == null) {
                break missingId;
            }

            id = R.id.v_bg;
            ImageView vBg = rootView.findViewById(id);
            if (vBg == null) {
                break missingId;
            }

            id = R.id.v_more;
            TextView vMore = rootView.findViewById(id);
            if (vMore == null) {
                break missingId;
            }

            id = R.id.wx;
            ImageView wx = rootView.findViewById(id);
            if (wx == null) {
                break missingId;
            }

            id = R.id.zfb;
            ImageView zfb = rootView.findViewById(id);
            if (zfb == null) {
                break missingId;
            }

            // Reached only when all twelve lookups returned non-null views; the root cast needs a
            // ConstraintLayout root.
            return new UserFirstGameWindowDialogBinding((ConstraintLayout) rootView, ivClose, ivJiao,
                    ivReduce, space, spaceAli, time, tvRecomend, tvTips, vBg, vMore, wx, zfb);
        }
        // id still holds the value that failed, because each assignment happens just before its
        // lookup and the block is left at the first null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
