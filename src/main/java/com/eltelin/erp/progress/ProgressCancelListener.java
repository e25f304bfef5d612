/*
 * Callback ProgressDialogHandler runs when the user cancels its progress dialog.
 */
package com.eltelin.erp.progress;

public interface ProgressCancelListener {
    void cancel();
}
