/*
 * Form for creating or editing a client photo album. An "rgid" extra switches the screen into edit
 * mode and pre-fills the name and description from extras. The save button posts the name, the
 * description, the client id from the "id" extra and the album id to the save-album URL. On
 * success the activity returns RESULT_OK with its launch intent and closes.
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
 * 新建/编辑客户相册：相册名称和描述
 */
public class Client_CreateAlbum_Activity extends BaseActivity {
    private EditText etName;
    private EditText etDesc;
    /**
     * Null when creating a new album; set only when the caller passes the "rgid" extra.
     */
    private String rgid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_client_create_album);
        etName = (EditText) findViewById(R.id.et_Name);
        etDesc = (EditText) findViewById(R.id.et_Desc);
        rgid = getIntent().getStringExtra("rgid");
        if (rgid != null) {
            ((TextView) findViewById(R.id.tv_title)).setText("编辑相册");
            etName.setText(getIntent().getStringExtra("name"));
            etDesc.setText(getIntent().getStringExtra("desc"));
        }
        // The right title view is the only view wired to onClick, so every onClick call is a save.
        findViewById(R.id.right_title).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (StringUtils.isEmpty(etName.getText().toString())) {
            showToast("请输入相册名称");
            return;
        }
        // getJsonBuilder adds the stored login token before the album fields are put in.
        JsonBuilder json = MyApplication.getInstance().getJsonBuilder();
        json.put("cid", getIntent().getStringExtra("id"));
        // A new album is sent with an empty rgid rather than without the key.
        json.put("rgid", rgid == null ? "" : rgid);
        json.put("gname", etName.getText().toString().trim());
        json.put("gdesc", etDesc.getText().toString().trim());
        HttpMethods.getInstance().postJson(new ProgressSubscriber(new SubscriberOnNextListener<MessageBean>() {
            @Override
            public void onNext(MessageBean message) {
                showToast(message.getMsg());
                // Hands back the original launch intent, extras included, as the result data.
                setResult(RESULT_OK, getIntent());
                finish();
            }

            @Override
            public void onError(String msg) {
                showToast(msg);
            }
        }, this, new TypeToken<HttpResult<MessageBean>>() {
        }.getType()), URLs.SAVE_ALBUM, json);
    }
}
