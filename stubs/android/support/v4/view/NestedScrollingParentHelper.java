// Stand-in for the Android Support Library's android.support.v4.view.NestedScrollingParentHelper
// (not served by the registry), which SmartRefreshLayout creates: the androidx twin does the work
// (onNestedScrollAccepted, onStopNestedScroll, getNestedScrollAxes).
package android.support.v4.view;

import android.view.ViewGroup;

public class NestedScrollingParentHelper extends androidx.core.view.NestedScrollingParentHelper {
    public NestedScrollingParentHelper(ViewGroup viewGroup) {
        super(viewGroup);
    }
}
