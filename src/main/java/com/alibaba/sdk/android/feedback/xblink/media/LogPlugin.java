/*
 * Writes the raw params of each log bridge call to the debug trace without parsing them and
 * reports the call handled; the callback is never answered.
 */
package com.alibaba.sdk.android.feedback.xblink.media;

import com.alibaba.sdk.android.feedback.xblink.jsbridge.ApiPlugin;
import com.alibaba.sdk.android.feedback.xblink.jsbridge.CallbackContext;
import com.alibaba.sdk.android.feedback.xblink.log.TraceLogger;

public class LogPlugin extends ApiPlugin
{
    @Override
    public boolean execute(String action, String params, CallbackContext callbackcontext)
    {
        if(!"log".equals(action))
            return false;
        TraceLogger.debug("WXLog", (new StringBuilder("FeedbackAPI log ")).append(params).toString());
        return true;
    }
}
