/*
 * Requests runtime permissions for a caller and reports back through the activity result:
 * PERMISSIONS_GRANTED or PERMISSIONS_DENIED. The four static entry points all forward to start.
 * All the work happens in onCreate and onRequestPermissionsResult; no layout is set.
 */
package com.eltelin.erp.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.eltelin.erp.util.PermissionsChecker;

/**
 * 申请权限，结果码 0 全部授予，1 有被拒绝的
 */
public class PermissionsActivity extends Activity {
    public static final int PERMISSIONS_GRANTED = 0;
    public static final int PERMISSIONS_DENIED = 1;
    private static final String EXTRA_PERMISSIONS = "permissions";
    private static final int PERMISSION_REQUEST_CODE = 0;

    /**
     * The caller's own request code comes back in its onActivityResult. The permission names
     * travel as a string-array extra.
     */
    public static void start(Activity activity, int requestCode, String... permissions) {
        Intent intent = new Intent(activity, PermissionsActivity.class);
        intent.putExtra(EXTRA_PERMISSIONS, permissions);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startForResult(Activity activity, int requestCode, String... permissions) {
        start(activity, requestCode, permissions);
    }

    public static void startActivityForResult(Activity activity, int requestCode, String... permissions) {
        start(activity, requestCode, permissions);
    }

    public static void requestPermissions(Activity activity, int requestCode, String... permissions) {
        start(activity, requestCode, permissions);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] permissions = getIntent().getStringArrayExtra(EXTRA_PERMISSIONS);
        // When PermissionsChecker.lacksAnyPermission returns true, the system prompt is shown;
        // otherwise the result is granted at once with no prompt.
        if (new PermissionsChecker(this).lacksAnyPermission(permissions)) {
            // Resolves to the Activity.requestPermissions(String[], int) instance method rather
            // than the static overload above, and asks for the whole list. The answer arrives in
            // onRequestPermissionsResult.
            requestPermissions(permissions, PERMISSION_REQUEST_CODE);
        } else {
            allPermissionsGranted();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // A single non-granted entry is enough to report PERMISSIONS_DENIED. The request code is
        // not checked, since only one request is ever made.
        for (int result : grantResults) {
            if (result != android.content.pm.PackageManager.PERMISSION_GRANTED) {
                setResult(PERMISSIONS_DENIED);
                finish();
                return;
            }
        }
        allPermissionsGranted();
    }

    private void allPermissionsGranted() {
        setResult(PERMISSIONS_GRANTED);
        finish();
    }
}
