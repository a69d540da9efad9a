/*
 * Holds one download request: the source URL, the target directory and file name, and a Wi-Fi-only
 * flag. DownloadManagerOperator.download reads it to build the system request.
 */
package com.galnera.mobile.common.download.downloadmanager;

/**
 * 一次下载的配置：地址、保存目录、保存文件名，以及是否只在 WIFI 下下载
 */
public class DownloadConfig {

    private String url;
    /**
     * Null, like saveName, in the configs that monitorDownloadStatus builds only to carry a URL.
     */
    private String savePath;
    private String saveName;
    private boolean onlyWifi;

    public DownloadConfig(String url, String savePath, String saveName, boolean onlyWifi) {
        this.url = url;
        this.savePath = savePath;
        this.saveName = saveName;
        this.onlyWifi = onlyWifi;
    }

    public String getUrl() {
        return url;
    }

    public String getSavePath() {
        return savePath;
    }

    public String getSaveName() {
        return saveName;
    }

    public boolean isOnlyWifi() {
        return onlyWifi;
    }
}
