// Stand-in for the Alibaba feedback SDK (com.alibaba.sdk.android.feedback): where a plug-in sends its answer to the calling page.
// Not the vendor's code. The web container that would carry the answer to the page can't be had: the
// answer is logged, and a host overrides answer() to take it (see PluginHostExample).
package com.alibaba.sdk.android.feedback.xblink.jsbridge;

import android.webkit.WebView;

import com.alibaba.sdk.android.feedback.xblink.util.TraceLogger;

public class CallbackContext {
    private final WebView webView;

    public CallbackContext(WebView webView) {
        this.webView = webView;
    }

    public WebView getWebView() {
        return webView;
    }

    public void success(PluginResult result) {
        answer(true, result.toJsonString());
    }

    public void error(PluginResult result) {
        answer(false, result.toJsonString());
    }

    protected void answer(boolean success, String json) {
        TraceLogger.debug("CallbackContext", (success ? "success " : "error ") + json);
    }
}
