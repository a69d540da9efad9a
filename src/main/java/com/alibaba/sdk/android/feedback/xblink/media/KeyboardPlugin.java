/*
 * Hides the soft keyboard for the feedback activity's window when the bridge sends the down
 * action, using the input method service obtained from the shared context holder.
 */
package com.alibaba.sdk.android.feedback.xblink.media;

import android.view.inputmethod.InputMethodManager;

import com.alibaba.sdk.android.feedback.config.ContextHolder;
import com.alibaba.sdk.android.feedback.impl.FeedbackAPI;
import com.alibaba.sdk.android.feedback.xblink.jsbridge.ApiPlugin;
import com.alibaba.sdk.android.feedback.xblink.jsbridge.CallbackContext;
import com.alibaba.sdk.android.feedback.xblink.log.TraceLogger;

public class KeyboardPlugin extends ApiPlugin
{
    @Override
    public boolean execute(String action, String params, CallbackContext callbackcontext)
    {
        // Any other action, or a missing shared context, returns false.
        if(ContextHolder.getContext() != null && "down".equals(action))
            try
            {
                InputMethodManager inputmethodmanager = (InputMethodManager)ContextHolder.getContext().getSystemService("input_method");
                // The window token comes from the activity's decor view, so without the activity
                // there is nothing to hide from and the call reports false.
                if(FeedbackAPI.activity != null)
                {
                    inputmethodmanager.hideSoftInputFromWindow(FeedbackAPI.activity.getWindow().getDecorView().getWindowToken(), 0);
                    TraceLogger.debug("WXKeyboard", "hideSoftInputFromWindow ok");
                    return true;
                }
                TraceLogger.debug("WXKeyboard", "Feedback activity has not initialized");
                return false;
            }
            catch(Exception exception)
            {
                // Any exception from the service lookup or the hide call is logged by its message
                // and reported as false.
                TraceLogger.debug("WXKeyboard", exception.getMessage());
                return false;
            }
        return false;
    }
}
