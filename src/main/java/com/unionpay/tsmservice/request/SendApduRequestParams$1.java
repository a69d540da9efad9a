/*
 * Typed Parcelable creator that rebuilds SendApduRequestParams from a Parcel by handing the Parcel
 * to that class's constructor.
 */
package com.unionpay.tsmservice.request;

import android.os.Parcel;
import android.os.Parcelable;

class SendApduRequestParams$1
  implements Parcelable.Creator<SendApduRequestParams>
{
  public final SendApduRequestParams createFromParcel(Parcel parcel)
  {
    return new SendApduRequestParams(parcel);
  }

  public final SendApduRequestParams[] newArray(int size)
  {
    // A negative size throws NegativeArraySizeException.
    return new SendApduRequestParams[size];
  }
}
