/*
 * Base for background tasks that report a system DownloadManager download to a
 * DownloadManagerOperator.DownloadListener. A subclass calls monitorDownloadingByDownloadManager
 * with a URL from its worker thread. That method polls DownloadManagerOperator.queryByUrl and
 * turns each status into one listener callback, so every callback runs off the main thread.
 */
package com.galnera.mobile.common.download;

import android.app.DownloadManager;
import android.content.Context;
import android.os.AsyncTask;

import com.galnera.mobile.common.download.downloadmanager.DownloadConfig;
import com.galnera.mobile.common.download.downloadmanager.DownloadInfo;
import com.galnera.mobile.common.download.downloadmanager.DownloadManagerOperator;

/**
 * 下载相关的后台任务基类
 */
public abstract class BaseDownloadAsyncTask extends AsyncTask<DownloadConfig, Integer, String> {

    /**
     * Delay between polls, in milliseconds.
     */
    private static final long POLL_INTERVAL = 500;
    protected Context context;
    protected DownloadManagerOperator.DownloadListener downloadListener;

    public BaseDownloadAsyncTask(Context context, DownloadManagerOperator.DownloadListener downloadListener) {
        this.context = context;
        this.downloadListener = downloadListener;
    }

    /**
     * 每 500 毫秒查询一次 DownloadManager 中该地址最新的任务并回调，直到成功、失败或任务被取消。
     * 等待与暂停只在状态变化时回调一次，下载中每次查询都回调进度。
     */
    protected void monitorDownloadingByDownloadManager(String url) {
        DownloadManagerOperator operator = DownloadManagerOperator.getInstance(context);
        // -1 matches no DownloadManager status, so the first pending or paused row always fires
        // its callback.
        int lastStatus = -1;
        while (!isCancelled()) {
            DownloadInfo info = operator.queryByUrl(url);
            if (info == null) {
                // When there is no row for the URL, it is reported as a failure with id -1 and
                // reason 0, which ends the loop through the default branch.
                info = new DownloadInfo(-1, url, DownloadManager.STATUS_FAILED, 0, 0, 0, null);
            }
            switch (info.getStatus()) {
                case DownloadManager.STATUS_PENDING:
                    if (lastStatus != info.getStatus()) {
                        downloadListener.onReady(info);
                    }
                    break;
                case DownloadManager.STATUS_RUNNING:
                    // Fires on every poll, even when the byte count has not changed since the last
                    // one.
                    downloadListener.onDownloading(info, (int) info.getBytes_so_far(), (int) info.getTotal_size());
                    break;
                case DownloadManager.STATUS_PAUSED:
                    if (lastStatus != info.getStatus()) {
                        downloadListener.onPause(info);
                    }
                    break;
                case DownloadManager.STATUS_SUCCESSFUL:
                    downloadListener.onComplete(info, info.getLocal_filename());
                    return;
                // Any other status, including STATUS_FAILED, ends monitoring after a single
                // onFailed.
                default:
                    downloadListener.onFailed(info, "下载失败: " + info.getReason());
                    return;
            }
            lastStatus = info.getStatus();
            try {
                Thread.sleep(POLL_INTERVAL);
            } catch (InterruptedException e) {
                // An interrupt ends monitoring with no final callback.
                return;
            }
        }
    }
}
