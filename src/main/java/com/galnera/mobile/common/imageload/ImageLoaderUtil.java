/*
 * Gives the app one entry point for image work. The first getInstance builds a cache path under
 * external storage, tries to create it, and hands it to a DefImageLoaderDao, and every later call
 * is delegated to that object. The path ends in .photocache joined directly to the application
 * class name, so a class named com.example.App yields .photocachecom.example.App.
 */
package com.galnera.mobile.common.imageload;

import android.content.Context;
import android.os.Environment;
import android.widget.ImageView;

import java.io.File;

public class ImageLoaderUtil {
    private static ImageLoaderUtil imageLoaderUtil = null;
    private ImageLoader imageLoader;

    private ImageLoaderUtil(Context context, String cacheDir) {
        imageLoader = new DefImageLoaderDao();
        imageLoader.init(context, cacheDir);
    }

    public static ImageLoaderUtil getInstance(Context context) {
        if (imageLoaderUtil == null) {
            String cacheDir = Environment.getExternalStorageDirectory().toString() + "/WOKECACHE" + File.separator + ".photocache" + context.getApplicationInfo().className;
            // The mkdirs result is not checked; if the folder still does not exist, the wrapper's
            // init falls back to the configuration without the custom disk cache.
            initFilePath(cacheDir);
            imageLoaderUtil = new ImageLoaderUtil(context, cacheDir);
        }
        return imageLoaderUtil;
    }

    public static boolean initFilePath(String path) {
        if (isFileExists(path)) {
            return true;
        }
        File file = new File(path);
        return file.mkdirs();
    }

    public static boolean isFileExists(String strFile) {
        return new File(strFile).exists();
    }

    public void clearCache(String uri) {
        imageLoader.clearCache(uri);
    }

    public void displayImage(String uri, ImageView imageView) {
        imageLoader.displayImage(uri, imageView);
    }

    public void displayImage(String uri, ImageView imageView, int defRes) {
        imageLoader.displayImage(uri, imageView, defRes);
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    /**
     * Re-runs init on the existing delegate with the given directory and returns the shared
     * instance rather than a new one.
     */
    public ImageLoaderUtil getImageLoader(Context context, String cacheDir) {
        imageLoader.init(context, cacheDir);
        return imageLoaderUtil;
    }

    public void loadImage(String imageUri, ImageLoadListen listener) {
        imageLoader.loadImage(imageUri, listener);
    }
}
