package com.iflytek.cloud.ui;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.iflytek.cloud.InitListener;

/** Stand-in for the iFlytek speech SDK (MSC), which no registry serves: there is no speech service here, so nothing is recognised. The dialog says so instead of listening. */
public class RecognizerDialog extends Dialog {
    private RecognizerDialogListener listener;

    public RecognizerDialog(Context context, InitListener initListener) {
        super(context);
        TextView text = new TextView(context);
        text.setText("语音识别服务不可用");
        setContentView(text);
    }

    public void setListener(RecognizerDialogListener listener) {
        this.listener = listener;
    }
}
