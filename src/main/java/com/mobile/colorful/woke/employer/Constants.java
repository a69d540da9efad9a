package com.mobile.colorful.woke.employer;

import android.os.Environment;

import java.io.File;

/**
 * 雇主端的文件目录
 */
public class Constants {
    /**
     * 雇主端在外部存储上的根目录
     */
    public static final String FILE_EMPLOYER = Environment.getExternalStorageDirectory().toString()
            + File.separator + "WOKECACHE" + File.separator + "employer" + File.separator;
    /**
     * 上传前压缩的图片(文件名直接拼在后面)
     */
    public static final String FILE_EMPLOYER_IMAGE = FILE_EMPLOYER + "image" + File.separator;
    /**
     * 升级安装包下载目录
     */
    public static final String FILE_EMPLOYER_DOWNLOAD = FILE_EMPLOYER + "download" + File.separator;
}
