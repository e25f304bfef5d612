/*
 * Lets the user add or edit one contact person for a client and save it to the server. onCreate
 * fills the form from a CompanyUser extra when editing, prepares the two response listeners and
 * loads the role list. The role checkbox opens a popup of those roles, and the contacts icon goes
 * through a permission screen and the system contact picker to fill name and phone. linkTypeId is
 * shared state: it comes from the edited user, the first loaded role or a popup pick, and is sent
 * as linktype on save. A successful save shows the server message and closes the screen.
 */
package com.eltelin.erp.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.eltelin.erp.MyApplication;
import com.eltelin.erp.R;
import com.eltelin.erp.adapter.AddCompanyBusinessListPopViewAdapter;
import com.eltelin.erp.entity.ClientSelectLabelBean;
import com.eltelin.erp.entity.CompanyUser;
import com.eltelin.erp.entity.HttpResult;
import com.eltelin.erp.entity.MessageBean;
import com.eltelin.erp.http.HttpMethods;
import com.eltelin.erp.http.subscribers.ProgressSubscriber;
import com.eltelin.erp.http.subscribers.SubscriberOnNextListener;
import com.eltelin.erp.util.JsonBuilder;
import com.eltelin.erp.view.FixedPopupWindow;
import com.telrodex.common.AppManager;
import com.telrodex.widget.ClearEditText;

import java.util.List;

