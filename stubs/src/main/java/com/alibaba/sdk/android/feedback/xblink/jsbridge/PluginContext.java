// Stand-in for the Alibaba feedback SDK (com.alibaba.sdk.android.feedback): what a plug-in knows of its web container. Not the vendor's code.
package com.alibaba.sdk.android.feedback.xblink.jsbridge;

import android.content.Context;

import com.alibaba.sdk.android.feedback.xblink.util.TraceLogger;

public class PluginContext {
    public final Context context;

    public PluginContext(Context context) {
        this.context = context;
    }

    /**
     * A message from a plug-in to its container (406: restyle the tool bar, data = the page's JSON).
     * Logged here; a host overrides it.
     */
    public void onMessage(int what, Object data) {
        TraceLogger.debug("PluginContext", "message " + what + ": " + data);
    }
}
