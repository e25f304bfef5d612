/*
 * Shows one appointment, either with a company or with a contact person, built entirely from
 * Intent extras, and lets the user edit it, delete it or phone a contact. onCreate injects the
 * views, reads the contact list and calls setupViews, which picks a layout from the "type" extra,
 * copies the extras into string fields and wires the click listeners. onClick routes those clicks:
 * delete posts the appointment id to the server through deleteAppointment and deleteListener, the
 * edit title forwards the stored fields to EditBookActivity, and either phone row opens a reusable
 * dialog that lists the contacts.
 */
package com.eltelin.erp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.reflect.TypeToken;
import com.eltelin.erp.MyApplication;
import com.eltelin.erp.R;
import com.eltelin.erp.dialog.YuYueCallPhoneListDialog;
import com.eltelin.erp.entity.HttpResult;
import com.eltelin.erp.entity.MessageBean;
import com.eltelin.erp.entity.Rows;
import com.eltelin.erp.http.HttpMethods;
import com.eltelin.erp.http.subscribers.ProgressSubscriber;
import com.eltelin.erp.http.subscribers.SubscriberOnNextListener;
import com.eltelin.erp.util.JsonBuilder;
import com.eltelin.erp.util.Util;
import com.telrodex.common.AppManager;

import java.util.List;

