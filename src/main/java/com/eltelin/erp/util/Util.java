package com.eltelin.erp.util;

import android.app.Activity;
import android.content.Context;

/**
 * 通用工具
 */
public class Util {
    /** Context可用：不是已结束或已销毁的Activity */
    public static boolean isValidContext(Context context) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return context != null;
    }

    public static boolean isContextAlive(Context context) {
        return isValidContext(context);
    }
}
