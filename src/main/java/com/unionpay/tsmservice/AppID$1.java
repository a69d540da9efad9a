/*
 * Parcelable creator that rebuilds AppID objects from a Parcel and allocates AppID arrays of a
 * requested size.
 */
package com.unionpay.tsmservice;

import android.os.Parcel;
import android.os.Parcelable;

class AppID$1
  implements Parcelable.Creator
{
  public final Object createFromParcel(Parcel parcel)
  {
    return new AppID(parcel);
  }

  public final Object[] newArray(int size)
  {
    return new AppID[size];
  }
}
