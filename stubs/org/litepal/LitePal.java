// Stand-in for LitePal's entry class (LitePal is not served by the registry): a small working
// object store on Android's SQLite for the members the app uses.
package org.litepal;

import android.content.Context;

public class LitePal {

    public static void initialize(Context context) {
        LitePalDb.init(context);
    }

    /** conditions[0] is the where clause with ? marks, the rest are its values. */
    public static FluentQuery where(String... conditions) {
        return new FluentQuery(conditions);
    }
}
