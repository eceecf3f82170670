// Stand-in for the Android Support Library's android.support.design.widget.AppBarLayout (not
// served by the registry): refresh-layout-kernel follows its offset inside a CoordinatorLayout. It
// is Material's AppBarLayout; the old listener type is handed on to Material's.
package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;

public class AppBarLayout extends com.google.android.material.appbar.AppBarLayout {
    public AppBarLayout(Context context) {
        super(context);
    }

    public AppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addOnOffsetChangedListener(final OnOffsetChangedListener listener) {
        super.addOnOffsetChangedListener((com.google.android.material.appbar.AppBarLayout.OnOffsetChangedListener)
                (bar, verticalOffset) -> listener.onOffsetChanged(AppBarLayout.this, verticalOffset));
    }

    public interface OnOffsetChangedListener {
        void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset);
    }
}
