/*
 * Adapts the Universal Image Loader wrapper to the package's ImageLoader interface. init must run
 * first, because it fills the wrapper field that every display, load and default-resource call
 * dereferences; only clearCache checks that field for null. setDefaultRes stores the options that
 * the two-argument displayImage uses. The three-argument displayImage fetches options for its
 * resource on each call. loadImage turns library callbacks into ImageLoadListen calls.
 */
package com.galnera.mobile.common.imageload;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class DefImageLoaderDao implements ImageLoader {
    private UniversalImageLoaderUtil imageLoader;
    /**
     * Null until setDefaultRes runs; the wrapper caches options per resource id, so repeated calls
     * with one id hand back the same object.
     */
    private DisplayImageOptions displayImageOptions;

    @Override
    public void clearCache(String uri) {
        if (imageLoader != null) {
            imageLoader.clearCache(uri);
        }
    }

    @Override
    public void displayImage(String s, ImageView imageView) {
        imageLoader.displayImage(s, imageView, displayImageOptions);
    }

    @Override
    public void displayImage(String s, ImageView imageView, int defRes) {
        imageLoader.displayImage(s, imageView, imageLoader.getDisplayImageOptions(defRes));
    }

    @Override
    public void init(Context context, String cacheDir) {
        imageLoader = UniversalImageLoaderUtil.getInstance().init(context, cacheDir);
    }

    @Override
    public void loadImage(String s, final ImageLoadListen listener) {
        // Start callbacks are dropped; a cancellation is reported through onFailed with a null
        // cause, so listeners see it as a failure with no cause.
        imageLoader.loadImage(s, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String s, View view) {
            }

            @Override
            public void onLoadingFailed(String s, View view, FailReason failReason) {
                if (listener != null) {
                    listener.onFailed(s, failReason.getCause());
                }
            }

            @Override
            public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                if (listener != null) {
                    listener.onComplete(s, bitmap);
                }
            }

            @Override
            public void onLoadingCancelled(String s, View view) {
                if (listener != null) {
                    listener.onFailed(s, null);
                }
            }
        });
    }

    @Override
    public void setDefaultRes(int defaultRes) {
        this.displayImageOptions = imageLoader.getDisplayImageOptions(defaultRes);
    }
}
