/*
 * Keeps one database session per application instance, built over an open helper that creates the
 * table when the database file is first made.
 */
package com.library.common.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.library.common.utils.AppUtils;

/**
 * The app's database (SQLite through Android's own API), opened on first use.
 */
public class DaoManager {

    private static final String DB_NAME = "app_cache.db";
    private static final int DB_VERSION = 1;
    private static DaoManager sInstance;

    private final Context context;
    private final DaoSession daoSession;

    private DaoManager(Context context) {
        this.context = context;
        // The helper opens the file lazily, on the first readable or writable get, which is when
        // onCreate runs.
        this.daoSession = new DaoSession(new SQLiteOpenHelper(context, DB_NAME, null, DB_VERSION) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                GreenDaoBeanDao.createTable(db);
            }

            // Empty: raising DB_VERSION records the new version and leaves tables and rows as they
            // are.
            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        });
    }

    public static synchronized DaoManager getInstance() {
        // A new instance is made whenever the application object changes; AppUtils.init must have
        // run first.
        if (sInstance == null || sInstance.context != AppUtils.getInstance()) {
            sInstance = new DaoManager(AppUtils.getInstance());
        }
        return sInstance;
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }
}
