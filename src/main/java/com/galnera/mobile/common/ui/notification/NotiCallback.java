/*
 * Declares a single callback that returns an Intent when invoked.
 */
package com.galnera.mobile.common.ui.notification;

import android.content.Intent;

public interface NotiCallback {
	Intent OnClickCallBack();
}
