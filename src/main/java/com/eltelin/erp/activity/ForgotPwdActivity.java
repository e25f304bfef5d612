/*
 * Changes the user's password. It checks the old, new and confirmation fields, then posts the old
 * and new passwords, together with the saved token, to the change-password URL. The screen title
 * comes from the "title" extra. Validation and server errors are shown as toasts and keep the
 * screen open; success shows the server message and closes the screen.
 */
package com.eltelin.erp.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.eltelin.erp.MyApplication;
import com.eltelin.erp.R;
import com.eltelin.erp.entity.HttpResult;
import com.eltelin.erp.entity.MessageBean;
import com.eltelin.erp.http.HttpMethods;
import com.eltelin.erp.http.subscribers.ProgressSubscriber;
import com.eltelin.erp.http.subscribers.SubscriberOnNextListener;
import com.eltelin.erp.util.JsonBuilder;
import com.eltelin.erp.util.URLs;
import com.google.gson.reflect.TypeToken;
import com.telrodex.util.StringUtils;

/**
 * 修改密码：原密码、新密码、确认新密码
 */
public class ForgotPwdActivity extends BaseActivity {
    private EditText etOld;
    private EditText etNew;
    private EditText etConfirm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_pwd);
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("title"));
        etOld = (EditText) findViewById(R.id.et_OldPwd);
        etNew = (EditText) findViewById(R.id.et_NewPwd);
        etConfirm = (EditText) findViewById(R.id.et_ConfirmPwd);
        findViewById(R.id.tv_Save).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        String newPassword = etNew.getText().toString();
        // Checks run in order: an empty old or new password is reported first, then a mismatch.
        // For example, an empty new field shows the empty-password message even when the
        // confirmation is filled.
        if (StringUtils.isEmpty(etOld.getText().toString()) || StringUtils.isEmpty(newPassword)) {
            showToast("请输入密码");
        } else if (!newPassword.equals(etConfirm.getText().toString())) {
            showToast("两次输入的新密码不一致");
        } else {
            // getJsonBuilder supplies the stored token alongside the two passwords.
            JsonBuilder json = MyApplication.getInstance().getJsonBuilder();
            json.put("oldpassword", etOld.getText().toString());
            json.put("password", newPassword);
            HttpMethods.getInstance().postJson(new ProgressSubscriber(new SubscriberOnNextListener<MessageBean>() {
                @Override
                public void onNext(MessageBean message) {
                    showToast(message.getMsg());
                    // Finishes without setting a result, so the caller receives RESULT_CANCELED by
                    // default.
                    finish();
                }

                @Override
                public void onError(String msg) {
                    showToast(msg);
                }
            }, this, new TypeToken<HttpResult<MessageBean>>() {
            }.getType()), URLs.CHANGE_PASSWORD, json);
        }
    }
}
