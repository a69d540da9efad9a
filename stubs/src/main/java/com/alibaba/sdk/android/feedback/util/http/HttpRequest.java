// Stand-in for the Alibaba feedback SDK (com.alibaba.sdk.android.feedback): base of its HTTP requests. Not the vendor's code.
package com.alibaba.sdk.android.feedback.util.http;

import com.alibaba.sdk.android.feedback.util.IWxCallback;

public abstract class HttpRequest {
    /** When set, the answer goes to it and requestBytes returns null. */
    protected IWxCallback callback;
    protected String url;

    public HttpRequest(IWxCallback callback, String url) {
        this.callback = callback;
        this.url = url;
    }

    public abstract byte[] requestBytes();
}
