/*
 * Individual-loan variant of the company check screen. Only a name is validated, and the draft
 * request uses type 2. On success it also asks AppManager to close
 * AddInitiationProjectsHomeActivity and InitiatedProjectHomeActivity by class, in addition to this
 * screen. On error it shows a fixed prompt rather than the server's message.
 */
package com.eltelin.erp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.eltelin.erp.MyApplication;
import com.eltelin.erp.R;
import com.eltelin.erp.entity.ClientHomeListChildBean;
import com.eltelin.erp.entity.HttpResult;
import com.eltelin.erp.entity.MessageBean;
import com.eltelin.erp.http.HttpMethods;
import com.eltelin.erp.http.subscribers.ProgressSubscriber;
import com.eltelin.erp.http.subscribers.SubscriberOnNextListener;
import com.eltelin.erp.util.JsonBuilder;
import com.telrodex.common.AppManager;
import com.telrodex.util.StringUtils;
import com.zf.iosdialog.widget.AlertDialog;

/**
 * 核对个人贷款
 */
public class CheckIndividualLoanNameActivity extends BaseActivity {

    @InjectView(R.id.right_title)
    TextView rightTitle;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.check_company_loan_company_name)
    EditText checkCompanyLoanCompanyName;
    /**
     * Precondition: "custom" must be present in the launching intent, since onCreate and the
     * request read it directly.
     */
    ClientHomeListChildBean clientBean;
    /**
     * Holds the trimmed name from the last tap.
     */
    String companyName;
    SubscriberOnNextListener onNextListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_individual_loan_name);
        ButterKnife.inject(this);
        rightTitle.setText("下一步");
        tvTitle.setText("个体贷");
        clientBean = (ClientHomeListChildBean) getIntent().getSerializableExtra("custom");
        checkCompanyLoanCompanyName.setText(clientBean.getName());

        //项目草稿回调
        onNextListener = new SubscriberOnNextListener<MessageBean>() {
            @Override
            public void onNext(MessageBean bean) {
                //跳转到完善项目信息
                Intent intent = new Intent(CheckIndividualLoanNameActivity.this, ProjectLoanActivity.class);
                intent.putExtra("id", bean.getId());
                // projecttype 0 is sent on success, as in the company screen.
                intent.putExtra("projecttype", 0);
                startActivity(intent);
                Intent mIntent = new Intent();
                mIntent.setAction("main_oproject");
                CheckIndividualLoanNameActivity.this.sendBroadcast(mIntent);
                AppManager.getAppManager().finishActivity(CheckIndividualLoanNameActivity.this);
                // Asks AppManager to finish both earlier screens of the start-project flow by
                // class, so going back skips them.
                AppManager.getAppManager().finishActivityByClass(AddInitiationProjectsHomeActivity.class);
                AppManager.getAppManager().finishActivityByClass(InitiatedProjectHomeActivity.class);
            }

            @Override
            public void onError(String message) {
                // The message argument is ignored; the dialog always asks the user to check the
                // name.
                new AlertDialog(CheckIndividualLoanNameActivity.this).builder()
                        .setTitle("企业已发起项目")
                        .setMsg("请核对企业名称")
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {


                            }
                        })
                        .show();


            }
        };

    }

    @OnClick(R.id.right_title)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.right_title:
                companyName = checkCompanyLoanCompanyName.getText().toString().trim();
                // Only the name is required here; no credit code is collected.
                if (StringUtils.isEmpty(companyName)) {
                    showToast("请输入企业名称");
                } else {
                    JsonBuilder builder = MyApplication.getInstance().getJsonBuilder();
                    builder.put("borrow_company", companyName);
                    // Type 2 marks an individual draft, against type 1 from the company screen.
                    builder.put("type", 2);
                    builder.put("cid",clientBean.getId());
                    // Posts to the same draft endpoint as the company screen; the parsed
                    // MessageBean reaches onNextListener.
                    HttpMethods.getInstance()
                            .postJson(new ProgressSubscriber<MessageBean>(onNextListener,
                                            this,
                                            new TypeToken<HttpResult<MessageBean>>() {
                                            }.getType())
                                    , "v3/loandraftv2/add",
                                    builder);

                }

                break;
        }
    }
}
