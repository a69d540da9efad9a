/*
 * Reacts to response result codes: 0 is ignored, and any other code is handled on the main thread,
 * where -1 shows a long toast and sends a "token_failure" broadcast while other codes do nothing
 * further.
 */
package com.galnera.mobile.common.network.company.interceptor;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

public class ShowErrorTool {
    private static ShowErrorTool ourInstance = new ShowErrorTool();

    public static ShowErrorTool getInstance() {
        return ourInstance;
    }

    private ShowErrorTool() {
    }

    //显示错误
    public void showSystemDialog(final Context context, final int result) {
        Log.e("ShowErrorTool", "showSystemDialog: " + result);
        switch (result) {
            case 0:
                break;
            default:
                // Toast needs a Looper thread and callers run on OkHttp worker threads, so the
                // work is posted to the main looper; the Runnable holds the Context until it runs.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        switch (result) {
                            case -1:
                                Toast.makeText(context, "token失效,请重新登录", Toast.LENGTH_LONG).show();
                                //跳转登录页面
                                context.sendBroadcast(new Intent("token_failure"));
                                break;
                            default:
                                // TODO: 提示
                                break;
                        }
                    }
                });
                break;
        }
    }

    //重新登录 token
    private void relogin(Context context) {
    }
}
