/*
 * Downloads a file by HTTP GET, saves it under the cache directory as the given name and plays it
 * through the plugin's shared audio player. A name that is null or whose canonical path falls
 * outside the cache directory is rejected before any request is made. Each outcome, rejection,
 * empty download or playback start, is reported by posting a failure or success task to a
 * main-looper handler.
 */
package com.alibaba.sdk.android.feedback.xblink.media;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.feedback.util.AudioPlayer;
import com.alibaba.sdk.android.feedback.util.FileUtils;
import com.alibaba.sdk.android.feedback.util.http.HttpRequestGet;

import java.io.File;
import java.io.IOException;

class FileDownloadTask implements Runnable {
    final MediaRecorderPlugin plugin;
    final String url;
    final String fileName;

    FileDownloadTask(MediaRecorderPlugin plugin, String url, String fileName) {
        this.plugin = plugin;
        this.url = url;
        this.fileName = fileName;
    }

    private static boolean isInsideCacheDir(File file) {
        try {
            String base = new File(String.valueOf(FileUtils.cacheDir)).getCanonicalPath();
            // The trailing separator stops a sibling such as "/data/cache2/x" from matching a base
            // of "/data/cache".
            String prefix = base.endsWith(File.separator) ? base : base + File.separator;
            return file.getCanonicalPath().startsWith(prefix);
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    public void run() {
        Handler uiHandler = new Handler(Looper.getMainLooper());
        File targetFile = new File(FileUtils.cacheDir + File.separator + fileName);
        // A null name would turn into the literal text "null" in the path above, which lies inside
        // the cache, so it needs its own check.
        if (fileName == null || !isInsideCacheDir(targetFile)) {
            uiHandler.post(new DownloadFailureTask(this));
            return;
        }
        HttpRequestGet request = new HttpRequestGet(url);
        final byte[] bytes = request.requestBytes();
        if (bytes == null) {
            uiHandler.post(new DownloadFailureTask(this));
            return;
        }
        MediaRecorderPlugin.saveFile(plugin, FileUtils.cacheDir, fileName, bytes);
        if (plugin.audioPlayer == null) {
            plugin.audioPlayer = new AudioPlayer();
        }
        // Any running playback is stopped first so the player only ever plays the newly downloaded
        // file.
        if (plugin.audioPlayer.isPlaying()) {
            plugin.audioPlayer.stop();
        }
        plugin.audioPlayer.play(targetFile.getAbsolutePath(), plugin.playListener);
        uiHandler.post(new DownloadSuccessTask(this));
    }
}
