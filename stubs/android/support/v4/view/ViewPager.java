// Stand-in for the Android Support Library's android.support.v4.view.ViewPager (not served by the
// registry): refresh-layout-kernel tests views against it; it is androidx's ViewPager.
package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;

public class ViewPager extends androidx.viewpager.widget.ViewPager {
    public ViewPager(Context context) {
        super(context);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