public class AddCompanyUserActivity extends BaseActivity {
    /**
     * Permissions passed to PermissionsActivity before the contact picker is opened.
     */
    static final String[] permissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_CONTACTS};
    @InjectView(R.id.back_text)
    TextView backText;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.top_ScrollView)
    ScrollView topScrollView;
    @InjectView(R.id.tv_Save)
    TextView tvSave;
    @InjectView(R.id.et_PersonerName)
    ClearEditText etPersonerName;
    @InjectView(R.id.iv_SelectContacts)
    ImageView ivSelectContacts;
    @InjectView(R.id.tv_PhoneNumber)
    ClearEditText tvPhoneNumber;
    @InjectView(R.id.cb_Juese)
    CheckBox cbJuese;
    @InjectView(R.id.cb_PersonCharge)
    CheckBox cbPersonCharge;

    /**
     * Message code that makes the handler scroll the form back to its top.
     */
    final int defaultFlag = 0;
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case defaultFlag:
                    topScrollView.smoothScrollTo(0, 0);
                    break;
            }
            super.handleMessage(msg);
        }
    };

    private List<ClientSelectLabelBean> labels;
    private FixedPopupWindow popupWindow;
    private AddCompanyBusinessListPopViewAdapter popAdapter;
    private View popView;
    /**
     * Selected role id sent as linktype. It starts empty and is replaced by the edited user's id,
     * the first loaded role's id or the picked role's id.
     */
    private String linkTypeId = "";
    SubscriberOnNextListener saveListener;
    /**
     * clientId comes from the intent and is sent as cid. companyUser is non-null only when
     * editing, and it decides the title, the prefilled fields and whether an id is sent.
     */
    String clientId;
    CompanyUser companyUser;
    private SubscriberOnNextListener configListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_client_select_personer);
        ButterKnife.inject(this);

        companyUser = (CompanyUser) getIntent().getSerializableExtra("bean");
        clientId = getIntent().getStringExtra("clientId");
        if (companyUser != null) {
            tvTitle.setText("编辑联系人");
            etPersonerName.setText(companyUser.getName());
            tvPhoneNumber.setText(companyUser.getPhone());
            linkTypeId = companyUser.getLinktype();
            cbJuese.setText(companyUser.getLinkname());
            // leading is treated as a flag: 1 checks person-in-charge, and any other value clears
            // it.
            if (companyUser.getLeading() == 1) {
                cbPersonCharge.setChecked(true);
            } else {
                cbPersonCharge.setChecked(false);
            }
        } else {
            tvTitle.setText("新增联系人");
        }


        configListener = new SubscriberOnNextListener<List<ClientSelectLabelBean>>() {
            @Override
            public void onNext(List<ClientSelectLabelBean> _labels) {
                labels = _labels;
                // The first role becomes the default only for a new contact, so editing keeps the
                // role loaded from companyUser.
                if (labels.size() > 0 && companyUser == null) {
                    linkTypeId = labels.get(0).getId();
                    cbJuese.setText(labels.get(0).getName());
                }
            }

            @Override
            public void onError(String message) {
                showToast(message);
            }
        };

        saveListener = new SubscriberOnNextListener<MessageBean>() {
            @Override
            public void onNext(MessageBean messageBean) {
                showToast(messageBean.getMsg());
                // The screen closes only after the server answers with success; errors just show a
                // toast and keep the form.
                AppManager.getInstance().finishActivity(AddCompanyUserActivity.this);
            }

            @Override
            public void onError(String message) {
                showToast(message);
            }
        };
        loadLabels();
    }

    void loadLabels() {
        JsonBuilder builder = MyApplication.getInstance().getJsonBuilder();
        // Posts the builder from MyApplication with no fields added here. The type token lets
        // ProgressSubscriber parse a list of labels and pass it to configListener.onNext.
        HttpMethods.getInstance().postJson(new ProgressSubscriber(configListener, this, true, new TypeToken<HttpResult<List<ClientSelectLabelBean>>>() {
        }.getType()), "v3/customer/getconfig", builder);
    }

    @OnClick({R.id.iv_SelectContacts, R.id.cb_Juese, R.id.tv_Save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //获取通讯录联系人
            case R.id.iv_SelectContacts:
                requestContactsPermission();
                break;
            //选择联系人角色
            case R.id.cb_Juese:
                // If roles are not loaded yet (null), this tap starts a reload and opens nothing;
                // an empty loaded list shows a toast instead.
                if (labels == null) {
                    loadLabels();
                } else if (labels != null && labels.size() > 0) {
                    showLabelPopup();
                } else {
                    showToast("暂无角色数据");
                }
                break;
            //保存联系人
            case R.id.tv_Save:
                // Checks run in the order name, phone, role and stop at the first empty field, so
                // only one toast shows.
                if (etPersonerName.getText().toString().equals("")) {
                    showToast("请先输入联系人姓名");
                } else if (tvPhoneNumber.getText().toString().equals("")) {
                    showToast("请先输入联系人手机号");
                } else if (cbJuese.getText().equals("")) {
                    showToast("请先选择联系人角色");
                } else {
                    //保存逻辑
                    JsonBuilder builder = MyApplication.getInstance().getJsonBuilder();
                    builder.put("name", etPersonerName.getText().toString());
                    builder.put("phone", tvPhoneNumber.getText().toString());
                    if (cbPersonCharge.isChecked()) {
                        builder.put("leading", 1);
                    } else {
                        builder.put("leading", 0);
                    }
                    builder.put("linktype", linkTypeId);
                    // id is added only when editing, so a new contact's request carries no id.
                    if (companyUser != null) {
                        builder.put("id", companyUser.getId());
                    }
                    builder.put("cid", clientId);
                    HttpMethods.getInstance().postJson(
                            new ProgressSubscriber(saveListener, this, new TypeToken<HttpResult<MessageBean>>() {
                            }.getType()), "v3/customer/editlinkman", builder);
                }
                break;
        }
    }

    private void requestContactsPermission() {
        // Request code 1229 links the permission screen's reply to onActivityResult.
        PermissionsActivity.startForResult(this, 1229, permissions);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1229 is the contacts permission request; result 1 closes, result 0 opens the contact picker
        if (requestCode == 1229 && resultCode == 1) {
            AppManager.getInstance().finishCurrentActivity();
        } else if (requestCode == 1229 && resultCode == 0) {
            startActivityForResult(new Intent(
                    Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI), 0);
        }

        // This runs for every result after the permission checks; only request code 0, the contact
        // picker, is handled here.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 0:
                    if (data != null) {
                        //处理返回的data
                        String[] contact = queryContact(data.getData());
                        etPersonerName.setText(contact[0]);
                        if (contact[1] != null) {
                            // Spaces and a +86 prefix are stripped, so "+86 100 200" becomes
                            // "100200".
                            String phone = contact[1].replaceAll(" ", "");
                            phone = phone.replace("+86", "");
                            tvPhoneNumber.setText(phone);
                        }
                    } else {
                        showToast("读取联系人失败");
                    }
                    break;
            }
        }
    }

    // 查询联系人数据
    private String[] queryContact(Uri uri) {
        // Returns null when the query gives no cursor. Otherwise it returns a two-element array of
        // display name and first phone number found, with the second left null when the contact
        // has none.
        String[] contactInfo = null;
        // 获得ContentResolver对象
        ContentResolver cr = getContentResolver();
        // 查询联系人信息表，得到包含联系人姓名的Projection
        Cursor cursor = cr.query(uri, null, null, null, null);
        if (cursor != null) {
            contactInfo = new String[2];
            cursor.moveToFirst();
            // 获取联系人姓名
            String name = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
            contactInfo[0] = name;
            // 查询该联系人的电话号码
            String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
            // Phones are looked up in the phone data table by the contact's _ID; when a contact
            // has several numbers, only the first row is used.
            Cursor phone = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=" + contactId, null, null);
            if (phone != null && phone.moveToFirst()) { //判断phone是否有电话号码
                String phoneNumber = phone.getString(phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                contactInfo[1] = phoneNumber;
            }
            phone.close();
            cursor.close();
        }
        return contactInfo;
    }

    private void showLabelPopup() {
        // A new view, adapter and popup are built on every open, each filled from the current
        // labels.
        popView = LayoutInflater.from(this)
                .inflate(R.layout.shaixuan_top_popview, null);
        ListView listView = (ListView) popView.findViewById(R.id.xinpin_top_popview_listview);
        popAdapter = new AddCompanyBusinessListPopViewAdapter(this);
        listView.setAdapter(popAdapter);
        popAdapter.setItems(labels);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The picked row's id becomes linkTypeId and is marked selected in the adapter;
                // its name is then shown on the role checkbox.
                linkTypeId = ((ClientSelectLabelBean) popAdapter.getItem(position)).getId();
                popAdapter.setSelectedId(linkTypeId);
                popupWindow.dismiss();
                cbJuese.setText(labels.get(position).getName());
                cbJuese.setChecked(true);
            }
        });
        //自定义弹窗宽高，添加需求对应监听
        popupWindow = new FixedPopupWindow(
                popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // 这个是为了点击“返回Back”也能使其消失，并且并不会影响你的背景
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.showAsDropDown(cbJuese);
        popupWindow.setAnimationStyle(R.style.PopupAnimation);
        // Passes the current linkTypeId to the adapter so the popup opens knowing the active role.
        popAdapter.setSelectedId(linkTypeId);
        // A touch on the popup's content that the list rows do not consume closes the popup and
        // unchecks the role checkbox, acting as a tap outside the list.
        popupWindow.getContentView().setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                popupWindow.dismiss();
                cbJuese.setChecked(false);
                return true;
            }
        });
        // Unchecks the role checkbox on every dismissal, including Back.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                cbJuese.setChecked(false);
            }
        });
    }
}
