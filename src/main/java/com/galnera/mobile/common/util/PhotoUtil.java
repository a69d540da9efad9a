/*
 * Decodes an image at a reduced power-of-two sample size and re-encodes it as JPEG. It falls back
 * to the source path whenever decoding or writing fails.
 */
package com.galnera.mobile.common.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片压缩
 */
public class PhotoUtil {

    /** 压缩后长边不超过的像素数 */
    private static final int MAX_SIDE = 1280;

    /**
     * 把 srcPath 的图片缩小并按 quality（0-100）存为 JPEG 到 destPath，返回 destPath；
     * 失败时返回原图路径。
     */
    public static String compressImage(String srcPath, String destPath, int quality) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // A bounds-only decode fills outWidth and outHeight without allocating pixels.
        BitmapFactory.decodeFile(srcPath, options);
        int sample = 1;
        // Example: a 4000x3000 image gives sample 4 (long side 4000, then 2000, then 1000) and
        // decodes to about 1000x750.
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, options);
        if (bitmap == null) {
            return srcPath;
        }
        File dest = new File(destPath);
        if (dest.getParentFile() != null) {
            dest.getParentFile().mkdirs();
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(dest);
            boolean ok = bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            out.close();
            // A false compress result also returns the source path.
            return ok ? destPath : srcPath;
        } catch (IOException e) {
            Log.e("PhotoUtil", "compressImage", e);
            return srcPath;
        } finally {
            // Runs after every compress attempt, whether it succeeded or failed, to free the
            // pixels.
            bitmap.recycle();
        }
    }
}
