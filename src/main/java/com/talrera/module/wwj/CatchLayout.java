package com.talrera.module.wwj;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.talrera.voicebroadcast.databinding.ViewCatchBinding;

/**
 * One catch result in the room: the view_catch layout, showing either the catch panel with the
 * player's name or the fail panel with its text.
 */
public class CatchLayout extends FrameLayout {
    private final ViewCatchBinding binding;

    public CatchLayout(Context context) {
        this(context, null);
    }

    public CatchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = ViewCatchBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void setResult(boolean caught, CharSequence text) {
        binding.clCatch.setVisibility(caught ? View.VISIBLE : View.GONE);
        binding.clFail.setVisibility(caught ? View.GONE : View.VISIBLE);
        (caught ? binding.tvName : binding.tvFail).setText(text);
    }
}
