/*
 * String-to-string LruCache sized to one eighth of the max heap in kilobytes; with no sizeOf
 * override, each entry counts as one unit.
 */
package com.galnera.mobile.common.network.company;

import android.util.LruCache;

public class BasicsParamsLruCache extends LruCache<String, String> {
    public BasicsParamsLruCache() {
        /*通过获取系统为当前应用分配的运行内存来确定 cacheSize 的大小，取其 1/8
        */
        super((int) ((Runtime.getRuntime().maxMemory() / 1024) / 8));
    }
}
