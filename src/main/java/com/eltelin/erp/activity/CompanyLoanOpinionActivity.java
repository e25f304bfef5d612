/*
 * Lets the user write a project opinion (remark) for a loan draft and save it. onCreate reads the
 * companybasicdataid extra and, when it is non-empty, loads the existing remark into the input.
 * Saving posts the trimmed text with the same id and closes the screen once the server replies.
 * The title-bar back action and the back key both open a confirmation dialog instead of closing at
 * once.
 */
package com.eltelin.erp.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.eltelin.erp.MyApplication;
import com.eltelin.erp.R;
import com.eltelin.erp.entity.HttpResult;
import com.eltelin.erp.entity.IndividualLoanBase;
import com.eltelin.erp.entity.MessageBean;
import com.eltelin.erp.http.HttpMethods;
import com.eltelin.erp.http.subscribers.ProgressSubscriber;
import com.eltelin.erp.http.subscribers.SubscriberOnNextListener;
import com.eltelin.erp.util.JsonBuilder;
import com.telrodex.common.AppManager;
import com.telrodex.util.StringUtils;
import com.zf.iosdialog.widget.AlertDialog;

//企业意见填写
public class CompanyLoanOpinionActivity extends BaseActivity {

    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.input_opinion)
    EditText inputOpinion;

    String companyBasicDataId;

    /**
     * saveListener handles the addremark reply and detailListener the getremark reply; both are
     * created in onCreate before any request is sent.
     */
    SubscriberOnNextListener saveListener;
    SubscriberOnNextListener detailListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_loan_opinion);
        ButterKnife.inject(this);

        tvTitle.setText("项目意见");

        companyBasicDataId = getIntent().getStringExtra("companybasicdataid");

        saveListener = new SubscriberOnNextListener<MessageBean>() {
            @Override
            public void onNext(MessageBean bean) {
                // On success the server's message is shown and the screen closes; on error the
                // screen stays open with the text intact.
                showToast(bean.getMsg());
                AppManager.getAppManager().finishActivity(CompanyLoanOpinionActivity.this);
            }

            @Override
            public void onError(String msg) {
                showToast(msg);
            }
        };

        detailListener = new SubscriberOnNextListener<IndividualLoanBase>() {
            @Override
            public void onNext(IndividualLoanBase individualLoanBase) {
                // Fills the input with the stored remark, so the user edits the current text.
                inputOpinion.setText(individualLoanBase.getRemark());
            }

            // A failed load is silent: the input stays empty, and the user can still write and
            // save.
            @Override
            public void onError(String msg) {
            }
        };

        // With no id there is nothing to load, and the input starts empty.
        if (!StringUtils.isEmpty(companyBasicDataId)) {
            JsonBuilder json = MyApplication.getInstance().getJsonBuilder();
            json.put("id", companyBasicDataId);
            HttpMethods.getInstance().postJson(new ProgressSubscriber<IndividualLoanBase>(detailListener, CompanyLoanOpinionActivity.this,
                            new TypeToken<HttpResult<IndividualLoanBase>>() {
                            }.getType())
                    , "v3/loandraft/getremark", json);
        }
    }

    @OnClick(R.id.company_info_save)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.company_info_save:
                // Whitespace-only input counts as empty: '  ' trims to '', so only a toast is
                // shown and no request is sent.
                if(StringUtils.isEmpty(inputOpinion.getText().toString().trim())){
                    showToast("请填写项目意见");
                    return;
                }
                JsonBuilder json = MyApplication.getInstance().getJsonBuilder();
                json.put("id", companyBasicDataId);
                // The text is trimmed again here, so leading and trailing spaces are not saved.
                json.put("remark", inputOpinion.getText().toString().trim());
                HttpMethods.getInstance().postJson(new ProgressSubscriber<MessageBean>(saveListener, CompanyLoanOpinionActivity.this,
                                new TypeToken<HttpResult<MessageBean>>() {
                                }.getType())
                        , "v3/loandraft/addremark", json);
        }
    }
    /**
     * The title-bar back action asks before closing, just like the back key.
     */
    @Override
    public void actionBack(View view) {
        showDiscardDialog();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back-key event is handled here; repeats from a held key and all other
        // keys fall through to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            showDiscardDialog();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
    /**
     * The screen closes only through the positive button; cancel leaves the user on the screen
     * with the text kept.
     */
    void showDiscardDialog(){
        new AlertDialog(CompanyLoanOpinionActivity.this).builder()
                .setMsg("确定放弃本次编辑吗？")
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                })
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppManager.getAppManager().finishActivity(CompanyLoanOpinionActivity.this);
                    }
                })
                .show();
    }
}
