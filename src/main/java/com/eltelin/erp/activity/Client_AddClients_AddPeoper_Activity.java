/*
 * Collects one contact for a client record (a name, a phone number, a role and whether the person
 * is in charge) and hands it back to the calling activity as an AddCompanyContactsBean. onCreate
 * binds the views and requests the role list from v3/customer/getconfig, and a non-empty reply
 * preselects its first role into cbJuese and linkTypeId. The role can be changed through a popup
 * list. Name and phone can be filled from the device contacts after passing through
 * PermissionsActivity and the system contact picker.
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
import com.eltelin.erp.entity.AddCompanyContactsBean;
import com.eltelin.erp.entity.ClientSelectLabelBean;
import com.eltelin.erp.entity.HttpResult;
import com.eltelin.erp.http.HttpMethods;
import com.eltelin.erp.http.subscribers.ProgressSubscriber;
import com.eltelin.erp.http.subscribers.SubscriberOnNextListener;
import com.eltelin.erp.util.JsonBuilder;
import com.eltelin.erp.view.FixedPopupWindow;
import com.telrodex.common.AppManager;
import com.telrodex.widget.ClearEditText;

import java.lang.reflect.Type;
import java.util.List;

public class Client_AddClients_AddPeoper_Activity extends BaseActivity {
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
    @InjectView(R.id.tv_PhoneNumber)
    ClearEditText tvPhoneNumber;
    @InjectView(R.id.iv_SelectContacts)
    ImageView ivSelectContacts;
    @InjectView(R.id.cb_Juese)
    CheckBox cbJuese;
    @InjectView(R.id.cb_PersonCharge)
    CheckBox cbPersonCharge;


    /**
     * Null until the config request succeeds, then the server's role list, which may be empty. The
     * cb_Juese click branch treats these three states differently.
     */
    private List<ClientSelectLabelBean> labels;
    private FixedPopupWindow popupWindow;
    private View popupView;
    private AddCompanyBusinessListPopViewAdapter labelAdapter;
    /**
     * Id of the last role picked in the popup, null until the first pick. Each new adapter
     * receives it through setSelectedId.
     */
    private String selectedLabelId;
    final int mode = 0;
    private SubscriberOnNextListener onNextListener;

    /**
     * A message with what 0 smooth-scrolls topScrollView back to the top; any other what only
     * reaches the base handler.
     */
    Handler scrollHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    topScrollView.smoothScrollTo(0, 0);
                    break;
            }
            super.handleMessage(msg);
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.inject, which finds the annotated views inside
        // it.
        setContentView(R.layout.activity_client_select_personer);
        ButterKnife.inject(this);
        tvTitle.setText("添加联系人");
        // Kept in a field so every loadConfig call, including retries from the role button, reuses
        // it. On success it stores the list and, if the list has at least one role, shows the
        // first role's name and takes its id as linkTypeId. On failure it shows the error message.
        onNextListener = new SubscriberOnNextListener<List<ClientSelectLabelBean>>() {
            @Override
            public void onNext(List<ClientSelectLabelBean> labelList) {
                labels = labelList;
                if (labels.size() > 0) {
                    linkTypeId = labels.get(0).getId();
                    cbJuese.setText(labels.get(0).getName());

                }
            }

            @Override
            public void onError(String msg) {
                showToast(msg);
            }
        };
        loadConfig();
    }


    /**
     * 加载系统配置
     */
    void loadConfig() {
        JsonBuilder jo = MyApplication.getInstance().getJsonBuilder();
        // The TypeToken keeps the full generic type HttpResult<List<ClientSelectLabelBean>>, which
        // erasure would otherwise lose, so the reply can be parsed into the list that onNext
        // receives.
        Type type = new TypeToken<HttpResult<List<ClientSelectLabelBean>>>() {
        }.getType();
        HttpMethods
                .getInstance().postJson(new ProgressSubscriber(onNextListener,
                this, true, type), "v3/customer/getconfig", jo);
    }


    @OnClick({R.id.tv_Save, R.id.iv_SelectContacts, R.id.cb_Juese})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_Save:
                // The checks run name, then phone, then role, and the first empty one stops the
                // save with a toast, so the bean is built only when all three hold text.
                if (etPersonerName.getText().toString().equals("")) {
                    showToast("请先输入联系人姓名");
                    return;
                }
                if (tvPhoneNumber.getText().toString().equals("")) {
                    showToast("请先输入联系人手机号");
                    return;
                }
                if (cbJuese.getText().equals("")) {
                    showToast("请先选择联系人角色");
                    return;
                }
                AddCompanyContactsBean bean = new AddCompanyContactsBean();
                bean.setName(etPersonerName.getText().toString());
                bean.setPhone(tvPhoneNumber.getText().toString());
                bean.setLinktype(linkTypeId);
                bean.setLinktype_name(cbJuese.getText().toString());
                if (cbPersonCharge.isChecked()) {
                    bean.setLeading("1");
                } else {
                    bean.setLeading("0");
                }

                Intent intent = new Intent();
                intent.putExtra("bean", bean);
                // -1 equals Activity.RESULT_OK. The caller reads the contact from the bean extra,
                // and putExtra accepting the bean means its type is Serializable or Parcelable.
                setResult(-1, intent);
                finish();
                break;
            case R.id.iv_SelectContacts:
                pickContact();
                break;
            case R.id.cb_Juese:
                // A null labels means the config reply never arrived, so this retries the request
                // instead of opening the popup. A non-empty list opens the popup, and an empty one
                // only shows a toast.
                if (labels == null) {
                    loadConfig();
                } else if (labels != null && labels.size() > 0) {
                    showLabelPopup();
                } else {
                    showToast("暂无角色数据");
                }
                break;
        }
    }

    /**
     * Role id sent as linktype. It stays empty until the config reply or a popup pick sets it.
     */
    private String linkTypeId = "";

    static final String[] permissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_CONTACTS};

    private void pickContact() {
        // 1229 is the request code that onActivityResult matches to learn how PermissionsActivity
        // finished.
        PermissionsActivity.startForResult(this, 1229, permissions);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request 1229, result 1 finishes the current activity through AppManager, and result
        // 0 opens the system contact picker with request code 0. Execution then reaches the
        // RESULT_OK check, where 1229 matches no case.
        if (requestCode == 1229 && resultCode == 1) {
            AppManager.getInstance().finishCurrentActivity();
        } else if (requestCode == 1229 && resultCode == 0) {
            Intent intent = new Intent(Intent.ACTION_PICK,
                    ContactsContract.Contacts.CONTENT_URI);
            startActivityForResult(intent, 0);
        }
        // Only the picker's request 0 with RESULT_OK fills the fields; a null data intent shows a
        // toast instead.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 0:
                    if (data != null) {
                        Uri uri = data.getData();
                        String[] s = readContact(uri);
                        etPersonerName.setText(s[0]);
                        // Spaces are removed before the +86 prefix, so a spaced number still
                        // matches. For example, +86 139 1234 5678 becomes +8613912345678 and then
                        // 13912345678.
                        String tel = s[1].replaceAll(" ","");
                        String tel2 = tel.replace("+86","");
                        tvPhoneNumber.setText(tel2);
                    } else {
                        showToast("读取联系人失败");
                    }
                    break;
            }
        }
    }

    /**
     * 访问联系人数据库获取联系人姓名和电话
     */
    private String[] readContact(Uri uri) {
        // Returns a two-item array of the display name and a phone number. The number is an empty
        // string when the contact has no phone rows, and the method returns null when the contact
        // query gives no cursor.
        Cursor cursor = null;
        String contact[] = new String[2];
        // 得到ContentResolver对象
        ContentResolver cr = this.getContentResolver();
        // 取得电话本中开始一项的光标
        cursor = cr.query(uri, null, null, null, null);
        if (cursor != null) {
            // Only the first row of the picked contact is read. Its _ID then selects that
            // contact's rows in the phone table, and only the number on the first returned row is
            // kept.
            cursor.moveToFirst();
            // 取得联系人名字
            int nameFieldColumnIndex = cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME);
            contact[0] = cursor.getString(nameFieldColumnIndex);
            // 取得电话号码
            String ContactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
            Cursor phone = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=" + ContactId, null, null);
            if (phone != null && phone.moveToFirst()) {
                contact[1] = phone.getString(phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
            } else {
                contact[1] = "";
            }
            phone.close();
            cursor.close();
        } else {
            return null;
        }
        return contact;
    }

    private void showLabelPopup() {
        // The popup view, adapter and window are built anew each time the popup opens, and the
        // adapter is given labels itself.
        popupView = LayoutInflater.from(this).inflate(R.layout.shaixuan_top_popview, null);
        ListView listView = (ListView) popupView.findViewById(R.id.xinpin_top_popview_listview);
        labelAdapter = new AddCompanyBusinessListPopViewAdapter(this);
        listView.setAdapter(labelAdapter);
        labelAdapter.setItems(labels);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The clicked position indexes labels directly, matching the list handed to
                // setItems. Picking position 2, for example, shows the name from labels.get(2) on
                // cbJuese and stores its id in linkTypeId.
                selectedLabelId = ((ClientSelectLabelBean) labelAdapter.getItem(position)).getId();
                labelAdapter.setSelectedId(selectedLabelId);


                popupWindow.dismiss();
                cbJuese.setText(labels.get(position).getName());
                linkTypeId = labels.get(position).getId();
                cbJuese.setChecked(true);

                if (position == 0) {
                    cbJuese.setText(labels.get(position).getName());
                    linkTypeId = labels.get(position).getId();
                } else if (position == 1) {
                    cbJuese.setText(labels.get(position).getName());
                    linkTypeId = labels.get(position).getId();
                }

            }
        });

        // The window fills the screen with a fully transparent background, is focusable, and drops
        // down below cbJuese.
        popupWindow = new FixedPopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.showAsDropDown(cbJuese);
        popupWindow.setAnimationStyle(R.style.PopupAnimation);
        labelAdapter.setSelectedId(selectedLabelId);
        // Touches that reach the content view itself, rather than a list row, close the popup,
        // clear the checkbox and consume the touch.
        popupWindow.getContentView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                popupWindow.dismiss();
                cbJuese.setChecked(false);
                return true;
            }
        });
        // Every dismissal, including one these listeners did not start, unchecks cbJuese.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                cbJuese.setChecked(false);
            }
        });
    }

}
