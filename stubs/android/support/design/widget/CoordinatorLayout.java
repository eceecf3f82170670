// Stand-in for the Android Support Library's android.support.design.widget.CoordinatorLayout (not
// served by the registry): refresh-layout-kernel tests the content view against it; it is
// androidx's CoordinatorLayout.
package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;

public class CoordinatorLayout extends androidx.coordinatorlayout.widget.CoordinatorLayout {
    public CoordinatorLayout(Context context) {
        super(context);
    }

    public CoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
