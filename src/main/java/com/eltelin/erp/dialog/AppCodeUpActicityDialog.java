/*
 * Shows an app-update prompt as an activity. It reads a Version and a target file name from the
 * launching intent, lists the release notes, and lets the user either install an
 * already-downloaded valid APK or start a new download. A download goes through an optional
 * mobile-data confirmation and then the storage permission screen, and that screen's result in
 * onActivityResult hands the URL and file name to UpdateManager. Progress comes back as
 * "app_up_num" broadcasts that relabel the main button, while onResume resets the button from the
 * application's idle flag and the file on disk. When the version is marked forced, cancel and back
 * close every activity and end the process.
 */
package com.eltelin.erp.dialog;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Environment;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.reflect.TypeToken;
import com.eltelin.erp.MyApplication;
import com.eltelin.erp.R;
import com.eltelin.erp.activity.PermissionsActivity;
import com.eltelin.erp.entity.HttpResult;
import com.eltelin.erp.entity.MessageBean;
import com.eltelin.erp.entity.Version;
import com.eltelin.erp.http.HttpMethods;
import com.eltelin.erp.http.subscribers.ProgressSubscriber;
import com.eltelin.erp.http.subscribers.SubscriberOnNextListener;
import com.eltelin.erp.service.UpdateManager;
import com.eltelin.erp.util.Common;
import com.eltelin.erp.util.JsonBuilder;
import com.eltelin.erp.util.URLs;
import com.eltelin.erp.util.Util;
import com.telrodex.common.AppManager;
import com.telrodex.util.StringUtils;
import com.zf.iosdialog.widget.AlertDialog;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class AppCodeUpActicityDialog extends Activity implements View.OnClickListener {
    private TextView cancelView;
    private TextView infoView;
    private Button doneButton;
    Version version;
    MyApplication app;
    private Context context;
    Toast toast;
    String fileName;
    private SubscriberOnNextListener resultListener;


    /**
     * Receives "app_up_num" broadcasts. A true "type" extra carries the percentage in "num"
     * (default 0), and 100 turns the button into the install action; a false or missing "type" is
     * treated as a download error.
     */
    BroadcastReceiver receiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                boolean type = intent.getBooleanExtra("type", false);
                if (type) {
                    int intExtra = intent.getIntExtra("num", 0);
                    if (intExtra == 100) { // 当进度为100
                        doneButton.setText("安装");
                    } else {
                        // 更新UI通知用户其下载进度
                        doneButton.setText("正在下载(" + intExtra + "%)");
                    }
                } else {
                    // Re-enabling lets the user tap again, which reruns startDownload and its file
                    // check.
                    doneButton.setEnabled(true);
                    doneButton.setText("文件出错");
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.check_up_dialog);
        context = this;

        IntentFilter filter = new IntentFilter("app_up_num");
        // Registered here and unregistered in onDestroy, so progress reaches the button only while
        // this activity exists.
        registerReceiver(receiver, filter);
        app = MyApplication.getInstance();
        this.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        initViews();
        // Both extras may be absent; a null version falls back to the default note below and
        // counts as not forced.
        version = (Version) this.getIntent().getSerializableExtra("version");
        fileName = this.getIntent().getStringExtra("fileName");
        if (version != null && !StringUtils.isEmpty(version.getInfo())) {
            // "[|]" is a character class, so the pipe splits literally instead of acting as regex
            // alternation; for example "fix login|faster sync" becomes two lines joined by a
            // newline.
            String[] info = version.getInfo().split("[|]");
            String s = "";
            for (int i = 0; i < info.length; i++) {
                if (i == 0) {
                    s = info[0];
                } else {
                    s += "\n" + info[i];
                }
            }
            infoView.setText(s);
        } else {
            infoView.setText("修改部分BUG");
        }

        doneButton.setOnClickListener(this);
        cancelView.setOnClickListener(this);
        // Both callbacks are empty, so the outcome of the upgrade-log post in requestUpdateInfo
        // never changes this screen.
        resultListener = new SubscriberOnNextListener<MessageBean>() {

            @Override
            public void onNext(MessageBean messageBean) {

            }

            @Override
            public void onError(String msg) {
            }
        };
    }

    private void initViews() {
        infoView = (TextView) this.findViewById(R.id.dialog_webview);
        infoView.setMovementMethod(ScrollingMovementMethod.getInstance());
        doneButton = (Button) this.findViewById(R.id.dialog_product_done);
        cancelView = (TextView) this.findViewById(R.id.dialog_product_cancel);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_product_cancel: // 取消
            	// A forced update (is_force == 1) cannot be skipped: cancelling closes all tracked
            	// activities and exits the process; otherwise only this screen closes.
            	if (version != null && version.getIs_force() ==1) {
            		finish();		
            		AppManager.getAppManager().finishAllActivity();
					System.exit(0);
				}else{
                    finish();

                }
                break;
            case R.id.dialog_product_done:
                startDownload();
                break;
            default:
                break;
        }
    }

    /**
     * 下载apk
     */
    void startDownload() {
        // Decision order: with no mounted external storage the screen ends; an existing file that
        // passes Util.isApkValid is installed at once; otherwise a download starts only when the
        // application reports no download in progress, and if one is running the button just says
        // so.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File f = new File(Common.DOWNLOAD_DIR + "/" + fileName);
            if (f.exists()) { // 文件存在
                if (Util.isApkValid(this, Common.DOWNLOAD_DIR + "/" + fileName)) {
                    Util.installApk(this, f);
                } else {
                    if (app.isDownloadIdle()) {
                        // On a non-Wi-Fi connection the permission request waits for the user to
                        // confirm mobile data use; declining closes through
                        // AppManager.finishActivity().
                        if (!Util.isWifi(this)) {
                            new AlertDialog(this).builder().setTitle("温馨提示")
                                    .setMsg("当前不是WIFI在线，下载会产生数据流量，是否下载？")
                                    .setNegativeButton("取消", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            AppManager.getAppManager().finishActivity();
                                        }
                                    }).setPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    requestStoragePermission();
                                }
                            }).show();
                        } else {
                            requestStoragePermission();
                        }
                        // These lines run as soon as the prompt or permission screen is started,
                        // not after the user answers, so the button is locked and the log is
                        // posted whichever choice is made.
                        doneButton.setEnabled(false);
                        doneButton.setText("正在下载中");
                        requestUpdateInfo();
                    } else {
                        doneButton.setEnabled(false);
                        doneButton.setText("正在下载中");
                    }
                }
            } else {
                // Same flow as above for the case where no file has been downloaded yet.
                if (app.isDownloadIdle()) {
                    if (!Util.isWifi(this)) {
                        new AlertDialog(this).builder().setTitle("温馨提示")
                                .setMsg("当前不是WIFI在线，下载会产生数据流量，是否下载？")
                                .setNegativeButton("取消", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        AppManager.getAppManager().finishActivity();
                                    }
                                }).setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                requestStoragePermission();
                            }
                        }).show();
                    } else {
                        requestStoragePermission();
                    }
                    doneButton.setEnabled(false);
                    doneButton.setText("正在下载中");
                    requestUpdateInfo();
                } else {
                    doneButton.setEnabled(false);
                    doneButton.setText("正在下载中");
                }
            }

        } else {
            showToast("SD卡不存在, 无法下载更新程序");
            finish();
        }
    }

    /**
     * Posts the offered version, the installed version name and the device IP to URLs.UPGRADE_LOG;
     * version must be non-null here because getVersion() is called on it.
     */
    void requestUpdateInfo(){
        JsonBuilder builder = MyApplication.getInstance().getJsonBuilder();
        builder.put("newversion",version.getVersion());
        builder.put("oldversion",Util.getVersionName(this));
        builder.put("ip",Util.getIpAddress(this));
        // The TypeToken tells the subscriber to parse the reply as HttpResult<MessageBean>.
        ProgressSubscriber subscriber = new ProgressSubscriber(resultListener, this, false, new TypeToken<HttpResult<MessageBean>>() {
        }.getType());
        HttpMethods.getInstance().postJson(subscriber, URLs.UPGRADE_LOG, builder);
    }

    /**
     * Runs on first show and on every return to this screen, including from the permission screen,
     * so both labels are recomputed each time.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (version != null && version.getIs_force() == 1) {
            cancelView.setText("忍痛离开");
        } else {
            cancelView.setText("以后再说");
        }

        // While a download is running the button keeps the state set by startDownload and the
        // receiver. When idle, a valid file means install, and any other file is deleted so the
        // next tap downloads afresh.
        if (app.isDownloadIdle()) {
            doneButton.setEnabled(true);
            String s = Common.DOWNLOAD_DIR + "/" + fileName;
            if (new File(s).exists() && Util.isApkValid(this, s)) {
                doneButton.setText("安装");
            } else {
                doneButton.setText("立即升级");
                if (new File(s).exists()) {
                    new File(s).delete();
                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event is handled, ignoring auto-repeats. In the forced case false is
        // returned after exiting; in the normal case finish() runs and the event still goes to the
        // superclass.
        if (keyCode==KeyEvent.KEYCODE_BACK && event.getRepeatCount()==0) {
            if (version != null && version.getIs_force() == 1) {
                finish();
                AppManager.getAppManager().finishAllActivity();
                System.exit(0);
                return false;
            }else{
                finish();
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            this.unregisterReceiver(receiver);
        } catch (IllegalArgumentException e) {
            // Only the not-registered error is ignored; any other IllegalArgumentException is
            // rethrown.
            if (e.getMessage().contains("Receiver not registered")) {

            } else {
                throw e;
            }
        }

    }

    /**
     * One Toast instance is reused and given a freshly inflated common_toast view for each
     * message, shown centred for the short duration.
     */
    protected void showToast(String message) {
        View view = View.inflate(context, R.layout.common_toast, null);
        TextView textView = (TextView) view.findViewById(R.id.toast_text);
        textView.setText(message);
        if (toast == null) {
            toast = new Toast(context);
        }
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(view);
        toast.show();
    }

    /**
     * Same as showToast, with the text read from a string resource.
     */
    protected void showToastResource(int resId) {
        View view = View.inflate(context, R.layout.common_toast, null);
        TextView textView = (TextView) view.findViewById(R.id.toast_text);
        textView.setText(this.getResources().getString(resId));
        if (toast == null) {
            toast = new Toast(context);
        }
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(view);
        toast.show();
    }

    /**
     * Storage permissions requested together before a download.
     */
    static final String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * 请求访问存储权限
     */
    private void requestStoragePermission() {
        // 1229 is the request code matched in onActivityResult.
        PermissionsActivity.startActivityForResult(this, 1229, permissions);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1229 为存储权限的请求码
        if (requestCode == 1229 && resultCode == 1) {
            // Result code 1 from the permission screen closes through AppManager without
            // downloading.
            AppManager.getAppManager().finishActivity();
        }else if (requestCode == 1229 && resultCode == 0) {
            // Result code 0 builds the UpdateManager parameters (download URL from the version,
            // display name and file name) and starts the download notification.
            Map<String, String> params = new HashMap<String, String>();
            params.put("url", version.getPath());
            params.put("name", "ERP");
            params.put("filename", fileName);
            UpdateManager manager = new UpdateManager(this, params, app);
            manager.showNotification();
        }
    }

}
