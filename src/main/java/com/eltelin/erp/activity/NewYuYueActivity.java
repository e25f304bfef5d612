/*
 * Runs a form that creates an appointment for a customer and posts it to the server. initData
 * presets the customer from the launching intent as either a company or a person, and it builds
 * the two response listeners. onClick then routes user actions. Picking a customer opens
 * ChooseCustomerActivity under request code 211, and onActivityResult applies the reply with the
 * same rules as the intent. For a company, a contact list is fetched and shown in a popup whose
 * pick sets linkId. The time picker fills tvTime, and submit checks that customerId and the time
 * are set before posting. customerId, linkId and connectType are the state shared between these
 * steps and the final request.
 */
package com.eltelin.erp.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.eltelin.erp.MyApplication;
import com.eltelin.erp.R;
import com.eltelin.erp.adapter.YuYueSelectContactsListPopViewAdapter;
import com.eltelin.erp.entity.CompanyContactsBean;
import com.eltelin.erp.entity.HttpResult;
import com.eltelin.erp.entity.YuYueMessageBean;
import com.eltelin.erp.http.HttpMethods;
import com.eltelin.erp.http.subscribers.ProgressSubscriber;
import com.eltelin.erp.http.subscribers.SubscriberOnNextListener;
import com.eltelin.erp.util.JsonBuilder;
import com.eltelin.erp.view.FixedPopupWindow;
import com.telrodex.common.AppManager;
import com.telrodex.util.StringUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.feezu.liuli.timeselector.TimeSelector;
import org.json.JSONArray;
import org.json.JSONObject;

public class NewYuYueActivity extends BaseActivity {

    /**
     * These fields are package-private and filled by the generated injector when
     * ButterKnife.inject runs, so they stay null until onCreate has passed that call.
     */
    @InjectView(R.id.tv_title)             TextView tvTitle;
    @InjectView(R.id.tv_edit_name)         TextView tvEditName;
    @InjectView(R.id.layout_connect_customer) RelativeLayout layoutConnectCustomer;
    @InjectView(R.id.tv_time)              TextView tvTime;
    @InjectView(R.id.layout_time)         LinearLayout layoutTime;
    @InjectView(R.id.line_view)            View lineView;
    @InjectView(R.id.layout_company_connect) LinearLayout layoutCompanyConnect;
    @InjectView(R.id.add_content)          EditText addContent;
    @InjectView(R.id.submit_btn)           Button submitBtn;
    @InjectView(R.id.tv_name)              TextView tvName;
    @InjectView(R.id.tv_company_name)      TextView tvCompanyName;
    @InjectView(R.id.cb_Contract)          CheckBox cbContract;
    @InjectView(R.id.iv_1)                 ImageView iv_1;

    /**
     * Row last picked in the contact popup; it is reapplied as the highlighted row each time the
     * popup is rebuilt.
     */
    private int    selectedContactIndex = 0;
    private String personName  = "";
    private String companyName = "";
    private String connectType= "";
    /**
     * Sent as "id" both when loading contacts and when submitting, and submit is refused while it
     * is empty.
     */
    private String customerId  = "";
    private String reserveText = "";
    /**
     * Contact id sent as "linkid". It comes from the person extras or a popup pick, and it is
     * cleared when a company is chosen.
     */
    private String linkId      = "";
    private int    unusedCount = 0;

    // Tab that ChooseCustomerActivity opens on
    int customerPosition = 0;

    List<CompanyContactsBean> contactList = new ArrayList<>();

    /**
     * Defaults to true when the launching intent has no "ifCheckCustom" extra.
     */
    boolean checkCustomer = true;

