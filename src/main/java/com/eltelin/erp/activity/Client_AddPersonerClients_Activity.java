/*
 * Collects a personal client's name, typed phone numbers, a three-level region, an address and
 * labels, and posts them to "v3/customer/save". A "bean" extra prefills the fields for editing and
 * supplies the "id" that is sent; without it, only the name and phone extras are used. Phone text
 * lives in the list rows' EditTexts, so readPhones copies it into the adapter items before the
 * list changes or is saved. The region is picked one level at a time from "v3/area/getarea" and
 * committed only after the third pick; label and phone-type results arrive in onActivityResult.
 */
package com.eltelin.erp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.eltelin.erp.MyApplication;
import com.eltelin.erp.R;
import com.eltelin.erp.adapter.ClientAddPersonerAddPhoneAdapter;
import com.eltelin.erp.dialog.CheckAddressTypesDialog;
import com.eltelin.erp.entity.AddCompanyContactsBean;
import com.eltelin.erp.entity.AddPhoneBean;
import com.eltelin.erp.entity.AddressIDModel;
import com.eltelin.erp.entity.ClientDetailTopDetail;
import com.eltelin.erp.entity.ClientSelectLabelBean;
import com.eltelin.erp.entity.HttpResult;
import com.eltelin.erp.entity.MessageBean;
import com.eltelin.erp.http.HttpMethods;
import com.eltelin.erp.http.subscribers.ProgressSubscriber;
import com.eltelin.erp.http.subscribers.SubscriberOnNextListener;
import com.eltelin.erp.util.JsonBuilder;
import com.eltelin.erp.view.MyViewGroup;
import com.eltelin.erp.view.SwipeMenuLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telrodex.common.AppManager;
import com.telrodex.util.StringUtils;
import com.telrodex.widget.MyListView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 添加/编辑个人客户：姓名、电话（类型可选）、所在地区、地址、标签
 */
