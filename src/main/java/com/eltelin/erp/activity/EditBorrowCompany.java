/*
 * Edits a customer's company name, and for projects of type 1 also the social credit code, then
 * saves them to the server. onCreate fills the inputs from the intent extras and shows the credit
 * code field and its divider only for type 1. The title-bar confirm validates, posts
 * borrow_company, credit_code, type and lid, and on success returns the saved values with
 * RESULT_OK and closes.
 */
package com.eltelin.erp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.eltelin.erp.MyApplication;
import com.eltelin.erp.R;
import com.eltelin.erp.entity.HttpResult;
import com.eltelin.erp.entity.MessageBean;
import com.eltelin.erp.entity.ProjectBean;
import com.eltelin.erp.http.HttpMethods;
import com.eltelin.erp.http.subscribers.ProgressSubscriber;
import com.eltelin.erp.http.subscribers.SubscriberOnNextListener;
import com.eltelin.erp.util.JsonBuilder;
import com.eltelin.erp.util.URLs;
import com.telrodex.common.AppManager;
import com.telrodex.util.StringUtils;
import com.telrodex.widget.ClearEditText;

import java.lang.reflect.Type;

/**
 * 修改客户名称
 */

public class EditBorrowCompany extends BaseActivity {

    @InjectView(R.id.right_title)
    TextView rightTitle;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.borrow_name)
    ClearEditText borrowName;
    @InjectView(R.id.create_code)
    ClearEditText createCode;
    @InjectView(R.id.view)
    View view;

    /**
     * Hold the intent values at first; onViewClicked replaces them with the trimmed inputs before
     * posting, so saveListener returns what was sent.
     */
    String borrowCompany ;
    String creditCode ;
    ProjectBean projectBean ;
    SubscriberOnNextListener saveListener;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_borrow_company);
        ButterKnife.inject(this);
        rightTitle.setText("确定");
        tvTitle.setText("修改客户");
        rightTitle.setVisibility(View.VISIBLE);
        borrowCompany = getIntent().getStringExtra("borrow_company");
        creditCode = getIntent().getStringExtra("credit_code");
        // projectBean is read at once and on every confirm, so the caller must put it in the
        // extras.
        projectBean = (ProjectBean) getIntent().getSerializableExtra("projectbean");
        borrowName.setText(borrowCompany);
        if (projectBean.getType() == 1){
            createCode.setVisibility(View.VISIBLE);
            view.setVisibility(View.VISIBLE);
            createCode.setText(creditCode);
        }else{
            createCode.setVisibility(View.GONE);
            view.setVisibility(View.GONE);
        }
        saveListener = new SubscriberOnNextListener<MessageBean>() {
            @Override
            public void onNext(MessageBean resultBean) {
                // The caller gets the values from the last confirm under the same keys it passed
                // in.
                Intent intent = new Intent();
                intent.putExtra("borrow_company", borrowCompany);
                intent.putExtra("credit_code",  creditCode);
                setResult(RESULT_OK, intent);
                AppManager.getAppManager().finishActivity(EditBorrowCompany.this);
            }
            @Override
            public void onError(String msg) {
                showToast(msg);
            }
        };
    }

    @OnClick(R.id.right_title)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.right_title:
                borrowCompany = borrowName.getText().toString().trim();
                creditCode = createCode.getText().toString().trim();
                // Type 1 needs both fields; any other type needs only the name, and credit_code is
                // still sent with whatever the hidden field holds.
                if (projectBean.getType() == 1){
                    if (StringUtils.isEmpty(borrowCompany) || StringUtils.isEmpty(creditCode)){
                        showToast("请输入企业名称或者社会信用代码");
                        return;
                    }
                }else{
                    if (StringUtils.isEmpty(borrowCompany)){
                        showToast("请输入企业名称");
                        return;
                    }
                }
                // Uses the application's project builder; the reply is decoded as
                // HttpResult<MessageBean> and handed with saveListener to the progress subscriber.
                JsonBuilder jsonBuilder = MyApplication.getInstance().getProjectJsonBuilder();
                jsonBuilder.put("borrow_company", borrowCompany);
                jsonBuilder.put("credit_code", creditCode);
                jsonBuilder.put("type", projectBean.getType());
                jsonBuilder.put("lid",projectBean.getLid());
                Type type = new TypeToken<HttpResult<MessageBean>>(){}.getType();
                HttpMethods.getInstance().postJson(new ProgressSubscriber(saveListener,this,type), URLs.EDIT_BORROW_COMPANY,jsonBuilder);
                break;
        }
    }
}
