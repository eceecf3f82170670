/*
 * Builds a fixed title bar in code: a padded back icon pinned to the start edge and a single-line
 * title centred in the frame, with sizes converted from dp using the display density. Tapping the
 * icon walks the context chain to its activity and sends it a back press. setTitle only changes
 * the title text.
 */
package com.talrera.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.chaojijia.shenzhen.R;

/** A title bar: a back arrow on the left that closes the activity, and a centred one-line title. */
public class NewTitleBar extends FrameLayout {
    private final TextView title;

    public NewTitleBar(Context context) {
        this(context, null);
    }

    public NewTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // 44 dp, for example 132 px at density 3.
        setMinimumHeight(Math.round(44 * density));
        ImageView back = new ImageView(context);
        back.setImageResource(R.drawable.cjj_button_fanhui);
        int pad = Math.round(12 * density);
        back.setPadding(pad, pad, pad, pad);
        // Resolved at click time, since the view's context may be a wrapper around the activity
        // rather than the activity itself.
        back.setOnClickListener(v -> {
            Activity activity = findActivity(getContext());
            if (activity != null) activity.onBackPressed();
        });
        addView(back, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START | Gravity.CENTER_VERTICAL));
        title = new TextView(context);
        title.setSingleLine();
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        title.setTextColor(0xFF333333);
        addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setTitle(CharSequence text) {
        title.setText(text);
    }

    private static Activity findActivity(Context context) {
        // Unwraps ContextWrapper layers until an Activity appears. A chain that reaches a
        // non-wrapper context without an Activity returns null, and the click then does nothing.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
