/*
 * Edits one contact field of a person (email, QQ or WeChat, chosen by the "type" extra) and saves
 * it to the server. initData sets the title, label, hint and starting text for that type. Submit
 * posts the text under the key of the same name, with op set to the type. On success, the text is
 * returned to the caller as the "data" extra and the screen closes.
 */
package com.eltelin.erp.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.reflect.TypeToken;
import com.eltelin.erp.MyApplication;
import com.eltelin.erp.R;
import com.eltelin.erp.entity.HttpResult;
import com.eltelin.erp.entity.MessageBean;
import com.eltelin.erp.http.HttpMethods;
import com.eltelin.erp.http.subscribers.ProgressSubscriber;
import com.eltelin.erp.http.subscribers.SubscriberOnNextListener;
import com.eltelin.erp.util.JsonBuilder;
import com.telrodex.widget.ClearEditText;

public class EditPersonInfoActivity extends BaseActivity {
    @InjectView(R.id.back_img)
    ImageView backImg;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.tv_edit_name)
    TextView tvEditName;
    @InjectView(R.id.et_changeinfo)
    ClearEditText etChangeinfo;
    @InjectView(R.id.submit_btn)
    Button submitBtn;


    private SubscriberOnNextListener saveListener;
    private String type;
    private String email;
    private String qq;
    private String wechat;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personinfo_edit);
        ButterKnife.inject(this);

        initData();
    }

    private void initData() {

        // The type extra must be present because equals is called on it. Any value other than the
        // three handled leaves the layout defaults and sends only op.
        type = getIntent().getStringExtra("type");
        saveListener = new SubscriberOnNextListener<MessageBean>() {
            @Override
            public void onNext(MessageBean data) {
                String msg = data.getMsg();
                showToast(msg);
                Intent intent = new Intent();
                intent.setClass(EditPersonInfoActivity.this, PersonInfoActivity.class);
                // The box is read when the response arrives, so the returned text is whatever it
                // holds at that moment.
                intent.putExtra("data", etChangeinfo.getText().toString());
                setResult(Activity.RESULT_OK, intent);
                finish();
            }

            @Override
            public void onError(String e) {
                showToast(e);
            }
        };

        if (type.equals("email")) {
            tvTitle.setText("修改邮箱");
            tvEditName.setText("新邮箱");
            etChangeinfo.setHint("请输入新邮箱...");
            email = getIntent().getStringExtra("email");
            etChangeinfo.setText(email);
            // Puts the cursor after the existing text. The matching extra must be present, since
            // length() is called on it; the same holds for the qq and wechat branches.
            etChangeinfo.setSelection(email.length());
        } else if (type.equals("qq")) {
            tvTitle.setText("修改QQ");
            tvEditName.setText("QQ号码");
            etChangeinfo.setHint("请输入新QQ号码...");
            qq = getIntent().getStringExtra("qq");
            etChangeinfo.setText(qq);
            etChangeinfo.setSelection(qq.length());
        } else if (type.equals("wechat")) {
            tvTitle.setText("修改微信");
            tvEditName.setText("微信号码");
            etChangeinfo.setHint("请输入新微信号码...");
            wechat = getIntent().getStringExtra("wechat");
            etChangeinfo.setText(wechat);
            etChangeinfo.setSelection(wechat.length());
        }
        // Only the submit button is registered here. The onClick below also finishes the screen
        // for back_img if that view's clicks reach it.
        submitBtn.setOnClickListener(this);
    }

    private void submitInfo() {
        JsonBuilder builder = MyApplication.getInstance().getJsonBuilder();
        // op repeats type, and the value goes under the key of the same name. For example, type
        // "qq" sends op "qq" with qq set to the typed text.
        builder.put("op", type);
        if (type.equals("email")) {
            builder.put("email", etChangeinfo.getText().toString());
        } else if (type.equals("qq")) {
            builder.put("qq", etChangeinfo.getText().toString());
        } else if (type.equals("wechat")) {
            builder.put("wechat", etChangeinfo.getText().toString());
        }

        HttpMethods.getInstance().postJson(
                new ProgressSubscriber(saveListener, EditPersonInfoActivity.this,
                        new TypeToken<HttpResult<MessageBean>>() {
                        }.getType()), "v3/marker/editmarker", builder);

    }

    @Override
    public void onClick(View view) {
        // The base handler runs first, then the id switch.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.submit_btn:
                submitInfo();
                break;
            default:
                break;
        }
    }
}
