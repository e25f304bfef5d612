/*
 * Screen for creating a new company client or editing an existing one, then saving or deleting it
 * through HTTP requests. onCreate picks the mode from the intent. A "name" extra locks the company
 * name field; otherwise a serialized "bean" prefills the form through fillClientDetail, and an
 * empty "id" means a new client. Company type and industry options come from one attributes
 * request and are picked in a drop-down popup. The region is picked province, then city, then area
 * in a bottom dialog, with each level's list fetched once and cached by its parent org code, and
 * labels come back as a result from a separate selection screen. On success, save and delete both
 * broadcast a "main_client" intent, return RESULT_OK and close the screen.
 */
package com.eltelin.erp.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.eltelin.erp.dialog.CheckAddressTypesDialog;
import com.eltelin.erp.entity.AddressIDModel;
import com.eltelin.erp.entity.ClientDetailTopDetail;
import com.eltelin.erp.entity.ClientSelectLabelBean;
import com.eltelin.erp.entity.Client_AddCompany_BusinessAndIndustry_Bean;
import com.eltelin.erp.entity.HttpResult;
import com.eltelin.erp.entity.MessageBean;
import com.eltelin.erp.http.HttpMethods;
import com.eltelin.erp.http.subscribers.ProgressSubscriber;
import com.eltelin.erp.http.subscribers.SubscriberOnNextListener;
import com.eltelin.erp.util.JsonBuilder;
import com.eltelin.erp.view.FixedPopupWindow;
import com.eltelin.erp.view.MyViewGroup;
import com.telrodex.common.AppManager;
import com.telrodex.util.StringUtils;
import com.zf.iosdialog.widget.AlertDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/* 新建客户（包含编辑）
* */
public class Client_AddClients_New_Activity extends BaseActivity {


    @InjectView(R.id.back_text)
    TextView backText;
    @InjectView(R.id.right_title)
    TextView rightTitle;
    @InjectView(R.id.tv_title)
    TextView tvTitle;

    @InjectView(R.id.selected_Label)
    MyViewGroup selectedLabel;

    /**
     * Created lazily by showAddressDialog on the first region response, in the same callback that
     * caches the province list under -1.
     */
    CheckAddressTypesDialog addressDialog;

    @InjectView(R.id.tv_CompanyName)
    EditText tvCompanyName;
    @InjectView(R.id.tv_CompanyCode)
    EditText tvCompanyCode;
    @InjectView(R.id.cb_CompanyType)
    CheckBox cbCompanyType;
    @InjectView(R.id.cb_CompanyAddress)
    TextView cbCompanyAddress;
    @InjectView(R.id.cb_Companyndustry)
    CheckBox cbCompanyndustry;
    @InjectView(R.id.et_Address)
    EditText etAddress;
    @InjectView(R.id.ll_Label)
    ImageView llLabel;
    @InjectView(R.id.iv_Label)
    ImageView ivLabel;
    @InjectView(R.id.tv_delete)
    TextView tvDelete;
    @InjectView(R.id.top_ScrollView)
    ScrollView topScrollView;


    private AddCompanyBusinessListPopViewAdapter popAdapter;
    private View popView;
    /**
     * Replaced by a new instance on every showBusinessPopup call, so it always refers to the popup
     * currently shown.
     */
    private FixedPopupWindow popupWindow;
    /**
     * Rows highlighted when the type or industry popup reopens. They are set only by a pick inside
     * the popup, so a prefilled or defaulted value is not highlighted.
     */
    private String selectedBusinessId;
    private String selectedIndustryId;
    /**
     * Smoothly scrolls the form back to the top when a message with what 0 arrives; any other code
     * only reaches the default handling.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0: {
                    topScrollView.smoothScrollTo(0, 0);
                }
                break;
            }
            super.handleMessage(msg);
        }
    };
    /**
     * 所有选择的标签
     */
    private List<ClientSelectLabelBean> labels = new ArrayList<ClientSelectLabelBean>();
    /**
     * 编辑地址
     */
    private String provinceId = "";
    /**
     * provinceId, cityId and areaId hold the org codes picked in the region dialog during
     * drill-down. They become the saved codes only once an area is picked, so closing the dialog
     * halfway keeps the previous region.
     */
    private String cityId = "";
    private String areaId = "";
    private String provinceName = "";
    private String cityName = "";
    private String areaName = "";
    /**
     * Committed region codes sent on save as provinceno, cityno and areano. They are filled either
     * from the edited bean or from a completed pick in the dialog.
     */
    private String provinceCode = "";
    private String cityCode = "";
    private String areaCode = "";
    /**
     * Display names of the committed region, copied from the in-progress names when an area is
     * picked.
     */
    private String provinceText = "";
    private String cityText = "";
    private String areaText = "";

