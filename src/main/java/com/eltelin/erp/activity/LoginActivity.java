/*
 * Signs the user in with a phone number and password. When launched with "finishAll" set, it first
 * closes every other activity through AppManager. On success it stores the returned tokens and
 * login flags in shared preferences and registers the phone as the JPush alias with a fixed tag.
 * It then opens MainActivity, which reads the isLogin flag written here.
 */
package com.eltelin.erp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import cn.jpush.android.api.JPushInterface;

import com.eltelin.erp.MyApplication;
import com.eltelin.erp.R;
import com.eltelin.erp.entity.HttpResult;
import com.eltelin.erp.entity.Token;
import com.eltelin.erp.http.HttpMethods;
import com.eltelin.erp.http.subscribers.ProgressSubscriber;
import com.eltelin.erp.http.subscribers.SubscriberOnNextListener;
import com.eltelin.erp.util.JsonBuilder;
import com.eltelin.erp.util.URLs;
import com.google.gson.reflect.TypeToken;
import com.telrodex.common.AppManager;
import com.telrodex.util.SharedPreferencesUtils;
import com.telrodex.util.StringUtils;

import java.util.LinkedHashSet;

/**
 * 登录
 */
public class LoginActivity extends BaseActivity {
    EditText loginPhone;
    EditText loginPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // finishAllExcept keeps this class, so this screen survives while every other tracked
        // activity is closed.
        if (getIntent().getBooleanExtra("finishAll", false)) {
            AppManager.getAppManager().finishAllExcept(LoginActivity.class);
        }
        setContentView(R.layout.activity_login);
        loginPhone = (EditText) findViewById(R.id.login_phone);
        loginPassword = (EditText) findViewById(R.id.login_password);
        findViewById(R.id.login_button).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The phone is trimmed, but the password is sent exactly as typed.
        final String phone = loginPhone.getText().toString().trim();
        String password = loginPassword.getText().toString();
        if (StringUtils.isEmpty(phone)) {
            showToast("请输入手机号");
            return;
        }
        if (StringUtils.isEmpty(password)) {
            showToast("请输入密码");
            return;
        }
        // Uses the token-free builder; getJsonBuilder would add whatever token an earlier session
        // left in preferences.
        JsonBuilder params = MyApplication.getInstance().getBaseParams();
        params.put("phone", phone);
        params.put("password", password);
        HttpMethods.getInstance().postJson(new ProgressSubscriber<Token>(new SubscriberOnNextListener<Token>() {
            @Override
            public void onNext(Token token) {
                SharedPreferencesUtils.put(LoginActivity.this, "token", token.getToken());
                SharedPreferencesUtils.put(LoginActivity.this, "freshtoken", token.getFreshtoken());
                // isfreshtoken is reset to false for the new session.
                SharedPreferencesUtils.put(LoginActivity.this, "isfreshtoken", false);
                SharedPreferencesUtils.put(LoginActivity.this, "user_phone", phone);
                // Written before MainActivity starts, because MainActivity's onCreate sends the
                // user back here whenever isLogin is false.
                SharedPreferencesUtils.put(LoginActivity.this, "isLogin", true);
                // The JPush alias is the login phone, and the tag set holds the single value
                // "marker". Neither call passes a callback.
                JPushInterface.setAlias(LoginActivity.this, phone, null);
                LinkedHashSet<String> tags = new LinkedHashSet<>();
                tags.add("marker");
                JPushInterface.setTags(LoginActivity.this, tags, null);
                startActivity(new Intent(LoginActivity.this, MainActivity.class));
                finish();
            }

            @Override
            public void onError(String errMsg) {
                showToast(errMsg);
            }
        }, this, new TypeToken<HttpResult<Token>>() {
        }.getType()), URLs.LOGIN, params);
    }
}
