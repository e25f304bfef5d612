/*
 * Creates or edits a company client: it collects a name, credit number, company type, industry, a
 * three-level province/city/area address, labels and contacts, then posts them all to the customer
 * save endpoint in one request. Intent extras set the mode: an "id" makes it an edit, a non-empty
 * "name" locks the name field, and otherwise a serialized client detail prefills the form. Type
 * and industry options are fetched at start and picked in a drop-down popup. Addresses are fetched
 * one level at a time into addressCache and picked in a bottom dialog, while labels and contacts
 * come back from two child activities through onActivityResult. A successful save broadcasts
 * "main_client", returns RESULT_OK and closes the screen.
 */
package com.eltelin.erp.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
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
import com.eltelin.erp.adapter.ClientAddCompanyContactsAdapter;
import com.eltelin.erp.dialog.CheckAddressTypesDialog;
import com.eltelin.erp.entity.AddCompanyContactsBean;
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
import com.eltelin.erp.view.CustomListView;
import com.eltelin.erp.view.FixedPopupWindow;
import com.eltelin.erp.view.MyViewGroup;
import com.eltelin.erp.view.SwipeMenuLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Also serves as the contacts adapter's delete callback (onDelete), so a swipe-delete in the list
 * edits the contacts list owned here.
 */
public class Client_AddClients_Activity extends BaseActivity implements ClientAddCompanyContactsAdapter.ModifyCountInterface {

    /**
     * Positions picked in the province, city and area lists. They are handed back to the dialog
     * when the user taps a level tab, so the earlier choice can be shown again. They start at 0
     * and are only ever changed by an item tap.
     */
    int firstSelectedIndex, secondSelectedIndex,thirdSelectedIndex;

