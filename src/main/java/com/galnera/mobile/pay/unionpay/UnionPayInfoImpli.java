/*
 * Holds a Mode and a tn string so that they can travel inside an Intent as a Parcelable, as the
 * assist activity reads them. writeToParcel and the Parcel constructor must keep the same order:
 * mode as an int first, then tn.
 */
package com.galnera.mobile.pay.unionpay;

import android.os.Parcel;
import android.os.Parcelable;

import com.galnera.mobile.pay.IPayInfo;

public class UnionPayInfoImpli implements IPayInfo, Parcelable {

    public static final Creator<UnionPayInfoImpli> CREATOR = new Creator<UnionPayInfoImpli>() {
        @Override
        public UnionPayInfoImpli createFromParcel(Parcel in) {
            return new UnionPayInfoImpli(in);
        }

        @Override
        public UnionPayInfoImpli[] newArray(int size) {
            return new UnionPayInfoImpli[size];
        }
    };

    private Mode mode;
    private String tn;

    public UnionPayInfoImpli() {
    }

    protected UnionPayInfoImpli(Parcel in) {
        // -1 stands for a null mode. Any other value is used as an ordinal, so 1 decodes to
        // Mode.TEST, and reordering the Mode constants changes what a written parcel reads back
        // as.
        int tmpMode = in.readInt();
        this.mode = tmpMode == -1 ? null : Mode.values()[tmpMode];
        this.tn = in.readString();
    }

    public Mode getMode() {
        return mode;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public String getTn() {
        return tn;
    }

    public void setTn(String tn) {
        this.tn = tn;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the ordinal, or -1 when mode is null, which mirrors the decoding in the Parcel
        // constructor.
        dest.writeInt(this.mode == null ? -1 : this.mode.ordinal());
        dest.writeString(this.tn);
    }
}
