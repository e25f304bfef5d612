package com.eltelin.erp.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import com.eltelin.erp.MyApplication;
import com.eltelin.erp.R;
import com.eltelin.erp.dialog.MainJiaHaoDialog;

/**
 * 主界面：底部标签页，中间"+"打开快捷菜单
 */
public class MainActivity extends BaseActivity {
    /** 项目页当前的子标签 */
    public static int tabType;
    private MainJiaHaoDialog jiaHaoDialog;

    private final BroadcastReceiver selectReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            tabType = intent.getIntExtra("type", 0);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerReceiver(selectReceiver, new IntentFilter("main_select"));
        if (!MyApplication.getInstance().isLogin()) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
            return;
        }
        setContentView(R.layout.activity_main);
        findViewById(R.id.main_add).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.main_add:
                jiaHaoDialog = new MainJiaHaoDialog(this, R.style.popup_dialog_style);
                jiaHaoDialog.show();
                jiaHaoDialog.setButtonClickListener(this);
                break;
            case R.id.main_dialog_close:
                jiaHaoDialog.dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(selectReceiver);
    }
}
