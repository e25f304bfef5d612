/*
 * Shows one customer's detail screen: a header loaded from "v3/customer/detail", a pull-to-refresh
 * paged list of follow-up records, and buttons that open related screens. Each request goes
 * through HttpMethods.postJson with a ProgressSubscriber, whose SubscriberOnNextListener stores
 * results in shared fields (topDetail, gradeList, linkmanList) and binds views. List states are
 * routed through a Handler by message code. Adding a follow-up first fetches grade options, then
 * opens a reusable bottom dialog, posts the record on save and reloads page one. Voice dictation
 * goes through a permission round trip via PermissionsActivity before the recognizer dialog
 * starts, and recognized segments are merged into the dialog's text.
 */
package com.eltelin.erp.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.iflytek.cloud.ui.RecognizerDialogListener;
import com.iflytek.sunflower.FlowerCollector;
import com.eltelin.erp.MyApplication;
import com.eltelin.erp.R;
import com.eltelin.erp.adapter.ClientDateilAdapter;
import com.eltelin.erp.dialog.CallPhoneListDialog;
import com.eltelin.erp.dialog.ClientDetailProjectFollowUpDialog;
import com.eltelin.erp.entity.AddCompanyContactsBean;
import com.eltelin.erp.entity.ClientDetailFollowListBean;
import com.eltelin.erp.entity.ClientDetailTopDetail;
import com.eltelin.erp.entity.HttpResult;
import com.eltelin.erp.entity.MessageBean;
import com.eltelin.erp.http.HttpMethods;
import com.eltelin.erp.http.subscribers.ProgressSubscriber;
import com.eltelin.erp.http.subscribers.SubscriberOnNextListener;
import com.eltelin.erp.util.JsonBuilder;
import com.eltelin.erp.util.JsonParser;
import com.eltelin.erp.util.Util;
import com.telrodex.common.AppManager;
import com.telrodex.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * description: 客户详情
 */
