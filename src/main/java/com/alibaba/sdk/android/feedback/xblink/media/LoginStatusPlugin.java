/*
 * Acknowledges the onLoginStatus bridge call once its params parse as JSON with a msg string,
 * replying success with an empty result and otherwise an HY_PARAM_ERR error.
 */
package com.alibaba.sdk.android.feedback.xblink.media;

import com.alibaba.sdk.android.feedback.xblink.jsbridge.ApiPlugin;
import com.alibaba.sdk.android.feedback.xblink.jsbridge.CallbackContext;
import com.alibaba.sdk.android.feedback.xblink.jsbridge.PluginResult;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginStatusPlugin extends ApiPlugin
{
    private void handleLoginStatus(CallbackContext callbackcontext, String params)
    {
        try
        {
            JSONObject jsonobject = new JSONObject(params);
            // optInt never throws, so a missing code is accepted; getString throws when msg is
            // absent, which routes the call to the error reply.
            jsonobject.optInt("code");
            jsonobject.getString("msg");
            callbackcontext.success(new PluginResult());
            return;
        }
        catch(JSONException jsonexception)
        {
            PluginResult pluginresult = new PluginResult();
            pluginresult.setResult("HY_PARAM_ERR");
            callbackcontext.error(pluginresult);
        }
    }

    @Override
    public boolean execute(String action, String params, CallbackContext callbackcontext)
    {
        if("onLoginStatus".equals(action))
        {
            handleLoginStatus(callbackcontext, params);
            // Returns true whether or not the params were valid, because the outcome is reported
            // through the callback.
            return true;
        } else
        {
            return false;
        }
    }
}
