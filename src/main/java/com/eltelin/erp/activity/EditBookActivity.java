/*
 * Lets the user edit an existing appointment and send the change to the server. initData fills the
 * form from intent extras according to the type extra, company or person, and creates both network
 * callbacks. onViewClicked dispatches clicks: the company contact row calls loadContacts, whose
 * callback opens a contact popup that writes the chosen linkId back; the time label opens a
 * TimeSelector that rewrites tvTime; submit validates and calls submitAppointment, which turns
 * tvTime into a Unix timestamp and posts it. On success the screen broadcasts a refresh, returns
 * RESULT_OK and closes.
 */
package com.eltelin.erp.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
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

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.feezu.liuli.timeselector.TimeSelector;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 编辑预约的
 */
public class EditBookActivity extends BaseActivity {
    @InjectView(R.id.back_img)
    ImageView backImg;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.tv_edit_name)
    TextView tvEditName;
    @InjectView(R.id.layout_connect_customer)
    RelativeLayout layoutConnectCustomer;
    @InjectView(R.id.tv_time)
    TextView tvTime;
    @InjectView(R.id.layout_time)
    LinearLayout layoutTime;
    @InjectView(R.id.line_view)
    View lineView;
    @InjectView(R.id.layout_company_connect)
    LinearLayout layoutCompanyConnect;
    @InjectView(R.id.add_content)
    EditText addContent;
    @InjectView(R.id.submit_btn)
    Button submitBtn;
    @InjectView(R.id.iv_1)
    ImageView image_v1;
    @InjectView(R.id.tv_name)
    TextView tvName;
    @InjectView(R.id.tv_company_name)
    TextView tvCompanyName;

    @InjectView(R.id.cb_Contract)
    CheckBox cbContract;

    private TimeSelector timeSelector;

    private SubscriberOnNextListener saveListener; // 提交编辑的监听

    /**
     * inject must follow setContentView so the ids exist, and initData must follow inject because
     * it writes to the bound fields at once.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_booking);
        ButterKnife.inject(this);
        initData();
    }


    /**
     * All start empty, but initData overwrites them with getStringExtra results, which are null
     * for missing extras. Of these, type, appointId, linkId, customerId and intentType are read
     * again after initData.
     */
    private String contactName = ""; // 联系人
    private String companyName = ""; // 公司名称
    private String type = ""; // 类型
    private String appointId = ""; // 预约id
    private String remark = ""; // 备注
    private String linkId = ""; // 联系人id
    private String date = ""; // 日
    private String apm = ""; // 上午下午
    private String time = ""; // 时间
    private String linkTypeName = ""; // 联系类型名称
    private String managerName = ""; // 经理人名字
    private String pendingText = "";
    private String customerId = ""; // 客户id
    private String intentType = ""; // 来源页面类型

    private void initData() {
        image_v1.setVisibility(View.INVISIBLE); // 图标隐藏
        tvTitle.setText("编辑预约");

        // When type is null or empty neither branch runs, so the form stays blank and intentType
        // keeps its empty default.
        type = getIntent().getStringExtra("type");
        if (type != null && !type.equals("")) {
            intentType = getIntent().getStringExtra("intenttype");
            // Company mode hides the person name and shows the contact row. linkId comes from the
            // extras, so submitting without reopening the popup keeps the current contact.
            if (type.equals("company")) { // 如果是公司
                tvName.setVisibility(View.GONE);
                layoutCompanyConnect.setVisibility(View.VISIBLE);
                appointId = getIntent().getStringExtra("id");
                companyName = getIntent().getStringExtra("companyname");
                customerId = getIntent().getStringExtra("customerid");
                date = getIntent().getStringExtra("date");
                apm = getIntent().getStringExtra("apm");
                time = getIntent().getStringExtra("time");
                linkTypeName = getIntent().getStringExtra("linktype_name");
                managerName = getIntent().getStringExtra("managername");
                linkId = getIntent().getStringExtra("linkid");
                remark = getIntent().getStringExtra("remark"); // 预约内容
                addContent.setText(remark);
                layoutCompanyConnect.setVisibility(View.VISIBLE);
                cbContract.setText(linkTypeName + " " + managerName);
                tvCompanyName.setText(companyName);
                // The label is the date, one space, then the am/pm marker joined directly to the
                // clock time, for example a date followed by " 上午09:30"; submitAppointment splits
                // on that space.
                tvTime.setText(date + " " + apm + time);
            } else if (type.equals("person")) { // 如果是个人
                layoutCompanyConnect.setVisibility(View.GONE);
                tvName.setVisibility(View.VISIBLE);
                appointId = getIntent().getStringExtra("id");
                linkId = getIntent().getStringExtra("linkid");
                companyName = getIntent().getStringExtra("companyname");
                date = getIntent().getStringExtra("date");
                apm = getIntent().getStringExtra("apm");
                time = getIntent().getStringExtra("time");
                tvTime.setText(date + " " + apm + time);
                remark = getIntent().getStringExtra("remark"); // 预约内容
                addContent.setText(remark);
                if (companyName.equals("")) {
                    tvCompanyName.setVisibility(View.GONE);
                } else {
                    tvCompanyName.setVisibility(View.VISIBLE);
                }
                contactName = getIntent().getStringExtra("name");
                tvName.setText(contactName);
                tvCompanyName.setText(companyName);
            } else if (type.equals("default")) {
            }
        }
        // 请求联系人列表
        contactsListener = new SubscriberOnNextListener<List<CompanyContactsBean>>() {

            @Override
            public void onNext(List<CompanyContactsBean> contacts) {
                // A null or empty list gives a toast instead, so the popup never opens with no
                // rows.
                if (null != contacts && contacts.size() > 0) {
                    showContactsPopup(contacts);
                } else { // 无联系人的时候
                    showToast("该公司下暂无联系人");
                }
            }

            @Override
            public void onError(String msg) {
                showToast(msg);
            }
        };

        // On a successful edit it broadcasts the refresh_rili action for listening screens, sets
        // RESULT_OK before finishing so the caller receives it, and when opened from the details
        // page also closes YuYueDetailsActivity.
        saveListener = new SubscriberOnNextListener<YuYueMessageBean>() {
            @Override
            public void onNext(YuYueMessageBean t) {
                showToast("编辑预约成功");
                Intent intent = new Intent();
                intent.setAction("refresh_rili");
                sendBroadcast(intent);
                setResult(RESULT_OK, intent);
                AppManager.getAppManager().finishActivity(EditBookActivity.this);
                if (intentType.equals("details")) {
                    AppManager.getAppManager().finishActivityByClass(YuYueDetailsActivity.class);
                }
            }

            @Override
            public void onError(String msg) {
                showToast(msg);
            }
        };
    }

    /**
     * 提交预约
     */
    private void submitAppointment() {
        // appoint_id names the appointment; the edited values travel as one object inside the data
        // array.
        JsonBuilder jsonBuilder = MyApplication.getInstance().getJsonBuilder();
        jsonBuilder.put("appoint_id", appointId);

        JSONArray dataArray = new JSONArray();
        JSONObject jsonObject = new JSONObject();
        try {
            // Element 0 is the date and element 1 the time. Text with no space makes dateArray[1]
            // throw, which the catch turns into the format toast without sending anything.
            String[] dateArray = tvTime.getText().toString().split(" ");
            // 年 and 月 become dashes and 日 becomes a trailing space, so such a date already ends in
            // the space before the time.
            String dateTemp = dateArray[0].replace("年", "-").replace("月", "-").replace("日", " ");
            String timeTemp = dateArray[1];
            // The marker is two characters, so substring(2) drops it: 上午09:30 gives 09:30. In the
            // 下午 branch parseInt only strips a leading zero from the hour, so 下午03:05 gives 3:05.
            if (timeTemp.contains("上午")) {
                timeOfDay = timeTemp.substring(2);
            } else if (timeTemp.contains("下午")) {
                String s = timeTemp.substring(2);
                String[] time = s.split(":"); //切割字符串，冒号为分割标记
                s = Integer.parseInt(time[0]) + ":" + time[1];
                timeOfDay = s;
            } else {
                timeOfDay = " " + timeTemp;
            }
            // Sent as a decimal string of seconds; a parse failure inside toTimestamp also lands
            // in the catch below.
            jsonObject.put("appointtime", "" + toTimestamp(dateTemp + timeOfDay) + ""); //预约时间
            jsonObject.put("remark", addContent.getText().toString());
            jsonObject.put("linkid", linkId);

        } catch (Exception e) {
            showToast("预约时间格式有误，请重新选择时间！");
            return;
        }
        dataArray.put(jsonObject);
        jsonBuilder.put("data", dataArray);
        // The anonymous TypeToken subclass captures the full generic type
        // HttpResult<YuYueMessageBean>, which a class literal cannot express, for the subscriber.
        Type type = new TypeToken<HttpResult<YuYueMessageBean>>() {
        }.getType();
        HttpMethods.getInstance().postJson(
                new ProgressSubscriber(saveListener, this, type),
                "v3/appoint/detailedit", jsonBuilder);
    }


    /**
     * Six ids are bound, but only the company contact row, the submit button and the time label
     * have cases; the other three reach no case and do nothing.
     */
    @OnClick({R.id.layout_connect_customer, R.id.layout_time, R.id.iv_1, R.id.tv_time, R.id.layout_company_connect, R.id.submit_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_company_connect: // 加载联系人数据接口
                loadContacts();
                break;
            case R.id.submit_btn: // 提交预约
                // Checks stop at the first failure: company needs a company name and a contact
                // label, person needs a name, and every type, including default, needs a time.
                if (type.equals("company")) {
                    if (tvCompanyName.getText().toString().equals("")){
                        showToast("企业名称不能为空！");
                        return;
                    }
                    if (cbContract.getText().toString().equals("")){
                        showToast("请选择联系人！");
                        return;
                    }
                } else if (type.equals("person")){
                    if (tvName.getText().toString().equals("")){
                        showToast("个人姓名不能为空！");
                        return;
                    }
                }
                if (tvTime.getText().toString().equals("")){
                    showToast("请选择开始时间！");
                    return;
                }
                submitAppointment();
                break;
            case R.id.tv_time: // 点击选择时间
                // The picker ranges from the current minute to a fixed far-future bound, and its
                // returned string replaces tvTime unchanged.
                timeSelector = new TimeSelector(this, new TimeSelector.ResultHandler() {
                    @Override
                    public void handle(String time) {
                        tvTime.setText(time);
                    }
                }, formatNow(), "2088-12-31 00:00");
                timeSelector.show();
                break;
        }
    }

    /**
     * 获取当前时间
     */
    private String formatNow() {
        long nowTime = System.currentTimeMillis();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(new Date(nowTime));
    }

    // 请求联系人列表
    private SubscriberOnNextListener contactsListener;
    private View popupView; // 弹窗view
    private FixedPopupWindow contactsPopup; // 联系人列表
    private YuYueSelectContactsListPopViewAdapter contactsAdapter;
    /**
     * Kept across popups, so reopening the list highlights the last pick; it indexes whichever
     * list the latest response returned.
     */
    private int selectedIndex = 0; // 弹窗中联系人列表选中项
    int flag = 0;

    /**
     * 请求联系人数据
     */
    private void loadContacts() {
        // customerId selects the company whose contacts are fetched; the reply goes to
        // contactsListener, created in initData.
        JsonBuilder jsonBuilder = MyApplication.getInstance().getJsonBuilder();
        jsonBuilder.put("id", customerId);
        Type type = new TypeToken<HttpResult<List<CompanyContactsBean>>>() {
        }.getType();
        HttpMethods.getInstance().postJson(
                new ProgressSubscriber(contactsListener, this, type),
                "v3/appoint/listcontact", jsonBuilder);
    }

    /**
     * 显示联系人列表弹窗
     */
    private void showContactsPopup(final List<CompanyContactsBean> contacts) {
        // 弹窗布局导入
        popupView = LayoutInflater.from(this)
                .inflate(R.layout.shaixuan_top_popview, null);
        // 布局中的ListView
        ListView listView = (ListView) popupView.findViewById(R.id.xinpin_top_popview_listview);
        // The checked state marks the popup as open; each dismissal path below clears it.
        cbContract.setChecked(true);
        // 联系人列表adapter
        contactsAdapter = new YuYueSelectContactsListPopViewAdapter(this);
        listView.setAdapter(contactsAdapter);
        contactsAdapter.setItems(contacts);
        // A row tap stores that contact's linkid for the next submit, remembers the position for
        // highlighting, closes the popup and shows the name on the checkbox. contacts is the list
        // from this response, so positions match the adapter rows.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                linkId = contacts.get(position).getLinkid();
                selectedIndex = position;
                contactsAdapter.setSelectedIndex(selectedIndex);
                contactsPopup.dismiss(); // 关闭弹窗
                cbContract.setText(contacts.get(position).getName());
                cbContract.setChecked(false);
                if (position == 0) {
                    cbContract.setText(contacts.get(position).getName());
                } else if (position == 1) {
                    cbContract.setText(contacts.get(position).getName());
                }
            }
        });
        contactsPopup = new FixedPopupWindow(popupView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // 使其聚集
        contactsPopup.setFocusable(true);
        // 设置允许在外点击消失
        contactsPopup.setBackgroundDrawable(new ColorDrawable(0));
        // 显示
        contactsPopup.showAsDropDown(cbContract);
        contactsPopup.setAnimationStyle(R.style.PopupAnimation);
        // 标记选中项
        contactsAdapter.setSelectedIndex(selectedIndex);
        // 如果点击了popupwindow的外部，popupwindow也会消失
        View contentView = contactsPopup.getContentView();
        // 点击事件获取
        contentView.setOnTouchListener(new View.OnTouchListener() {
            // The content view fills the whole popup, so touches the list does not handle close
            // it; returning true consumes them.
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                contactsPopup.dismiss(); // 关闭弹窗
                cbContract.setChecked(false);
                return true;
            }
        });
        // 弹窗消失时回调
        contactsPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() { // 消失时
                // Runs however the popup closes, so the checkbox never stays checked after it
                // disappears.
                cbContract.setChecked(false);
            }
        });
    }

    /**
     * Time part of the appointment string, written by submitAppointment just before toTimestamp
     * reads it.
     */
    String timeOfDay;

    /**
     * Parses yyyy-MM-dd HH:mm in the default time zone and returns whole seconds since the epoch:
     * 90000 ms gives 90. A ParseException is only printed and date stays null, so getTime throws;
     * in submitAppointment that reaches its catch and toast.
     */
    public long toTimestamp(String str) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date date = null;
        try {
            date = format.parse(str);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        long temp = date.getTime() / 1000;
        return temp;
    }
}