public class YuYueDetailsActivity extends BaseActivity {
    @InjectView(R.id.back_img)
    ImageView backImg;
    @InjectView(R.id.right_title)
    TextView rightTitle;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.tv_customer_name)
    TextView tvCustomerName;
    @InjectView(R.id.tv_company_name)
    TextView tvCompanyName;
    @InjectView(R.id.tv_riqi)
    TextView tvRiqi;
    @InjectView(R.id.tv_time)
    TextView tvTime;
    @InjectView(R.id.layout_connect_customer)
    LinearLayout layoutConnectCustomer;
    @InjectView(R.id.tv_company_name1)
    TextView tvCompanyName1;
    @InjectView(R.id.tv_customer_name1)
    TextView tvCustomerName1;
    @InjectView(R.id.tv_riqi1)
    TextView tvRiqi1;
    @InjectView(R.id.tv_time1)
    TextView tvTime1;
    @InjectView(R.id.layout_connect_company)
    LinearLayout layoutConnectCompany;
    @InjectView(R.id.line_view)
    View lineView;
    @InjectView(R.id.tv_remark)
    TextView tvRemark;
    @InjectView(R.id.delete_btn)
    Button deleteBtn;
    @InjectView(R.id.tv_customer_phone)
    TextView tvCustomerPhone;//联系人对应手机号码
    @InjectView(R.id.ll_callphone)
    LinearLayout llCallPhone;//联系人对应电话布局
    @InjectView(R.id.tv_customer_name1_phone)
    TextView tvCustomerName1Phone;
    @InjectView(R.id.ll_callphone1)
    LinearLayout llCallphone1;

    /**
     * These start as empty strings, but getStringExtra overwrites them and returns null for an
     * absent extra. companyName and linkTypeName are later compared with equals, so those extras
     * must be present for their branch.
     */
    private String customerName = "";
    private String companyName = "";
    private String contactType = "";
    private String appointmentId = "";
    private String remark = "";
    private String linkId = "";
    private String date = "";
    private String apm = "";
    private String time = "";
    private String linkTypeName = ""; //联系方式
    private String managerName = "";//客户经理人
    private String customerId = "";//客户id

    /**
     * Built in setupViews and used by deleteAppointment; it acts only on a successful reply to the
     * delete request.
     */
    private SubscriberOnNextListener deleteListener;

    /**
     * Contacts passed in the "list" extra. The phone rows use it, and they become clickable only
     * when it is non-empty. The call dialog also uses it.
     */
    private List<Rows.LinkmanListBean> linkmanList;
    /**
     * Created on the first phone tap and then reused, so its window setup runs only once.
     */
    YuYueCallPhoneListDialog callPhoneDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yuyue_details);
        // Must follow setContentView so the injector can find every view id in the inflated
        // layout.
        ButterKnife.inject(this);
        // Read before setupViews because the company and person branches both call size() on it.
        linkmanList = (List<Rows.LinkmanListBean>) getIntent().getSerializableExtra("list");
        setupViews();
    }

    private void setupViews() {
        tvTitle.setText("预约详情");
        rightTitle.setVisibility(View.VISIBLE);
        rightTitle.setText("编辑");

        // A missing or empty type skips every branch. The edit title is still shown but has no
        // click listener, and the delete button does nothing.
        contactType = getIntent().getStringExtra("type");
        if (contactType != null && !contactType.equals("")) {
            if (contactType.equals("company")) { // 连接公司
                // An empty list hides the phone number and leaves the row without a listener, so
                // the call dialog cannot open from it.
                if (linkmanList.size() > 0) {
                    llCallphone1.setOnClickListener(this);
                    tvCustomerName1Phone.setVisibility(View.VISIBLE);
                } else {
                    tvCustomerName1Phone.setVisibility(View.GONE);
                }
                layoutConnectCustomer.setVisibility(View.GONE);
                layoutConnectCompany.setVisibility(View.VISIBLE);
                appointmentId = getIntent().getStringExtra("id");
                companyName = getIntent().getStringExtra("companyname");
                customerId = getIntent().getStringExtra("customerid");
                tvCompanyName1.setText("  " + companyName);
                date = getIntent().getStringExtra("date");
                apm = getIntent().getStringExtra("apm");
                time = getIntent().getStringExtra("time");

                tvRiqi1.setText(date);
                // apm and time are joined with no separator; for example, apm "PM" and time "3:30"
                // display as "PM3:30".
                tvTime1.setText(apm + time);
                linkTypeName = getIntent().getStringExtra("linktype_name");
                managerName = getIntent().getStringExtra("managername");
                // An empty link type hides the whole contact line. Otherwise the link type and
                // manager name are shown with two spaces of padding around each.
                if (linkTypeName.equals("")) {
                    tvCustomerName1.setVisibility(View.GONE);
                } else {
                    tvCustomerName1.setText("  " + linkTypeName + "  " + managerName +"  ");
                }
                linkId = getIntent().getStringExtra("linkid");
                remark = getIntent().getStringExtra("remark");
                tvRemark.setText(remark);
            } else if (contactType.equals("person")) // 连接联系人
            {
                if (linkmanList.size() > 0) {
                    llCallPhone.setOnClickListener(this);
                    tvCustomerPhone.setVisibility(View.VISIBLE);
                } else {
                    tvCustomerPhone.setVisibility(View.GONE);
                }

                layoutConnectCustomer.setVisibility(View.VISIBLE);
                layoutConnectCompany.setVisibility(View.GONE);
                // Only the person layout recolours the delete button; the company layout keeps the
                // default colour from the layout.
                deleteBtn.setBackgroundColor(getResources().getColor(R.color.red_da3610));
                appointmentId = getIntent().getStringExtra("id");
                linkId = getIntent().getStringExtra("linkid");
                companyName = getIntent().getStringExtra("companyname");
                date = getIntent().getStringExtra("date");
                apm = getIntent().getStringExtra("apm");
                time = getIntent().getStringExtra("time");
                remark = getIntent().getStringExtra("remark");
                tvRemark.setText(remark);
                customerName = getIntent().getStringExtra("name");
                tvCustomerName.setText("  " + customerName + "  ");
                if (companyName.equals("")) {
                    tvCompanyName.setVisibility(View.GONE);
                } else {
                    tvCompanyName.setText("  " + companyName);
                }
                tvRiqi.setText(date);
                tvTime.setText(apm + time);
            } else if (contactType.equals("default")) {
            }
            // Reached for company, person and default alike. A default appointment reads no
            // extras, so a delete would send an empty appoint_id, and an edit would pass only
            // intenttype.
            deleteBtn.setOnClickListener(this);
            rightTitle.setOnClickListener(this);
        }
        // Created on every setupViews call whatever the type, so deleteAppointment always has a
        // listener to hand to ProgressSubscriber.
        deleteListener = new SubscriberOnNextListener<MessageBean>() {
            @Override
            public void onNext(MessageBean messageBean) {
                showToast("删除预约成功！");
                Intent intent = new Intent();
                intent.putExtra("delete", true);
                intent.putExtra("id", "str_id");
                // -1 equals Activity.RESULT_OK. The result Intent marks the deletion with
                // delete=true and puts the fixed text "str_id" under id, then AppManager's
                // finishActivity is called.
                setResult(-1, intent);
                AppManager.getAppManager().finishActivity();
            }

            @Override
            public void onError(String msg) {

            }
        };
    }

    @Override
    public void onClick(View v) {
        // Calls BaseActivity's handler first. setupViews registered this activity as the listener,
        // so each registered click reaches this switch.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.delete_btn:
                deleteAppointment();
                break;
            case R.id.ll_callphone:
            // Both phone rows open the same dialog with the same contact list.
            case R.id.ll_callphone1:
                showCallPhoneDialog(linkmanList);
                break;
            case R.id.right_title:
                // Re-sends the stored fields under the keys they arrived with, plus intenttype
                // "details". Only the company case carries customerid, linktype_name and
                // managername, and only the person case carries name.
                Intent intent = new Intent();
                intent.setClass(YuYueDetailsActivity.this, EditBookActivity.class);
                intent.putExtra("intenttype", "details");
                if (contactType.equals("company")) {// 连接公司
                    intent.putExtra("type", "company");
                    intent.putExtra("id", appointmentId);
                    intent.putExtra("companyname", companyName);
                    intent.putExtra("customerid", customerId);
                    intent.putExtra("date", date);
                    intent.putExtra("apm", apm);
                    intent.putExtra("time", time);
                    intent.putExtra("remark", remark);
                    intent.putExtra("linktype_name", linkTypeName);
                    intent.putExtra("managername", managerName);
                    intent.putExtra("linkid", linkId);
                } else if (contactType.equals("person")) // 连接联系人
                {
                    intent.putExtra("type", "person");
                    intent.putExtra("name", customerName);
                    intent.putExtra("companyname", companyName);
                    intent.putExtra("id", appointmentId);
                    intent.putExtra("date", date);
                    intent.putExtra("apm", apm);
                    intent.putExtra("time", time);
                    intent.putExtra("remark", remark);
                    intent.putExtra("linkid", linkId);
                }
                // Started without a request code, so any change made in EditBookActivity is not
                // returned to this screen as a result.
                startActivity(intent);
                break;
        }
    }

    private void showCallPhoneDialog(final List<Rows.LinkmanListBean> linkmanList) {
        // The first call builds the dialog, sets its window to appear at the bottom centre with an
        // animation, and lets a touch outside dismiss it, then shows it. Later calls only show it
        // again.
        if (callPhoneDialog == null) {
            callPhoneDialog = new YuYueCallPhoneListDialog(this, R.style.popup_dialog_style);
            Window window = callPhoneDialog.getWindow();

            window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            window.setWindowManager((WindowManager) getSystemService(WINDOW_SERVICE), null, null);
            callPhoneDialog.setCanceledOnTouchOutside(true);
            window.setWindowAnimations(R.style.ContactAnimationPreview);
            callPhoneDialog.show();
        } else {
            callPhoneDialog.show();
        }
        // Data and both listeners are set again after show on every call, replacing the previous
        // ones.
        callPhoneDialog.setData(linkmanList);
        callPhoneDialog.setButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.image_close:
                        callPhoneDialog.dismiss();
                        break;
                }
            }
        });
        // The tapped position indexes straight into linkmanList, so the dialog rows must stay in
        // the order of the list passed to setData.
        callPhoneDialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Util.callPhone(YuYueDetailsActivity.this, linkmanList.get(position).getName(), linkmanList.get(position).getPhone());
            }
        });
    }

    /**
     * 删除预约
     */
    private void deleteAppointment() {
        // Uses the application's JsonBuilder and puts only appoint_id into it.
        JsonBuilder builder = MyApplication.getInstance().getJsonBuilder();
        builder.put("appoint_id", appointmentId);
        // ProgressSubscriber receives the TypeToken for HttpResult<MessageBean>, so the reply from
        // v3/appoint/detaildel can be parsed into that type before deleteListener.onNext runs.
        HttpMethods.getInstance().request(new ProgressSubscriber(deleteListener, this, new TypeToken<HttpResult<MessageBean>>() {
        }.getType()), "v3/appoint/detaildel", builder);
    }

}
