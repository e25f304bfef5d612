/*
 * Passes tagged messages to android.util.Log at the info, verbose, debug, warn and error levels.
 * The constant enabled flag gates every method, so setting it to false silences all output through
 * this class.
 */
package com.eltelin.erp.util;

import android.util.Log;

/**
 * 日志工具类　打印不同等级的程序日志
 */
public class Logger {
    private static final boolean enabled = true;

    public static void info(String Tag, String msg) {
        if (enabled)
            Log.i(Tag, msg);
    }

    public static void verbose(String Tag, String msg) {
        if (enabled)
            Log.v(Tag, msg);
    }

    public static void debug(String Tag, String msg) {
        if (enabled)
            Log.d(Tag, msg);
    }

    public static void warn(String Tag, String msg) {
        if (enabled)
            Log.w(Tag, msg);
    }

    public static void error(String Tag, String msg) {
        if (enabled)
            Log.e(Tag, msg);
    }

}