    @InjectView(R.id.back_text)
    TextView backText;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.tv_Save)
    TextView tvSave;
    @InjectView(R.id.tv_CompanyName)
    EditText tvCompanyName;
    @InjectView(R.id.cb_CompanyType)
    CheckBox cbCompanyType;
    @InjectView(R.id.tv_CompanyCode)
    EditText tvCompanyCode;
    @InjectView(R.id.cb_Companyndustry)
    CheckBox cbCompanyndustry;
    /**
     * Shows the confirmed address, and tapping it opens the address picker.
     */
    @InjectView(R.id.cb_CompanyAddress)
    TextView cbCompanyAddress;

    /**
     * Created lazily on the first address response and reused after that. The address tap handler
     * may call show() on it whenever the top-level list is cached, which is safe because the same
     * response fills that cache and then creates the dialog.
     */
    CheckAddressTypesDialog addressDialog;

    @InjectView(R.id.et_Address)
    EditText etAddress;
    /**
     * Cleared and rebuilt by refreshLabels, with one TextView chip per label.
     */
    @InjectView(R.id.selected_Label)
    MyViewGroup selectedLabel;
    @InjectView(R.id.select_ListView)
    CustomListView selectListView;
    @InjectView(R.id.ll_Label)
    LinearLayout llLabel;
    @InjectView(R.id.iv_Label)
    ImageView ivLabel;
    @InjectView(R.id.ll_Contacts)
    LinearLayout llContacts;
    @InjectView(R.id.iv_SelectContacts)
    ImageView ivSelectContacts;

    @InjectView(R.id.top_ScrollView)
    ScrollView topScrollView;

    //消息0 时滚动到顶部
    Handler handler = new Handler() {
        // The no-argument Handler constructor binds to the looper of the thread that builds the
        // activity, so this runs on the main thread. Message codes other than 0 are ignored.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    topScrollView.smoothScrollTo(0, 0);
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Set only when no "name" extra is given, and it is the single source for fillFormFromDetail.
     */
    private ClientDetailTopDetail clientDetail;

    /**
     * The current label selection. It is sent to the label picker as the starting point, replaced
     * wholesale by the picker's result, and serialized by buildLabelJson. In edit mode the
     * reference is swapped for the detail's own list.
     */
    private List<ClientSelectLabelBean> labels = new ArrayList<>();

    //选中的Pop的Id
    private String selectedBusinessPopId;
    /**
     * Both ids outlive each popup, so a newly built popup adapter can highlight the last choice.
     * They are set only by a tap in the popup, not by fillFormFromDetail.
     */
    private String selectedIndustryPopId;

    //待确定给ProvinceCode
    private String pendingProvinceCode = "";
    //待确定给 CityCode
    private String pendingCityCode = "";
    //待确定给 AreaCode
    private String pendingAreaCode = "";
    //待确定给 ProvinceName
    private String pendingProvinceName = "";
    //待确定给 CityName
    private String pendingCityName = "";
    //待确定给 AreaName
    private String pendingAreaName = "";
    //确定的地址
    private String provinceCode = "";//省
    /**
     * The confirmed codes and names change only when an area is picked on the third level, and
     * then all six pending values are copied at once. Closing the dialog partway through leaves
     * the previous address and the save payload unchanged. In edit mode they are seeded from the
     * detail.
     */
    private String cityCode = "";//市
    private String areaCode = "";//区
    private String provinceName = "";
    private String cityName = "";
    private String areaName = "";

    /**
     * popView, popupWindow and businessPopAdapter are rebuilt on every showSelectPopup call, so
     * these fields hold only the most recent popup.
     */
    private View popView;
    private FixedPopupWindow popupWindow;
    /**
     * Address lists are keyed by the parent's org code parsed as an Integer, with -1 as the key
     * for the top-level list. For example, cities fetched after picking a province with code "42"
     * are stored under 42, and picking it again reads them from here. Org codes must therefore be
     * decimal integer strings.
     */
    Map<Integer, List<AddressIDModel>> addressCache = new HashMap<>();
    //等级
    int addressLevel = 0;
    //企业类型
    private String businessId = "";
    private AddCompanyBusinessListPopViewAdapter businessPopAdapter;
    //所属行业
    private String industryId = "";

    //0为未加载   1为加载结束
    private int businessDataLoaded = 0;
    //已添加的联系人
    private List<AddCompanyContactsBean> contacts = new ArrayList<>();
    private ClientAddCompanyContactsAdapter contactsAdapter;
    private String clientName = "";
    /**
     * Empty for a new client. It chooses the title and is sent as "id" on save.
     */
    private String clientId = "";

    /**
     * Reads the extras, builds the three response listeners, wires the contacts list, fills the
     * form and only then starts the type/industry request. The listeners have to exist first
     * because the request methods pass them straight into their subscribers.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_client_addclients);
        ButterKnife.inject(this);
        clientName = getIntent().getStringExtra("name");
        clientId = getIntent().getStringExtra("id");

        // A missing "id" extra becomes "", so the equals check below and the save payload never
        // see null.
        if (clientId == null)
            clientId = "";
        if (clientId.equals(""))
            tvTitle.setText("添加企业用户");
        else
            tvTitle.setText("编辑企业用户");

        // Files each fetched list under the key for the current level, then shows it. addressLevel
        // has already been advanced when a child list is requested, so at 0 this is the top-level
        // list, at 1 the cities go under pendingProvinceCode, and at 2 the areas go under
        // pendingCityCode.
        addressListener = new SubscriberOnNextListener<List<AddressIDModel>>() {
            @Override
            public void onNext(List<AddressIDModel> addressIDModelList) {

                switch (addressLevel){
                    case 0:
                        addressCache.put(-1,addressIDModelList);
                        break;
                    case 1:
                        addressCache.put(Integer.valueOf(pendingProvinceCode),addressIDModelList);
                        break;
                    case 2:
                        addressCache.put(Integer.valueOf(pendingCityCode),addressIDModelList);
                        break;
                    case 3:
                        addressCache.put(Integer.valueOf(pendingAreaCode),addressIDModelList);
                        break;
                    default:
                        break;
                }
                showAddressDialog(addressIDModelList);
            }

            @Override
            public void onError(String msg) {
                showToast(msg);
            }
        };

        businessIndustryListener = new SubscriberOnNextListener<Client_AddCompany_BusinessAndIndustry_Bean>() {
            @Override
            public void onNext(Client_AddCompany_BusinessAndIndustry_Bean bean) {
                // Only stores the data and sets the flag; nothing is displayed here. The next tap
                // on type or industry opens the popup from businessIndustryBean.
                businessDataLoaded = 1;
                businessIndustryBean = bean;
            }

            @Override
            public void onError(String msg) {
                showToast(msg);
            }
        };
        saveListener = new SubscriberOnNextListener<MessageBean>() {
            @Override
            public void onNext(MessageBean messageBean) {
                // On success, registered receivers get the "main_client" broadcast with
                // success=true. The same intent is then returned with result code -1, which equals
                // RESULT_OK, before the screen finishes.
                showToast(messageBean.getMsg());
                Intent intent = new Intent();
                intent.putExtra("success", true);
                intent.setAction("main_client");
                sendBroadcast(intent);
                setResult(-1, intent);
                finish();
            }

            @Override
            public void onError(String msg) {
                showToast(msg);
            }
        };

        //联系人 适配器
        contactsAdapter = new ClientAddCompanyContactsAdapter(this);
        //删除 点击时的监听
        contactsAdapter.setListener(this);
        selectListView.setAdapter(contactsAdapter);

        // A non-empty "name" means the company is fixed: the field is filled, made non-editable
        // and unfocusable, and no detail is read. Otherwise the "bean" extra is read as an
        // existing client detail.
        if (clientName != null && clientName.length() > 0) {
            tvCompanyName.setText(clientName);
            tvCompanyName.setEnabled(false);
            tvCompanyName.setFocusable(false);
            tvCompanyName.setFocusableInTouchMode(false);
        } else {
            clientDetail = (ClientDetailTopDetail) getIntent().getSerializableExtra("bean");
            fillFormFromDetail();
        }

        // Runs on every open. If it fails, tapping type or industry triggers it again.
        loadBusinessAndIndustry();
    }

    /**
     * Copies an existing client into the visible fields and into the ids and codes that saveClient
     * sends, so an unchanged edit resubmits the same values. The address is applied only when
     * province, city and area are all present with non-empty names; otherwise the confirmed
     * address fields stay "". Contacts and labels replace the field lists by reference and are
     * then redrawn.
     */
    private void fillFormFromDetail() {

        tvCompanyName.setText(clientDetail.getName());
        //设置游标到名称的末尾
        tvCompanyName.setSelection(clientDetail.getName().length());

        cbCompanyType.setText(clientDetail.getConfigbusiness_name());
        tvCompanyCode.setText(clientDetail.getCreditno());
        cbCompanyndustry.setText(clientDetail.getConfigindustry_name());
        etAddress.setText(clientDetail.getAddress());
        if (clientDetail.getProvince() != null && clientDetail.getCity() != null && clientDetail.getArea() != null) {
            if (clientDetail.getProvince().getName() != null && !clientDetail.getProvince().getName().equals("") && clientDetail.getCity().getName() != null && !clientDetail.getCity().getName().equals("") && clientDetail.getArea().getName() != null && !clientDetail.getArea().getName().equals("")) {
                // Shown with "/" separators here, whereas a fresh pick in the dialog shows " > ".
                cbCompanyAddress.setText(clientDetail.getProvince().getName() + "/" + clientDetail.getCity().getName() + "/" + clientDetail.getArea().getName());
                provinceName = clientDetail.getProvince().getName();
                cityName = clientDetail.getCity().getName();
                areaName = clientDetail.getArea().getName();

                provinceCode = clientDetail.getProvince().getOrgcode();
                cityCode = clientDetail.getCity().getOrgcode();
                areaCode = clientDetail.getArea().getOrgcode();
            }
        }

        // A missing business or industry object leaves its id as "", and saveClient sends that
        // value.
        if (clientDetail.getBusiness() != null) {
            businessId = clientDetail.getBusiness().getId();
        }
        if (clientDetail.getIgindustry() != null) {
            industryId = clientDetail.getIgindustry().getId();
        }

        if (clientDetail.getLinkman() != null && clientDetail.getLinkman().size() > 0) {
            contacts = clientDetail.getLinkman();
            refreshContacts();
        }

        if (clientDetail.getLabel() != null && clientDetail.getLabel().size() > 0) {
            labels = clientDetail.getLabel();
            refreshLabels();
        }

    }

    //添加企业客户类型 所属行业
    private Client_AddCompany_BusinessAndIndustry_Bean businessIndustryBean;
    private SubscriberOnNextListener businessIndustryListener;
    //保存 监听
    SubscriberOnNextListener saveListener;

    /**
     * One click handler for all the interactive controls, dispatched by view id.
     */
    @OnClick({R.id.iv_SelectContacts, R.id.iv_Label, R.id.cb_CompanyAddress, R.id.cb_CompanyType, R.id.cb_Companyndustry, R.id.tv_Save})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.tv_Save:
                // The name is the only required field. When it is empty, the field's hint text is
                // shown as the toast and nothing is sent.
                if (tvCompanyName.getText().toString().equals("")) {
                    showToast(tvCompanyName.getHint().toString());

                } else {
                    saveClient();
                }
                break;
            case R.id.cb_CompanyType:
                // There are three outcomes: options loaded and non-empty open the popup; options
                // never loaded start another fetch, and the user must tap again once it arrives;
                // options loaded but empty show a toast.
                if (businessIndustryBean != null && businessIndustryBean.getBusinesslist().size() > 0) {
                    showSelectPopup(cbCompanyType, businessIndustryBean.getBusinesslist());
                } else {
                    if (businessIndustryBean == null) {
                        //重新获取
                        loadBusinessAndIndustry();
                    } else {
                        showToast("暂无企业类型");
                    }
                }
                break;
            case R.id.cb_Companyndustry:

                if (businessIndustryBean != null && businessIndustryBean.getIndustrylist().size() > 0) {
                    showSelectPopup(cbCompanyndustry, businessIndustryBean.getIndustrylist());
                } else {
                    if (businessIndustryBean == null) {
                        //重新获取
                        loadBusinessAndIndustry();
                    } else {
                        showToast("暂无所属行业");
                    }
                }
                break;
            case R.id.iv_Label:
                Intent intent = new Intent(this, Client_SelectLabel_Activity.class);
                // The current labels go out as a Serializable list so the picker can start from
                // them. Request code 10 is matched in onActivityResult.
                intent.putExtra("list", (Serializable) labels);
                startActivityForResult(intent, 10);
                break;
            case R.id.iv_SelectContacts:
                Intent intent2 = new Intent(this, Client_AddClients_AddPeoper_Activity.class);
                // Request code 20, whose result carries one new contact under "bean".
                startActivityForResult(intent2, 20);
                break;

            case R.id.cb_CompanyAddress:
                //已有一级地址缓存
                if (addressCache.get(-1) != null){
                    // The dialog is shown again as it was left, including its list and
                    // addressLevel. Only the first open fetches the top level.
                    addressDialog.show();
                }else {
                    //从0级开始加载
                    loadAddressList(-1,1);
                }
                break;
        }
    }

    //加载地址
    void loadAddressList(int orgCode,int level){
        // Requests the children of orgCode at the given hierarchy level from v3/area/getarea,
        // where -1 means no parent and is sent as an empty orgcode. The hierarchy sent is one more
        // than addressLevel at the time of the call: 1 for the top level, 2 for the cities of a
        // province and 3 for the areas of a city. The reply goes to addressListener, which reads
        // addressLevel to choose the cache key.
        JsonBuilder json = MyApplication.getInstance().getJsonBuilder();
        json.put("hierarchy", level);
        if (orgCode == -1){
            json.put("orgcode","");
        }else {
            json.put("orgcode", String.valueOf(orgCode));
        }
        HttpMethods.getInstance().postJson(new ProgressSubscriber<List<AddressIDModel>>(addressListener, this, new TypeToken<HttpResult<List<AddressIDModel>>>() {}.getType()), "v3/area/getarea", json);
    }

    //加载企业类型 和 所属行业
    void loadBusinessAndIndustry() {
        // Posts without adding any fields to v3/customer/getattrack. The reply carries both the
        // company-type list and the industry list, and both are stored whole in
        // businessIndustryBean.
        JsonBuilder json = MyApplication.getInstance().getJsonBuilder();
        HttpMethods.getInstance().postJson(new ProgressSubscriber<Client_AddCompany_BusinessAndIndustry_Bean>(businessIndustryListener, this, true, new TypeToken<HttpResult<Client_AddCompany_BusinessAndIndustry_Bean>>() {
        }.getType()), "v3/customer/getattrack", json);
    }

    /**
     * Sends the whole form in one request to v3/customer/save: the id ("" for a new client), the
     * type and industry ids as "business" and "trade", the three confirmed address codes, the
     * credit number, and arrays for contacts and labels. Anything not selected goes as "", and an
     * empty list goes as an empty array. Success is handled by saveListener; a failure only shows
     * a toast and keeps the screen open.
     */
    void saveClient() {

        JsonBuilder json = MyApplication.getInstance().getJsonBuilder();
        if (clientId == null)
            clientId = "";
        json.put("id", clientId);
        json.put("name", tvCompanyName.getText().toString());
        json.put("business", businessId);
        json.put("trade", industryId);
        json.put("address", etAddress.getText().toString());
        json.put("provinceno",provinceCode);
        json.put("cityno",cityCode);
        json.put("areano",areaCode);
        json.put("creditno", tvCompanyCode.getText().toString());
        //联系人
        json.put("linkman", buildLinkmanJson());
        //客户标签
        json.put("label", buildLabelJson());

        HttpMethods.getInstance().postJson(new ProgressSubscriber<MessageBean>(saveListener, this, true, new TypeToken<HttpResult<MessageBean>>() {}.getType()), "v3/customer/save", json);

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 10:
                    if (data != null) {
                        labels.clear();
                        labels.addAll((List<ClientSelectLabelBean>) data.getSerializableExtra("list"));
                        refreshLabels();
                    }
                    break;
                case 20:
                    if (data != null) {
                        contacts.add((AddCompanyContactsBean) data.getSerializableExtra("bean"));
                        refreshContacts();
                    }
                    break;

            }
        }
    }

    /**
     * Hides the label row when there are no labels. It then removes all old chips and adds one
     * wrap-content TextView per label, in list order, with 10 px margins, 15/5 px padding, a gray
     * background and the label's index as its tag. A full rebuild is needed because the list can
     * be replaced wholesale.
     */
    private void refreshLabels() {

        if (labels.size() > 0) {
            llLabel.setVisibility(View.VISIBLE);
        } else {
            llLabel.setVisibility(View.GONE);
        }

        TextView[] lView = new TextView[labels.size()];
        selectedLabel.removeAllViews();
        for (int i = 0; i < labels.size(); i++) {
            TextView textView = new TextView(this);

            textView.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams lp3 = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);//创建一个LinearLayout.LayoutParams对象
            lp3.setMargins(10, 10, 10, 10);
            textView.setLayoutParams(lp3);

            lView[i] = textView;


            lView[i].setBackgroundResource(R.drawable.client_addpersoner_gray_bg);
            textView.setPadding(15, 5, 15, 5);
            lView[i].setTextColor(getResources().getColor(R.color.black_323232));
            lView[i].setCompoundDrawablePadding(14);


            lView[i].setText(labels.get(i).getName());
            lView[i].setTag(i);


            selectedLabel.addView(lView[i]);
        }
    }

    /**
     * Passes the current list to the adapter and shows the contacts block only when the list has
     * entries. It runs after every add, delete or replacement.
     */
    private void refreshContacts() {
        contactsAdapter.setItems(contacts);
        if (contacts.size() > 0) {
            llContacts.setVisibility(View.VISIBLE);
        } else {
            llContacts.setVisibility(View.GONE);
        }
    }

    //地址的回调
    private SubscriberOnNextListener addressListener;

    /**
     * On first use it creates the dialog, anchors it at the bottom and styles it; later calls just
     * show it again. It then loads the given list and scrolls to the top. Here -1 is passed where
     * tab switching passes a remembered index. Both listeners are set again on every call.
     */
    private void showAddressDialog(List<AddressIDModel> addressIDModelList) {
        if (addressDialog == null) {
            //参数二 style
            addressDialog = new CheckAddressTypesDialog(this, R.style.popup_dialog_style);
            Window window = addressDialog.getWindow();
            window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            WindowManager wm = (WindowManager) getSystemService(
                    Context.WINDOW_SERVICE);
            window.setWindowManager(wm, null, null);
            addressDialog.setCanceledOnTouchOutside(true);
            window.setWindowAnimations(R.style.ContactAnimationPreview);
            addressDialog.show();
            addressDialog.setTitleText("所在地区");
        } else {
            addressDialog.show();
        }
        addressDialog.setAddressTypes(addressIDModelList,-1);
        addressDialog.scrollToTop();

        // A tab tap only returns to a level already visited. It redisplays the cached list under
        // the pending parent code with the earlier index and fetches nothing. tv2 and tv3 depend
        // on a province and a city having been picked, because the initial "" codes cannot be
        // parsed by Integer.valueOf.
        addressDialog.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.tv1:
                        addressLevel = 0;
                        addressDialog.setTabSelected(addressLevel);
                        addressDialog.setAddressTypes(addressCache.get(-1),firstSelectedIndex);
                        break;
                    case R.id.tv2:
                        addressLevel = 1;
                        addressDialog.setTabSelected(addressLevel);
                        addressDialog.setAddressTypes(addressCache.get(Integer.valueOf(pendingProvinceCode)),secondSelectedIndex);
                        break;
                    case R.id.tv3:
                        addressLevel = 2;
                        addressDialog.setTabSelected(addressLevel);
                        addressDialog.setAddressTypes(addressCache.get(Integer.valueOf(pendingCityCode)),thirdSelectedIndex);
                        break;
                    case R.id.image_close:
                        addressDialog.dismiss();
                        break;

                }
            }
        });

        // Each tap records the choice at the current level and moves one level down. At levels 0
        // and 1 it stores the pending code, name and index, advances addressLevel, and then shows
        // the cached children or fetches them. At level 2 it commits all pending values to the
        // confirmed fields, shows "province > city > area" and closes the dialog, leaving
        // addressLevel at 2.
        addressDialog.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                //设置状态
                addressDialog.selectPosition(i);
                if (addressLevel == 0){
                    //设置名称
                    addressDialog.setSelectedName(addressLevel,i);
                    firstSelectedIndex = i;
                    pendingProvinceCode = addressDialog.getOrgCode(i);
                    pendingProvinceName = addressDialog.getAddressName(i);
                    // This has to happen before the fetch below, because addressListener picks the
                    // cache key from addressLevel when the reply arrives.
                    addressLevel++;
                    addressDialog.setTabSelected(addressLevel);
                    // Example: the first tap on province "42" finds nothing under key 42, so
                    // cities are requested with hierarchy 2. The reply arrives with addressLevel
                    // at 1 and is cached under pendingProvinceCode, which is 42. A later tap on
                    // the same province reads the cache instead.
                    if (addressCache.get(Integer.valueOf(addressDialog.getOrgCode(i))) == null){
                        loadAddressList(Integer.valueOf(addressDialog.getOrgCode(i)),2);
                    }else {
                        int code;
                        code = Integer.valueOf(addressDialog.getOrgCode(i));
                        addressDialog.setAddressTypes(addressCache.get(code),-1);
                    }
                }else if (addressLevel == 1){
                    addressDialog.setSelectedName(addressLevel,i);
                    secondSelectedIndex = i;
                    pendingCityCode = addressDialog.getOrgCode(i);
                    pendingCityName = addressDialog.getAddressName(i);
                    addressLevel++;
                    addressDialog.setTabSelected(addressLevel);
                    if (addressCache.get(Integer.valueOf(addressDialog.getOrgCode(i))) == null){
                        loadAddressList(Integer.valueOf(addressDialog.getOrgCode(i)),3);
                    }else {
                        int code;
                        code = Integer.valueOf(addressDialog.getOrgCode(i));
                        addressDialog.setAddressTypes(addressCache.get(code),-1);
                    }

                }else if (addressLevel == 2){
                    addressDialog.setSelectedName(addressLevel,i);
                    thirdSelectedIndex = i;
                    pendingAreaCode = addressDialog.getOrgCode(i);
                    pendingAreaName = addressDialog.getAddressName(i);

                    //设置下来
                    provinceCode = pendingProvinceCode ;//省
                    cityCode = pendingCityCode ;//市
                    areaCode = pendingAreaCode ;//区
                    provinceName = pendingProvinceName ;
                    cityName = pendingCityName ;
                    areaName = pendingAreaName ;

                    cbCompanyAddress.setText(provinceName + " > " + cityName + " > " + areaName);
                    //关闭Dialog
                    addressDialog.dismiss();
                }
            }
        });
    }

    //选择弹窗  参数 cbox 选择框  businessIndustry 数据  见businessIndustryBean
    private void showSelectPopup(final CheckBox cbox, final List<ClientSelectLabelBean> businessIndustry) {
        // Builds a new full-screen drop-down under cbox that lists the given options. A checkbox
        // whose tag equals "101" is treated as the company-type box and any other tag as the
        // industry box; this decides which id field and which remembered selection a tap updates.
        popView = LayoutInflater.from(this).inflate(R.layout.shaixuan_top_popview, null);
        ListView listView = (ListView) popView.findViewById(R.id.xinpin_top_popview_listview);
        businessPopAdapter = new AddCompanyBusinessListPopViewAdapter(this);
        listView.setAdapter(businessPopAdapter);
        businessPopAdapter.setItems(businessIndustry);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Writes the picked option's id into businessId or industryId, which saveClient
                // sends. It also remembers the id so the next popup can highlight it.
                if (cbox.getTag().equals("101")) {
                    businessId = businessIndustry.get(position).getId();
                    selectedBusinessPopId = ((ClientSelectLabelBean) businessPopAdapter.getItem(position)).getId();
                    businessPopAdapter.setSelectedId(selectedBusinessPopId);
                } else {
                    industryId = businessIndustry.get(position).getId();
                    selectedIndustryPopId = ((ClientSelectLabelBean) businessPopAdapter.getItem(position)).getId();
                    businessPopAdapter.setSelectedId(selectedIndustryPopId);
                }
                // Dismissing also fires the dismiss listener below, which unchecks the box as
                // well.
                popupWindow.dismiss();
                cbox.setText(businessIndustry.get(position).getName());
                cbox.setChecked(false);
                if (position == 0) {
                    cbox.setText(businessIndustry.get(position).getName());
                }
                if (position == 1) {
                    cbox.setText(businessIndustry.get(position).getName());
                }
            }
        });

        // MATCH_PARENT on both axes with a fully transparent ColorDrawable(0) makes the popup
        // cover the area below the anchor. Being focusable, it takes input while it is open.
        popupWindow = new FixedPopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));

        popupWindow.showAsDropDown(cbox);

        popupWindow.setAnimationStyle(R.style.PopupAnimation);
        // The adapter is new on each call, so the last choice for this box is restored here.
        if (cbox.getTag().equals("101")) {
            businessPopAdapter.setSelectedId(selectedBusinessPopId);
        } else {
            businessPopAdapter.setSelectedId(selectedIndustryPopId);
        }
        // Touches handled by the content view itself, rather than by a list row, close the popup
        // and uncheck the box. Returning true consumes them.
        popupWindow.getContentView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                popupWindow.dismiss();
                cbox.setChecked(false);
                return true;
            }
        });
        // Unchecking here keeps the checkbox state correct however the popup is closed.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                cbox.setChecked(false);
            }
        });
    }

    /**
     * Called by contactsAdapter's swipe delete. It closes the swipe menu, removes the entry at pos
     * from the list that saveClient serializes, and redraws. pos must be a valid index into
     * contacts.
     */
    @Override
    public void onDelete(int pos, SwipeMenuLayout view) {
        view.smoothClose();
        contacts.remove(pos);
        refreshContacts();
    }

    //联系人转json
    private JSONArray buildLinkmanJson() {
        // Turns each contact, in list order, into an object with id (taken from linkid), name,
        // phone, linktype, leading and linktype_name. org.json's put drops a key whose value is
        // null, so missing fields are left out rather than sent as null. No contacts gives an
        // empty array, and a JSONException stops the loop and returns what was built so far.
        JSONArray json = new JSONArray();
        if (contacts.size() > 0) {
            try {
                for (AddCompanyContactsBean bean : contacts
                        ) {
                    JSONObject object = new JSONObject();
                    object.put("id", bean.getLinkid());
                    object.put("name", bean.getName());
                    object.put("phone", bean.getPhone());
                    object.put("linktype", bean.getLinktype());
                    object.put("leading", bean.getLeading());
                    object.put("linktype_name", bean.getLinktype_name());
                    json.put(object);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return json;
    }

    //客户标签转json
    private JSONArray buildLabelJson() {
        // Follows the same pattern as the contact array: one object with id and name per label,
        // and an empty array when there are no labels.
        JSONArray json = new JSONArray();
        if (labels.size() > 0) {
            try {
                for (ClientSelectLabelBean bean : labels
                        ) {
                    JSONObject object = new JSONObject();
                    object.put("id", bean.getId());
                    object.put("name", bean.getName());
                    json.put(object);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return json;
    }


}
