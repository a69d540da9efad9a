// Stand-in for the Alibaba feedback SDK (com.alibaba.sdk.android.feedback): tells the page that a "play" download
// succeeded. Not the vendor's code. Runs on the main thread.
package com.alibaba.sdk.android.feedback.xblink.media;

import com.alibaba.sdk.android.feedback.xblink.jsbridge.PluginResult;

class DownloadSuccessTask implements Runnable {
    private final FileDownloadTask task;

    DownloadSuccessTask(FileDownloadTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        PluginResult result = new PluginResult();
        result.addData("fileName", task.fileName);
        if (task.plugin.callbackContext != null) {
            task.plugin.callbackContext.success(result);
        }
    }
}
