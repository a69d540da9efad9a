// Stand-in for part of the UnionPay SDK (com.unionpay): the request that asks the TSM service to lock an applet.
// Not the vendor's code; the fields are this stand-in's own. AppLockRequestParams$1 (first commit) is its Parcel creator.
package com.unionpay.tsmservice.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.unionpay.tsmservice.AppID;

public class AppLockRequestParams implements Parcelable {
    public static final Parcelable.Creator<AppLockRequestParams> CREATOR = new AppLockRequestParams$1();

    private AppID appId;

    public AppLockRequestParams(AppID appId) {
        this.appId = appId;
    }

    AppLockRequestParams(Parcel in) {
        appId = in.readParcelable(AppID.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(appId, flags);
    }
}
