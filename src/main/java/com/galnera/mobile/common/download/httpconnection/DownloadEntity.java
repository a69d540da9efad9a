/*
 * Mutable bean for one per-thread progress row. It holds the download URL, the thread index, and
 * the bytes that thread has written, plus a row id that has only a setter.
 */
package com.galnera.mobile.common.download.httpconnection;

/**
 * 一个下载线程的进度记录（表 download_entity 的一行）
 */
public class DownloadEntity {

    private int id;
    private String downloadUrl;
    private int threadId;
    private int downLength;

    public void setId(int id) {
        this.id = id;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public int getThreadId() {
        return threadId;
    }

    public void setThreadId(int threadId) {
        this.threadId = threadId;
    }

    public int getDownLength() {
        return downLength;
    }

    public void setDownLength(int downLength) {
        this.downLength = downLength;
    }
}
