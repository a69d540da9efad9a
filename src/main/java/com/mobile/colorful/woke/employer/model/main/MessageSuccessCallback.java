/*
 * Single-method callback interface invoked when an operation succeeds.
 */
package com.mobile.colorful.woke.employer.model.main;

public interface MessageSuccessCallback {

    void onSuccess();
}
