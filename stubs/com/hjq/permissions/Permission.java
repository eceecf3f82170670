// Stand-in for XXPermissions: com.hjq.permissions.Permission (names of Android permissions).
package com.hjq.permissions;

/**
 * Only three permission names are defined here; the library's class defines many more.
 */
public final class Permission {
    public static final String ACCESS_FINE_LOCATION = "android.permission.ACCESS_FINE_LOCATION";
    public static final String ACCESS_COARSE_LOCATION = "android.permission.ACCESS_COARSE_LOCATION";
    public static final String WRITE_EXTERNAL_STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE";

    private Permission() {
    }
}
