/*
 * Turns results from an HCE service call into Handler messages, picking the message code and
 * Bundle layout by the type given at construction. Both onSuccess and onFailure post a Bundle as
 * the message object, with a "success" flag, for types 2003 and 2004 only. Only type 2003 also
 * includes the package name; any other type posts nothing.
 */
package com.unionpay.mobile.android.hce;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;

import com.unionpay.mobile.android.hce.service.IHceCallback;

public final class HceResultCallback extends IHceCallback.HceCallback {
    private String pkgName;
    private Handler handler;

    private int type;
    /**
     * type picks both the branch taken and the message's what code; handler receives the posted
     * messages.
     */
    public HceResultCallback(int type, String pkgName, Handler handler) {
        this.type = type;
        this.pkgName = pkgName;
        this.handler = handler;
    }

    @Override
    public final void onSuccess(String param1, String param2) throws RemoteException {
        switch (type) {
            case 2003: {
                Bundle data = new Bundle();
                data.putString("pkgName", pkgName);
                data.putBoolean("success", true);
                data.putString("result", param1);
                data.putString("reserved", param2);
                // Message.obtain sets what to 2003 and obj to the Bundle; sendMessage queues it
                // for the handler's thread rather than running it on the caller's thread.
                handler.sendMessage(Message.obtain(handler, 2003, data));
            }
            break;
            case 2004: {
                Bundle data = new Bundle();
                data.putBoolean("success", true);
                data.putString("result", param1);
                data.putString("reserved", param2);
                handler.sendMessage(Message.obtain(handler, 2004, data));
            }
            break;
        }
    }

    @Override
    public final void onFailure(String param1) throws RemoteException {
        switch (type) {
            case 2003: {
                Bundle data = new Bundle();
                data.putString("pkgName", pkgName);
                data.putBoolean("success", false);
                data.putString("errCode", param1);
                handler.sendMessage(Message.obtain(handler, 2003, data));
            }
            break;
            case 2004: {
                // Unlike 2003, this Bundle has no "pkgName", so the receiver gets only the success
                // flag and error code.
                Bundle data = new Bundle();
                data.putBoolean("success", false);
                data.putString("errCode", param1);
                handler.sendMessage(Message.obtain(handler, 2004, data));
            }
            break;
        }
    }
}
