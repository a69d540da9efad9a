/*
 * An Action0 with no captured state; each call runs MyOrderModel's static lambda$3.
 */
package com.mobile.colorful.woke.employer.model;

import rx.functions.Action0;

final class MyOrderAction3 implements Action0 {
    public MyOrderAction3() {
    }

    @Override
    public void call() {
        MyOrderModel._lambda$_com_mobile_colorful_woke_employer_model_MyOrderModel_lambda$3();
    }
}
