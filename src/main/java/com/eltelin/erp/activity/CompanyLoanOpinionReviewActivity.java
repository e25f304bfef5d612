/*
 * Shows the opinions already recorded for one record and lets a reviewer add another. onCreate
 * binds the views, prepares the submit and load callbacks, and requests v3/loaninfo/getremark only
 * when the intent holds a non-empty companybasicdataid. The save tap checks the trimmed text, then
 * posts lid, type and remark to v3/loaninfo/addremark. On success the server message is shown and
 * the activity is finished; on failure the message is shown and the text stays. Leaving by the
 * title-bar back or the back key first asks for confirmation.
 */
package com.eltelin.erp.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.eltelin.erp.MyApplication;
import com.eltelin.erp.R;
import com.eltelin.erp.adapter.OpinionListAdapter;
import com.eltelin.erp.entity.HttpResult;
import com.eltelin.erp.entity.MessageBean;
import com.eltelin.erp.entity.Opinion;
import com.eltelin.erp.http.HttpMethods;
import com.eltelin.erp.http.subscribers.ProgressSubscriber;
import com.eltelin.erp.http.subscribers.SubscriberOnNextListener;
import com.eltelin.erp.util.JsonBuilder;
import com.telrodex.common.AppManager;
import com.telrodex.util.StringUtils;
import com.zf.iosdialog.widget.AlertDialog;

import java.util.List;

/**
 * Description: 审核意见
 */

public class CompanyLoanOpinionReviewActivity extends BaseActivity {
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.input_opinion)
    EditText inputOpinion;
    @InjectView(R.id.opinion_listview)
    ListView opinionListview;

    String companyBasicDataId;
    OpinionListAdapter opinionAdapter;
    // 提交结果
    SubscriberOnNextListener submitListener;
    SubscriberOnNextListener opinionListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_loan_opinion_review);
        ButterKnife.inject(this);
        tvTitle.setText("项目意见");
        // A missing extra gives null here, which skips the load below.
        companyBasicDataId = getIntent().getStringExtra("companybasicdataid");
        opinionAdapter = new OpinionListAdapter(this);
        opinionListview.setAdapter(opinionAdapter);

        // After a successful submit the toast comes first and the screen then closes; on error it
        // stays open with the input intact.
        submitListener = new SubscriberOnNextListener<MessageBean>() {
            @Override
            public void onNext(MessageBean result) {
                showToast(result.getMsg());
                AppManager.getAppManager().finishActivity(CompanyLoanOpinionReviewActivity.this);
            }

            @Override
            public void onError(String msg) {
                showToast(msg);
            }
        };

        // Replaces the adapter's items with the server list; nothing is shown on failure.
        opinionListener = new SubscriberOnNextListener<List<Opinion>>() {
            @Override
            public void onNext(List<Opinion> result) {
                opinionAdapter.setItems(result);
            }

            @Override
            public void onError(String msg) {

            }
        };

        if (!StringUtils.isEmpty(companyBasicDataId)) {
            JsonBuilder jsonBuilder = MyApplication.getInstance().newJsonBuilder();
            jsonBuilder.put("lid", companyBasicDataId);
            jsonBuilder.put("type", 1);
            // The generic type is captured through an anonymous TypeToken so the response parses
            // into HttpResult<List<Opinion>>.
            HttpMethods.getInstance().postJson(new ProgressSubscriber<List<Opinion>>(opinionListener,
                    this, new TypeToken<HttpResult<List<Opinion>>>() {
            }.getType()), "v3/loaninfo/getremark", jsonBuilder);
        }
    }

    @OnClick({R.id.company_info_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.company_info_save:
                // Blank or whitespace-only text stops here with a toast; break leaves the switch
                // before any request is built.
                if (StringUtils.isEmpty(inputOpinion.getText().toString().trim())) {
                    showToast("请填写项目意见");
                    break;
                }
                JsonBuilder jsonBuilder = MyApplication.getInstance().newJsonBuilder();
                jsonBuilder.put("lid", companyBasicDataId);
                jsonBuilder.put("type", 1);
                // The same trimmed text that passed the check is sent, so surrounding spaces never
                // reach the server.
                jsonBuilder.put("remark", inputOpinion.getText().toString().trim());
                HttpMethods.getInstance().postJson(new ProgressSubscriber<MessageBean>(submitListener,
                                this, new TypeToken<HttpResult<MessageBean>>() {
                        }.getType()),
                        "v3/loaninfo/addremark", jsonBuilder);
                break;
        }
    }

    @Override
    public void actionBack(View view) {
        showDiscardDialog();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes just the initial back-key event and shows the dialog; repeated events and other
        // keys fall through to the base handler.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            showDiscardDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Closing happens only through the confirm button; cancel has an empty handler and leaves the
     * screen as it is.
     */
    void showDiscardDialog() {
        new AlertDialog(this)
                .builder()
                .setMsg("确定放弃本次编辑吗？")
                .setNegativeButton("取消",
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        }).setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppManager.getAppManager().finishActivity(CompanyLoanOpinionReviewActivity.this);
            }
        }).show();
    }

}
