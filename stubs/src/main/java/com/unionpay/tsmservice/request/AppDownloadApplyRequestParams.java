// Stand-in for part of the UnionPay SDK (com.unionpay): the request that asks the TSM service to download an applet.
// Not the vendor's code; the fields are this stand-in's own. AppDownloadApplyRequestParams$1 (first commit) is its Parcel creator.
package com.unionpay.tsmservice.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.unionpay.tsmservice.AppID;

public class AppDownloadApplyRequestParams implements Parcelable {
    public static final Parcelable.Creator<AppDownloadApplyRequestParams> CREATOR = new AppDownloadApplyRequestParams$1();

    private AppID appId;

    public AppDownloadApplyRequestParams(AppID appId) {
        this.appId = appId;
    }

    AppDownloadApplyRequestParams(Parcel in) {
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
