// Stand-in for part of the UnionPay SDK (com.unionpay): what the card (HCE) service answers. Not the vendor's code.
package com.unionpay.mobile.android.hce.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IHceCallback extends IInterface {
    void onSuccess(String result, String reserved) throws RemoteException;

    void onFailure(String errCode) throws RemoteException;

    /** Base of a callback handed to the service across processes. */
    abstract class HceCallback extends Binder implements IHceCallback {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
