/*
 * Shows one customer's detail screen. onCreate reads the client id from the launching intent, and
 * loadDetail posts it so detailListener can store the response in clientDetail and showDetail can
 * fill the header fields, label chips, latest appointment, latest follow-up record and project
 * button. Click handlers open editing, appointment, history, contact and project screens, and
 * onActivityResult reloads or closes this screen from the extras those screens return under
 * request code 10. Adding a follow-up record loads the grade list into contacts, shows a bottom
 * dialog, and on save posts the entry and reloads the detail. Voice input goes through a
 * permission screen under request code 1229, then recognizer results are merged by segment number
 * and appended to the dialog text.
 */
package com.eltelin.erp.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.iflytek.cloud.ui.RecognizerDialogListener;
import com.iflytek.sunflower.FlowerCollector;
import com.eltelin.erp.MyApplication;
import com.eltelin.erp.R;
import com.eltelin.erp.dialog.ClientDetailProjectFollowUpDialog;
import com.eltelin.erp.entity.AddCompanyContactsBean;
import com.eltelin.erp.entity.ClientDetailTopDetail;
import com.eltelin.erp.entity.ClientHomeListChildBean;
import com.eltelin.erp.entity.HttpResult;
import com.eltelin.erp.entity.MessageBean;
import com.eltelin.erp.http.HttpMethods;
import com.eltelin.erp.http.subscribers.ProgressSubscriber;
import com.eltelin.erp.http.subscribers.SubscriberOnNextListener;
import com.eltelin.erp.util.JsonBuilder;
import com.eltelin.erp.util.JsonParser;
import com.eltelin.erp.util.URLs;
import com.eltelin.erp.util.Util;
import com.eltelin.erp.view.MyViewGroup;
import com.telrodex.common.AppManager;
import com.telrodex.util.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ClientDetailNewActivity extends BaseActivity {

    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.right_title)
    TextView rightTitle;
    @InjectView(R.id.client_detail_user_name)
    TextView clientDetailUserName;
    @InjectView(R.id.client_detail_shxydm)
    TextView clientDetailShxydm;
    @InjectView(R.id.client_detail_company_type)
    TextView clientDetailCompanyType;
    @InjectView(R.id.client_detail_sshy)
    TextView clientDetailSshy;
    @InjectView(R.id.client_detail_zcdz)
    TextView clientDetailZcdz;
    @InjectView(R.id.client_detail_yuyue_time)
    TextView clientDetailYuyueTime;
    @InjectView(R.id.client_detail_yuyue_day)
    TextView clientDetailYuyueDay;
    @InjectView(R.id.client_detail_yuyue_user_name)
    TextView clientDetailYuyueUserName;
    @InjectView(R.id.client_detail_yuyue_user_phone)
    TextView clientDetailYuyueUserPhone;
    @InjectView(R.id.client_detail_yuyue_remark)
    TextView clientDetailYuyueRemark;
    @InjectView(R.id.client_detail_jilu_type)
    ImageView clientDetailJiluType;
    @InjectView(R.id.client_detail_jilu_type_tv)
    TextView clientDetailJiluTypeTv;
    @InjectView(R.id.client_detail_jilu_user_name)
    TextView clientDetailJiluUserName;
    @InjectView(R.id.client_detail_jilu_user_phone)
    TextView clientDetailJiluUserPhone;
    @InjectView(R.id.client_detail_jilu_remark)
    TextView clientDetailJiluRemark;
    @InjectView(R.id.client_detail_add_project)
    TextView clientDetailAddProject;
    @InjectView(R.id.client_detail_no_yuyue)
    TextView clientDetailNoYuyue;
    @InjectView(R.id.client_detail_no_jilu)
    TextView clientDetailNoJilu;
    @InjectView(R.id.client_detail_company_type_group)
    MyViewGroup clientDetailCompanyTypeGroup;
    @InjectView(R.id.client_detail_yuuyue_layout)
    RelativeLayout clientDetailYuuyueLayout;
    @InjectView(R.id.client_detail_jilu_layout)
    RelativeLayout clientDetailJiluLayout;

    /**
     * Taken from the "id" extra in onCreate; loadDetail and submitFollowUp send it as "id", and
     * most launched screens receive it under the same key.
     */
    String clientId;

    /**
     * Null until the first non-null detail response arrives; click branches that need it either
     * break out early or fall back to empty strings.
     */
    ClientDetailTopDetail clientDetail;
    /**
     * Given bounds in onCreate because setCompoundDrawables in showDetail draws a drawable only
     * within bounds already set on it.
     */
    Drawable detailProjectIcon, addProjectIcon;

    /**
     * Created on the first showFollowUpDialog call and reused after reset() on later calls;
     * followUpListener and the speech methods dereference it, so they assume the dialog has been
     * shown at least once.
     */
    ClientDetailProjectFollowUpDialog followUpDialog;
    /**
     * Each listener receives a different parsed response type; all three are assigned in onCreate
     * before loadDetail runs, so responses always reach a built listener.
     */
    private SubscriberOnNextListener detailListener, followUpListener, contactsListener;

    int selectedContactIndex = 0;

    /**
     * Grade options from the listgrade endpoint, cleared and refilled on each response; while it
     * holds entries the add-record click reuses it instead of calling the network again.
     */
    private List<AddCompanyContactsBean> contacts = new ArrayList<>();
    /**
     * Index 0 always holds a placeholder entry with an empty id, followed by the client's linkmen;
     * handed to the follow-up dialog and to the history screen.
     */
    private List<AddCompanyContactsBean> linkmanList = new ArrayList<>();

    private SpeechRecognizer speechRecognizer; // 语音识别对象
    private RecognizerDialog recognizerDialog; // 语音识别Dialog

    /**
     * Order matters: views are injected and the listeners built before loadDetail, so a response
     * can be routed to showDetail and write into bound views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_client_detail_new);
        ButterKnife.inject(this);
        clientId = getIntent().getStringExtra("id");

        // Bounds use the drawable's minimum width and height, so the icon keeps its intrinsic size
        // above the button text.
        detailProjectIcon = getResources().getDrawable(R.drawable.image_client_detail_detail_project);
        detailProjectIcon.setBounds(0, 0, detailProjectIcon.getMinimumWidth(), detailProjectIcon.getMinimumHeight());

        addProjectIcon = getResources().getDrawable(R.drawable.image_client_detail_add_project);
        addProjectIcon.setBounds(0, 0, addProjectIcon.getMinimumWidth(), addProjectIcon.getMinimumHeight());

        tvTitle.setText("客户详情");
        rightTitle.setText("编辑");
        rightTitle.setVisibility(View.VISIBLE);

        speechRecognizer = SpeechRecognizer.createRecognizer(this, null);
        recognizerDialog = new RecognizerDialog(this, null);

        // A null detail is ignored, leaving any earlier clientDetail on screen; errors only show a
        // toast.
        detailListener = new SubscriberOnNextListener<ClientDetailTopDetail>() {
            @Override
            public void onNext(ClientDetailTopDetail detail) {
                if (detail != null) {
                    clientDetail = detail;
                    showDetail();
                }
            }

            @Override
            public void onError(String message) {
                showToast(message);
            }
        };
        // After a record is saved it broadcasts the "main_client" action with success=true so
        // receivers of that action can refresh, closes the dialog, then reloads the detail so the
        // latest follow-up section shows the new entry.
        followUpListener = new SubscriberOnNextListener<MessageBean>() {
            @Override
            public void onNext(MessageBean bean) {
                showToast(bean.getMsg());
                Intent intent = new Intent();
                intent.putExtra("success", true);
                intent.setAction("main_client");
                sendBroadcast(intent);
                followUpDialog.dismiss();

                if (Util.isNetworkAvailable(ClientDetailNewActivity.this)) {
                    loadDetail();
                }
            }

            @Override
            public void onError(String message) {
                showToast(message);
            }
        };

        // The response list must not be null, since addAll would throw; the dialog opens only when
        // at least one grade came back, so an empty list closes nothing and shows no message.
        contactsListener = new SubscriberOnNextListener<List<AddCompanyContactsBean>>() {
            @Override
            public void onNext(List<AddCompanyContactsBean> list) {
                contacts.clear();
                contacts.addAll(list);
                if (contacts != null && contacts.size() > 0) {
                    showFollowUpDialog();
                }
            }

            @Override
            public void onError(String message) {
                showToast(message);
            }
        };

        // Without a network no request is made, and the views keep their layout values until the
        // user returns with a reload.
        if (Util.isNetworkAvailable(this)) {
            loadDetail();
        }
    }

    /**
     * Requires clientDetail to be non-null, and getBusiness() and getTrade() to be non-null
     * because their names are read directly; empty values are replaced with placeholder texts.
     */
    private void showDetail() {
        clientDetailUserName.setText(clientDetail.getName());
        clientDetailShxydm.setText(StringUtils.isEmpty(clientDetail.getCreditno()) ? "未填写" : clientDetail.getCreditno());
        clientDetailCompanyType.setText(StringUtils.isEmpty(clientDetail.getBusiness().getName()) ? "未选择" : clientDetail.getBusiness().getName());
        clientDetailSshy.setText(StringUtils.isEmpty(clientDetail.getTrade().getName()) ? "未选择" : clientDetail.getTrade().getName());
        // The placeholder appears only when all three parts are empty; otherwise the parts are
        // joined with no separator, e.g. province "A", city "", area "C" gives "AC".
        clientDetailZcdz.setText(StringUtils.isEmpty(clientDetail.getProvincename()) && StringUtils.isEmpty(clientDetail.getCityname()) && StringUtils.isEmpty(clientDetail.getAreaname()) ? "未选择" : clientDetail.getProvincename() + clientDetail.getCityname() + clientDetail.getAreaname());

        // Clearing first keeps repeated reloads from stacking entries; real linkmen therefore
        // start at index 1.
        linkmanList.clear();
        AddCompanyContactsBean company = new AddCompanyContactsBean();
        company.setName("无");
        company.setId("");
        linkmanList.add(company);
        if (clientDetail.getLinkman() != null && clientDetail.getLinkman().size() > 0) {
            linkmanList.addAll(clientDetail.getLinkman());
        }

        // One chip is added per label, tagged with its index; removeAllViews runs before the loop
        // so a reload replaces the chips instead of appending to them.
        if (clientDetail.getLabel() != null && clientDetail.getLabel().size() > 0) {
            clientDetailCompanyTypeGroup.setVisibility(View.VISIBLE);
            TextView[] cityNamesTextViews = new TextView[clientDetail.getLabel().size()];
            clientDetailCompanyTypeGroup.removeAllViews();
            for (int i = 0; i < clientDetail.getLabel().size(); i++) {
                TextView cityNameTextView = new TextView(this);
                cityNameTextView.setGravity(Gravity.CENTER);
                LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Margins and padding are plain ints, so they are applied as raw pixels rather
                // than density-scaled units.
                linearLayoutParams.setMargins(10, 10, 10, 10);
                cityNameTextView.setLayoutParams(linearLayoutParams);
                cityNamesTextViews[i] = cityNameTextView;

                cityNamesTextViews[i].setBackgroundResource(R.drawable.client_detail_type_bg);
                cityNameTextView.setPadding(15, 5, 15, 5);
                cityNamesTextViews[i].setTextColor(getResources().getColor(R.color.title_color));
                cityNamesTextViews[i].setCompoundDrawablePadding(14);
                cityNamesTextViews[i].setText(clientDetail.getLabel().get(i).getName());
                cityNamesTextViews[i].setTag(i);
                clientDetailCompanyTypeGroup.addView(cityNamesTextViews[i]);
            }
        } else {
            clientDetailCompanyTypeGroup.removeAllViews();
            TextView cityNameTextView = new TextView(this);
            cityNameTextView.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            linearLayoutParams.setMargins(10, 10, 10, 10);
            cityNameTextView.setLayoutParams(linearLayoutParams);
            cityNameTextView.setBackgroundResource(R.drawable.client_addpersoner_gray_bg);
            cityNameTextView.setPadding(15, 5, 15, 5);
            cityNameTextView.setTextColor(getResources().getColor(R.color.black_323232));
            cityNameTextView.setCompoundDrawablePadding(14);
            cityNameTextView.setText("暂无标签");
            clientDetailCompanyTypeGroup.addView(cityNameTextView);
        }

        // The appointment block is shown only when an appointment with a non-empty time exists;
        // otherwise the block is hidden and the empty-state text shown, so exactly one of the two
        // is visible.
        if (clientDetail.getAppoint() != null && !StringUtils.isEmpty(clientDetail.getAppoint().getTime())) {
            clientDetailYuyueTime.setText(clientDetail.getAppoint().getTime());
            clientDetailYuyueDay.setText(clientDetail.getAppoint().getDay());
            clientDetailYuyueUserName.setText(clientDetail.getAppoint().getName());
            clientDetailYuyueUserPhone.setText(clientDetail.getAppoint().getTel());
            clientDetailYuyueRemark.setText(StringUtils.isEmpty(clientDetail.getAppoint().getRemark()) ? "暂无" : clientDetail.getAppoint().getRemark());
            clientDetailYuuyueLayout.setVisibility(View.VISIBLE);
            clientDetailNoYuyue.setVisibility(View.GONE);
        } else {
            clientDetailYuuyueLayout.setVisibility(View.GONE);
            clientDetailNoYuyue.setVisibility(View.VISIBLE);
        }

        // The follow-up block depends on a non-empty grade name; the grade image URL is the base
        // URL plus the returned path, with image_client_a passed for both fallback drawable
        // arguments.
        if (clientDetail.getFollow() != null && !StringUtils.isEmpty(clientDetail.getFollow().getGradename())) {
            MyApplication.getInstance().displayImage(URLs.getBaseUrl() + clientDetail.getFollow().getGradeimg(), clientDetailJiluType, R.drawable.image_client_a, R.drawable.image_client_a);
            clientDetailJiluTypeTv.setText(clientDetail.getFollow().getGradename());
            clientDetailJiluUserName.setText(clientDetail.getFollow().getName());
            clientDetailJiluUserPhone.setText(clientDetail.getFollow().getTel());
            clientDetailJiluUserPhone.setText(clientDetail.getFollow().getTel());
            clientDetailJiluRemark.setText(StringUtils.isEmpty(clientDetail.getFollow().getRemark()) ? "暂无" : clientDetail.getFollow().getRemark());
            clientDetailJiluLayout.setVisibility(View.VISIBLE);
            clientDetailNoJilu.setVisibility(View.GONE);
        } else {
            clientDetailJiluLayout.setVisibility(View.GONE);
            clientDetailNoJilu.setVisibility(View.VISIBLE);
        }

        // A lid of 0 shows the add-project icon and text, any other value the view-project ones;
        // the click handler applies the same test to choose its target screen.
        if (clientDetail.getLid() == 0) {
            clientDetailAddProject.setCompoundDrawables(null, addProjectIcon, null, null);
            clientDetailAddProject.setText("发项目");
        } else {
            clientDetailAddProject.setCompoundDrawables(null, detailProjectIcon, null, null);
            clientDetailAddProject.setText("查看项目");
        }
    }

    /**
     * The anonymous TypeToken subclass keeps the full generic type
     * HttpResult<ClientDetailTopDetail> at runtime, so the subscriber can parse the body into that
     * shape before calling detailListener.
     */
    void loadDetail() {
        JsonBuilder builder = MyApplication.getInstance().getJsonBuilder();
        builder.put("id", clientId);
        HttpMethods.getInstance().postJson(new ProgressSubscriber(detailListener, this, false, new TypeToken<HttpResult<ClientDetailTopDetail>>() {
        }.getType()), "v3/customer/getcustom", builder);
    }

    /**
     * Screens started with request code 10 report back through onActivityResult; the project
     * screens use startActivity, so returning from them triggers no reload.
     */
    @OnClick({R.id.right_title, R.id.client_detail_add_jilu, R.id.client_detail_add_yuyue, R.id.client_detail_more_jilu, R.id.client_detail_more_yuyue, R.id.client_detail_add_project, R.id.client_detail_company_user_list})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.right_title:
                if (clientDetail == null) break;
                // A custom_type of "2" opens the personal-client editor and any other value the
                // company editor; the whole detail travels as "bean", so ClientDetailTopDetail
                // must be writable into an intent extra.
                Intent intent1 = new Intent(this, "2".equals(clientDetail.getCustom_type()) ? Client_AddPersonerClients_Activity.class : Client_AddClients_New_Activity.class);
                intent1.putExtra("bean", clientDetail);
                intent1.putExtra("id", clientId);
                startActivityForResult(intent1, 10);
                break;
            // Reuses cached grades when present; otherwise fetches them with a progress indicator,
            // and contactsListener opens the dialog once they arrive.
            case R.id.client_detail_add_jilu:
                if (contacts != null && contacts.size() > 0) {
                    showFollowUpDialog();
                } else {
                    loadContacts(true);
                }
                break;
            case R.id.client_detail_add_yuyue:
                Intent intent2 = new Intent(this, NewYuYueActivity.class);
                intent2.putExtra("ifCheckCustom", false);
                intent2.putExtra("id", clientId);
                // Only a custom_type of exactly "1" counts as a company; a missing detail, an
                // empty type or any other value takes the "person" route with name, company name
                // and linkid, or empty strings while the detail is not loaded.
                if (clientDetail == null || StringUtils.isEmpty(clientDetail.getCustom_type()) || !clientDetail.getCustom_type().equals("1")) {
                    intent2.putExtra("type", "person");
                    if (clientDetail != null) {
                        intent2.putExtra("name", clientDetail.getName());
                        intent2.putExtra("companyname", clientDetail.getCompanyname());
                        intent2.putExtra("linkid", clientDetail.getLinkid());
                    } else {
                        intent2.putExtra("name", "");
                        intent2.putExtra("companyname", "");
                        intent2.putExtra("linkid", "");
                    }
                } else {
                    // For a company the client's own name is sent as "companyname" and no linkid
                    // is sent.
                    intent2.putExtra("type", "company");
                    if (clientDetail != null) {
                        intent2.putExtra("companyname", clientDetail.getName());
                    } else {
                        intent2.putExtra("companyname", "");
                    }
                }
                startActivityForResult(intent2, 10);
                break;

            case R.id.client_detail_more_jilu:
                if (clientDetail == null) break;
                Intent intent3 = new Intent(this, GenJinJiLuListActivity.class);
                intent3.putExtra("id", clientId);
                intent3.putExtra("custom_type", clientDetail.getCustom_type());
                intent3.putExtra("configgrade_name", clientDetail.getConfigbusiness_name());
                // The cast works because linkmanList is an ArrayList; its AddCompanyContactsBean
                // elements must also be serializable for the extra to be written.
                intent3.putExtra("linkMan", (Serializable) linkmanList);
                startActivityForResult(intent3, 10);
                break;
            case R.id.client_detail_more_yuyue:
                Intent intent4 = new Intent(this, ReservationListActivity.class);
                intent4.putExtra("id", clientId);
                // Same person/company split and fallbacks as the appointment branch, so both
                // screens receive matching extras.
                if (clientDetail == null || StringUtils.isEmpty(clientDetail.getCustom_type()) || !clientDetail.getCustom_type().equals("1")) {
                    intent4.putExtra("type", "person");
                    if (clientDetail != null) {
                        intent4.putExtra("name", clientDetail.getName());
                        intent4.putExtra("companyname", clientDetail.getCompanyname());
                        intent4.putExtra("linkid", clientDetail.getLinkid());
                    } else {
                        intent4.putExtra("name", "");
                        intent4.putExtra("companyname", "");
                        intent4.putExtra("linkid", "");
                    }
                } else {
                    intent4.putExtra("type", "company");
                    if (clientDetail != null) {
                        intent4.putExtra("companyname", clientDetail.getName());
                    } else {
                        intent4.putExtra("companyname", "");
                    }
                }
                startActivityForResult(intent4, 10);
                break;
            case R.id.client_detail_add_project:
                if (clientDetail == null) break;
                // With no project, a minimal ClientHomeListChildBean carrying id, name and credit
                // number is passed as "custom"; otherwise the lid is sent as a string id with
                // projecttype 1.
                if (clientDetail.getLid() == 0) {
                    Intent intent = new Intent(this, AddInitiationProjectsHomeActivity.class);
                    ClientHomeListChildBean clientBean = new ClientHomeListChildBean();
                    clientBean.setId(clientId);
                    clientBean.setName(clientDetail.getName());
                    clientBean.setCreditno(clientDetail.getCreditno());
                    intent.putExtra("custom", clientBean);
                    startActivity(intent);
                } else {
                    Intent projectIntent = new Intent(this, ProjectLoanActivity.class);
                    projectIntent.putExtra("id", String.valueOf(clientDetail.getLid()));
                    projectIntent.putExtra("projecttype", 1);
                    startActivity(projectIntent);
                }
                break;
            case R.id.client_detail_company_user_list:
                Intent intent5 = new Intent(this, CompanyUserListActivity.class);
                intent5.putExtra("id", clientId);
                startActivityForResult(intent5, 10);
                break;
        }
    }


    /**
     * Returns without showing anything when the detail has not loaded, so a grade response that
     * arrives first opens no dialog.
     */
    private void showFollowUpDialog() {
        if (clientDetail == null) {
            return;
        }
        if (null == followUpDialog) {
            followUpDialog = new ClientDetailProjectFollowUpDialog(this, R.style.popup_dialog_style);
        } else {
            followUpDialog.reset();
        }
        Window dialogWindow = followUpDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        dialogWindow.setWindowManager((WindowManager) getSystemService(Context.WINDOW_SERVICE), null, null);
        followUpDialog.setCanceledOnTouchOutside(true);
        dialogWindow.setWindowAnimations(R.style.ContactAnimationPreview);
        // setContacts receives the linkman list and setCompanies the grade list held in contacts;
        // submitFollowUp later reads the chosen grade through getSelectedCompanyId and the chosen
        // linkman through getSelectedContactId.
        followUpDialog.setContacts(linkmanList);
        followUpDialog.setViewType(clientDetail.getCustom_type());
        followUpDialog.setCompanies(contacts);
        // The first grade whose name equals the client's configgrade_name is preset; with no match
        // or an empty name, nothing is preset and the user must pick one.
        if (clientDetail != null && clientDetail.getConfiggrade_name() != null && !clientDetail.getConfiggrade_name().equals("")) {
            for (int n = 0; n < contacts.size(); n++) {
                if (clientDetail.getConfiggrade_name().equals(contacts.get(n).getName())) {          //跟进记录显示评级与客户基本信息的评级相同
                    followUpDialog.setPresetCompany(clientDetail.getConfiggrade_name(), contacts.get(n).getId());
                    break;
                }
            }
        }
        followUpDialog.show();


        // Listeners are set after show() and replaced on every call, so only the newest anonymous
        // listeners handle the reused dialog's buttons.
        followUpDialog.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.posted_comment_cancle:
                        followUpDialog.dismiss();
                        break;
                    case R.id.posted_comment_save:
                        // Content is checked before grade; submitFollowUp runs only when both are
                        // non-empty, and each failure shows its own toast.
                        if (StringUtils.isEmpty(followUpDialog.getContent())) {
                            showToast("请输入您的项目跟进内容");
                        } else if (StringUtils.isEmpty(followUpDialog.getSelectedCompanyId())) {
                            showToast("请选择联系人评级");
                        } else {
                            submitFollowUp();
                        }
                        break;
                    case R.id.posted_comment_speak:
                        requestSpeechPermission();
                        break;
                }
            }
        });
        followUpDialog.setLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                switch (view.getId()) {
                    case R.id.posted_comment_speak:
                        requestSpeechPermission();
                        break;
                }
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });
    }

    /**
     * Sends the client id at the top level and a nested "data" object with grade id, remark text,
     * chosen linkid and an appointid of "0".
     */
    void submitFollowUp() {
        JsonBuilder builder = MyApplication.getInstance().getJsonBuilder();
        builder.put("id", clientId);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("grade", followUpDialog.getSelectedCompanyId());
            jsonObject.put("remark", followUpDialog.getContent());
            jsonObject.put("linkid", followUpDialog.getSelectedContactId());
            jsonObject.put("appointid", "0");
        } catch (Exception e) {

        }

        builder.put("data", jsonObject);
        HttpMethods.getInstance().postJson(new ProgressSubscriber(followUpListener, this, true, new TypeToken<HttpResult<MessageBean>>() {
        }.getType()), "v3/follow/fllowadd", builder);
    }

    /**
     * Audio recording for dictation, and external storage writing because configureRecognizer
     * saves the recorded audio under external storage.
     */
    static final String[] PERMISSIONS = {Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private void requestSpeechPermission() {
        // The permission screen answers through onActivityResult under request code 1229.
        PermissionsActivity.startForResult(this, 1229, PERMISSIONS);
    }

    /**
     * Sends only the builder's shared content with no client id, so the grade list does not depend
     * on this client; showDialog is passed straight to the subscriber.
     */
    void loadContacts(boolean showDialog) {
        JsonBuilder builder = MyApplication.getInstance().getJsonBuilder();
        HttpMethods.getInstance().postJson(new ProgressSubscriber(contactsListener, this, showDialog, new TypeToken<HttpResult<List<AddCompanyContactsBean>>>() {
        }.getType()), "v3/customer/listgrade", builder);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request code 1229, result 1 closes this screen and result 0 starts dictation;
        // neither equals RESULT_OK, so these codes never reach the switch below.
        if (requestCode == 1229 && resultCode == 1) {
            AppManager.getAppManager().finishCurrentActivity();
        } else if (requestCode == 1229 && resultCode == 0) {
            startSpeechInput();    // 语音输入
        }
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // A "delete" result closes this screen; otherwise a "success" result reloads the
                // detail when online, and a null data intent does nothing.
                case 10:
                    if (data != null) {
                        if (data.getBooleanExtra("delete", false)) {
                            AppManager.getAppManager().finishActivity(this);
                        } else {
                            if (data.getBooleanExtra("success", false)) {
                                if (Util.isNetworkAvailable(this)) {
                                    loadDetail();
                                }
                            }
                        }
                    }
                    break;
            }
        }
    }

    int counter = 0;
    private String engineType = SpeechConstant.TYPE_CLOUD;//设置引擎

    /**
     * Clears earlier dictation state and snapshots the dialog's current text into baseText, so
     * recognized speech is appended after what was typed instead of replacing it.
     */
    void startSpeechInput() {
        resultText = "";
        baseText = followUpDialog.getContent();
        FlowerCollector.onEvent(this, "iat_recognize");
        resultMap.clear();
        // Parameters are reapplied before every session so the dialog always runs with the
        // settings from configureRecognizer.
        configureRecognizer();
        recognizerDialog.setListener(dialogListener);
        recognizerDialog.show();
        showToast(getString(R.string.text_begin));
    }

    /**
     * Partial and final results both pass through appendResult, and isLast is not checked, so the
     * dialog text grows as segments arrive.
     */
    private RecognizerDialogListener dialogListener = new RecognizerDialogListener() {
        @Override
        public void onResult(RecognizerResult recognizerResult, boolean isLast) {
            appendResult(recognizerResult);
        }

        @Override
        public void onError(SpeechError error) {
            showToast(error.getPlainDescription(true));
        }

    };

    // 听写监听器
    private RecognizerListener speechListener = new RecognizerListener() {

        public void onBeginOfSpeech() {
            showToast("开始说话");
        }

        public void onError(SpeechError error) {
            showToast(error.getPlainDescription(true));
        }

        public void onEndOfSpeech() {
            showToast("结束说话");
        }

        public void onResult(RecognizerResult results, boolean isLast) {
            appendResult(results);
        }

        public void onVolumeChanged(int volume, byte[] data) {
            showToast("当前正在说话，音量大小：" + volume);
            Log.d(TAG, "返回音频数据：" + data.length);
        }

        @Override
        public void onEvent(int i, int i1, int i2, Bundle bundle) {

        }
    };

    /**
     * Clearing PARAMS first drops earlier settings; the engine is then set to cloud, results to
     * JSON as appendResult expects, language to Chinese with the Mandarin accent, and both silence
     * timeouts to 4000.
     */
    public void configureRecognizer() {
        speechRecognizer.setParameter(SpeechConstant.PARAMS, null);

        speechRecognizer.setParameter(SpeechConstant.ENGINE_TYPE, engineType);

        speechRecognizer.setParameter(SpeechConstant.RESULT_TYPE, "json");

        if ("mandarin".equals("en_us")) {
            speechRecognizer.setParameter(SpeechConstant.LANGUAGE, "en_us");
        } else {
            speechRecognizer.setParameter(SpeechConstant.LANGUAGE, "zh_cn");

            speechRecognizer.setParameter(SpeechConstant.ACCENT, "mandarin");

        }
        speechRecognizer.setParameter(SpeechConstant.VAD_BOS, "4000");

        speechRecognizer.setParameter(SpeechConstant.VAD_EOS, "4000");

        //设置标点符号
        speechRecognizer.setParameter(SpeechConstant.ASR_PTT, "1");

        // The recording is saved as a wav file at msc/iat.wav under external storage, which is why
        // the storage permission is requested with audio.
        speechRecognizer.setParameter(SpeechConstant.AUDIO_FORMAT, "wav");


        speechRecognizer.setParameter(SpeechConstant.ASR_AUDIO_PATH, Environment.getExternalStorageDirectory() + "/msc/iat.wav");
    }

    String resultText = "";  // 听写结果
    String baseText = "";    // 原始文本

    /**
     * Insertion order keeps segments in the order their sn first arrived; a later result with the
     * same sn replaces that segment's text in place.
     */
    private HashMap<String, String> resultMap = new LinkedHashMap<String, String>();

    /**
     * Rebuilds the full text from every stored segment on each call, e.g. baseText "Met client. "
     * with sn 1 "Hello" and sn 2 "world" gives "Met client. Helloworld".
     */
    private void appendResult(RecognizerResult results) {
        String text = JsonParser.parseResult(results.getResultString());
        String sn = null;
        try {
            JSONObject resultJson = new JSONObject(results.getResultString());
            // optString returns an empty string when "sn" is absent; if the JSON fails to parse,
            // sn stays null and that segment is stored under the null key.
            sn = resultJson.optString("sn");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        resultMap.put(sn, text);

        StringBuffer resultBuffer = new StringBuffer();
        for (String key : resultMap.keySet()) {
            resultBuffer.append(resultMap.get(key));
        }
        // Overwrites the dialog's content with the rebuilt text, so followUpDialog must exist
        // whenever results arrive.
        resultText = baseText + resultBuffer.toString();
        followUpDialog.setContent(resultText);
    }

}
