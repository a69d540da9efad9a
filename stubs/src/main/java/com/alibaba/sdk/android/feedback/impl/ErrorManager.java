// Stand-in for the Alibaba feedback SDK (com.alibaba.sdk.android.feedback): shows a feedback page's error. Not the vendor's code.
package com.alibaba.sdk.android.feedback.impl;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.sdk.android.feedback.util.ErrorCode;
import com.alibaba.sdk.android.feedback.xblink.util.TraceLogger;

public class ErrorManager {
    public void showError(Context context, String errorMsg, ErrorCode errorCode) {
        String text = TextUtils.isEmpty(errorMsg) ? errorCode.getMessage() : errorMsg;
        TraceLogger.error("ErrorManager", errorCode.getCode() + " " + text);
        if (context != null) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        }
    }
}
