/*
 * Applies navigation bar text and background colors from the setToolBar params to the shared nav
 * bar style, then forwards the raw params to the plugin context as message 406.
 */
package com.alibaba.sdk.android.feedback.xblink.media;

import android.graphics.Color;

import com.alibaba.sdk.android.feedback.util.NavBarStyle;
import com.alibaba.sdk.android.feedback.xblink.jsbridge.ApiPlugin;
import com.alibaba.sdk.android.feedback.xblink.jsbridge.CallbackContext;
import com.alibaba.sdk.android.feedback.xblink.log.TraceLogger;

import org.json.JSONObject;

public class ToolBarPlugin extends ApiPlugin
{
    @Override
    public boolean execute(String action, String params, CallbackContext callbackcontext)
    {
        // The action's own method is called here, so action must not be null.
        if(!action.contentEquals("setToolBar"))
            return false;
        TraceLogger.debug("WVToolBarManager", (new StringBuilder()).append("FeedbackAPI setToolBar ").append(params).toString());
        try
        {
            JSONObject style = (new JSONObject(params)).getJSONObject("navbar").getJSONObject("style");
            NavBarStyle.setTextColor(Color.parseColor(style.getString("color")));
            // Text color is set before the background is parsed, so a bad backgroundColor still
            // leaves the new text color in place.
            NavBarStyle.setBackgroundColor(Color.parseColor(style.getString("backgroundColor")));
        }
        // a missing or invalid style is ignored
        catch(Exception exception) { }
        pluginContext.onMessage(406, params);
        return true;
    }
}
