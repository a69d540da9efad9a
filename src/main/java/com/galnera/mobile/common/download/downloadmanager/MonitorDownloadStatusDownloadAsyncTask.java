/*
 * Watches the status of one DownloadManager download on a background thread by passing the first
 * config's URL to the inherited monitor method, and yields no result.
 */
package com.galnera.mobile.common.download.downloadmanager;

import android.content.Context;

import com.galnera.mobile.common.download.BaseDownloadAsyncTask;

/**
 * 在后台监控 DownloadManager 中指定地址的下载任务状态
 */
public class MonitorDownloadStatusDownloadAsyncTask extends BaseDownloadAsyncTask {


    public MonitorDownloadStatusDownloadAsyncTask(Context context, DownloadManagerOperator.DownloadListener downloadListener) {
        super(context, downloadListener);
    }

    @Override
    protected String doInBackground(DownloadConfig... downloadConfigs) {
        // Only the first config is read, and any further configs are ignored.
        String url = downloadConfigs[0].getUrl();
        monitorDownloadingByDownloadManager(url);
        return null;
    }
}
