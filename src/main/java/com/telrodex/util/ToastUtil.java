/*
 * Shows a short toast; showMessage and showToast are aliases of show.
 */
package com.telrodex.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast提示
 */
public class ToastUtil {
    public static void show(Context context, String message) {
        // Needs a thread with a Looper, normally the main thread.
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showMessage(Context context, String message) {
        show(context, message);
    }

    public static void showToast(Context context, String message) {
        show(context, message);
    }
}