    private SubscriberOnNextListener contactsListener;
    private SubscriberOnNextListener appointmentListener;
    private TimeSelector timeSelector;
    private View contactPopupView;
    private YuYueSelectContactsListPopViewAdapter contactAdapter;
    private FixedPopupWindow contactPopup;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.inject, and inject must come before
        // initData, because initData touches the injected views at once.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_yuyue);
        ButterKnife.inject(this);
        initData();
    }

    private void initData() {
        tvTitle.setText("新建预约");
        // When false, the arrow is hidden and the customer row is disabled, so the customer passed
        // in by the caller cannot be changed here.
        checkCustomer = getIntent().getBooleanExtra("ifCheckCustom", true);
        if (!checkCustomer) {
            iv_1.setVisibility(View.INVISIBLE);
            layoutConnectCustomer.setEnabled(false);
        } else {
            iv_1.setVisibility(View.VISIBLE);
            layoutConnectCustomer.setEnabled(true);
        }

        // A null, empty or "default" type pre-fills nothing, leaving customerId empty until a
        // customer is chosen through the picker.
        connectType = this.getIntent().getStringExtra("type");
        if (connectType != null && !connectType.equals("")) {
            if (connectType.equals("company")) {
                tvName.setVisibility(View.GONE);
                // A company shows the contact row instead of a person name; a contact still has to
                // be chosen from the popup to set linkId.
                layoutCompanyConnect.setVisibility(View.VISIBLE);
                customerId  = this.getIntent().getStringExtra("id");
                companyName = this.getIntent().getStringExtra("companyname");
                tvCompanyName.setText(companyName);
            } else if (connectType.equals("person")) {
                layoutCompanyConnect.setVisibility(View.GONE);
                tvName.setVisibility(View.VISIBLE);
                customerId  = this.getIntent().getStringExtra("id");
                linkId      = this.getIntent().getStringExtra("linkid");
                companyName = this.getIntent().getStringExtra("companyname");
                // An empty company name hides the company label, so only the person's name shows.
                if (companyName.equals("")) {
                    tvCompanyName.setVisibility(View.GONE);
                } else {
                    tvCompanyName.setVisibility(View.VISIBLE);
                }
                personName = this.getIntent().getStringExtra("name");
                tvName.setText(personName);
                tvCompanyName.setText(companyName);
            } else if (connectType.equals("default")) {
                // nothing pre-filled
            }
        }

        // A non-empty contact list opens the selection popup, while a null or empty one only shows
        // a toast.
        contactsListener = new SubscriberOnNextListener<List<CompanyContactsBean>>() {
            @Override
            public void onNext(List<CompanyContactsBean> result) {
                if (result != null && result.size() > 0) {
                    showContactPopup(result);
                } else {
                    showToast("该公司下暂无联系人");
                }
            }
            @Override
            public void onError(String errorMessage) {
                showToast(errorMessage);
            }
        };

        // On success it shows the server message, returns RESULT_OK with "success" set to true to
        // the caller, and then closes this screen through AppManager.
        appointmentListener = new SubscriberOnNextListener<YuYueMessageBean>() {
            @Override
            public void onNext(YuYueMessageBean result) {
                showToast(result.getErrmsg());
                Intent intent = new Intent();
                intent.putExtra("success", true);
                setResult(RESULT_OK, intent);
                AppManager.getInstance().finishActivity(NewYuYueActivity.this);
            }
            @Override
            public void onError(String errorMessage) {
                showToast(errorMessage);
            }
        };
    }

    /**
     * Builds a body of the form {"id": customerId, "data": [{"appointtime", "remark", "linkid"}]}
     * and posts it to "v3/appoint/add", with the reply going to appointmentListener.
     */
    private void submitAppointment() {
        JsonBuilder jsonBuilder = MyApplication.getInstance().getJsonBuilder();
        jsonBuilder.put("id", customerId);
        JSONArray JsonArray = new JSONArray();
        JSONObject jsonObject_data = new JSONObject();
        try {
            // The picked minute-precision text becomes epoch seconds. For example,
            // 1,700,000,000,123 ms divided by 1000 becomes 1700000000, which is then sent as a
            // string.
            long visitTimeLong = parseTimeToSeconds(tvTime.getText().toString());
            jsonObject_data.put("appointtime", visitTimeLong + "");
            jsonObject_data.put("remark", addContent.getText().toString());
            jsonObject_data.put("linkid", linkId);
        } catch (Exception e) {}
        JsonArray.put(jsonObject_data);
        jsonBuilder.put("data", JsonArray);
        HttpMethods.getInstance().postJson(
                new ProgressSubscriber(appointmentListener, this,
                        new TypeToken<HttpResult<YuYueMessageBean>>() {}.getType()),
                        "v3/appoint/add", jsonBuilder);
    }

    @Override
    @OnClick({R.id.iv_1, R.id.layout_connect_customer, R.id.layout_company_connect, R.id.submit_btn, R.id.tv_time})
    public void onClick(View view) {
        // The base class handles the click first, and then the switch dispatches on the id of the
        // clicked view.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.iv_1:
            case R.id.layout_connect_customer:
                Intent intent = new Intent();
                intent.setClass(NewYuYueActivity.this, ChooseCustomerActivity.class);
                // The picker's starting tab follows the current type: person gives 2, company
                // gives 1, and anything else, including null, gives 0.
                if (!StringUtils.isEmpty(connectType) && connectType.equals("person")) {
                    customerPosition = 2;
                } else if (!StringUtils.isEmpty(connectType) && connectType.equals("company")) {
                    customerPosition = 1;
                } else {
                    customerPosition = 0;
                }
                intent.putExtra("position", customerPosition);
                // 211 must match the request code checked in onActivityResult, or the chosen
                // customer is ignored.
                startActivityForResult(intent, 211);
                break;

            case R.id.layout_company_connect:
                loadContacts();
                break;

            case R.id.submit_btn:
                // The customer is checked before the time, so only the first missing field is
                // reported.
                if (StringUtils.isEmpty(customerId)) {
                    showToast("请选择关联的客户");
                } else if (tvTime.getText().toString().equals("")) {
                    showToast("请选择预约日期");
                } else {
                    submitAppointment();
                }
                break;

            case R.id.tv_time:
                // The chosen text is written straight into tvTime, which submit later parses with
                // the "yyyy-MM-dd HH:mm" pattern.
                timeSelector = new TimeSelector(this, new TimeSelector.ResultHandler() {
                    @Override
                    public void handle(String time) {
                        tvTime.setText(time);
                    }
                }, getCurrentTimeText(), "2088-12-31 00:00");
                timeSelector.show();
                break;
        }
    }

    /**
     * Uses the same "yyyy-MM-dd HH:mm" pattern as parseTimeToSeconds, so the text it returns
     * parses back to the current minute.
     */
    private String getCurrentTimeText() {
        long nowTime = System.currentTimeMillis();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return simpleDateFormat.format(new Date(nowTime));
    }

    /**
     * Parses the text in the default time zone and divides milliseconds by 1000, which drops the
     * sub-second part.
     */
    public long parseTimeToSeconds(String timeStr) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date date = null;
        try {
            date = format.parse(timeStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date.getTime() / 1000;
    }

    /**
     * Posts the current customerId to "v3/appoint/listcontact", and the list returned is handed to
     * contactsListener.
     */
    private void loadContacts() {
        JsonBuilder jsonBuilder = MyApplication.getInstance().getJsonBuilder();
        jsonBuilder.put("id", customerId);
        HttpMethods.getInstance().postJson(
                new ProgressSubscriber(contactsListener, this,
                        new TypeToken<HttpResult<List<CompanyContactsBean>>>() {}.getType()),
                        "v3/appoint/listcontact", jsonBuilder);
    }

    /**
     * Each call inflates a new view, adapter and window, so nothing from an earlier popup is
     * reused except selectedContactIndex.
     */
    private void showContactPopup(List<CompanyContactsBean> contacts) {
        contactPopupView = LayoutInflater.from(this).inflate(R.layout.shaixuan_top_popview, null);
        ListView popupListView = (ListView) contactPopupView.findViewById(R.id.xinpin_top_popview_listview);
        // The checkbox is checked while the popup is open and is unchecked on a pick, on a touch
        // that closes it, and on dismiss.
        cbContract.setChecked(true);
        contactAdapter = new YuYueSelectContactsListPopViewAdapter(this);
        popupListView.setAdapter(contactAdapter);
        contactAdapter.setItems(contacts);

        popupListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A pick stores the contact's linkid for submit, remembers the row for the next
                // popup, and shows the contact's name on the checkbox.
                linkId = contacts.get(position).getLinkid();
                selectedContactIndex = position;
                contactAdapter.setSelectedIndex(position);
                contactPopup.dismiss();
                cbContract.setText(contacts.get(position).getName());
                cbContract.setChecked(false);
                if (position == 0) {
                    cbContract.setText(contacts.get(position).getName());
                } else if (position == 1) {
                    cbContract.setText(contacts.get(position).getName());
                }
            }
        });

        // The window fills the screen and is focusable, with a transparent background drawable.
        contactPopup = new FixedPopupWindow(contactPopupView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        contactPopup.setFocusable(true);
        contactPopup.setBackgroundDrawable(new ColorDrawable(0));
        contactPopup.showAsDropDown(cbContract);
        contactPopup.setAnimationStyle(R.style.PopupAnimation);
        // Highlights the previously picked row, which is 0 before any pick.
        contactAdapter.setSelectedIndex(selectedContactIndex);
        // A touch that reaches the content view itself closes the popup and consumes the event.
        contactPopup.getContentView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                contactPopup.dismiss();
                cbContract.setChecked(false);
                return true;
            }
        });
        // Unchecks the checkbox however the popup is closed.
        contactPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                cbContract.setChecked(false);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only replies to request 211 are handled, and a null data intent leaves the current
        // customer unchanged.
        if (requestCode == 211) {
            if (data != null) {
                connectType = data.getStringExtra("type");
                if (connectType != null && !connectType.equals("")) {
                    if (connectType.equals("company")) {
                        tvName.setVisibility(View.GONE);
                        layoutCompanyConnect.setVisibility(View.VISIBLE);
                        customerId  = data.getStringExtra("id");
                        companyName = data.getStringExtra("companyname");
                        tvCompanyName.setText(companyName);
                        // Choosing a company clears the shown contact and linkId, so a contact
                        // from an earlier customer is not submitted.
                        cbContract.setText("");
                        linkId = "";
                    } else if (connectType.equals("person")) {
                        layoutCompanyConnect.setVisibility(View.GONE);
                        tvName.setVisibility(View.VISIBLE);
                        customerId  = data.getStringExtra("id");
                        linkId      = data.getStringExtra("linkid");
                        companyName = data.getStringExtra("companyname");
                        // As in initData, an empty company name hides the company label for a
                        // person.
                        if (companyName.equals("")) {
                            tvCompanyName.setVisibility(View.GONE);
                        } else {
                            tvCompanyName.setVisibility(View.VISIBLE);
                        }
                        personName = data.getStringExtra("name");
                        tvName.setText(personName);
                        tvCompanyName.setText(companyName);
                    }
                }
            }
        }
    }
}
