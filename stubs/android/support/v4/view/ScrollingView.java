// Stand-in for the Android Support Library's android.support.v4.view.ScrollingView (not served by
// the registry): refresh-layout-kernel tests views against it; it is the androidx interface under
// its old name.
package android.support.v4.view;

public interface ScrollingView extends androidx.core.view.ScrollingView {
}
