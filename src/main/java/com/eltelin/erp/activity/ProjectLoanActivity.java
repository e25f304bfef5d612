/*
 * Shows one loan project's summary screen and lets the user act on it according to its stage.
 * onCreate reads the bean, stage and id from the Intent and builds two response listeners.
 * onResume calls loadProjectDetail, as does a RESULT_OK return for request code 0; it posts the
 * project's key to the detail endpoint for that stage. detailListener then replaces projectBean
 * with the server's copy, fills the fields and picks which bottom buttons show. onViewClicked
 * reads that shared projectBean to open the route dialog or the client, detail or opinion screens,
 * or to post return, resubmit or submit requests.
 */
package com.eltelin.erp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.eltelin.erp.MyApplication;
import com.eltelin.erp.R;
import com.eltelin.erp.adapter.OpinionListAdapter;
import com.eltelin.erp.dialog.ProjectProgressDialog;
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
import com.telrodex.widget.MyListView;

public class ProjectLoanActivity extends BaseActivity {

    /**
     * Only onActivityResult checks this code, and there it reloads the project details when the
     * returned result is RESULT_OK.
     */
    private static final int REQUEST_REFRESH = 0;

    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.project_loan_type)
    TextView projectLoanType;
    @InjectView(R.id.project_loan_company_name)
    TextView projectLoanCompanyName;
    @InjectView(R.id.project_loan_company_right)
    ImageView projectLoanCompanyRight;
    @InjectView(R.id.project_loan_lid)
    TextView projectLoanLid;
    @InjectView(R.id.project_loan_jiamengshang_name)
    TextView projectLoanJiamengshangName;
    @InjectView(R.id.opinion_listview)
    MyListView opinionListview;
    @InjectView(R.id.tv_no_opinion)
    TextView tvNoOpinion;
    @InjectView(R.id.back_layout)
    TextView backLayout;
    @InjectView(R.id.again_layout)
    TextView againLayout;
    @InjectView(R.id.submit_layout)
    TextView submitLayout;
    @InjectView(R.id.project_loan_detail_operationname)
    TextView projectLoanDetailOperationname;
    @InjectView(R.id.project_loan_edit_opinion)
    TextView projectLoanEditOpinion;
    @InjectView(R.id.bottom_layout)
    LinearLayout bottomLayout;


    /**
     * Starts as the bean passed in the Intent, if any. After each successful detail load it is
     * replaced by the server's copy, which every click handler reads.
     */
    ProjectBean projectBean;
    OpinionListAdapter opinionAdapter;
    int projectType;//0草稿  1立项  2审核中
    /**
     * Fallback key from the Intent extra "id". It is sent as "id" or "lid" when projectBean is
     * missing or lacks its own key.
     */
    String id;
    /**
     * Created on the first route-dialog request and reused afterwards.
     */
    private ProjectProgressDialog progressDialog2;

    /**
     * Both listeners are built once in onCreate and passed to every request of their kind, so all
     * detail loads and all submit-style actions share the same response handling.
     */
    SubscriberOnNextListener detailListener;
    SubscriberOnNextListener submitListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_loan);
        ButterKnife.inject(this);

        // The "projecttype" extra defaults to 0, so a missing extra treats the project as a draft
        // for loading, submitting and button layout.
        projectBean = (ProjectBean) getIntent().getSerializableExtra("projectBean");
        projectType = getIntent().getIntExtra("projecttype", 0);
        id = getIntent().getStringExtra("id");

        opinionAdapter = new OpinionListAdapter(this);
        opinionListview.setAdapter(opinionAdapter);

        // Runs on a successful detail response. It stores the bean first, so later clicks act on
        // the fresh data, and then fills every display field from it.
        detailListener = new SubscriberOnNextListener<ProjectBean>() {
            @Override
            public void onNext(ProjectBean projectBean) {
                ProjectLoanActivity.this.projectBean = projectBean;
                projectLoanType.setText(ProjectLoanActivity.this.projectBean.getLoanstatus());
                projectLoanCompanyName.setText(ProjectLoanActivity.this.projectBean.getBorrow_company());
                // Owncus 0 hides the arrow. Tapping the company name or arrow opens the client
                // screen only when owncus is 1.
                if (ProjectLoanActivity.this.projectBean.getOwncus() == 0) {
                    projectLoanCompanyRight.setVisibility(View.GONE);
                } else {
                    projectLoanCompanyRight.setVisibility(View.VISIBLE);
                }
                projectLoanLid.setText(ProjectLoanActivity.this.projectBean.getTopname());
                projectLoanJiamengshangName.setText(ProjectLoanActivity.this.projectBean.getAgent_name());
                // An empty operation name leaves whatever text the view already shows instead of
                // clearing it.
                if (!StringUtils.isEmpty(ProjectLoanActivity.this.projectBean.getOperationname())) {
                    projectLoanDetailOperationname.setText(ProjectLoanActivity.this.projectBean.getOperationname());
                }
                // A null or empty remark list shows the no-opinion text in place of the list, so
                // exactly one of the two is visible.
                if (ProjectLoanActivity.this.projectBean.getRemark() != null && ProjectLoanActivity.this.projectBean.getRemark().size() > 0) {
                    opinionAdapter.setItems(ProjectLoanActivity.this.projectBean.getRemark());
                    opinionListview.setVisibility(View.VISIBLE);
                    tvNoOpinion.setVisibility(View.GONE);
                } else {
                    opinionListview.setVisibility(View.GONE);
                    tvNoOpinion.setVisibility(View.VISIBLE);
                }

                // A draft always shows only the submit button, whatever its operation status, and
                // the edit-opinion view keeps its current visibility.
                if (projectType == 0) {//草稿
                    bottomLayout.setVisibility(View.VISIBLE);
                    backLayout.setVisibility(View.GONE);
                    againLayout.setVisibility(View.GONE);
                    submitLayout.setVisibility(View.VISIBLE);
                } else {
                    // For non-draft projects the operation status picks the buttons. With 1 or 4,
                    // the bottom bar and edit-opinion view are hidden; with 2 or 5, only submit
                    // shows; with 3 or 6, back and again show without submit. For example, stage 2
                    // with status 3 shows back and again. Any other status leaves visibility as it
                    // was.
                    switch (ProjectLoanActivity.this.projectBean.getOperationstatus()) {
                        case 1:
                            bottomLayout.setVisibility(View.GONE);
                            projectLoanEditOpinion.setVisibility(View.GONE);
                            break;
                        case 2:
                        case 5:
                            bottomLayout.setVisibility(View.VISIBLE);
                            backLayout.setVisibility(View.GONE);
                            againLayout.setVisibility(View.GONE);
                            submitLayout.setVisibility(View.VISIBLE);
                            projectLoanEditOpinion.setVisibility(View.VISIBLE);
                            break;
                        case 3:
                        case 6:
                            bottomLayout.setVisibility(View.VISIBLE);
                            backLayout.setVisibility(View.VISIBLE);
                            againLayout.setVisibility(View.VISIBLE);
                            submitLayout.setVisibility(View.GONE);
                            projectLoanEditOpinion.setVisibility(View.VISIBLE);
                            break;
                        case 4:
                            bottomLayout.setVisibility(View.GONE);
                            projectLoanEditOpinion.setVisibility(View.GONE);
                            break;
                    }
                }
            }

            @Override
            public void onError(String message) {
                showToast(message);
            }
        };

        // Shared by the return, resubmit and submit actions. On success it shows the server
        // message, sends a broadcast with action "main_oproject" for any receiver registered for
        // it, and then closes this screen through AppManager.
        submitListener = new SubscriberOnNextListener<MessageBean>() {
            @Override
            public void onNext(MessageBean httpResult) {
                showToast(httpResult.getMsg());
                Intent intent = new Intent();
                intent.setAction("main_oproject");
                sendBroadcast(intent);
                AppManager.getAppManager().finishActivity(ProjectLoanActivity.this);
            }

            @Override
            public void onError(String message) {
                showToast(message);
            }
        };

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the fields and buttons after the user comes back
        // from the detail, opinion or client screens.
        loadProjectDetail();
    }

    /**
     * Chooses the endpoint and key by stage: draft posts "id", while project and under-review
     * stages post "lid". Each prefers the key on projectBean when it is non-empty, otherwise it
     * uses the Intent id. A projectType other than 0, 1 or 2 sends no request.
     */
    void loadProjectDetail() {
        JsonBuilder builder = MyApplication.getInstance().createJsonBuilder();
        if (projectType == 0) {//草稿
            if (projectBean != null && !StringUtils.isEmpty(projectBean.getId())) {
                builder.put("id", projectBean.getId());
            } else {
                builder.put("id", id);
            }
            // The anonymous TypeToken subclass keeps the full generic type HttpResult<ProjectBean>
            // at runtime despite erasure, and that type is handed to the subscriber with
            // detailListener.
            HttpMethods.getInstance().postJson(new ProgressSubscriber(detailListener, this, new TypeToken<HttpResult<ProjectBean>>() {
            }.getType()), "v3/loandraftv2/detail", builder);
        } else if (projectType == 1) {//立项
            if (projectBean != null && !StringUtils.isEmpty(projectBean.getLid())) {
                builder.put("lid", projectBean.getLid());
            } else {
                builder.put("lid", id);
            }
            HttpMethods.getInstance().postJson(new ProgressSubscriber(detailListener, this, new TypeToken<HttpResult<ProjectBean>>() {
            }.getType()), "v3/loaninfov2/detail", builder);
        } else if (projectType == 2) {//审核中
            if (projectBean != null && !StringUtils.isEmpty(projectBean.getLid())) {
                builder.put("lid", projectBean.getLid());
            } else {
                builder.put("lid", id);
            }
            HttpMethods.getInstance().postJson(new ProgressSubscriber(detailListener, this, new TypeToken<HttpResult<ProjectBean>>() {
            }.getType()), "v3/checkv2/detail", builder);
        }
    }


    @OnClick({R.id.project_loan_detail_layout, R.id.again_layout, R.id.back_layout, R.id.submit_layout,
            R.id.project_loan_type,R.id.project_loan_company_name, R.id.project_loan_company_right,R.id.project_loan_edit_opinion})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.project_loan_type:
                // The route dialog opens only when the bean has a non-empty route list; otherwise
                // the tap does nothing.
                if (projectBean != null && projectBean.getRoute() != null && projectBean.getRoute().size() > 0) {
                    showRouteDialog();
                }
                break;
            case R.id.project_loan_company_name:
            case R.id.project_loan_company_right:
                if (projectBean.getOwncus() == 1) {
                    Intent intent2 = new Intent(this, ClientDetailNewActivity.class);
                    intent2.putExtra("id", String.valueOf(projectBean.getCustomid()));
                    intent2.putExtra("type", "1");
                    startActivity(intent2);
                }
                break;
            case R.id.project_loan_detail_layout:
                // Operation status 0 blocks opening the detail screen with a toast. Any other
                // status passes the current bean and stage on.
                if (projectBean.getOperationstatus() == 0) {
                    showToast("项目信息有误，不可查看");
                    return;
                }
                Intent intent = new Intent(this, ProjectLoanDetailActivity.class);
                intent.putExtra("projectBean", projectBean);
                intent.putExtra("projecttype", projectType);
                startActivity(intent);
                break;

            case R.id.project_loan_edit_opinion:
                Intent intent3 = new Intent(this, ProjectLoanOpinionActivity.class);
                // The opinion screen gets the draft id for stage 0 and the lid for every other
                // stage, matching the keys used to load details.
                if (projectType == 0) {
                    intent3.putExtra("id", projectBean.getId());
                } else {
                    intent3.putExtra("id", projectBean.getLid());
                }
                intent3.putExtra("projecttype", projectType);
                startActivity(intent3);

                break;
            // Return and resubmit both post only the lid to their review endpoints and share
            // submitListener, so success closes this screen.
            case R.id.back_layout:
                JsonBuilder builder1 = MyApplication.getInstance().createJsonBuilder();
                builder1.put("lid", projectBean.getLid());
                HttpMethods.getInstance().postJson(new ProgressSubscriber(submitListener, this, new TypeToken<HttpResult<MessageBean>>() {
                }.getType()), "v3/checkv2/return", builder1);
                break;
            case R.id.again_layout:
                JsonBuilder builder2 = MyApplication.getInstance().createJsonBuilder();
                builder2.put("lid", projectBean.getLid());
                HttpMethods.getInstance().postJson(new ProgressSubscriber(submitListener, this, new TypeToken<HttpResult<MessageBean>>() {
                }.getType()), "v3/checkv2/submit", builder2);
                break;
            // Submit posts the draft id for stage 0 and the lid for stage 1. For any other stage
            // no request is sent, even when the button is visible.
            case R.id.submit_layout:
                JsonBuilder builder = MyApplication.getInstance().createJsonBuilder();
                if (projectType == 0) {//草稿
                    builder.put("id", projectBean.getId());
                    HttpMethods.getInstance().postJson(new ProgressSubscriber(submitListener, this, new TypeToken<HttpResult<MessageBean>>() {
                    }.getType()), "v3/loandraftv2/submit", builder);
                } else if (projectType == 1) {
                    builder.put("lid", projectBean.getLid());
                    HttpMethods.getInstance().postJson(new ProgressSubscriber(submitListener, this, new TypeToken<HttpResult<MessageBean>>() {
                    }.getType()), URLs.LOAN_INFO_SUBMIT, builder);
                }
                break;
        }
    }


    /**
     * Only a RESULT_OK result with REQUEST_REFRESH triggers a reload; any other request or result
     * code is left to the base class call.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_REFRESH:
                    loadProjectDetail();
                    break;
            }
        }
    }

    /**
     * Builds the dialog once, fixing its window at the bottom and horizontally centred, letting an
     * outside tap close it and giving it an opening animation. Later calls only show it again.
     */
    private void showRouteDialog() {
        if (progressDialog2 == null) {
            progressDialog2 = new ProjectProgressDialog(ProjectLoanActivity.this,
                    R.style.popup_dialog_style);
            Window window = progressDialog2.getWindow();
            window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);//设置显示在底部
            window.setWindowManager((WindowManager) getSystemService(Context.WINDOW_SERVICE), null, null);
            progressDialog2.setCanceledOnTouchOutside(true);//设置点击Dialog外部任意区域关闭Dialog
            window.setWindowAnimations(R.style.ContactAnimationPreview);//设置窗口弹出动画
            progressDialog2.show();
        } else {
            progressDialog2.show();
        }
        // The route list is set and scrolled to the top after show on every call, so each opening
        // shows the current bean's routes from the start.
        progressDialog2.setData(projectBean.getRoute());
        progressDialog2.scrollToTop();
    }

}
