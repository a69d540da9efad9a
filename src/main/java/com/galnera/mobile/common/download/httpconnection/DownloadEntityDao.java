package com.galnera.mobile.common.download.httpconnection;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DownloadEntityDao extends SQLiteOpenHelper {

    public static final String TABLE_NAME = "download_entity";

    private static DownloadEntityDao instance;

    private DownloadEntityDao(Context context) {
        super(context.getApplicationContext(), "downloadEntity.db", null, 2);
    }

    /**
     * Creates one shared helper on first call; later calls return it and ignore the context they
     * pass.
     */
    public static DownloadEntityDao getInstance(Context context) {
        if(instance == null) {
            instance = new DownloadEntityDao(context);
        }
        return instance;
    }
    @Override
    public void onCreate(SQLiteDatabase db) {
        // Each download URL has at most one row per thread, because inserting a row whose URL and
        // thread already exist replaces the old row.
        db.execSQL("CREATE TABLE " + TABLE_NAME + " (\n" +
                "                " +
                "id integer primary key autoincrement,\n" +
                "                " +
                "downloadUrl text not null,\n" +
                "                " +
                "threadId integer,\n" +
                "                " +
                "downLength integer,\n" +
                "                " +
                "unique (downloadUrl, threadId) ON CONFLICT REPLACE\n" + "        " +
                ")");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Version 1 kept one row per URL; its progress rows can't be split by thread, so they go.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);
    }

    /**
     * 获取当前每个线程下载的数据：一个线程一个
     * @param downloadUrl
     * @return
     */
    public Map<Integer, Integer> getData(String downloadUrl) {
        // Maps threadId to downLength; it stays empty when no row matches or the query throws.
        Map<Integer, Integer> result = new HashMap<Integer, Integer>();
        SQLiteDatabase db = this.getReadableDatabase();
        List<DownloadEntity> news = new ArrayList<DownloadEntity>();
        Cursor cursor = null;
        try {
            cursor = db.query(TABLE_NAME, new String[]{"id", "downloadUrl", "threadId", "downLength"},
                    "downloadUrl=?", new String[]{downloadUrl}, null, null, null);
            while (cursor.moveToNext()) {
                DownloadEntity downloadEntity = new DownloadEntity();
                downloadEntity.setId(cursor.getInt(cursor.getColumnIndex("id")));
                downloadEntity.setDownloadUrl(downloadUrl);
                downloadEntity.setThreadId(cursor.getInt(cursor.getColumnIndex("threadId")));
                downloadEntity.setDownLength(cursor.getInt(cursor.getColumnIndex("downLength")));
                news.add(downloadEntity);
                result.put(downloadEntity.getThreadId(), downloadEntity.getDownLength());
            }
        } catch (Exception e) {
            Log.e("DownloadEntityDao", "getData", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            db.close();
        }
        return result;
    }

    /**
     * 保存下载进度到相应的表中 新增记录
     * @param downloadUrl
     * @param datas
     */
    public void save(String downloadUrl, Map<Integer, Integer> datas) {
        SQLiteDatabase db = this.getWritableDatabase();//获取的可写的数据库对象  可以读和写 因为会创建数据库   所以需要可写的
        try {
            for (Map.Entry<Integer, Integer> integerIntegerEntry : datas.entrySet()) {
                DownloadEntity downloadEntity = new DownloadEntity();
                downloadEntity.setDownloadUrl(downloadUrl);
                downloadEntity.setThreadId(integerIntegerEntry.getKey());
                downloadEntity.setDownLength(integerIntegerEntry.getValue());
                ContentValues contentValues = new ContentValues();
                contentValues.put("downloadUrl", downloadEntity.getDownloadUrl());
                contentValues.put("threadId", downloadEntity.getThreadId());
                contentValues.put("downLength", downloadEntity.getDownLength());
                // One row per thread; an insert replaces only the same thread's earlier row.
                db.insert(TABLE_NAME, null, contentValues);
            }
        } catch (Exception e) {
            Log.e("DownloadEntityDao", "save", e);
        }
    }

    /**
     * 按下载地址和线程号更新记录的下载长度
     * @param downloadUrl
     * @param threadId
     * @param downLength
     * @return 受影响的行数
     */
    public int update(String downloadUrl, int threadId, int downLength) {
        SQLiteDatabase db = this.getWritableDatabase();//获取的可写的数据库对象  可以读和写 因为会创建数据库   所以需要可写的
        DownloadEntity downloadEntity = new DownloadEntity();
        downloadEntity.setDownloadUrl(downloadUrl);
        downloadEntity.setThreadId(threadId);
        downloadEntity.setDownLength(downLength);
        try {
            //创建用于存放数据的对象
            ContentValues contentValues = new ContentValues();//类似于map 存储键值对
            contentValues.put("downloadUrl", downloadUrl);
            contentValues.put("threadId", threadId);
            contentValues.put("downLength", downLength);
            // Only changes this thread's existing row and never inserts one; returns 0 when no row
            // has this URL and thread.
            return db.update(TABLE_NAME, contentValues, "downloadUrl=? and threadId=?", new String[]{downloadUrl, String.valueOf(threadId)});
        } catch (Exception e) {
            Log.e("DownloadEntityDao", "update", e);
        }
        // 0 is also returned when the update throws; the exception is only logged.
        return 0;
    }

    public int delete(String downloadUrl) {
        try {
            // Returns the number of rows removed, one per thread of the URL; 0 on an exception too.
            return this.getWritableDatabase().delete(TABLE_NAME, "downloadUrl=?", new String[]{downloadUrl});
        } catch (Exception e) {
            Log.e("DownloadEntityDao", "delete", e);
        }
        return 0;
    }
}
