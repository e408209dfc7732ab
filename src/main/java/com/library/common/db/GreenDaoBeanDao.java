/*
 * Writes, clears and reads GreenDaoBean rows through the shared open helper, which runs
 * createTable when the database is first created. Each bean maps to the RESULT column and gets its
 * _id back on insert.
 */
package com.library.common.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The GREEN_DAO_BEAN table: one row per GreenDaoBean, in insertion order.
 */
public class GreenDaoBeanDao {

    private static final String TABLE = "GREEN_DAO_BEAN";

    private final SQLiteOpenHelper helper;

    GreenDaoBeanDao(SQLiteOpenHelper helper) {
        this.helper = helper;
    }

    static void createTable(SQLiteDatabase db) {
        // AUTOINCREMENT keeps SQLite from reusing an id, even after deleteAll.
        db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, RESULT TEXT)");
    }

    public long insert(GreenDaoBean bean) {
        ContentValues values = new ContentValues();
        values.put("RESULT", bean.getResult());
        // SQLiteDatabase.insert returns -1 on failure, and that value is also stored as the bean's
        // id.
        long id = helper.getWritableDatabase().insert(TABLE, null, values);
        bean.setId(id);
        return id;
    }

    public void deleteAll() {
        // A null where clause deletes every row.
        helper.getWritableDatabase().delete(TABLE, null, null);
    }

    public List<GreenDaoBean> loadAll() {
        List<GreenDaoBean> list = new ArrayList<>();
        // Ordered by _id so rows come back oldest first; the cursor closes when the block ends.
        try (Cursor cursor = helper.getReadableDatabase().query(TABLE, new String[]{"_id", "RESULT"}, null, null, null, null, "_id")) {
            while (cursor.moveToNext()) {
                GreenDaoBean bean = new GreenDaoBean();
                bean.setId(cursor.getLong(0));
                bean.setResult(cursor.getString(1));
                list.add(bean);
            }
        }
        return list;
    }
}
