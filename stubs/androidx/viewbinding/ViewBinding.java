// Stand-in for androidx.viewbinding:viewbinding (the Android Gradle plugin's view-binding runtime),
// which the registry does not serve: the one interface that generated bindings implement.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
    @NonNull
    View getRoot();
}
