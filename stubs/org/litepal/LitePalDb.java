// Part of the LitePal stand-in: one table per model class (named after it, column per field,
// "id" key), made or widened on first use. Column names are quoted, since fields may be SQL
// keywords (from, to).
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class LitePalDb {

    private static final String DB_NAME = "litepal.db";
    private static final Pattern TOKEN = Pattern.compile("'[^']*'|\"[^\"]*\"|[A-Za-z_][A-Za-z0-9_]*");
    private static SQLiteOpenHelper helper;
    private static final Set<Class<?>> ready = new HashSet<>();

    private LitePalDb() {
    }

    static synchronized void init(Context context) {
        if (helper != null) return;
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // The database name and version are fixed here; LitePal takes them from litepal.xml.
        helper = new SQLiteOpenHelper(app, DB_NAME, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public static String quote(String name) {
        return "\"" + name + "\"";
    }

    private static String sqlType(Class<?> t) {
        if (t == String.class) return "TEXT";
        if (t == boolean.class || t == Boolean.class || t == int.class || t == Integer.class
                || t == long.class || t == Long.class || t == short.class || t == Short.class) return "INTEGER";
        if (t == float.class || t == Float.class || t == double.class || t == Double.class) return "REAL";
        // Fields of other types, such as Date or char, are not stored at all, though LitePal maps
        // them to columns.
        return null;
    }

    /** The stored fields of a model: instance fields of supported types, not @Column(ignore = true). */
    public static List<Field> columns(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = type; c != null && c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                Column column = f.getAnnotation(Column.class);
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic()
                        || (column != null && column.ignore()) || sqlType(f.getType()) == null) continue;
                f.setAccessible(true);
                fields.add(f);
            }
        }
        return fields;
    }

    /** The model's table, made (or given the columns it lacks) the first time. */
    public static synchronized SQLiteDatabase open(Class<?> type) {
        if (helper == null) throw new IllegalStateException("LitePal.initialize() was not called");
        SQLiteDatabase db = helper.getWritableDatabase();
        // Missing columns are added the first time a class is used in each process, with no
        // version bump. LitePal changes tables only when the litepal.xml version rises, and then
        // it also drops columns whose fields are gone.
        if (ready.add(type)) {
            String table = quote(type.getSimpleName());
            db.execSQL("CREATE TABLE IF NOT EXISTS " + table + " (id INTEGER PRIMARY KEY AUTOINCREMENT)");
            Set<String> existing = new HashSet<>();
            try (Cursor c = db.rawQuery("PRAGMA table_info(" + table + ")", null)) {
                while (c.moveToNext()) existing.add(c.getString(c.getColumnIndexOrThrow("name")).toLowerCase(Locale.ROOT));
            }
            for (Field f : columns(type)) {
                if (!existing.contains(f.getName().toLowerCase(Locale.ROOT))) {
                    db.execSQL("ALTER TABLE " + table + " ADD COLUMN " + quote(f.getName()) + " " + sqlType(f.getType()));
                }
            }
        }
        return db;
    }

    /** Quotes the words of a where clause that name columns; literals and ? marks stay as they are. */
    public static String quoteColumns(String clause, List<Field> fields) {
        Set<String> names = new HashSet<>();
        names.add("id");
        for (Field f : fields) names.add(f.getName().toLowerCase(Locale.ROOT));
        Matcher m = TOKEN.matcher(clause);
        StringBuffer out = new StringBuffer();
        while (m.find()) {
            String tok = m.group();
            boolean column = tok.charAt(0) != '\'' && tok.charAt(0) != '"' && names.contains(tok.toLowerCase(Locale.ROOT));
            m.appendReplacement(out, Matcher.quoteReplacement(column ? quote(tok) : tok));
        }
        m.appendTail(out);
        return out.toString();
    }

    public static ContentValues values(Object model) throws IllegalAccessException {
        ContentValues v = new ContentValues();
        for (Field f : columns(model.getClass())) {
            String key = quote(f.getName());
            Object value = f.get(model);
            if (value == null) v.putNull(key);
            else if (value instanceof Boolean) v.put(key, (Boolean) value ? 1 : 0);
            else if (value instanceof String) v.put(key, (String) value);
            else if (value instanceof Double || value instanceof Float) v.put(key, ((Number) value).doubleValue());
            else v.put(key, ((Number) value).longValue());
        }
        return v;
    }

    static void read(Cursor c, int idx, Field f, Object model) throws IllegalAccessException {
        if (c.isNull(idx)) {
            if (!f.getType().isPrimitive()) f.set(model, null);
            return;
        }
        Class<?> t = f.getType();
        if (t == String.class) f.set(model, c.getString(idx));
        else if (t == boolean.class || t == Boolean.class) f.set(model, c.getInt(idx) != 0);
        else if (t == int.class || t == Integer.class) f.set(model, c.getInt(idx));
        else if (t == long.class || t == Long.class) f.set(model, c.getLong(idx));
        else if (t == short.class || t == Short.class) f.set(model, c.getShort(idx));
        else if (t == float.class || t == Float.class) f.set(model, c.getFloat(idx));
        else f.set(model, c.getDouble(idx));
    }

    static void setBaseObjId(Object model, long id) {
        if (model instanceof LitePalSupport) ((LitePalSupport) model).assignBaseObjId(id);
    }
}
