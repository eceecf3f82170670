// Stand-in for the Android Support Library's android.support.v7.widget.RecyclerView (not served by
// the registry): refresh-layout-kernel tests content views against it and flings it; it is
// androidx's RecyclerView.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;

public class RecyclerView extends androidx.recyclerview.widget.RecyclerView {
    public RecyclerView(Context context) {
        super(context);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
