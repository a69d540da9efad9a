/*
 * Mutable holder pairing three text values (title, value and count) with a Bitmap; the constructor
 * sets all four, and each has a plain getter and setter.
 */
package com.mobile.colorful.woke.employer.ui.RedPacket;

import android.graphics.Bitmap;

public class ServiceInfo {
    private String title;
    private String value;
    private String count;

    /**
     * Stored by reference; setBitmap replaces the field without doing anything to the old bitmap.
     */
    private Bitmap bitmap;

    public ServiceInfo(String title, String value, String count,Bitmap bitmap) {
        this.title = title;
        this.value = value;
        this.count = count;
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public String getCount() {
        return count;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
