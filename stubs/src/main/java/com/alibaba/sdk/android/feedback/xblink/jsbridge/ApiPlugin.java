// Stand-in for the Alibaba feedback SDK (com.alibaba.sdk.android.feedback): base of a web bridge plug-in. Not the vendor's code.
// The container creates a plug-in, calls initialize once, then execute(action, params, callback) for each
// call from a page: params is the page's JSON text; execute returns false for an action it doesn't know.
package com.alibaba.sdk.android.feedback.xblink.jsbridge;

import android.content.Context;

public abstract class ApiPlugin {
    protected Context context;
    protected PluginContext pluginContext;

    public void initialize(PluginContext pluginContext) {
        this.pluginContext = pluginContext;
        this.context = pluginContext.context;
    }

    public abstract boolean execute(String action, String params, CallbackContext callbackContext);
}
