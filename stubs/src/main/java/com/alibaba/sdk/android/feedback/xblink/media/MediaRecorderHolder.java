// Stand-in for the Alibaba feedback SDK (com.alibaba.sdk.android.feedback): one recording of MediaRecorderPlugin. Not the vendor's code.
// No microphone: the recording is an empty file, so its audioData (Base64 of the file) is "".
package com.alibaba.sdk.android.feedback.xblink.media;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.feedback.util.FileUtils;
import com.alibaba.sdk.android.feedback.xblink.jsbridge.PluginResult;

import java.io.File;

class MediaRecorderHolder {
    final MediaRecorderPlugin plugin;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long startTime;
    private File audioFile;

    MediaRecorderHolder(MediaRecorderPlugin plugin) {
        this.plugin = plugin;
    }

    void start(int maxSeconds) {
        startTime = System.currentTimeMillis();
        audioFile = new File(FileUtils.cacheDir, startTime + ".amr");
        MediaRecorderPlugin.saveFile(plugin, FileUtils.cacheDir, audioFile.getName(), new byte[0]);
        handler.postDelayed(notifyTask(maxSeconds), maxSeconds * 1000L);
    }

    void stop() {
        handler.removeCallbacksAndMessages(null);
        handler.post(notifyTask((int) ((System.currentTimeMillis() - startTime) / 1000)));
    }

    private TimeoutNotifyTask notifyTask(int duration) {
        PluginResult result = new PluginResult();
        result.addData("audioData", "");
        result.addData("duration", String.valueOf(duration));
        result.addData("audioFile", audioFile.getAbsolutePath());
        return new TimeoutNotifyTask(this, "", duration, audioFile.getAbsolutePath(), result);
    }
}