    /**
     * Row positions last picked at each level. Switching back to an earlier tab passes them to the
     * dialog to highlight the previous choice.
     */
    int provinceIndex;
    int cityIndex;
    int areaIndex;

    /**
     * 各级地址缓存，key 为上级 orgcode，省级为 -1
     */
    Map<Integer, List<AddressIDModel>> addressCache = new HashMap<>();
    private SubscriberOnNextListener attrackListener; //获取公司属性的
    private SubscriberOnNextListener pendingListener;
    private SubscriberOnNextListener areaListener; //获取各级地址

    /**
     * Sent as "business" and "trade" on save. They stay empty until a prefill, a server default or
     * a popup pick sets them.
     */
    private String businessId = "";
    private String industryId = "";
    /**
     * Set to 1 when the attributes response arrives.
     */
    private int dataLoaded = 0; //是否加载过企业属性

    private ClientDetailTopDetail clientDetail;
    SubscriberOnNextListener saveListener;
    private String companyName = "";
    /**
     * An empty string means a new client: the title reads "add", and save sends an empty "id".
     */
    private String clientId = "";

    private SubscriberOnNextListener deleteListener;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.inject, which binds the annotated fields to
        // views in it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_client_addclients_new);
        ButterKnife.inject(this);
        rightTitle.setText("保存");
        rightTitle.setVisibility(View.VISIBLE);
        companyName = getIntent().getStringExtra("name"); //公司名称
        clientId = getIntent().getStringExtra("id");
        // A missing "id" extra is normalised to empty so the equals check below and saveClient
        // never see null.
        if (clientId == null)
            clientId = "";
        if (clientId.equals(""))
            tvTitle.setText("添加企业用户");
        else
            tvTitle.setText("编辑企业用户");
        // Caches each region response under a key that matches the level being browsed. The item
        // click advances addressLevel before it requests the next level, so level 0 stores
        // provinces under -1, level 1 stores cities under the chosen province code, and level 2
        // stores areas under the chosen city code. Example: picking a province with code 110000
        // sets addressLevel to 1 and requests hierarchy 2, so the city list is stored under key
        // 110000.
        areaListener = new SubscriberOnNextListener<List<AddressIDModel>>() {
            @Override
            public void onNext(List<AddressIDModel> addressIDModels) {
                //加入缓存
                switch (addressLevel) {
                    case 0:
                        addressCache.put(-1, addressIDModels);
                        break;
                    case 1:
                        addressCache.put(Integer.valueOf(provinceId), addressIDModels);
                        break;
                    case 2:
                        addressCache.put(Integer.valueOf(cityId), addressIDModels);
                        break;
                    case 3:
                        addressCache.put(Integer.valueOf(areaId), addressIDModels);
                        break;
                }

                // Each fresh response reopens the dialog with the new list scrolled to the top and
                // no row highlighted.
                showAddressDialog(addressIDModels);
            }

            @Override
            public void onError(String msg) {
                showToast(msg);
            }
        };

