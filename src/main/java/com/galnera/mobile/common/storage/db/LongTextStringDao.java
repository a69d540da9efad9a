/*
 * Key/value string store on one SQLite table, reached through a lazily created singleton whose
 * database file is named after the app package. Writes fetch the helper's writable handle on each
 * call, while reads reuse one readable handle opened in the constructor. Because keys are unique
 * with REPLACE, save overwrites any earlier value for the same key.
 */
package com.galnera.mobile.common.storage.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * 长文本存储器
 */
public class LongTextStringDao {

    private static final String KEY_COLUMN_KEY = "text_key";

    private static final String KEY_COLUMN_VALUE = "text_value";
    private static LongTextStringDao instance;
    private DbHelper dbHelper;
    public static final String TABLE_NAME = "long_text_tab";

    private SQLiteDatabase readableDatabase = null;


    private LongTextStringDao(Context context) {
        dbHelper = new DbHelper(context, context.getPackageName() + ".db", null, 1);
        readableDatabase = dbHelper.getReadableDatabase();
    }

    /**
     * The Context of the first call builds the helper; Contexts passed later are ignored.
     */
    public static LongTextStringDao getInstance(Context context) {
        if (instance == null) {
            instance = new LongTextStringDao(context);
        }
        return instance;
    }


    //根据主键删除
    public boolean delValueByKey(String key) {
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        String whereClause = KEY_COLUMN_KEY + "=?";
        String[] whereArgs = {key};
        int result = database.delete(TABLE_NAME, whereClause, whereArgs);
        // True when at least one row matched; with unique keys that is at most one.
        return result > 0;
    }

    /**
     * Returns defVal when no row has the key; otherwise the loop keeps the last matched value, and
     * unique keys allow at most one.
     */
    public String getValueByKey(String key, String defVal) {
        Cursor cursor = null;

        try {
            cursor = readableDatabase.query(TABLE_NAME, new String[]{KEY_COLUMN_KEY, KEY_COLUMN_VALUE}, KEY_COLUMN_KEY + "=?", new String[]{key}, null, null, null);
            while (cursor.moveToNext()) {
                defVal = cursor.getString(cursor.getColumnIndex(KEY_COLUMN_VALUE));
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        cursor.close();
        return defVal;
    }

    public boolean save(String key, String value) {
        ContentValues values = new ContentValues();
        values.put(KEY_COLUMN_KEY, key);
        values.put(KEY_COLUMN_VALUE, value);

        // insert returns the new row id or -1 on error, so a positive id means success; replacing
        // an existing key also yields a positive id.
        long flag = dbHelper.getWritableDatabase().insert(TABLE_NAME, null, values);

        return flag > 0;
    }


}
