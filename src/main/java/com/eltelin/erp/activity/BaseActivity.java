/*
 * Common base for the app's activities. Each instance registers with AppManager on creation and
 * gets its views bound right after setContentView. Status-bar styling is applied after creation,
 * and the activity is forced to portrait unless landscape was requested. Resume and pause are
 * reported to MobclickAgent. It also offers shared helpers: progress dialogs, a centered custom
 * toast, and hiding the soft keyboard when a touch lands outside the focused EditText. Progress
 * has two separate routes. startProgress and stopProgress post messages 1 and 2 to a
 * ProgressDialogHandler, while showProgressDialog and dismissProgressDialog drive one lazily
 * created ProgersssDialog directly.
 */
package com.eltelin.erp.activity;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.eltelin.erp.R;
import com.eltelin.erp.dialog.ProgersssDialog;
import com.eltelin.erp.progress.ProgressCancelListener;
import com.eltelin.erp.progress.ProgressDialogHandler;
import com.eltelin.erp.util.StatusBarUtil;
import com.eltelin.erp.util.Util;
import com.umeng.analytics.MobclickAgent;
import com.telrodex.common.AppManager;

/**
 * 基础Activity
 */
public class BaseActivity extends FragmentActivity implements View.OnClickListener ,ProgressCancelListener {
    public static final String TAG = BaseActivity.class.getSimpleName();


    /**
     * One Toast is reused by both toast helpers and cancelled in onStop, so a toast does not
     * outlive the visible screen.
     */
    Toast toast;
    private ProgressDialogHandler progressHandler;
    /**
     * Created on the first showProgressDialog call and kept; its message and cancelable flag are
     * set only at that creation.
     */
    ProgersssDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        // This activity is passed as both the context and the ProgressCancelListener, so the
        // handler's cancel reaches cancel() below.
        progressHandler = new ProgressDialogHandler(this, this, true);

    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Binding here fills a subclass's @InjectView fields as soon as it sets its layout.
        ButterKnife.inject(this);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        //状态栏设置
        setStatusBarColor();
    }


    //显示dialog
    public void startProgress() {
        // The handler is recreated if missing, so startProgress always has a target for message 1.
        if (progressHandler == null) {
            progressHandler = new ProgressDialogHandler(this, this, true);
        }
        Message message = progressHandler.obtainMessage(1);
        message.sendToTarget();
    }

    //停止
    public void stopProgress() {
        // Without a handler nothing was started through it, so no message 2 is sent.
        if (progressHandler != null) {
            Message message = progressHandler.obtainMessage(2);
            message.sendToTarget();
        }
    }

    /**
     * Callback for cancelling the handler's progress; empty here, so cancelling has no effect
     * unless a subclass overrides it.
     */
    @Override
    public void cancel() {

    }


    /**
     * 显示progressDialog
     */
    public void showProgressDialog(String pintMsg) {
        if (Util.isValidContext(this)) {
            // Later calls with different text keep the first message, because setMessage runs only
            // when the dialog is first built.
            if (progressDialog == null) {
                progressDialog = new ProgersssDialog(this);
                progressDialog.setCancelable(true);
                progressDialog.setMessage(pintMsg);
            }
            try {
                // Skips a second show while already visible, and never shows on a finishing
                // activity; any exception from show is printed and swallowed.
                if (!progressDialog.isShowing() && !this.isFinishing()) {
                    progressDialog.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Same as above, except the caller picks cancelable, which also applies only when the dialog
     * is first created.
     */
    public void showProgressDialog(String pintMsg, boolean cancelable) {
        if (Util.isValidContext(this)) {
            if (progressDialog == null) {
                progressDialog = new ProgersssDialog(this);
                progressDialog.setCancelable(cancelable);
                progressDialog.setMessage(pintMsg);
            }
            try {

                if (!progressDialog.isShowing() && !this.isFinishing()) {
                    progressDialog.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * 取消progressDialog
     */
    public void dismissProgressDialog() {
        if (Util.isValidContext(this)) {
            // Only a visible dialog is dismissed; the instance is kept for reuse.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    public void dismissProgress() {
        dismissProgressDialog();
    }

    //设置状态栏颜色
    public void setStatusBarColor() {
        StatusBarUtil.setStatusBarDarkMode(this, StatusBarUtil.getStatusBarMode(this));
        StatusBarUtil.setStatusBarColor(this, R.color.title_color);
    }

    public void setStatusBarStyle() {
        // The dark-mode path with the grey bar runs when getStatusBarMode returns 1 or the
        // platform is below Android 6.0 (M); otherwise the bar is white with light-mode icons.
        if (StatusBarUtil.getStatusBarMode(this) == 1 || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            StatusBarUtil.setStatusBarDarkMode(this, StatusBarUtil.getStatusBarMode(this));
            StatusBarUtil.setStatusBarColor(this, R.color.co_999999);
        } else {
            StatusBarUtil.setStatusBarColor(this, R.color.white);
            StatusBarUtil.setStatusBarLightMode(this, StatusBarUtil.getStatusBarMode(this));
        }
    }

    @Override
    protected void onResume() {
        MobclickAgent.onResume(this);
        // Any orientation other than an explicit landscape request is forced to portrait before
        // the activity resumes.
        if (this.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        super.onResume();
    }

    /**
     * 返回上一级activity
     *
     * @param view
     */
    public void actionBack(View view) {
        onBackPressed();
    }

    @Override
    public void onClick(View v) {

    }


    @Override
    protected void onStart() {

        super.onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    /**
     * 取消Toast
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (toast != null) {
            toast.cancel();
        }
    }

    /**
     * 页面暂停
     */
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * 销毁
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();


    }

    /**
     * 显示Toast
     *
     * @param tip
     */
    public void showToast(String tip) {
        // A fresh toast view is inflated on each call and swapped into the reused Toast.
        View view = View.inflate(this, R.layout.common_toast, null);
        TextView toast_text = (TextView) view.findViewById(R.id.toast_text);
        toast_text.setText(tip);
        if (toast == null) {
            toast = new Toast(this);
        }
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(view);
        toast.show();
    }

    /**
     * 显示Toast
     *
     * @param resId 字符串引用资源ID
     */
    public void showToastResId(int resId) {
        View view = View.inflate(this, R.layout.common_toast, null);
        TextView toast_text = (TextView) view.findViewById(R.id.toast_text);
        // The resource id is resolved to text here; otherwise this matches showToast.
        String tip = getResources().getString(resId);
        toast_text.setText(tip);
        if (toast == null) {
            toast = new Toast(this);
        }
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(view);
        toast.show();
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Checked only on ACTION_DOWN; the event is always passed on to super afterwards, so
        // hiding the keyboard never consumes the touch.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isTouchOutsideEditText(v, ev)) {
                hideKeyboard(v.getWindowToken());
            }
        }

        return super.dispatchTouchEvent(ev);
    }

    /**
     * Returns true only when the focused view is an EditText and the touch falls outside its
     * window bounds. For example, a field at (100,200) sized 300x80 spans x 100..400 and y
     * 200..280, so a touch at x=50 returns true. The comparisons are strict, so a touch exactly on
     * an edge counts as outside.
     */
    private boolean isTouchOutsideEditText(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] location = {0, 0};

            v.getLocationInWindow(location);

            int left = location[0];

            int top = location[1];

            int bottom = top + v.getHeight();

            int right = left + v.getWidth();

            if (!(event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom)) {
                return true;

            }
        }
        return false;
    }


    private void hideKeyboard(IBinder token) {
        // A null token means the view has no window, so there is no keyboard to hide.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

}