        attrackListener = new SubscriberOnNextListener<Client_AddCompany_BusinessAndIndustry_Bean>() {
            @Override
            public void onNext(Client_AddCompany_BusinessAndIndustry_Bean client_addCompany_businessAndIndustry_bean) {
                // Set on every successful response, even when the body is null.
                dataLoaded = 1;
                // Kept for the type and industry click handlers, which request the attributes
                // again while this is still null.
                businessAndIndustry = client_addCompany_businessAndIndustry_bean;
                if (businessAndIndustry != null) {
                    if (businessAndIndustry.getBusinesslist().size() > 0) {
                        // The first entry becomes the default only when the field is still blank.
                        // Values prefilled by fillClientDetail, which runs earlier in onCreate,
                        // are kept.
                        if (StringUtils.isEmpty(cbCompanyType.getText().toString())) { //如果没有已经设定过企业类型
                            businessId = businessAndIndustry.getBusinesslist().get(0).getId();
                            cbCompanyType.setText(businessAndIndustry.getBusinesslist().get(0).getName());
                        }
                    }
                    if (businessAndIndustry.getIndustrylist().size() > 0) {
                        if (StringUtils.isEmpty(cbCompanyndustry.getText().toString())) { //如果没有已经设定过所处行业
                            industryId = businessAndIndustry.getIndustrylist().get(0).getId();
                            cbCompanyndustry.setText(businessAndIndustry.getIndustrylist().get(0).getName());
                        }
                    }
                }
            }

            @Override
            public void onError(String msg) {
                showToast(msg);
            }
        };

        // On success, shows the server message and broadcasts "main_client" with success=true. It
        // then returns RESULT_OK with the same intent and closes this screen.
        saveListener = new SubscriberOnNextListener<MessageBean>() {
            @Override
            public void onNext(MessageBean message) {
                showToast(message.getMsg());
                Intent intent = new Intent();
                intent.putExtra("success", true);
                intent.setAction("main_client");
                sendBroadcast(intent);
                setResult(RESULT_OK, intent);
                AppManager.getAppManager().finishActivity(Client_AddClients_New_Activity.this);
            }

            @Override
            public void onError(String msg) {
                showToast(msg);
            }
        };

        // Works like the save callback but adds delete=true. It also closes
        // ClientDetailNewActivity, so the detail screen of the removed client does not stay open.
        deleteListener = new SubscriberOnNextListener<MessageBean>() {
            @Override
            public void onNext(MessageBean message) {
                showToast(message.getMsg());
                Intent intent = new Intent();
                intent.putExtra("success", true);
                intent.putExtra("delete", true);
                intent.setAction("main_client");
                sendBroadcast(intent);
                setResult(RESULT_OK, intent);
                AppManager.getAppManager().finishActivity(Client_AddClients_New_Activity.this);
                AppManager.getAppManager().finishActivityByClass(ClientDetailNewActivity.class);
            }

            @Override
            public void onError(String msg) {
                showToast(msg);
            }
        };

        // With a name passed in, the field shows it but cannot be edited or focused. The else
        // branch is edit mode and reads a ClientDetailTopDetail from the "bean" extra.
        if (companyName != null && companyName.length() > 0) {
            tvCompanyName.setText(companyName);
            tvCompanyName.setEnabled(false);
            tvCompanyName.setFocusable(false);
            tvCompanyName.setFocusableInTouchMode(false);
        } else {
            clientDetail = (ClientDetailTopDetail) getIntent().getSerializableExtra("bean");
            fillClientDetail();
        }

