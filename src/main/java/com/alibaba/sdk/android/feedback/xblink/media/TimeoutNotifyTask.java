/*
 * Runs a recorder outcome using the plugin state read through the holder. If the plugin's current
 * action is not "start", the prepared result is only passed to the callback when one exists.
 * Otherwise it clears the recording flag and sends the web view an "onTimeout" event carrying the
 * audio data, the duration as a string and the audio file path.
 */
package com.alibaba.sdk.android.feedback.xblink.media;

import org.json.JSONException;
import org.json.JSONObject;

import com.alibaba.sdk.android.feedback.xblink.jsbridge.PluginResult;
import com.alibaba.sdk.android.feedback.xblink.util.TraceLogger;

class TimeoutNotifyTask implements Runnable {
    final MediaRecorderHolder recorder;
    final String audioData;
    final int duration;
    final String audioFile;
    final PluginResult result;

    TimeoutNotifyTask(MediaRecorderHolder recorder, String audioData, int duration, String audioFile, PluginResult result) {
        this.recorder = recorder;
        this.audioData = audioData;
        this.duration = duration;
        this.audioFile = audioFile;
        this.result = result;
    }

    @Override
    public void run() {
        if (!"start".equals(recorder.plugin.action)) {
            if (recorder.plugin.callbackContext != null) {
                TraceLogger.d("WXMediaRecorder", "mWVCallBackContext success");
                recorder.plugin.callbackContext.success(result);
            }
            return;
        }
        TraceLogger.d("WXMediaRecorder", "onTimeout");
        // The flag is cleared before the event fires, so handlers that react to it already see
        // recording stopped.
        recorder.plugin.recording = false;
        JSONObject json = new JSONObject();
        try {
            json.put("event", "onTimeout");
            json.put("audioData", audioData);
            json.put("duration", String.valueOf(duration));
            json.put("audioFile", audioFile);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        recorder.plugin.fireEvent(recorder.plugin.callbackContext.getWebView(), json.toString());
    }
}
