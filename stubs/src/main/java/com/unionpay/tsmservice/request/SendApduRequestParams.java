// Stand-in for part of the UnionPay SDK (com.unionpay): the request that sends one APDU command to a card
// channel of the TSM service. Not the vendor's code; the fields are this stand-in's own.
// SendApduRequestParams$1 (first commit) is its Parcel creator.
package com.unionpay.tsmservice.request;

import android.os.Parcel;
import android.os.Parcelable;

public class SendApduRequestParams implements Parcelable {
    public static final Parcelable.Creator<SendApduRequestParams> CREATOR = new SendApduRequestParams$1();

    private String channel;
    private String hexApdu;

    public SendApduRequestParams(String channel, String hexApdu) {
        this.channel = channel;
        this.hexApdu = hexApdu;
    }

    SendApduRequestParams(Parcel in) {
        channel = in.readString();
        hexApdu = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(channel);
        dest.writeString(hexApdu);
    }
}
