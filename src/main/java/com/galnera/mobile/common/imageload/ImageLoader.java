/*
 * Package-private contract for an image backend: initialize with a cache directory, display into
 * views with default or per-call placeholders, load bitmaps, and clear cached entries.
 */
package com.galnera.mobile.common.imageload;

import android.content.Context;
import android.widget.ImageView;

interface ImageLoader {
    void init(Context context, String cacheDir);

    void displayImage(String s, ImageView imageView);

    void displayImage(String s, ImageView imageView, int defRes);

    void loadImage(String s, ImageLoadListen listener);

    void clearCache(String uri);

    void setDefaultRes(int defaultRes);
}
