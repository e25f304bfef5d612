/*
 * Shows and hides a progress dialog in response to MSG_SHOW and MSG_DISMISS messages sent to this
 * Handler, so work running elsewhere can drive the dialog just by posting messages. The dialog is
 * built lazily on the first show and kept in progressDialog until a dismiss clears it; while that
 * field is non-null, further show messages do nothing. When the dialog is cancelable, cancelling
 * it calls the ProgressCancelListener so the caller can stop the work behind it.
 */
package com.eltelin.erp.progress;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;

import com.eltelin.erp.dialog.ProgersssDialog;
import com.eltelin.erp.util.Util;
import com.telrodex.common.AppManager;

public class ProgressDialogHandler extends Handler {
	 public static final int MSG_SHOW = 1;
	 public static final int MSG_DISMISS = 2;
	 private Context context;
	 private ProgressCancelListener cancelListener;
	 /**
	  * When false the dialog object is still built and stored, but never shown.
	  */
	 private boolean showDialog = true;
	 private boolean cancelable = true;// 是否允许取消
	 private ProgersssDialog progressDialog;
	  
	 public ProgressDialogHandler(Context context, ProgressCancelListener cancelListener) {
	     this.context = context;
	     this.cancelListener = cancelListener;
	 }
	  
	 public ProgressDialogHandler(Context context, ProgressCancelListener cancelListener, boolean showDialog) {
	     this.context = context;
	     this.cancelListener = cancelListener;
	     this.showDialog = showDialog;
	 }

	 public ProgressDialogHandler(Context context, ProgressCancelListener cancelListener,boolean showDialog,
             boolean cancelable) {
		this.context = context;
		this.cancelListener = cancelListener;
		this.showDialog = showDialog;
		this.cancelable = cancelable;
	}

	private void showProgressDialog(String message) {
		// No dialog is created unless the context is alive and its activity class is still tracked
		// by the app manager, so no window is attached to an activity that has gone away.
		if (Util.isContextAlive(context)&&AppManager.getAppManager().containsActivity(context.getClass())) {
			if (progressDialog == null) {
				progressDialog = new ProgersssDialog(context);
				progressDialog.setCancelable(cancelable);
				progressDialog.setMessage(message);
				if (cancelable) { // 点击空白是否取消弹窗
					progressDialog
							.setOnCancelListener(new DialogInterface.OnCancelListener() {
								@Override
								public void onCancel(DialogInterface dialogInterface) {
									// progressDialog消失的时候取消http请求
									cancelListener.cancel();
								}
							});
				}
				if (progressDialog != null && !progressDialog.isShowing()) {
					if (showDialog) {
						progressDialog.show();
					}
				}
			}
		}
	}

	 private void dismissProgressDialog(){
	     if (Util.isContextAlive(context)) {
			if (progressDialog != null) {
				if (progressDialog.isShowing()) {
					progressDialog.dismiss();
					// Clearing the field lets the next MSG_SHOW build a fresh dialog; a dialog
					// that was never shown keeps its reference here.
					progressDialog = null;
				}
			}
		}
	 }
	  
	 @Override
	 public void handleMessage(Message msg) {
	     switch (msg.what) {
	         case MSG_SHOW:
	             showProgressDialog("请稍候...");
	             break;
	         case MSG_DISMISS:
	             dismissProgressDialog();
	             break;
	     }
	 }
}
