/*
 * Typed Parcelable creator that lets Android unmarshal AppDownloadApplyRequestParams from a Parcel
 * by passing the Parcel to that class's constructor.
 */
package com.unionpay.tsmservice.request;

import android.os.Parcel;
import android.os.Parcelable;

class AppDownloadApplyRequestParams$1
  implements Parcelable.Creator<AppDownloadApplyRequestParams>
{
  public final AppDownloadApplyRequestParams createFromParcel(Parcel parcel)
  {
    return new AppDownloadApplyRequestParams(parcel);
  }

  /**
   * The new array holds only nulls; the caller fills its slots.
   */
  public final AppDownloadApplyRequestParams[] newArray(int size)
  {
    return new AppDownloadApplyRequestParams[size];
  }
}