public class ClientDetailActivity extends BaseActivity {

    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.iv_Phone)
    ImageView ivPhone;
    @InjectView(R.id.iv_Right_Add)
    ImageView ivRightAdd;
    @InjectView(R.id.tv_CompanyName)
    TextView tvCompanyName;
    @InjectView(R.id.tv_Level)
    TextView tvLevel;
    @InjectView(R.id.tv_SubTitle)
    TextView tvSubTitle;

    private SubscriberOnNextListener detailListener;
    SubscriberOnNextListener followListListener, contactsListener;
    private SubscriberOnNextListener followAddListener;

    /**
     * One inflated error layout, reused as the list's empty view for the no-network, no-records
     * and request-error states; each state rewrites its text and image before attaching it.
     */
    View emptyView;
    static class ViewHolder {
        @InjectView(R.id.error_layout)
        LinearLayout errorLayout;
        @InjectView(R.id.error_tv_refresh)
        TextView errorTvRefresh;
        @InjectView(R.id.error_image)
        ImageView errorImage;
        @InjectView(R.id.error_tv_notice)
        TextView errorTvNotice;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

    ViewHolder errorHolder;

    @InjectView(R.id.list_pulltorefreshlistview)
    PullToRefreshListView mPullRefreshListView;

    ClientDetailProjectFollowUpDialog followUpDialog;
    CallPhoneListDialog callPhoneDialog;

    private ClientDateilAdapter adapter;

    private static String logTag = ClientDetailActivity.class.getSimpleName();

    //语音输入相关
    private SpeechRecognizer speechRecognizer;
    private RecognizerDialog recognizerDialog;

    String speechResult = "";
    /**
     * Text already in the follow-up dialog when dictation starts, so recognized speech is appended
     * after it instead of replacing it.
     */
    String speechPrefix = "";
    /**
     * Recognized segments keyed by each result's "sn" field; the LinkedHashMap keeps arrival
     * order, so joining its values rebuilds the sentence, and a repeated sn overwrites that
     * segment's earlier text.
     */
    private HashMap<String, String> speechSegments = new LinkedHashMap<String, String>();
    private String engineType = "cloud";    // 引擎类型

    int speechIndex = 0;

    /**
     * Latest customer header, set by detailListener or by the result returned from
     * ClientDetailTopActivity; it stays null until a load succeeds, which several click cases
     * check for.
     */
    private ClientDetailTopDetail topDetail;
    private String customerId = "";
    /**
     * Replaced in onCreate by the intent's "type" extra; compared against "1" (company) and "2"
     * (person) when binding the header and building intents and dialogs.
     */
    private String customerType = "1";//1公司客户 2个人客户
    /**
     * Paging flag shared by loadFollowList and followListListener: true requests page 1 and
     * replaces the adapter's items, false requests pageNumber and appends.
     */
    private boolean isFirstPage = true;
    /**
     * Grade options from "v3/customer/listgrade", kept after the first fetch so later taps on
     * speech input open the dialog without another request.
     */
    private List<AddCompanyContactsBean> gradeList = new ArrayList<>();
    /**
     * Next page for a pull-up; it only advances when a page comes back with items.
     */
    int pageNumber = 1;
    /**
     * Contacts offered in the follow-up dialog, rebuilt by each bindDetail: a leading "无" entry
     * with an empty id, then the customer's linkmen.
     */
    private List<AddCompanyContactsBean> linkmanList = new ArrayList<>();


    /**
     * Message codes: 0 shows the no-network empty view and clears the list, 1 tells the user there
     * are no more pages, 2 only ends the refresh, 3 shows the no-follow-ups empty view. Each
     * numbered case calls onRefreshComplete, so the pull indicator stops after every load outcome.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // 没网络
                case 0:
                    errorHolder.errorTvNotice.setText(R.string.no_intent);
                    errorHolder.errorImage.setImageResource(R.drawable.image_no_intent);
                    mPullRefreshListView.setEmptyView(emptyView);
                    if (adapter != null) {
                        adapter.clear();
                    }
                    mPullRefreshListView.onRefreshComplete();
                    break;
                case 1:
                    showToast("数据加载完毕");
                    mPullRefreshListView.onRefreshComplete();
                    break;
                case 2:
                    mPullRefreshListView.onRefreshComplete();
                    break;
                case 3:
                    errorHolder.errorTvNotice.setText("抱歉哦,您还没有相关跟进");
                    errorHolder.errorImage.setImageResource(R.drawable.image_no_order);
                    // The retry link is hidden here because an empty record list is a valid
                    // result, not a failed load.
                    errorHolder.errorTvRefresh.setVisibility(View.GONE);
                    mPullRefreshListView.setEmptyView(emptyView);
                    if (adapter != null) {
                        adapter.clear();
                    }
                    mPullRefreshListView.onRefreshComplete();
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }

        ;
    };

    int counter = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_client_detail);
        // Binds the @InjectView fields from the layout set on the line above, so it must come
        // after setContentView; the fields are null until then.
        ButterKnife.inject(this);

        // The caller passes the customer id and type as the "id" and "type" extras; both are
        // reused by every request and outgoing intent.
        customerId = getIntent().getStringExtra("id");
        customerType = getIntent().getStringExtra("type");

        tvTitle.setText("客户详情");
        // 初始化识别控件
        // 使用SpeechRecognizer对象，可根据回调消息自定义界面；
        speechRecognizer = SpeechRecognizer.createRecognizer(ClientDetailActivity.this, null);
        recognizerDialog = new RecognizerDialog(this, null);

        emptyView = View.inflate(this, R.layout.error_layout, null);
        errorHolder = new ViewHolder(emptyView);
        errorHolder.errorTvRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Detaches the error view while the retry runs; the handler or followListListener
                // attaches it again if the load fails or comes back empty.
                mPullRefreshListView.setEmptyView(null);
                if (Util.isNetworkAvailable(ClientDetailActivity.this)) {
                    isFirstPage = true;
                    pageNumber = 1;
                    loadFollowList(true);
                } else {
                    showToastResId(R.string.no_intent_message);
                    handler.obtainMessage(0).sendToTarget();
                }
            }
        });

        // All four listeners are built before the loads at the end of onCreate, because those
        // loads hand these fields to ProgressSubscriber.
        detailListener = new SubscriberOnNextListener<ClientDetailTopDetail>() {
            @Override
            public void onNext(ClientDetailTopDetail topDetail) {
                // Assigned before the null check, so a null body also clears any header loaded
                // earlier while leaving the views as they were.
                ClientDetailActivity.this.topDetail = topDetail;
                if (topDetail != null) {
                    bindDetail();
                }
            }

            @Override
            public void onError(String strError) {
                showToast(strError);
            }
        };
        followListListener = new SubscriberOnNextListener<List<ClientDetailFollowListBean>>() {
            @Override
            public void onNext(List<ClientDetailFollowListBean> list) {
                // Worked example: the first load returns 10 items, so pageNumber goes from 1 to 2
                // and a pull-up requests page 2. If page 3 then returns 0 items, pageNumber stays
                // 3 and message 1 reports the end. If page 1 returns 0 items, message 3 shows the
                // empty state.
                if (isFirstPage) {
                    pageNumber = 1;
                    adapter.setItems(list);
                } else adapter.addItems(list);

                if (list.size() > 0) {
                    pageNumber = pageNumber + 1;
                    handler.obtainMessage(2).sendToTarget();
                } else if (list.size() == 0 && pageNumber == 1) {
                    handler.obtainMessage(3).sendToTarget();
                } else {
                    handler.obtainMessage(1).sendToTarget();
                }
            }

            @Override
            public void onError(String strError) {
                // On a first-page failure the message goes into the empty view; on a later page a
                // toast is used, so rows that already loaded stay on screen.
                if (isFirstPage) {
                    errorHolder.errorTvNotice.setText(strError);
                    errorHolder.errorImage.setImageResource(R.drawable.image_no_intent_data);
                    mPullRefreshListView.setEmptyView(emptyView);
                } else showToast(strError);
                handler.obtainMessage(2).sendToTarget();
            }
        };
        contactsListener = new SubscriberOnNextListener<List<AddCompanyContactsBean>>() {
            @Override
            public void onNext(List<AddCompanyContactsBean> companies) {
                // Cleared and refilled in place so the dialog keeps the same list object; the
                // dialog only opens when at least one grade came back.
                gradeList.clear();
                gradeList.addAll(companies);
                if (gradeList != null && gradeList.size() > 0) {
                    showFollowUpDialog();
                }
            }

            @Override
            public void onError(String strError) {
                showToast(strError);
            }
        };
        followAddListener = new SubscriberOnNextListener<MessageBean>() {
            @Override
            public void onNext(MessageBean bean) {
                showToast(bean.getMsg());
                // followUpDialog exists here because submitFollow is only reached from that
                // dialog's save button.
                followUpDialog.dismiss();
                if (Util.isNetworkAvailable(ClientDetailActivity.this)) {
                    // Resetting isFirstPage makes the reload replace the list from page 1, so the
                    // new record is fetched with the rest; false is passed as ProgressSubscriber's
                    // third argument, as on a pull refresh.
                    isFirstPage = true;
                    loadFollowList(false);
                } else {
                    handler.obtainMessage(0).sendToTarget();
                }
            }

            @Override
            public void onError(String strError) {
                showToast(strError);
            }
        };


        //下拉刷新
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                Util.setRefreshLabel(refreshView, ClientDetailActivity.this);
                if (Util.isNetworkAvailable(ClientDetailActivity.this)) {
                    isFirstPage = true;
                    loadFollowList(false);
                } else {
                    handler.obtainMessage(0).sendToTarget();
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                if (Util.isNetworkAvailable(ClientDetailActivity.this)) {
                    // A pull-up asks for pageNumber and appends, while a pull-down resets to page
                    // 1 and replaces the list.
                    isFirstPage = false;
                    loadFollowList(false);
                } else {
                    handler.obtainMessage(0).sendToTarget();
                }
            }
        });

        // The adapter must exist before loadFollowList runs, because followListListener calls
        // setItems and addItems on it without a null check.
        adapter = new ClientDateilAdapter(this);
        mPullRefreshListView.setAdapter(adapter);

        // The initial follow-list load passes true as the third ProgressSubscriber argument; pull
        // refreshes pass false.
        if (Util.isNetworkAvailable(this)) {
            loadDetail();
            loadFollowList(true);
        } else {
            handler.obtainMessage(0).sendToTarget();
        }
    }

    /**
     * desc:绑定数据
     **/
    private void bindDetail() {
        tvCompanyName.setVisibility(View.VISIBLE);
        tvCompanyName.setText(topDetail.getName());

        if (!StringUtils.isEmpty(topDetail.getConfiggrade_name()))
            tvLevel.setText(topDetail.getConfiggrade_name());
        else tvLevel.setText("");

        //联系人列表
        linkmanList.clear();
        // Placeholder contact with an empty id, so a follow-up can be saved without naming a
        // linkman; submitFollow then sends an empty linkid.
        AddCompanyContactsBean bean = new AddCompanyContactsBean();
        bean.setName("无");
        bean.setId("");
        linkmanList.add(bean);
        if (topDetail.getLinkman() != null && topDetail.getLinkman().size() > 0) {
            linkmanList.addAll(topDetail.getLinkman());
            ivPhone.setVisibility(View.VISIBLE);
        } else {
            ivPhone.setVisibility(View.GONE);
        }

        // Example of the company subtitle: industry "A" and business "B" give "A | B", only a
        // business gives "B", and neither hides the subtitle.
        if (customerType.equals("1")) {
            //如果是公司客户 不显示打电话按钮
            String subTitle = "";
            if (!StringUtils.isEmpty(topDetail.getConfigindustry_name()))
                subTitle = topDetail.getConfigindustry_name();
            if (!StringUtils.isEmpty(topDetail.getConfigbusiness_name())) {
                if (subTitle.equals(""))
                    subTitle = topDetail.getConfigbusiness_name();
                else
                    subTitle = subTitle + " | " + topDetail.getConfigbusiness_name();
            }
            if (!subTitle.equals("")) {
                tvSubTitle.setText(subTitle);
                tvSubTitle.setVisibility(View.VISIBLE);
            } else {
                tvSubTitle.setVisibility(View.GONE);
            }
            // Company customers never show the phone button, even when the linkman check above
            // made it visible.
            ivPhone.setVisibility(View.GONE);
        } else if (customerType.equals("2")) {
            if (!StringUtils.isEmpty(topDetail.getCompanyname())) {
                tvSubTitle.setText(topDetail.getCompanyname());
                tvSubTitle.setVisibility(View.VISIBLE);
            } else {
                tvSubTitle.setVisibility(View.GONE);
            }
        }

    }

    @Override
    @OnClick({2131296790, 2131297150, 2131297188, 2131296780, 2131297024, 2131296779, 2131296789})
    public void onClick(View v) {
        switch (v.getId()) {
            //邀约
            case R.id.iv_Addinvitation:
                // The new invitation screen receives "company" or "person" in "type"; when the
                // header has not loaded yet, empty strings are sent instead of header values.
                Intent yuyueIntent = new Intent(this, NewYuYueActivity.class);
                yuyueIntent.putExtra("id", customerId);
                if (customerType.equals("1")) {
                    yuyueIntent.putExtra("type", "company");
                    if (topDetail != null) {
                        yuyueIntent.putExtra("companyname", topDetail.getName());
                    } else yuyueIntent.putExtra("companyname", "");
                } else {
                    yuyueIntent.putExtra("type", "person");
                    if (topDetail != null) {
                        yuyueIntent.putExtra("name", topDetail.getName());
                        yuyueIntent.putExtra("companyname", topDetail.getCompanyname());
                        yuyueIntent.putExtra("linkid", topDetail.getLinkid());
                    } else {
                        yuyueIntent.putExtra("name", "");
                        yuyueIntent.putExtra("companyname", "");
                        yuyueIntent.putExtra("linkid", "");
                    }
                }
                startActivity(yuyueIntent);
                break;
            //相册
            case R.id.iv_Album:
                // The album needs the customer name, so the user is asked to pull to refresh until
                // the header has loaded.
                if (topDetail != null && topDetail.getName() != null) {
                    Intent albumIntent = new Intent(this, Client_PhotoAlbum_Activity.class);
                    albumIntent.putExtra("id", customerId);
                    albumIntent.putExtra("name", topDetail.getName());
                    startActivity(albumIntent);
                } else {
                    showToast("请下拉刷新当前页面获取最新数据");
                }
                break;
            // 电话联系人
            case R.id.iv_Phone:
                showCallPhoneDialog();
                break;
            // 新建项目任务
            case R.id.iv_Right_Add:
                Intent addIntent = new Intent(this, AddInitiationProjectsHomeActivity.class);
                startActivity(addIntent);
                break;
            // 跳转到详情
            case R.id.rl_Detail:
                Intent dIntent = new Intent(this, ClientDetailTopActivity.class);
                dIntent.putExtra("id", customerId);
                dIntent.putExtra("type", customerType);
                dIntent.putExtra("bean", topDetail);
                // Request code 10 is matched in onActivityResult, which rebinds the header from
                // the "bean" extra returned by the detail screen.
                startActivityForResult(dIntent, 10);
                break;
            // 语音输入跟进内容
            case R.id.tv_SpeechInput:
                // Grades are fetched only on the first tap; contactsListener opens the dialog once
                // they arrive.
                if (gradeList != null && gradeList.size() > 0) {
                    showFollowUpDialog();
                } else {
                    loadGradeList(true);
                }
                break;

        }
    }

    /**
     * 加载客户概览
     */
    void loadDetail() {
        JsonBuilder jb = MyApplication.getInstance().getJsonBuilder();
        jb.put("id", customerId);

        HttpMethods.getInstance().postJson(new ProgressSubscriber<HttpResult<ClientDetailTopDetail>>(detailListener, this, false, new TypeToken<HttpResult<ClientDetailTopDetail>>() {
        }.getType()), "v3/customer/detail", jb);
    }

    /**
     * 加载跟进记录
     **/
    void loadFollowList(boolean visibile) {
        JsonBuilder jb = MyApplication.getInstance().getJsonBuilder();
        jb.put("id", customerId);//客户id
        // For a first page the page number is forced to 1 whatever pageNumber currently holds.
        if (isFirstPage) jb.put("page", 1);
        else jb.put("page", pageNumber);
        HttpMethods.getInstance().postJson(new ProgressSubscriber<HttpResult<List<ClientDetailFollowListBean>>>
                (followListListener, this, visibile, new TypeToken<HttpResult<List<ClientDetailFollowListBean>>>() {
                }.getType()), "v3/follow/fllowlistcustomer", jb);
    }

    /**
     * 加载跟进评级
     **/
    void loadGradeList(boolean visible) {
        JsonBuilder jb = MyApplication.getInstance().getJsonBuilder();

        HttpMethods.getInstance().postJson(new ProgressSubscriber<HttpResult<List<AddCompanyContactsBean>>>
                (contactsListener, this, visible, new TypeToken<HttpResult<List<AddCompanyContactsBean>>>() {
                }.getType()), "v3/customer/listgrade", jb);
    }

    /**
     * 提交跟进消息
     **/
    void submitFollow() {
        JsonBuilder jb = MyApplication.getInstance().getJsonBuilder();
        jb.put("id", customerId);
        // Fields go in a nested "data" object: grade is the selected grade's id, remark the typed
        // text, linkid the chosen contact's id (empty for "无"), and appointid is fixed at "0".
        JSONObject jo = new JSONObject();
        try {
            jo.put("grade", followUpDialog.getSelectedCompanyId());
            jo.put("remark", followUpDialog.getContent());
            jo.put("linkid", followUpDialog.getSelectedContactId());
            jo.put("appointid", "0");
        } catch (Exception e) {
        }

        jb.put("data", jo);
        HttpMethods.getInstance().postJson(new ProgressSubscriber<HttpResult<MessageBean>>(followAddListener, this, true, new TypeToken<HttpResult<MessageBean>>() {
        }.getType()), "v3/follow/fllowadd", jb);
    }

    /**
     * desc:评论弹出框
     */
    private void showFollowUpDialog() {
        // The dialog is built once and reused, but its window, contacts, grades and listeners are
        // set again on every opening, so they pick up the latest bindDetail and grade fetch.
        if (followUpDialog == null) {
            followUpDialog = new ClientDetailProjectFollowUpDialog(this, R.style.popup_dialog_style);
        }
        Window dialogWindow = followUpDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        dialogWindow.setWindowManager((WindowManager) getSystemService(Context.WINDOW_SERVICE), null, null);
        followUpDialog.setCanceledOnTouchOutside(true);
        dialogWindow.setWindowAnimations(R.style.ContactAnimationPreview);

        followUpDialog.setContacts(linkmanList);

        followUpDialog.setViewType(customerType);

        followUpDialog.setCompanies(gradeList);
        // Preselects the grade whose name equals the customer's current grade name; the first
        // match wins, and with no match nothing is preselected.
        if (topDetail != null && topDetail.getConfiggrade_name() != null && !topDetail.getConfiggrade_name().equals("")) {
            for (int i = 0; i < gradeList.size(); i++) {
                if (topDetail.getConfiggrade_name().equals((gradeList.get(i).getName()))) {
                    followUpDialog.setPresetCompany(topDetail.getConfiggrade_name(), gradeList.get(i).getId());
                    break;
                }
            }
        }

        followUpDialog.show();
        // The listeners are attached after show() and replaced on every opening, so each opening's
        // handlers refer to the same reused dialog.
        followUpDialog.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.posted_comment_cancle:
                        followUpDialog.dismiss();
                        break;
                    case R.id.posted_comment_save:
                        // Content is checked before the grade, so with both missing only the
                        // content prompt appears.
                        if (StringUtils.isEmpty(followUpDialog.getContent()))
                            showToast("请输入您的项目跟进内容");
                        else if (StringUtils.isEmpty(followUpDialog.getSelectedCompanyId()))
                            showToast("请选择联系人评级");
                        else submitFollow();
                        break;
                    case R.id.posted_comment_speak:
                        requestRecordPermission();
                        break;
                }
            }
        });
        // Long-pressing the speak button starts the same permission request as a click; returning
        // false leaves the event unconsumed.
        followUpDialog.setLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                switch (v.getId()) {
                    case R.id.posted_comment_speak:
                        requestRecordPermission();
                        break;
                }
                return false;
            }
        });
    }

    //语音授权范围
    final static String[] permissions = {
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    private void requestRecordPermission() {
        // Request code 1229 is the one onActivityResult checks to decide whether dictation may
        // start.
        PermissionsActivity.start(ClientDetailActivity.this, 1229, permissions);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 语音输入权限请求的结果
        if (requestCode == 1229 && resultCode == 1) {
            AppManager.getInstance().finishCurrentActivity();
        } else if (requestCode == 1229 && resultCode == 0) {
            startSpeechInput();
        }

        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (requestCode) {
                    case 10:
                        if (data != null) {
                            // The detail screen returns an edited header; it replaces topDetail
                            // and rebinds, which also rebuilds linkmanList for the next follow-up
                            // dialog.
                            ClientDetailTopDetail topDetail = (ClientDetailTopDetail) data.getSerializableExtra("bean");

                            if (topDetail != null) {
                                this.topDetail = topDetail;
                                bindDetail();
                            }
                        }
                        break;
                }
                break;
        }
    }


    /**
     * 开始语音输入
     */
    void startSpeechInput() {
        speechResult = "";
        // Read from followUpDialog, so dictation assumes the dialog has been created, which it has
        // when the speak button inside it was used.
        speechPrefix = followUpDialog.getContent();
        FlowerCollector.onEvent(ClientDetailActivity.this, "iat_recognize");
        // Segments from an earlier dictation are dropped so only this session's text follows the
        // prefix.
        speechSegments.clear();
        // Parameters are applied on every start, before the dialog is shown.
        configureRecognizer();
        recognizerDialog.setListener(recognizerDialogListener);
        recognizerDialog.show();

        showToast(getString(R.string.text_begin));
    }

    /**
     * 处理语音识别的结果
     */
    private void handleSpeechResult(RecognizerResult results) {
        // The displayed text comes from JsonParser, while the sn key is read separately from the
        // same raw JSON string.
        String text = JsonParser.parseResult(results.getResultString());
        String sn = null;
        // 读取json结果中的sn字段
        try {
            JSONObject resultJson = new JSONObject(results.getResultString());
            sn = resultJson.optString("sn");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // If the JSON cannot be parsed, sn stays null and the text is stored under a null key,
        // which the HashMap interface accepts.
        speechSegments.put(sn, text);
        StringBuffer resultBuffer = new StringBuffer();
        for (String key : speechSegments.keySet()) {
            resultBuffer.append(speechSegments.get(key));
        }
        // Example: prefix "Visited. ", sn "1" gives "hello" and sn "2" gives "world", so the
        // dialog shows "Visited. helloworld"; a later result with sn "2" replaces "world".
        speechResult = speechPrefix + resultBuffer.toString();
        followUpDialog.setContent(speechResult);
    }

    /**
     * 参数设置
     */
    public void configureRecognizer() {
        // 清空参数
        speechRecognizer.setParameter("params", null);

        // 设置听写引擎

        speechRecognizer.setParameter("engine_type", engineType);

        // 设置返回结果格式
        speechRecognizer.setParameter("result_type", "json");

        // Fixed at "mandarin", so the else branch runs and sets zh_cn with the mandarin accent.
        String lag = "mandarin";

        if (lag.equals("en_us")) {
            // 设置语言
            speechRecognizer.setParameter("language", "en_us");

        } else {
            // 设置语言
            speechRecognizer.setParameter("language", "zh_cn");
            // 设置语言区域
            speechRecognizer.setParameter("accent", lag);

        }
        // 设置语音前端点:静音超时时间，即用户多长时间不说话则当做超时处理
        speechRecognizer.setParameter("vad_bos", "4000");

        // 设置语音后端点:后端点静音检测时间，即用户停止说话多长时间内即认为不再输入， 自动停止录音
        speechRecognizer.setParameter("vad_eos", "4000");

        // 设置标点符号,设置为"0"返回结果无标点,设置为"1"返回结果有标点
        speechRecognizer.setParameter("asr_ptt", "1");

        // 设置音频保存路径，保存音频格式支持pcm、wav，设置路径为sd卡请注意WRITE_EXTERNAL_STORAGE权限
        speechRecognizer.setParameter("audio_format", "wav");
        // The recording is written under external storage, which is why WRITE_EXTERNAL_STORAGE is
        // requested together with RECORD_AUDIO.
        speechRecognizer.setParameter("asr_audio_path", Environment.getExternalStorageDirectory() + "/msc/iat.wav");
    }

    /**
     * 语音输入结果回调
     */
    private RecognizerDialogListener recognizerDialogListener = new RecognizerDialogListener() {

        // isLast is ignored; every result is merged at once, so text fills in as segments arrive.
        public void onResult(RecognizerResult results, boolean isLast) {
            handleSpeechResult(results);
        }

        /**
         * 识别回调错误.
         */
        public void onError(SpeechError error) {
            showToast(error.getPlainDescription(true));
        }

    };
    /**
     * 语音输入结果回调
     */
    private RecognizerListener recognizerListener = new RecognizerListener() {

        @Override
        public void onBeginOfSpeech() {
            showToast("开始说话");
        }

        @Override
        public void onError(SpeechError error) {
            showToast(error.getPlainDescription(true));
        }

        @Override
        public void onEndOfSpeech() {
            showToast("结束说话");
        }

        @Override
        public void onResult(RecognizerResult results, boolean isLast) {
            // Shares handleSpeechResult with the dialog listener, so both paths merge segments the
            // same way.
            handleSpeechResult(results);
        }

        @Override
        public void onVolumeChanged(int volume, byte[] data) {
            // Runs on every volume callback, so a toast is raised for each level report while the
            // user speaks.
            showToast("当前正在说话，音量大小：" + volume);
            Log.d(logTag, "返回音频数据：" + data.length);
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
        }
    };
    //联系人列表
    private void showCallPhoneDialog() {
        // The window is set up only when the dialog is first created; later openings reuse that
        // setup.
        if (callPhoneDialog == null) {
            callPhoneDialog = new CallPhoneListDialog(this, R.style.popup_dialog_style);
            Window dialogWindow = callPhoneDialog.getWindow();
            dialogWindow.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            dialogWindow.setWindowManager((WindowManager) getSystemService(Context.WINDOW_SERVICE), null, null);
            callPhoneDialog.setCanceledOnTouchOutside(true);
            dialogWindow.setWindowAnimations(R.style.ContactAnimationPreview);
        }
        callPhoneDialog.show();
        // Call type 1 is used for company customers and 2 for any other type value.
        if (customerType.equals("1"))//公司客户
            callPhoneDialog.setCallType(1);
        else callPhoneDialog.setCallType(2);

        // Reads topDetail's linkman list directly rather than linkmanList, so the "无" placeholder
        // is not offered for calls.
        callPhoneDialog.setContacts(topDetail.getLinkman());

        callPhoneDialog.setCloseListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.image_close:
                        callPhoneDialog.dismiss();
                        break;
                }
            }
        });
        callPhoneDialog.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked position indexes topDetail.getLinkman() directly, which relies on
                // the dialog listing that same list in the same order.
                Util.callPhone(ClientDetailActivity.this, topDetail.getLinkman().get(position).getName(), topDetail.getLinkman().get(position).getPhone());
            }
        });
    }
}
