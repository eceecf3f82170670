/*
 * A Room database with the MsgType table, opened once per process through getInstance.
 * Double-checked locking on the volatile field means concurrent first calls build only one
 * instance. The application context is passed, so no activity is held by the singleton.
 */
package com.talrera.module.repository;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.talrera.module.repository.dao.MsgTypeDao;

/**
 * The app's Room database: unread counts of the system messages.
 */
@Database(entities = {MsgType.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    private static volatile AppDatabase instance;

    // Room generates the implementation of this DAO accessor.
    public abstract MsgTypeDao unreadDao();

    public static AppDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (AppDatabase.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "app.db").build();
                }
            }
        }
        return instance;
    }
}
