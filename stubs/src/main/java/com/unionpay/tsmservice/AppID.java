// Stand-in for part of the UnionPay SDK (com.unionpay): an applet id (aid + version) sent to the TSM service.
// Not the vendor's code. The fields are this stand-in's own; AppID$1 (first commit) is its Parcel creator.
package com.unionpay.tsmservice;

import android.os.Parcel;
import android.os.Parcelable;

public class AppID implements Parcelable {
    public static final Parcelable.Creator CREATOR = new AppID$1();

    private String appAid;
    private String appVersion;

    public AppID(String appAid, String appVersion) {
        this.appAid = appAid;
        this.appVersion = appVersion;
    }

    AppID(Parcel in) {
        appAid = in.readString();
        appVersion = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(appAid);
        dest.writeString(appVersion);
    }
}
