// Stand-in for the Android Support Library's android.support.v4.view.NestedScrollingChild (not
// served by the registry): refresh-layout-kernel tests views against it; it is the androidx
// interface under its old name.
package android.support.v4.view;

public interface NestedScrollingChild extends androidx.core.view.NestedScrollingChild {
}
