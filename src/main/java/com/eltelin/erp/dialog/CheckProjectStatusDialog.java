/*
 * Offers three project-status choices and a cancel option in a full-width dialog, routing clicks
 * on all four to one caller-supplied listener.
 */
package com.eltelin.erp.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.eltelin.erp.R;

public class CheckProjectStatusDialog extends Dialog {
    /**
     * Three status choices plus cancel, all null until initViews runs.
     */
    TextView firstStatusText, secondStatusText, thirdStatusText,cancelText;

    private View.OnClickListener clickListener;

    public CheckProjectStatusDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    private Context context;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_check_project_status_dialog);
        this.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        initViews();
    }

    void initViews() {
        firstStatusText = (TextView) findViewById(R.id.check_status1);
        secondStatusText = (TextView) findViewById(R.id.check_status2);
        thirdStatusText = (TextView) findViewById(R.id.check_status3);
        cancelText = (TextView) findViewById(R.id.check_status_cancle);
    }

    /**
     * One listener serves all four views, so it must tell them apart by view id. Call it after the
     * dialog is created, because the views are looked up in onCreate.
     */
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        firstStatusText.setOnClickListener(this.clickListener);
        secondStatusText.setOnClickListener(this.clickListener);
        thirdStatusText.setOnClickListener(this.clickListener);
        cancelText.setOnClickListener(this.clickListener);
    }
}
