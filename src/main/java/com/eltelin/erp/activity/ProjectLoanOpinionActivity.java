/*
 * Shows an editor for one project's opinion: on creation it fetches the stored remark and fills
 * the input, and tapping the right-hand title posts the trimmed text back. The integer extra
 * projecttype picks both the fetch and the save endpoint, and whether the id is sent as "id" (type
 * 0) or "lid" (types 1 and 2); any other value makes no request. A successful save shows the
 * server message and closes the screen, while the back arrow and the back key both ask for
 * confirmation before discarding edits.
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
import com.eltelin.erp.util.URLs;
import com.telrodex.common.AppManager;
import com.telrodex.util.StringUtils;
import com.zf.iosdialog.widget.AlertDialog;

public class ProjectLoanOpinionActivity extends BaseActivity {

    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.right_title)
    TextView rightTitle;
    @InjectView(R.id.input_opinion)
    EditText inputOpinion;

    String projectId;
    /**
     * Defaults to 0 when the extra is missing, so such a launch uses the type-0 endpoints.
     */
    int projectType = 0;
    SubscriberOnNextListener submitListener;
    SubscriberOnNextListener remarkListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_loan_opinion);
        ButterKnife.inject(this);

        tvTitle.setText("项目意见");

        rightTitle.setText("确定");
        rightTitle.setVisibility(View.VISIBLE);

        projectId = getIntent().getStringExtra("id");
        projectType = getIntent().getIntExtra("projecttype", 0);

        // Save handler: the activity closes only on success; on error the toast appears and the
        // typed text stays for another try.
        submitListener = new SubscriberOnNextListener<MessageBean>() {
            @Override
            public void onNext(MessageBean data) {
                showToast(data.getMsg());
                AppManager.getAppManager().finishActivity(ProjectLoanOpinionActivity.this);
            }

            @Override
            public void onError(String errorMsg) {
                showToast(errorMsg);
            }
        };

        // Puts the stored remark into the input, so the user edits the existing text instead of
        // starting from an empty field.
        remarkListener = new SubscriberOnNextListener<IndividualLoanBase>() {
            @Override
            public void onNext(IndividualLoanBase data) {
                inputOpinion.setText(data.getRemark());
            }

            @Override
            public void onError(String errorMsg) {

            }
        };

        JsonBuilder jsonBuilder = MyApplication.getInstance().getJsonBuilder();

        // Example: projecttype 1 with id "42" puts lid=42 and posts to URLs.LOAN_REMARK_GET;
        // projecttype 3 matches no branch and the input stays empty.
        if (projectType == 0) {
            jsonBuilder.put("id", projectId);
            HttpMethods.getInstance().postJson(new ProgressSubscriber(remarkListener, this, new TypeToken<HttpResult<IndividualLoanBase>>() {
            }.getType()), "v3/loandraftv2/gremark", jsonBuilder);
        } else if (projectType == 1) {
            jsonBuilder.put("lid", projectId);
            HttpMethods.getInstance().postJson(new ProgressSubscriber(remarkListener, this, new TypeToken<HttpResult<IndividualLoanBase>>() {
            }.getType()), URLs.LOAN_REMARK_GET, jsonBuilder);
        } else if (projectType == 2) {
            jsonBuilder.put("lid", projectId);
            HttpMethods.getInstance().postJson(new ProgressSubscriber(remarkListener, this, new TypeToken<HttpResult<IndividualLoanBase>>() {
            }.getType()), "v3/checkv2/gremark", jsonBuilder);
        }
    }


    @OnClick({R.id.right_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.right_title:
                // Whitespace-only input counts as empty because the check runs on the trimmed
                // text, and that same trimmed text is what gets sent.
                if (StringUtils.isEmpty(inputOpinion.getText().toString().trim())) {
                    showToast("请填写项目意见");
                    return;
                }
                JsonBuilder jsonBuilder = MyApplication.getInstance().getJsonBuilder();

                // Uses the same type-to-endpoint choice as the fetch in onCreate, with eremark
                // paths in place of gremark and the remark added beside the id key.
                if (projectType == 0) {
                    jsonBuilder.put("id", projectId);
                    jsonBuilder.put("remark", inputOpinion.getText().toString().trim());
                    HttpMethods.getInstance().postJson(new ProgressSubscriber(submitListener, this, new TypeToken<HttpResult<MessageBean>>() {
                    }.getType()), "v3/loandraftv2/eremark", jsonBuilder);
                } else if (projectType == 1) {
                    jsonBuilder.put("lid", projectId);
                    jsonBuilder.put("remark", inputOpinion.getText().toString().trim());
                    HttpMethods.getInstance().postJson(new ProgressSubscriber(submitListener, this, new TypeToken<HttpResult<MessageBean>>() {
                    }.getType()), URLs.LOAN_REMARK_EDIT, jsonBuilder);
                } else if (projectType == 2) {
                    jsonBuilder.put("lid", projectId);
                    jsonBuilder.put("remark", inputOpinion.getText().toString().trim());
                    HttpMethods.getInstance().postJson(new ProgressSubscriber(submitListener, this, new TypeToken<HttpResult<MessageBean>>() {
                    }.getType()), "v3/checkv2/eremark", jsonBuilder);
                }
                break;
        }
    }

    @Override
    public void actionBack(View view) {
        showDiscardDialog();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first press event is caught and consumed; repeat events from a held key go to
        // the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            showDiscardDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The negative button's listener does nothing; only the positive button finishes the activity
     * through AppManager, which drops any unsaved text.
     */
    void showDiscardDialog() {
        new AlertDialog(ProjectLoanOpinionActivity.this).builder().setMsg("确定放弃本次编辑吗？")
                .setNegativeButton("取消", new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                    }
                }).setPositiveButton("确定", new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                AppManager.getAppManager().finishActivity(ProjectLoanOpinionActivity.this);
            }
        }).show();
    }
}
