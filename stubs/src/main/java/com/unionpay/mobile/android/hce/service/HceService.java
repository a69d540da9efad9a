// Stand-in for part of the UnionPay SDK (com.unionpay): the bound card (HCE) service. Not the vendor's code;
// the project's code only stores it, so it has no members.
package com.unionpay.mobile.android.hce.service;

import android.os.IInterface;

public interface HceService extends IInterface {
}
