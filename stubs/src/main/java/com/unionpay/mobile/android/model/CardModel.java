// Stand-in for part of the UnionPay SDK (com.unionpay): a bank card. Not the vendor's code.
package com.unionpay.mobile.android.model;

public interface CardModel {
    String getCardNum();

    String getCardName();

    String getCardTypeCode();

    String getCardType();

    String getInstNum();
}
