// Stand-in for the Android Support Library's android.support.v4.view.NestedScrollingChildHelper
// (not served by the registry), which refresh-layout-kernel's SmartRefreshLayout creates: the
// androidx twin does the work (startNestedScroll, dispatchNested*, stopNestedScroll ...).
package android.support.v4.view;

import android.view.View;

public class NestedScrollingChildHelper extends androidx.core.view.NestedScrollingChildHelper {
    public NestedScrollingChildHelper(View view) {
        super(view);
    }
}
