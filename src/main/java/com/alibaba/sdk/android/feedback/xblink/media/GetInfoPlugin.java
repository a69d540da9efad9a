/*
 * Answers the getInfo bridge call with a JSON object of device details collected from the plugin
 * context, plus the shared extension info when it is set, placed under "data" and sent through the
 * callback's success path.
 */
package com.alibaba.sdk.android.feedback.xblink.media;

import com.alibaba.sdk.android.feedback.impl.FeedbackAPI;
import com.alibaba.sdk.android.feedback.util.DeviceInfoUtil;
import com.alibaba.sdk.android.feedback.xblink.jsbridge.ApiPlugin;
import com.alibaba.sdk.android.feedback.xblink.jsbridge.CallbackContext;
import com.alibaba.sdk.android.feedback.xblink.jsbridge.PluginResult;

import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class GetInfoPlugin extends ApiPlugin
{
    /**
     * Synchronized, so concurrent calls build and send their results one at a time.
     */
    public synchronized void sendInfo(CallbackContext callbackcontext, String params)
    {
        PluginResult pluginresult = new PluginResult();
        Map map = DeviceInfoUtil.collectInfo(context);
        JSONObject jsonobject = new JSONObject();
        for(Map.Entry entry : (Set<Map.Entry>) map.entrySet())
        {
            // Each entry is put on its own, so a key that JSONObject rejects is logged and skipped
            // while the remaining entries are still sent.
            try
            {
                jsonobject.put((String)entry.getKey(), entry.getValue());
            }
            catch(JSONException jsonexception)
            {
                jsonexception.printStackTrace();
            }
        }

        if(FeedbackAPI.mExtInfo != null)
        {
            try
            {
                // Stored as its string form, not as a nested object.
                jsonobject.put("feedback_message_attri", FeedbackAPI.mExtInfo.toString());
            }
            catch(JSONException jsonexception)
            {
                jsonexception.printStackTrace();
            }
        }
        pluginresult.addData("data", jsonobject);
        // With no callback the info is still collected but never delivered.
        if(callbackcontext != null)
            callbackcontext.success(pluginresult);
    }

    @Override
    public boolean execute(String action, String params, CallbackContext callbackcontext)
    {
        if("getInfo".equals(action))
        {
            sendInfo(callbackcontext, params);
            return true;
        } else
        {
            return false;
        }
    }
}
