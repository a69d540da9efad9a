/*
 * Abstract IconUtil that passes its own class name as the third constructor argument and adds one
 * int, imindex, which starts at 0 and changes only through setImindex.
 */
package com.mobile.colorful.woke.employer.util;

import android.app.Activity;
import android.widget.ImageView;

import com.galnera.mobile.woke.wokeCommon.utils.IconUtil;

/**
 * 拍照或从相册选图(同 IconUtil)，另记下当前选的是第几张图(imindex)，供 getUri 区分。
 * 拍照文件的 FileProvider authority 为本类的类名。
 */
public abstract class PhotoUtil extends IconUtil {
    private int imindex;

    public PhotoUtil(Activity activity, ImageView imageview) {
        super(activity, imageview, PhotoUtil.class.getName());
    }

    public int getImindex() {
        return imindex;
    }

    public void setImindex(int imindex) {
        this.imindex = imindex;
    }
}
