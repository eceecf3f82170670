// Stand-in for LitePal's LitePalSupport (LitePal is not served by the registry): a model that saves
// itself as one row of its class's table (LitePalDb).
package org.litepal.crud;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePalDb;

public class LitePalSupport {

    private long baseObjId;

    public long getBaseObjId() {
        return baseObjId;
    }

    /** 0 makes the next save insert a new row. */
    public void assignBaseObjId(long baseObjId) {
        this.baseObjId = baseObjId;
    }

    /** Updates this object's row, or inserts one; false when the database refused. */
    public boolean save() {
        try {
            SQLiteDatabase db = LitePalDb.open(getClass());
            ContentValues values = LitePalDb.values(this);
            String table = LitePalDb.quote(getClass().getSimpleName());
            if (baseObjId > 0 && db.update(table, values, "id = ?", new String[]{String.valueOf(baseObjId)}) > 0) {
                return true;
            }
            long id = db.insert(table, null, values);
            if (id == -1) return false;
            baseObjId = id;
            return true;
        } catch (IllegalAccessException | RuntimeException e) {
            return false;
        }
    }
}
