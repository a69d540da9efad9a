/*
 * Callback receiving either the loaded bitmap or a failure cause for a URI.
 */
package com.galnera.mobile.common.imageload;

import android.graphics.Bitmap;

public interface ImageLoadListen {
    void onComplete(String imageUri, Bitmap loadedImage);

    void onFailed(String imageUri, Throwable cause);
}
