// Stand-in for the Alibaba feedback SDK (com.alibaba.sdk.android.feedback): the answer of an HTTP request. Not the vendor's code.
package com.alibaba.sdk.android.feedback.util;

public interface IWxCallback {
    void onSuccess(String result);

    void onError(int code, String info);
}
