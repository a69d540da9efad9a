// Stand-in for the Alibaba feedback SDK (com.alibaba.sdk.android.feedback): plays a voice message file with MediaPlayer. Not the vendor's code.
package com.alibaba.sdk.android.feedback.util;

import android.media.MediaPlayer;

import com.alibaba.sdk.android.feedback.xblink.util.TraceLogger;

public class AudioPlayer {
    private MediaPlayer player;

    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    public void stop() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    public void play(String path, MediaPlayer.OnCompletionListener listener) {
        stop();
        player = new MediaPlayer();
        try {
            player.setDataSource(path);
            player.setOnCompletionListener(listener);
            player.prepare();
            player.start();
        } catch (Exception e) {
            TraceLogger.error("AudioPlayer", "cannot play " + path + ": " + e);
            stop();
        }
    }
}
