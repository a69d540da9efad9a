/*
 * Snapshot of one DownloadManager row. DownloadManagerOperator.query builds it, or
 * BaseDownloadAsyncTask builds it as a synthetic failure, and it is then passed to every
 * DownloadListener callback.
 */
package com.galnera.mobile.common.download.downloadmanager;

/**
 * DownloadManager 中一条下载任务的状态（字段对应 DownloadManager 的列）
 */
public class DownloadInfo {

    /**
     * DownloadManager row id; -1 marks the synthetic failure made when no row exists.
     */
    private long id;
    private String uri;
    private int status;
    private int reason;
    private long bytes_so_far;
    private long total_size;
    /**
     * Plain file path taken from the row's local URI, or null when the row has none.
     */
    private String local_filename;

    public DownloadInfo(long id, String uri, int status, int reason, long bytes_so_far, long total_size, String local_filename) {
        this.id = id;
        this.uri = uri;
        this.status = status;
        this.reason = reason;
        this.bytes_so_far = bytes_so_far;
        this.total_size = total_size;
        this.local_filename = local_filename;
    }

    public long getId() {
        return id;
    }

    public String getUri() {
        return uri;
    }

    public int getStatus() {
        return status;
    }

    public int getReason() {
        return reason;
    }

    public long getBytes_so_far() {
        return bytes_so_far;
    }

    public long getTotal_size() {
        return total_size;
    }

    public String getLocal_filename() {
        return local_filename;
    }
}
