/*
 * Gets an image from the camera (after a permission round trip if needed) or from the gallery, and
 * turns either one into a file in the cache directory's icon folder. take_photo and
 * onRequestPermissionsResult both lead to openCamera, which records the target file in photoFile.
 * select_photo leaves the copying to onActivityResult, which then checks that the file exists,
 * shows a downsampled bitmap and hands the path to the subclass's getUri. photoFile is the only
 * state carried from starting the camera to receiving its result.
 */
package com.galnera.mobile.woke.wokeCommon.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 头像选择：拍照或从相册选择，结果显示在imageview上，图片文件路径通过getUri回传。
 * 拍照的图片经FileProvider(authority为构造时传入的字符串，路径见xml/woke_icon_paths)交给相机写入缓存目录。
 * 所在Activity需把onActivityResult和onRequestPermissionsResult转交给本类。
 */
public abstract class IconUtil {

    /**
     * Request codes for the results the host Activity forwards. They must differ from every
     * request code that Activity uses itself.
     */
    public static final int TAKE_PHOTO = 3101;
    public static final int SELECT_PHOTO = 3102;
    public static final int PERMISSION_CAMERA = 3103;
    /**
     * The largest width or height, in pixels, that decode lets the shown bitmap keep.
     */
    private static final int MAX_SIZE = 1024;

    private Activity activity;
    private ImageView imageview;
    private String authority;
    private File photoFile;

    public IconUtil(Activity activity, ImageView imageview, String authority) {
        this.activity = activity;
        this.imageview = imageview;
        this.authority = authority;
    }

    public void setImageview(ImageView imageview) {
        this.imageview = imageview;
    }

    /**
     * 拍照，没有相机权限时先申请
     */
    public void take_photo() {
        // When permission is missing, nothing opens now. The camera starts from
        // onRequestPermissionsResult once the user grants it.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, PERMISSION_CAMERA);
            return;
        }
        openCamera();
    }

    private void openCamera() {
        // A new file is made for each shot. The camera writes into it through the content URI, and
        // the grant flags let the camera app write and read that URI.
        photoFile = newFile();
        Uri uri = FileProvider.getUriForFile(activity, authority, photoFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivityForResult(intent, TAKE_PHOTO);
    }

    /**
     * 从相册选择
     */
    public void select_photo() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        activity.startActivityForResult(intent, SELECT_PHOTO);
    }

    /**
     * @return 得到了图片(已显示并回传路径)时为true
     */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            return false;
        }
        String path = null;
        // The camera delivers its image into photoFile, not into data. A result reaching an
        // instance that never opened the camera finds photoFile null and returns false.
        if (requestCode == TAKE_PHOTO && photoFile != null) {
            path = photoFile.getAbsolutePath();
        } else if (requestCode == SELECT_PHOTO && data != null && data.getData() != null) {
            path = copyToFile(data.getData());
        }
        // This check also catches a camera that reported OK without writing the file.
        if (path == null || !new File(path).exists()) {
            return false;
        }
        // With no ImageView the picture is not shown, but getUri still receives the path.
        if (imageview != null) {
            imageview.setImageBitmap(decode(path));
        }
        getUri(path);
        return true;
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != PERMISSION_CAMERA) {
            return;
        }
        // An empty grantResults, as when the request is interrupted, counts as denied and shows
        // the toast.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openCamera();
        } else {
            Toast.makeText(activity, "请允许使用相机", Toast.LENGTH_SHORT).show();
        }
    }

    private File newFile() {
        File dir = new File(activity.getCacheDir(), "icon");
        dir.mkdirs();
        return new File(dir, "icon_" + System.currentTimeMillis() + ".jpg");
    }

    // 相册返回的是content uri，复制成文件以便上传
    private String copyToFile(Uri uri) {
        File file = newFile();
        InputStream in = null;
        OutputStream out = null;
        try {
            in = activity.getContentResolver().openInputStream(uri);
            out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            // Closed here on success. The finally closes them again, which has no effect on an
            // already closed stream, and it closes whatever is still open when an IOException ends
            // the copy early.
            in.close();
            out.close();
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            // Null makes onActivityResult return false.
            return null;
        } finally {
            closeQuietly(in);
            closeQuietly(out);
        }
    }

    private static void closeQuietly(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (IOException ignored) {
        }
    }

    // 按比例缩小到边长不超过MAX_SIZE再显示
    private android.graphics.Bitmap decode(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first pass reads only the width and height and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Doubles the sample until both sides fit: for 4000 by 3000, sample 2 gives 2000 by 1500
        // and sample 4 gives 1000 by 750, so sample is 4.
        while (options.outWidth / sample > MAX_SIZE || options.outHeight / sample > MAX_SIZE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * 回传选中图片的文件路径
     */
    public abstract void getUri(String uri);
}
