// Stand-in for the Android Support Library's android.support.v4.widget.NestedScrollView (not
// served by the registry): refresh-layout-kernel tests content views against it and flings it; it
// is androidx's NestedScrollView.
package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;

public class NestedScrollView extends androidx.core.widget.NestedScrollView {
    public NestedScrollView(Context context) {
        super(context);
    }

    public NestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
