// Stand-in for the Tencent open SDK's app-wide holder (com.tencent.open.utils.Global). Not the vendor's code.
// The host calls setContext(applicationContext) once, before SdkLogger is first used.
package com.tencent.open.utils;

import android.content.Context;

import java.io.File;

public final class Global {
    private static Context context;

    public static void setContext(Context ctx) {
        context = ctx == null ? null : ctx.getApplicationContext();
    }

    public static File getFilesDir() {
        return context == null ? null : context.getFilesDir();
    }

    public static String getPackageName() {
        return context == null ? "" : context.getPackageName();
    }
}
