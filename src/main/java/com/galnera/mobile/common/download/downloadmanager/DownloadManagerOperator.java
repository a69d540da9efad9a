/*
 * Wraps the system DownloadManager in one process-wide instance bound to the application context.
 * download turns a DownloadConfig into an enqueued request and returns its id.
 * monitorDownloadStatus resolves that id to its URL and starts a background task. queryByUrl is
 * the lookup that polling uses, and both lookups share query, which keeps the newest matching row.
 */
package com.galnera.mobile.common.download.downloadmanager;

import android.app.DownloadManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;

import java.io.File;

/**
 * 用系统 DownloadManager 下载，并在后台任务中监控下载状态
 */
public class DownloadManagerOperator {

    /**
     * Package of the system downloads provider whose enabled state isCanDownload checks.
     */
    private static final String DOWNLOADS_PACKAGE = "com.android.providers.downloads";
    private static DownloadManagerOperator instance;
    private Context context;
    private DownloadManager downloadManager;

    private DownloadManagerOperator(Context context) {
        this.context = context.getApplicationContext();
        downloadManager = (DownloadManager) this.context.getSystemService(Context.DOWNLOAD_SERVICE);
    }

    public static DownloadManagerOperator getInstance(Context context) {
        // Created on the first call; later calls ignore their context argument.
        if (instance == null) {
            instance = new DownloadManagerOperator(context);
        }
        return instance;
    }

    /**
     * 系统下载管理器存在且未被禁用
     */
    public boolean isCanDownload() {
        if (downloadManager == null) {
            return false;
        }
        try {
            int state = context.getPackageManager().getApplicationEnabledSetting(DOWNLOADS_PACKAGE);
            return state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED
                    && state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER
                    && state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED;
        } catch (IllegalArgumentException e) {
            // getApplicationEnabledSetting throws IllegalArgumentException when the package is not
            // installed, and that counts as unavailable.
            return false;
        }
    }

    /**
     * 加入下载队列，文件存为 savePath/saveName，返回下载 id
     */
    public long download(DownloadConfig config) {
        File dir = new File(config.getSavePath());
        // Creates the target folder so the destination URI points into an existing directory.
        dir.mkdirs();
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(config.getUrl()));
        request.setDestinationUri(Uri.fromFile(new File(dir, config.getSaveName())));
        // The system notification shows while the download runs and is removed when it finishes.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        if (config.isOnlyWifi()) {
            // Without this call the request keeps DownloadManager's default of any network type.
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI);
        }
        return downloadManager.enqueue(request);
    }

    /**
     * 在后台任务中监控该下载，状态经 listener 回调（回调在后台线程）
     */
    public void monitorDownloadStatus(Context context, long downloadId, DownloadListener listener) {
        // The id is used only to find the row's URL; the task gets a config with that URL and no
        // save path or name.
        DownloadInfo info = query(new DownloadManager.Query().setFilterById(downloadId), null);
        if (info == null) {
            // Fails before any task starts when the id has no row.
            throw new IllegalStateException("download not found: " + downloadId);
        }
        new MonitorDownloadStatusDownloadAsyncTask(context, listener)
                .execute(new DownloadConfig(info.getUri(), null, null, false));
    }

    /**
     * 该地址最新的一条下载任务，没有时返回 null
     */
    public DownloadInfo queryByUrl(String url) {
        // The query is unfiltered; matching by URL happens inside query.
        return query(new DownloadManager.Query(), url);
    }

    private DownloadInfo query(DownloadManager.Query query, String url) {
        DownloadInfo info = null;
        Cursor cursor = downloadManager.query(query);
        if (cursor == null) {
            return null;
        }
        try {
            // Keeps the matching row with the largest id, and a null url matches every row: rows 3
            // and 7 for one URL yield row 7.
            while (cursor.moveToNext()) {
                String uri = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_URI));
                long id = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_ID));
                if ((url == null || url.equals(uri)) && (info == null || id > info.getId())) {
                    String localUri = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                    info = new DownloadInfo(id, uri,
                            cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)),
                            cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_REASON)),
                            cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR)),
                            cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES)),
                            localUri == null ? null : Uri.parse(localUri).getPath());
                }
            }
        } finally {
            // Closed in finally, so the cursor is released even when a column read throws.
            cursor.close();
        }
        return info;
    }

    /**
     * Driven by the polling loop in BaseDownloadAsyncTask, on its background thread.
     */
    public interface DownloadListener {
        void onReady(DownloadInfo downloadInfo);

        void onDownloading(DownloadInfo downloadInfo, int currentSize, int totalSize);

        void onComplete(DownloadInfo downloadInfo, String downloadPath);

        void onPause(DownloadInfo downloadInfo);

        void onFailed(DownloadInfo downloadInfo, String failedMsg);
    }
}
