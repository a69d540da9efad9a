/*
 * Creates the SQLite schema behind LongTextStringDao: one key/value table where a new row with an
 * existing text_key replaces the old one, plus an index on text_value.
 */
package com.galnera.mobile.common.storage.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 长文本存储器
 */
public class DbHelper extends SQLiteOpenHelper {

    public DbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The unique clause with ON CONFLICT REPLACE makes LongTextStringDao.save act as an
        // upsert: inserting an existing key deletes the old row and inserts a new one under a new
        // id.
        db.execSQL("CREATE TABLE " + LongTextStringDao.TABLE_NAME + " (\n" +
                        "                id integer primary key autoincrement,\n" +
                        "                text_key text not null,\n" +
                        "                text_value text not null,\n" +
                        "                unique (text_key) ON CONFLICT REPLACE\n" +
                        "        )");
        db.execSQL("CREATE INDEX " + LongTextStringDao.TABLE_NAME + "_index ON " + LongTextStringDao.TABLE_NAME + " (text_value)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

}
