package com.eltelin.erp.util;

import android.util.Log;

/**
 * 日志工具类　打印不同等级的程序日志
 */
public class Logger {
    private static final boolean enabled = true;

    public static void info(String Tag, String paramString) {
        if (enabled)
            Log.i(Tag, paramString);
    }

    public static void verbose(String Tag, String paramString) {
        if (enabled)
            Log.v(Tag, paramString);
    }

    public static void debug(String Tag, String paramString) {
        if (enabled)
            Log.d(Tag, paramString);
    }

    public static void warn(String Tag, String paramString) {
        if (enabled)
            Log.w(Tag, paramString);
    }

    public static void error(String Tag, String paramString) {
        if (enabled)
            Log.e(Tag, paramString);
    }

}
