// Example host for the xblink web-bridge plug-ins (not part of any SDK). The web container that loads the
// plug-ins can't be had; this does its part and no more: it creates a plug-in, calls execute with an
// action and params as a page would, and prints what the CallbackContext got.
// Run: java -cp <classes>:<android-all jar> com.alibaba.sdk.android.feedback.xblink.jsbridge.PluginHostExample
//      [plug-in class [action [params JSON]]]   (default: SignPlugin sign {"data":"a=1&deviceId=x"}; the app
//      secret is the property stub.feedback.appSecret, default "example-secret"). Plug-ins that need an
//      Android context (GetInfo, Keyboard, ErrorPage) only run inside an app or Robolectric.
package com.alibaba.sdk.android.feedback.xblink.jsbridge;

import com.alibaba.sdk.android.feedback.config.ContextHolder;

public class PluginHostExample {
    public static void main(String[] args) throws Exception {
        String pluginClass = args.length > 0 ? args[0] : "com.alibaba.sdk.android.feedback.xblink.media.SignPlugin";
        String action = args.length > 1 ? args[1] : "sign";
        String params = args.length > 2 ? args[2] : "{\"data\":\"a=1&deviceId=x\"}";
        ContextHolder.init(null, System.getProperty("stub.feedback.appSecret", "example-secret"));

        ApiPlugin plugin = (ApiPlugin) Class.forName(pluginClass).newInstance();
        plugin.initialize(new PluginContext(null));
        boolean handled = plugin.execute(action, params, new CallbackContext(null) {
            @Override
            protected void answer(boolean success, String json) {
                System.out.println("CallbackContext got " + (success ? "success: " : "error: ") + json);
            }
        });
        System.out.println("execute(\"" + action + "\", " + params + ") returned " + handled);
    }
}
