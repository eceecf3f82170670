// Stand-in for the Android Support Library's android.support.v4.view.ViewCompat (not served by the
// registry): the one method refresh-layout-kernel calls, handed on to androidx's ViewCompat.
package android.support.v4.view;

import android.view.View;

public class ViewCompat {
    protected ViewCompat() {
    }

    public static boolean isNestedScrollingEnabled(View view) {
        return androidx.core.view.ViewCompat.isNestedScrollingEnabled(view);
    }
}
