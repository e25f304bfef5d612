/*
 * Sets the status bar colour and sets or clears the light-status-bar flag on the window's decor
 * view. getStatusBarMode produces the mode value that the two mode setters take, and only mode 3
 * lets the light variant set the flag.
 */
package com.eltelin.erp.util;

import android.app.Activity;
import android.os.Build;
import android.view.View;

/**
 * 状态栏颜色与文字深浅。模式：1 不支持深色文字，3 Android 6.0 起的系统方式
 */
public class StatusBarUtil {
    public static int getStatusBarMode(Activity activity) {
        // The mode depends on API level alone: 23 and up gives 3, anything lower gives 1.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? 3 : 1;
    }

    public static void setStatusBarColor(Activity activity, int colorRes) {
        activity.getWindow().setStatusBarColor(activity.getResources().getColor(colorRes));
    }

    /** 深色状态栏（浅色文字） */
    public static void setStatusBarDarkMode(Activity activity, int mode) {
        setLightStatusBar(activity, false);
    }

    /** 浅色状态栏（深色文字），模式3才支持 */
    public static void setStatusBarLightMode(Activity activity, int mode) {
        setLightStatusBar(activity, mode == 3);
    }

    private static void setLightStatusBar(Activity activity, boolean light) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        // Read-modify-write keeps every other system UI flag and touches only the light-status-bar
        // bit.
        decor.setSystemUiVisibility(light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