        // Requested after the prefill, so the blank check in attrackListener sees the prefilled
        // type and industry.
        loadCompanyAttributes(); //加载企业属性


    }

    /**
     * Copies the edited client into the form and the state fields. The region is used only if all
     * three levels have non-empty names, joined with "/". Its codes come from the bean's orgcodes,
     * so saving without reopening the dialog sends the existing region.
     */
    private void fillClientDetail() {
        tvCompanyName.setText(clientDetail.getName());
        // Puts the cursor after the last character of the name.
        tvCompanyName.setSelection(clientDetail.getName().length()); //将焦点移到末尾
        tvCompanyCode.setText(clientDetail.getCreditno());
        etAddress.setText(clientDetail.getAddress());
        if (clientDetail.getProvince() != null && clientDetail.getCity() != null && clientDetail.getArea() != null && clientDetail.getProvince().getName() != null && !clientDetail.getProvince().getName().equals("") && clientDetail.getCity().getName() != null && !clientDetail.getCity().getName().equals("") && clientDetail.getArea().getName() != null && !clientDetail.getArea().getName().equals("")) {
            cbCompanyAddress.setText(clientDetail.getProvince().getName() + "/" + clientDetail.getCity().getName() + "/" + clientDetail.getArea().getName());
            provinceText = clientDetail.getProvince().getName();
            cityText = clientDetail.getCity().getName();
            areaText = clientDetail.getArea().getName();
            provinceCode = clientDetail.getProvince().getOrgcode();
            cityCode = clientDetail.getCity().getOrgcode();
            areaCode = clientDetail.getArea().getOrgcode();
        }
        if (clientDetail.getBusiness() != null) {
            businessId = clientDetail.getBusiness().getId();
            cbCompanyType.setText(clientDetail.getBusiness().getName());
        }
        if (clientDetail.getTrade() != null) {
            industryId = clientDetail.getTrade().getId();
            cbCompanyndustry.setText(clientDetail.getTrade().getName());
        }
        // labels now refers to the bean's own list. Later label results clear and refill that same
        // list object.
        if (clientDetail.getLabel() != null && clientDetail.getLabel().size() > 0) {
            labels = clientDetail.getLabel();
            refreshLabelViews();
        }

        // A loaninfo of 1 hides the delete button; any other value shows it.
        if (clientDetail.getLoaninfo() == 1) { //已经贷款用户不能删除用户
            tvDelete.setVisibility(View.GONE);
        } else {
            tvDelete.setVisibility(View.VISIBLE);
        }
    }


    /**
     * One handler for all clickable fields, dispatched by view id.
     */
    @OnClick({R.id.cb_CompanyAddress, R.id.cb_CompanyType, R.id.cb_Companyndustry, R.id.iv_Label, R.id.right_title, R.id.tv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_delete: //删除用户
                // Deletion runs only after the positive button is pressed; the negative button
                // does nothing, and the dialog builder handles closing.
                AlertDialog deleleTipDialog = new AlertDialog(Client_AddClients_New_Activity.this).builder().setTitle("温馨提示").
                        setMsg("确定删除客户吗?").setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }).setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteClient();
                    }
                });
                deleleTipDialog.show();
                break;
            case R.id.cb_CompanyAddress: //所在地区
                // A cached province list means showAddressDialog has already created the dialog,
                // so it is reshown in its last state. Otherwise provinces are fetched first with
                // no parent code and hierarchy 1.
                if (addressCache.get(-1) != null) {
                    addressDialog.show();
                } else {
                    loadAreas(-1, 1);
                }
                break;
            case R.id.cb_CompanyType: //企业类型
                // A non-empty list opens the popup. A null bean means the attributes request has
                // not succeeded yet, so it is sent again; an empty list only shows a toast.
                if (businessAndIndustry != null && businessAndIndustry.getBusinesslist().size() > 0)
                    showBusinessPopup(cbCompanyType, businessAndIndustry.getBusinesslist());
                else {
                    if (businessAndIndustry == null) //重新加载
                        loadCompanyAttributes();
                    else
                        showToast("暂无企业类型");
                }
                break;
            case R.id.cb_Companyndustry: //所属行业
                if (businessAndIndustry != null && businessAndIndustry.getIndustrylist().size() > 0)
                    showBusinessPopup(cbCompanyndustry, businessAndIndustry.getIndustrylist());
                else {
                    if (businessAndIndustry == null) //重新加载
                        loadCompanyAttributes();
                    else
                        showToast("暂无所属行业");
                }
                break;
            case R.id.iv_Label: //选择标签
                // The current labels go to the selection screen. Request code 10 is matched in
                // onActivityResult.
                Intent intent = new Intent(this, Client_SelectLabel_Activity.class);
                intent.putExtra("list", (Serializable) labels);
                startActivityForResult(intent, 10);
                break;
            case R.id.right_title: //保存
                // The company name is the only required field, and the field's hint text doubles
                // as the error message.
                if (tvCompanyName.getText().toString().equals("")) {
                    showToast(tvCompanyName.getHint().toString());
                } else {
                    saveClient();
                }
                break;
        }
    }

    /**
     * Sends the client id as "cid" to the delete endpoint; deleteListener handles the reply.
     */
    void deleteClient() {
        JsonBuilder jsonHashMap = MyApplication.getInstance().createJsonBuilder();
        jsonHashMap.put("cid", clientId);
        HttpMethods.getInstance().request(new ProgressSubscriber(deleteListener,
                        this, new TypeToken<HttpResult<MessageBean>>() {
                }.getType()),
                "v3/customer/del", jsonHashMap);
    }

    /**
     * Requests one level of regions: hierarchy 1 for provinces, 2 for cities and 3 for areas. An
     * orgcode of -1 means no parent and is sent as an empty string. The reply goes to
     * areaListener, which files it by the current addressLevel, so addressLevel must already match
     * the level requested.
     */
    void loadAreas(int orgcode, int hierarchy) { //加载下一级地区
        JsonBuilder jsonHashMap = MyApplication.getInstance().createJsonBuilder();
        jsonHashMap.putInt("hierarchy", hierarchy);
        if (orgcode == -1)
            jsonHashMap.put("orgcode", "");
        else
            jsonHashMap.put("orgcode", String.valueOf(orgcode));
        HttpMethods.getInstance().request(new ProgressSubscriber(areaListener,
                        this, new TypeToken<HttpResult<List<AddressIDModel>>>() {
                }.getType()),
                "v3/area/getarea", jsonHashMap);
    }

    /**
     * Requests the company type and industry lists with only what createJsonBuilder supplies;
     * attrackListener stores them and fills defaults.
     */
    void loadCompanyAttributes() { //加载企业属性
        JsonBuilder jsonHashMap = MyApplication.getInstance().createJsonBuilder();
        HttpMethods.getInstance().request(new ProgressSubscriber(attrackListener,
                        this, true, new TypeToken<HttpResult<Client_AddCompany_BusinessAndIndustry_Bean>>() {
                }.getType()),
                "v3/customer/getattrack", jsonHashMap);
    }

    /**
     * Sends the whole form in one request. An empty "id" creates a client and a non-empty one
     * updates it. Region codes are the committed ones, not a half-finished pick in the dialog.
     */
    void saveClient() {
        JsonBuilder jsonHashMap = MyApplication.getInstance().createJsonBuilder();
        if (clientId == null) clientId = "";
        jsonHashMap.put("id", clientId);
        jsonHashMap.put("name", tvCompanyName.getText().toString());
        jsonHashMap.put("business", businessId);
        jsonHashMap.put("trade", industryId);
        jsonHashMap.put("address", etAddress.getText().toString());
        jsonHashMap.put("provinceno", provinceCode);
        jsonHashMap.put("cityno", cityCode);
        jsonHashMap.put("areano", areaCode);
        jsonHashMap.put("creditno", tvCompanyCode.getText().toString());
        jsonHashMap.putArray("label", buildLabelsJson());
        HttpMethods.getInstance().request(new ProgressSubscriber(saveListener,
                        this, true, new TypeToken<HttpResult<MessageBean>>() {
                }.getType()),
                "v3/customer/save", jsonHashMap);
    }

    /**
     * Null until the attributes request succeeds; the type and industry clicks check this to
     * decide between showing, reloading or a toast.
     */
    private Client_AddCompany_BusinessAndIndustry_Bean businessAndIndustry;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with request code 10 is handled, so a cancelled label screen leaves the
        // labels unchanged.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case 10://选择标签
                        if (data != null) {
                            // Clearing and refilling keeps the same list object instead of
                            // replacing the reference.
                            labels.clear();
                            labels.addAll((List<ClientSelectLabelBean>) data.getSerializableExtra("list"));
                            refreshLabelViews();
                        }
                        break;
                }
                break;
        }
    }

    /**
     * Shows the placeholder image when there are no labels, or the label group otherwise. It then
     * rebuilds one gray chip per label from scratch, so repeated calls never duplicate chips.
     */
    private void refreshLabelViews() {
        if (labels.size() > 0) {
            llLabel.setVisibility(View.GONE);
            selectedLabel.setVisibility(View.VISIBLE);
        } else {
            llLabel.setVisibility(View.VISIBLE);
            selectedLabel.setVisibility(View.GONE);
        }

        // The array only holds each new view while its style is set; the group keeps the views.
        TextView[] textView = new TextView[labels.size()];
        selectedLabel.removeAllViews();
        for (int i = 0; i < labels.size(); i++) {
            TextView groupTextView = new TextView(this);// 创建textView 并赋值
            groupTextView.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // Margins and padding are raw pixel values, not dp.
            layoutParams.setMargins(10, 10, 10, 10);
            groupTextView.setLayoutParams(layoutParams);
            textView[i] = groupTextView;
            textView[i]
                    .setBackgroundResource(R.drawable.client_addpersoner_gray_bg);
            // 设置padding
            groupTextView.setPadding(15, 5, 15, 5);
            textView[i].setTextColor(getResources().getColor(
                    R.color.black_323232));
            textView[i].setCompoundDrawablePadding(14);
            textView[i].setText(labels.get(i).getName()); // 将遍历的每条数据赋值给标签内容
            // Each chip is tagged with its index in labels.
            textView[i].setTag(i);
            selectedLabel.addView(textView[i]);
        }

    }

    // 0 省 1 市 2 区
    int addressLevel = 0;

    /**
     * 选择所在地区
     */
    private void showAddressDialog(List<AddressIDModel> addressID) { //逐级选择省、市、区
        // The first call creates the bottom dialog, with outside-tap cancel and its animation, and
        // shows it. Later calls only reshow the same instance.
        if (addressDialog == null) {
            addressDialog = new CheckAddressTypesDialog(Client_AddClients_New_Activity.this,
                    R.style.popup_dialog_style);
            final Window window = addressDialog.getWindow();
            window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            window.setWindowManager(
                    (WindowManager) getSystemService(WINDOW_SERVICE), null, null);
            addressDialog.setCanceledOnTouchOutside(true);
            window.setWindowAnimations(R.style.ContactAnimationPreview);
            addressDialog.show();
            addressDialog.setTitleText("所在地区");
        } else {
            addressDialog.show();
        }
        // -1 means no row is highlighted for a newly loaded list.
        addressDialog.setAddressTypes(addressID, -1); //一开始不需要定位
        addressDialog.scrollToTop();

        // Both listeners are registered again on every call and replace the previous ones.
        addressDialog.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.image_close: //关闭
                        addressDialog.dismiss();
                        break;
                    // Tab taps go back to a cached level and highlight the last pick there. The
                    // city and area tabs look up lists by the province and city codes already
                    // picked.
                    case R.id.tv1: // 地区
                        addressLevel = 0;
                        addressDialog.setTabSelected(addressLevel);
                        addressDialog.setAddressTypes(addressCache.get(-1), provinceIndex); //定位省级
                        break;
                    case R.id.tv2:
                        addressLevel = 1;
                        addressDialog.setTabSelected(addressLevel);
                        addressDialog.setAddressTypes(addressCache.get(Integer.valueOf(provinceId)), cityIndex); //定位城市
                        break;
                    case R.id.tv3:
                        addressLevel = 2;
                        addressDialog.setTabSelected(addressLevel);
                        addressDialog.setAddressTypes(addressCache.get(Integer.valueOf(cityId)), areaIndex); //定位区级
                        break;
                }

            }
        });

        addressDialog.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) { //判断是哪一级地址，如果已经到区级就关闭弹窗
                // Each pick records the row and code for its level and moves one level down,
                // except at the area level, which ends the selection.
                addressDialog.selectPosition(position);
                if (addressLevel == 0) { //省级
                    addressDialog.setSelectedName(addressLevel, position);
                    provinceIndex = position;
                    provinceId = addressDialog.getOrgCode(position);
                    provinceName = addressDialog.getAddressName(position);
                    addressLevel++;
                    addressDialog.setTabSelected(addressLevel);
                    // The next level is fetched only if its list is not cached yet; a cached list
                    // is shown at once with no highlight.
                    if (addressCache.get(Integer.valueOf(addressDialog.getOrgCode(position))) == null)
                        loadAreas(Integer.valueOf(addressDialog.getOrgCode(position)), 2);
                    else {
                        int orgcode = Integer.valueOf(addressDialog.getOrgCode(position));
                        addressDialog.setAddressTypes(addressCache.get(orgcode), -1);
                    }

                } else if (addressLevel == 1) { //市级
                    addressDialog.setSelectedName(addressLevel, position);
                    cityIndex = position;
                    cityId = addressDialog.getOrgCode(position);
                    cityName = addressDialog.getAddressName(position);
                    addressLevel++;
                    addressDialog.setTabSelected(addressLevel);
                    if (addressCache.get(Integer.valueOf(addressDialog.getOrgCode(position))) == null)
                        loadAreas(Integer.valueOf(addressDialog.getOrgCode(position)), 3);
                    else {
                        int orgcode = Integer.valueOf(addressDialog.getOrgCode(position));
                        addressDialog.setAddressTypes(addressCache.get(orgcode), -1);
                    }
                } else if (addressLevel == 2) { //到达区级
                    // Picking an area commits the in-progress codes and names and writes the
                    // label. For example, picks A, B and C show "A > B > C" and fill provinceCode,
                    // cityCode and areaCode for the next save.
                    addressDialog.setSelectedName(addressLevel, position);
                    areaIndex = position;
                    areaId = addressDialog.getOrgCode(position);
                    areaName = addressDialog.getAddressName(position);
                    provinceCode = provinceId;
                    cityCode = cityId;
                    areaCode = areaId;
                    provinceText = provinceName;
                    cityText = cityName;
                    areaText = areaName;
                    cbCompanyAddress.setText(provinceText + " > " + cityText + " > "
                            + areaText);
                    addressDialog.dismiss();
                }
            }
        });
    }

    /**
     * Builds a new full-screen popup below the given field that lists data. A tag of "101" marks
     * the company type field; any other tag is treated as the industry field. A pick stores the
     * id, sets the highlight, closes the popup and shows the picked name in the field.
     */
    private void showBusinessPopup(final CheckBox checkBox, final List<ClientSelectLabelBean> data) {// 弹出浮在上面的选择框
        popView = LayoutInflater.from(this).inflate(
                R.layout.shaixuan_top_popview, null);
        ListView popListView = (ListView) popView
                .findViewById(R.id.xinpin_top_popview_listview);
        popAdapter = new AddCompanyBusinessListPopViewAdapter(this);
        popListView.setAdapter(popAdapter);
        popAdapter.setItems(data);
        popListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                if (checkBox.getTag().equals("101")) { //101是企业类型
                    businessId = data.get(position).getId();
                    selectedBusinessId = ((ClientSelectLabelBean) popAdapter
                            .getItem(position)).getId();
                    popAdapter.setSelectedId(selectedBusinessId);
                } else { //所属行业
                    industryId = data.get(position).getId();
                    selectedIndustryId = ((ClientSelectLabelBean) popAdapter
                            .getItem(position)).getId();
                    popAdapter.setSelectedId(selectedIndustryId);
                }
                popupWindow.dismiss();
                checkBox.setText(data.get(position).getName());
                // Unchecks the field, which is used as the open or closed indicator of the
                // drop-down.
                checkBox.setChecked(false);

                if (position == 0) {
                    checkBox.setText(data.get(position).getName());
                } else if (position == 1) {
                    checkBox.setText(data.get(position).getName());
                }
            }
        });
        // 创建PopupWindow对象
        popupWindow = new FixedPopupWindow(popView, LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);
        // A transparent background drawable is set for the popup window.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        // 显示在选择框下面
        popupWindow.showAsDropDown(checkBox);
        popupWindow.setAnimationStyle(R.style.PopupAnimation); //设置弹窗动画
        // Highlights the row picked last time for this field, if any.
        if (checkBox.getTag().equals("101")) {
            popAdapter.setSelectedId(selectedBusinessId);
        } else {
            popAdapter.setSelectedId(selectedIndustryId);
        }
        // 添加pop窗口关闭事件
        popupWindow.getContentView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                popupWindow.dismiss();
                checkBox.setChecked(false);
                return true;
            }
        });
        // However the popup closes, the field ends unchecked.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                checkBox.setChecked(false);
            }
        });

    }

    /**
     * Turns each label into an object with "id" and "name" in list order. An empty list gives an
     * empty array. A JSONException stops the loop and returns the labels added so far.
     */
    private JSONArray buildLabelsJson() {
        JSONArray jsonArray = new JSONArray();
        if (labels.size() > 0) {
            try {
                for (ClientSelectLabelBean clientSelectLabelBean : labels) {
                    JSONObject label = new JSONObject();
                    label.put("id", clientSelectLabelBean.getId());
                    label.put("name", clientSelectLabelBean.getName());
                    jsonArray.put(label);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return jsonArray;
    }
}
