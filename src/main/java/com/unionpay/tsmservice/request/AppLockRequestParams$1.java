/*
 * Typed Parcelable creator that turns a Parcel back into an AppLockRequestParams through that
 * class's Parcel constructor.
 */
package com.unionpay.tsmservice.request;

import android.os.Parcel;
import android.os.Parcelable;

class AppLockRequestParams$1
  implements Parcelable.Creator<AppLockRequestParams>
{
  public final AppLockRequestParams createFromParcel(Parcel parcel)
  {
    return new AppLockRequestParams(parcel);
  }

  /**
   * The elements start as null, as in any new object array.
   */
  public final AppLockRequestParams[] newArray(int size)
  {
    return new AppLockRequestParams[size];
  }
}
