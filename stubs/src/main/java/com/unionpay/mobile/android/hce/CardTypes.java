// Stand-in for part of the UnionPay SDK (com.unionpay): card type names and their codes. Not the vendor's code;
// the values are this stand-in's own.
package com.unionpay.mobile.android.hce;

final class CardTypes {
    static final String FIRST_TYPE = "debit";
    static final String FIRST_TYPE_CODE = "01";
    static final String SECOND_TYPE = "credit";
    static final String SECOND_TYPE_CODE = "02";
    static final String THIRD_TYPE = "semi-credit";
    static final String THIRD_TYPE_CODE = "03";
    static final String FOURTH_TYPE = "prepaid";
    static final String FOURTH_TYPE_CODE = "04";
}
