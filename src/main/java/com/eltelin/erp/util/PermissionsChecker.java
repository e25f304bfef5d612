/*
 * Reports whether any of a set of Android runtime permissions is denied. It checks them in order
 * through ContextCompat and stops at the first denied one.
 */
package com.eltelin.erp.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

public class PermissionsChecker {

    private final Context context;

    public PermissionsChecker(Context context) {
        // Keeping the application context means the checker holds no reference to an Activity.
        this.context = context.getApplicationContext();
    }

    /**
     * With no arguments the loop never runs and the result is false.
     */
    public boolean lacksAnyPermission(String... permissions) {

        boolean flag = false;
        for (String e : permissions) {
            if (isPermissionDenied(e)) {
                flag = true;
                break;
            }
        }
        return flag;

    }

    private boolean isPermissionDenied(String permission) {

        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_DENIED;

    }
}