public class Client_AddPersonerClients_Activity extends BaseActivity implements ClientAddPersonerAddPhoneAdapter.ModifyCountInterface {
    /**
     * Committed province, city and area (index 0 to 2); save sends these codes, with a null code
     * sent as an empty string.
     */
    private final String[] levelNames = new String[3];
    private final String[] levelCodes = new String[3];
    /**
     * Picks made during the current walk through the dialog; they are copied into the committed
     * arrays only after the third pick, so closing the dialog halfway keeps the earlier region.
     */
    private final String[] pickedNames = new String[3];
    private final String[] pickedCodes = new String[3];
    private EditText etName;
    private EditText etAddress;
    private TextView tvArea;
    private MyListView phoneList;
    private MyViewGroup selectedLabel;
    private ClientAddPersonerAddPhoneAdapter phoneAdapter;
    private CheckAddressTypesDialog addressDialog;
    /**
     * Level the dialog currently shows: 0 province, 1 city, 2 area; the click listeners read it
     * when an item is clicked.
     */
    private int addressLevel;
    /**
     * Replaced as a whole, by the detail's labels or by the label screen's result; showLabels
     * draws it and save serializes it with Gson.
     */
    private List<ClientSelectLabelBean> labels = new ArrayList<>();
    /**
     * Stays empty for a new client; edit mode sets it from the "id" extra.
     */
    private String clientId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_client_addpersoner);
        etName = (EditText) findViewById(R.id.et_Name);
        etAddress = (EditText) findViewById(R.id.et_Address);
        tvArea = (TextView) findViewById(R.id.tv_Area);
        phoneList = (MyListView) findViewById(R.id.lv_Phone);
        selectedLabel = (MyViewGroup) findViewById(R.id.selected_Label);
        for (int id : new int[]{R.id.right_title, R.id.tv_AddPhone, R.id.tv_Area, R.id.iv_Label}) {
            findViewById(id).setOnClickListener(this);
        }
        phoneAdapter = new ClientAddPersonerAddPhoneAdapter(this);
        // The adapter reports swiped deletions back through onDelete.
        phoneAdapter.setModifyCountInterface(this);
        phoneList.setAdapter(phoneAdapter);

        List<AddPhoneBean> phones = new ArrayList<>();
        // A "bean" extra means editing an existing client; without it the screen creates a new
        // one.
        ClientDetailTopDetail detail = (ClientDetailTopDetail) getIntent().getSerializableExtra("bean");
        if (detail != null) {
            ((TextView) findViewById(R.id.tv_title)).setText("编辑个人客户");
            clientId = getIntent().getStringExtra("id");
            etName.setText(detail.getName());
            etAddress.setText(detail.getAddress());
            // The area text is set only when all three levels have non-empty names; otherwise the
            // level arrays stay null and save sends empty codes.
            if (detail.getProvince() != null && detail.getCity() != null && detail.getArea() != null
                    && !StringUtils.isEmpty(detail.getProvince().getName()) && !StringUtils.isEmpty(detail.getCity().getName())
                    && !StringUtils.isEmpty(detail.getArea().getName())) {
                ClientSelectLabelBean[] levels = {detail.getProvince(), detail.getCity(), detail.getArea()};
                for (int i = 0; i < 3; i++) {
                    levelNames[i] = levels[i].getName();
                    levelCodes[i] = levels[i].getOrgcode();
                }
                tvArea.setText(levelNames[0] + " > " + levelNames[1] + " > " + levelNames[2]);
            }
            if (detail.getLinkman() != null) {
                for (AddCompanyContactsBean linkman : detail.getLinkman()) {
                    // Each linkman becomes one phone row that keeps its linktype key, type name
                    // and number.
                    phones.add(new AddPhoneBean(linkman.getLinktype(), linkman.getLinktype_name(), linkman.getPhone()));
                }
            }
            if (detail.getLabel() != null) {
                labels = detail.getLabel();
            }
        } else {
            etName.setText(getIntent().getStringExtra("name"));
        }
        // Ensures at least one row: when there are no linkmen, a mobile row is added holding the
        // "phone" extra, or "" when that extra is absent.
        if (phones.isEmpty()) {
            String phone = getIntent().getStringExtra("phone");
            phones.add(new AddPhoneBean("phone", "手机", phone == null ? "" : phone));
        }
        phoneAdapter.setItems(phones);
        showLabels();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_AddPhone:
                // Typed numbers are copied into the items before a row is appended, so the redraw
                // starts from the current values.
                readPhones();
                phoneAdapter.getItems().add(new AddPhoneBean("phone", "手机", ""));
                phoneAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_Area:
                // Each tap starts again at province level; an empty orgcode asks for the top
                // level.
                addressLevel = 0;
                loadAreas("");
                break;
            case R.id.iv_Label:
                Intent intent = new Intent(this, Client_SelectLabel_Activity.class);
                // The current labels go to the picker; its answer returns under request code 10.
                intent.putExtra("list", (Serializable) labels);
                startActivityForResult(intent, 10);
                break;
            case R.id.right_title:
                // The name is the only required field, and its hint text serves as the toast
                // message.
                if (StringUtils.isEmpty(etName.getText().toString())) {
                    showToast(etName.getHint().toString());
                } else {
                    save();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDelete(int position, SwipeMenuLayout view) {
        view.closeMenu();
        readPhones();
        // Typed numbers are read back first, so the rows that remain keep their text after the
        // removal shifts positions.
        phoneAdapter.removeItem(position);
    }

    /** 电话号码在列表的输入框里编辑，先读回到数据 */
    private void readPhones() {
        // Pairs child i with item i and stops at the smaller count; for example, with 3 items and
        // 2 child views, only the first two items are updated.
        for (int i = 0; i < phoneList.getChildCount() && i < phoneAdapter.getCount(); i++) {
            EditText number = (EditText) phoneList.getChildAt(i).findViewById(R.id.tv_PhoneNumber);
            phoneAdapter.getItem(i).setValue(number.getText().toString().trim());
        }
    }

    private void loadAreas(String orgcode) {
        JsonBuilder json = MyApplication.getInstance().getJsonBuilder();
        // Hierarchy is 1-based, so level 0 asks for 1 (provinces); orgcode is the parent's code.
        json.put("hierarchy", addressLevel + 1);
        json.put("orgcode", orgcode);
        HttpMethods.getInstance().postJson(new ProgressSubscriber(new SubscriberOnNextListener<List<AddressIDModel>>() {
            @Override
            public void onNext(List<AddressIDModel> areas) {
                showAddressDialog(areas);
            }

            @Override
            public void onError(String msg) {
                showToast(msg);
            }
        }, this, new TypeToken<HttpResult<List<AddressIDModel>>>() {
        }.getType()), "v3/area/getarea", json);
    }

    private void showAddressDialog(List<AddressIDModel> areas) {
        // The dialog is built once and then reused; because its listeners read addressLevel at
        // click time, they follow the current level.
        if (addressDialog == null) {
            addressDialog = new CheckAddressTypesDialog(this, R.style.popup_dialog_style);
            addressDialog.show();
            addressDialog.setTitleText("所在地区");
            addressDialog.setClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closing only hides the dialog and leaves the committed region and area text
                    // unchanged.
                    addressDialog.dismiss();
                }
            });
            addressDialog.setItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    addressDialog.setSelectedName(addressLevel, position);
                    pickedNames[addressLevel] = addressDialog.getAddressName(position);
                    pickedCodes[addressLevel] = addressDialog.getOrgCode(position);
                    // At level 0 or 1, a pick moves one level down and loads that pick's children.
                    // For example, a province picked at level 0 sets addressLevel to 1 and calls
                    // loadAreas(pickedCodes[0]), which asks for hierarchy 2.
                    if (addressLevel < 2) {
                        addressLevel++;
                        addressDialog.setTabSelected(addressLevel);
                        loadAreas(pickedCodes[addressLevel - 1]);
                    } else {
                        // On the area pick, all three picks are committed together and then shown.
                        System.arraycopy(pickedNames, 0, levelNames, 0, 3);
                        System.arraycopy(pickedCodes, 0, levelCodes, 0, 3);
                        tvArea.setText(levelNames[0] + " > " + levelNames[1] + " > " + levelNames[2]);
                        addressDialog.dismiss();
                    }
                }
            });
        } else {
            addressDialog.show();
        }
        // Runs for both a new and a reused dialog, so the tab and list always show the level being
        // loaded.
        addressDialog.setTabSelected(addressLevel);
        addressDialog.setAddressTypes(areas, -1);
    }

    private void showLabels() {
        // Clears the old chips first, so a replaced label list leaves nothing stale behind.
        selectedLabel.removeAllViews();
        for (ClientSelectLabelBean label : labels) {
            TextView text = new TextView(this);
            text.setBackgroundResource(R.drawable.client_addpersoner_gray_bg);
            text.setPadding(15, 5, 15, 5);
            text.setText(label.getName());
            selectedLabel.addView(text);
        }
    }

    private void save() {
        // Reads the phone rows first, so numbers still sitting in the input boxes are included.
        readPhones();
        JSONArray linkman = new JSONArray();
        JSONArray labelArray = new JSONArray();
        try {
            for (AddPhoneBean phone : phoneAdapter.getItems()) {
                // Empty numbers are skipped; each kept number becomes a linkman carrying the
                // client's name, its type key and name, and leading "1".
                if (!StringUtils.isEmpty(phone.getValue())) {
                    linkman.put(new JSONObject().put("name", etName.getText().toString().trim())
                            .put("phone", phone.getValue()).put("linktype", phone.getKey())
                            .put("linktype_name", phone.getChinese()).put("leading", "1"));
                }
            }
            // Labels pass through Gson's JSON into an org.json array; if a JSONException occurs,
            // the stack trace is printed and the arrays built so far are still sent.
            labelArray = new JSONArray(new Gson().toJson(labels));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonBuilder json = MyApplication.getInstance().getJsonBuilder();
        json.put("id", clientId == null ? "" : clientId);
        json.put("custom_type", "2");
        json.put("name", etName.getText().toString().trim());
        json.put("address", etAddress.getText().toString());
        json.put("provinceno", levelCodes[0] == null ? "" : levelCodes[0]);
        json.put("cityno", levelCodes[1] == null ? "" : levelCodes[1]);
        json.put("areano", levelCodes[2] == null ? "" : levelCodes[2]);
        json.putArray("linkman", linkman);
        json.putArray("label", labelArray);
        HttpMethods.getInstance().postJson(new ProgressSubscriber(new SubscriberOnNextListener<MessageBean>() {
            @Override
            public void onNext(MessageBean message) {
                showToast(message.getMsg());
                // On success, the message is toasted, a "main_client" broadcast with success=true
                // is sent, the same intent is set as the RESULT_OK result, and the screen finishes
                // through AppManager.
                Intent intent = new Intent("main_client");
                intent.putExtra("success", true);
                sendBroadcast(intent);
                setResult(RESULT_OK, intent);
                AppManager.getAppManager().finishActivity(Client_AddPersonerClients_Activity.this);
            }

            @Override
            public void onError(String msg) {
                showToast(msg);
            }
        }, this, new TypeToken<HttpResult<MessageBean>>() {
        }.getType()), "v3/customer/save", json);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled screen or a missing intent is ignored for both request codes.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == 10) {
            labels = (List<ClientSelectLabelBean>) data.getSerializableExtra("list");
            showLabels();
        } else if (requestCode == 20) {
            readPhones();
            // The row position defaults to 0 when missing; that row's type key and display name
            // are replaced, and its number is read back first so it is kept.
            AddPhoneBean phone = phoneAdapter.getItem(data.getIntExtra("position", 0));
            phone.setKey(data.getStringExtra("key"));
            phone.setChinese(data.getStringExtra("name").trim());
            phoneAdapter.notifyDataSetChanged();
        }
    }
}
