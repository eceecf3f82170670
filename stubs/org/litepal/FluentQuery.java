// Stand-in for LitePal's FluentQuery: a where clause (values bound as parameters) run by find.
package org.litepal;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FluentQuery {
    private final String where;
    private final String[] args;

    FluentQuery(String[] conditions) {
        where = conditions.length > 0 ? conditions[0] : null;
        args = conditions.length > 1 ? Arrays.copyOfRange(conditions, 1, conditions.length) : null;
    }

    public <T> List<T> find(Class<T> type) {
        SQLiteDatabase db = LitePalDb.open(type);
        List<Field> fields = LitePalDb.columns(type);
        String selection = where == null ? null : LitePalDb.quoteColumns(where, fields);
        List<T> result = new ArrayList<>();
        // Rows come back sorted by id here; LitePal's find adds no ordering unless order() was
        // called.
        try (Cursor c = db.query(LitePalDb.quote(type.getSimpleName()), null, selection, args, null, null, "id")) {
            Constructor<T> ctor = type.getDeclaredConstructor();
            ctor.setAccessible(true);
            while (c.moveToNext()) {
                T row = ctor.newInstance();
                for (Field f : fields) {
                    int idx = c.getColumnIndex(f.getName());
                    if (idx >= 0) LitePalDb.read(c, idx, f, row);
                }
                LitePalDb.setBaseObjId(row, c.getLong(c.getColumnIndexOrThrow("id")));
                result.add(row);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("can't make a " + type.getName(), e);
        }
        return result;
    }
}
