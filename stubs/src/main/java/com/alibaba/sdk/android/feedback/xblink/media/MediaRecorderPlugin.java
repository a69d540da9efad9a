// Stand-in for the Alibaba feedback SDK (com.alibaba.sdk.android.feedback): the voice message plug-in. Not the vendor's code.
// Actions: "play" {"url","fileName"}: downloads the file into FileUtils.cacheDir and plays it (answers
// success/error); "start" {"maxDuration": seconds, default 60}: starts a recording, ending with an
// onTimeout event after maxDuration; "stop": ends it and answers {audioData, duration, audioFile}.
// There is no microphone here: a recording is an empty file. Events are logged and, with a WebView,
// dispatched to the page as a DOM event "MediaRecorder" whose detail is the event JSON.
package com.alibaba.sdk.android.feedback.xblink.media;

import android.media.MediaPlayer;
import android.webkit.WebView;

import com.alibaba.sdk.android.feedback.xblink.jsbridge.ApiPlugin;
import com.alibaba.sdk.android.feedback.xblink.jsbridge.CallbackContext;
import com.alibaba.sdk.android.feedback.xblink.jsbridge.PluginResult;
import com.alibaba.sdk.android.feedback.xblink.util.TraceLogger;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class MediaRecorderPlugin extends ApiPlugin {
    String action;
    CallbackContext callbackContext;
    boolean recording;
    com.alibaba.sdk.android.feedback.util.AudioPlayer audioPlayer;
    final MediaPlayer.OnCompletionListener playListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            fireEvent(callbackContext == null ? null : callbackContext.getWebView(), "{\"event\":\"onPlayEnd\"}");
        }
    };
    private MediaRecorderHolder recorder;

    @Override
    public boolean execute(String action, String params, CallbackContext callbackContext) {
        JSONObject json;
        try {
            json = new JSONObject(params == null || params.length() == 0 ? "{}" : params);
        } catch (JSONException e) {
            PluginResult result = new PluginResult();
            result.setResult("HY_PARAM_ERR");
            callbackContext.error(result);
            return true;
        }
        if ("play".equals(action)) {
            this.action = action;
            this.callbackContext = callbackContext;
            new Thread(new FileDownloadTask(this, json.optString("url"), json.optString("fileName", null))).start();
            return true;
        }
        if ("start".equals(action)) {
            this.action = action;
            this.callbackContext = callbackContext;
            recording = true;
            recorder = new MediaRecorderHolder(this);
            recorder.start(json.optInt("maxDuration", 60));
            return true;
        }
        if ("stop".equals(action) && recorder != null) {
            this.action = action;
            this.callbackContext = callbackContext;
            recording = false;
            recorder.stop();
            return true;
        }
        return false;
    }

    static void saveFile(MediaRecorderPlugin plugin, String dir, String fileName, byte[] bytes) {
        File file = new File(dir, fileName);
        file.getParentFile().mkdirs();
        try {
            FileOutputStream out = new FileOutputStream(file);
            out.write(bytes);
            out.close();
        } catch (IOException e) {
            TraceLogger.error("WXMediaRecorder", "cannot save " + file, e);
        }
    }

    void fireEvent(WebView webView, String json) {
        TraceLogger.d("WXMediaRecorder", "event " + json);
        if (webView != null) {
            webView.loadUrl("javascript:document.dispatchEvent(new CustomEvent('MediaRecorder',{detail:" + json + "}))");
        }
    }
}
