// Stand-in for the Android Support Library's android.support.v4.content.ContextCompat (not served
// by the registry): the one method refresh-layout-kernel calls, handed on to androidx's
// ContextCompat.
package android.support.v4.content;

import android.content.Context;

public class ContextCompat {
    protected ContextCompat() {
    }

    public static int getColor(Context context, int id) {
        return androidx.core.content.ContextCompat.getColor(context, id);
    }
}
