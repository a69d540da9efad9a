/*
 * Handles the presentError bridge call by reading a message and a numeric code from the JSON
 * params and passing both to the shared error manager, which shows the error in the plugin's
 * context.
 */
package com.alibaba.sdk.android.feedback.xblink.media;

import com.alibaba.sdk.android.feedback.impl.FeedbackAPI;
import com.alibaba.sdk.android.feedback.util.ErrorCode;
import com.alibaba.sdk.android.feedback.xblink.jsbridge.ApiPlugin;
import com.alibaba.sdk.android.feedback.xblink.jsbridge.CallbackContext;
import com.alibaba.sdk.android.feedback.xblink.log.TraceLogger;

import org.json.JSONObject;

public class ErrorPagePlugin extends ApiPlugin
{
    @Override
    public boolean execute(String action, String params, CallbackContext callbackcontext)
    {
        if(!"presentError".equals(action))
            return false;
        TraceLogger.debug("WXErrorPage", (new StringBuilder("FeedbackAPI presentError")).append(params).toString());
        String errorMsg = "";
        int i;
        // If errorMsg parses but errorCode does not, the message is kept and the code falls back
        // to unknown; e.g. {"errorMsg":"x"} shows "x" with UNKNOWN_ERROR.
        try
        {
            JSONObject jsonobject = new JSONObject(params);
            errorMsg = jsonobject.getString("errorMsg");
            i = jsonobject.getInt("errorCode");
        }
        catch(Exception exception)
        {
            i = ErrorCode.UNKNOWN_ERROR.getCode();
        }
        FeedbackAPI.mErrorManager.showError(pluginContext.context, errorMsg, ErrorCode.getErrorCode(i));
        return true;
    }
}
