/*
 * Shows one loan project's basic information in a list, loads it from one of three server
 * endpoints chosen by mode, and posts the edited fields back when the save view is clicked.
 * setProjectInfo must run before the view is built, because onInitView and every request read
 * projectBean and mode. The list adapter calls back here for the borrowing company, which opens an
 * edit screen whose result is written into the adapter's info. It also calls back for the area,
 * which drives a three-step province, city and district picker dialog. Area lists fetched from the
 * server are cached by parent code, and the final pick is written into the area field as a display
 * string and a dash-joined id string.
 */
package com.eltelin.erp.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.eltelin.erp.MyApplication;
import com.eltelin.erp.R;
import com.eltelin.erp.activity.EditBorrowCompany;
import com.eltelin.erp.activity.ProjectLoanDetailActivity;
import com.eltelin.erp.adapter.ProjectBaseDataInfoAdapter;
import com.eltelin.erp.dialog.CheckAddressTypesDialog;
import com.eltelin.erp.entity.AddressIDModel;
import com.eltelin.erp.entity.HttpResult;
import com.eltelin.erp.entity.MessageBean;
import com.eltelin.erp.entity.ProjectBasicInformation;
import com.eltelin.erp.entity.ProjectBean;
import com.eltelin.erp.http.HttpMethods;
import com.eltelin.erp.http.subscribers.ProgressSubscriber;
import com.eltelin.erp.http.subscribers.SubscriberOnNextListener;
import com.eltelin.erp.util.JsonBuilder;
import com.eltelin.erp.util.URLs;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 贷款详情基本信息 / 草稿 / 信息修改
 */
public class ProjectLoanBaseDataInfoFrament extends BaseFragment implements ProjectBaseDataInfoAdapter.DataInfoOnclist {
    @InjectView(R.id.basedata_info_listview)
    ListView basedataInfoListview;
    @InjectView(R.id.basedata_info_bottom_layout)
    LinearLayout basedataInfoBottomLayout;
    /**
     * Host activity, cast in onCreate and used as the context for requests, the picker dialog and
     * the company edit screen.
     */
    ProjectLoanDetailActivity activity;
    ProjectBean projectBean;
    ProjectBasicInformation basicInfo;
    /**
     * Response callbacks built in onInitView; each is wrapped in a ProgressSubscriber per request,
     * and every error message is shown as a toast.
     */
    SubscriberOnNextListener basicInfoListener, areaListener, saveListener;
    ProjectBaseDataInfoAdapter adapter;
    /**
     * Mode 0 loads and saves by the project's id; modes 1 and 2 send its lid instead.
     */
    public static final int LEVEL_BASIC = 0;
    int mode;
    /**
     * 添加地区
     */
    CheckAddressTypesDialog addressDialog;
    /**
     * Positions last tapped at each level, passed back to the dialog to mark the current row when
     * the user returns to an earlier tab.
     */
    int provinceIndex, cityIndex, districtIndex;
    /**
     * Working ids and names, set as each level is tapped; they are copied into the selected fields
     * only when a district is picked, so closing the dialog midway leaves the stored area
     * unchanged.
     */
    private String provinceId = "";// 查询省id
    private String cityId = "";// 查询市id
    private String districtId = "";// 查询区县id
    private String provinceName = "";// 省名
    private String cityName = "";// 市名
    private String districtName = "";// 区县名
    private String selectedProvinceId = "";// 选中的省id
    private String selectedCityId = "";// 选中的市id
    private String selectedDistrictId = "";// 选中的区县id
    private String selectedProvinceName = "";// 选中的省名
    private String selectedCityName = "";// 选中的市名
    private String selectedDistrictName = "";// 选中的区县名
    /**
     * Area lists keyed by parent code: -1 holds the top-level province list, any other key is the
     * numeric code of the province or city whose children the list holds.
     */
    Map<Integer, List<AddressIDModel>> areaCache = new HashMap();
    /**
     * Picker step currently shown (0 province, 1 city, 2 district); areaListener also reads it to
     * choose the cache key for a response.
     */
    int addressLevel = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Throws ClassCastException if the host is any other activity type.
        activity = (ProjectLoanDetailActivity) getActivity();
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        super.onInitView(savedInstanceState);
        setContentView(this, R.layout.frament_projectloan_basedata_info);
        // The adapter receives mode and operation status at construction, so projectBean must
        // already be set or this line throws.
        adapter = new ProjectBaseDataInfoAdapter(activity, mode, projectBean.getOperationstatus());
        adapter.setListener(this);
        basedataInfoListview.setAdapter(adapter);
        basicInfoListener = new SubscriberOnNextListener<ProjectBasicInformation>() {
            @Override
            public void onNext(ProjectBasicInformation result) {
                basicInfo = result;
                adapter.setInfo(result);
                // In mode 0 the bar holding the save view is always shown; otherwise status 1 or 4
                // hides it, status 2, 3, 5 or 6 shows it, and any other status keeps the layout's
                // own visibility.
                if (mode == 0) {
                    basedataInfoBottomLayout.setVisibility(View.VISIBLE);
                } else {
                    switch (projectBean.getOperationstatus()) {
                        case 1:
                        case 4:
                            basedataInfoBottomLayout.setVisibility(View.GONE);
                            break;
                        case 2:
                        case 3:
                        case 5:
                        case 6:
                            basedataInfoBottomLayout.setVisibility(View.VISIBLE);
                            break;
                    }
                }
            }

            @Override
            public void onError(String message) {
                showToast(message);
            }
        };
        areaListener = new SubscriberOnNextListener<List<AddressIDModel>>() {
            @Override
            public void onNext(List<AddressIDModel> t) {
                // Caches each list under the parent just tapped. The first load runs with
                // addressLevel 0 and goes under -1. A province tap has already raised addressLevel
                // to 1, so its cities go under provinceId, and a city tap at 2 stores districts
                // under cityId. Ids are parsed with Integer.valueOf, so codes must be numeric
                // text.
                switch (addressLevel) {
                    case 0:
                        areaCache.put(-1, t);
                        break;
                    case 1:
                        areaCache.put(Integer.valueOf(provinceId), t);
                        break;
                    case 2:
                        areaCache.put(Integer.valueOf(cityId), t);
                        break;
                    case 3:
                        areaCache.put(Integer.valueOf(districtId), t);
                        break;
                }
                // Every fetched list is shown in the dialog as soon as it arrives.
                showAddressDialog(t);
            }

            @Override
            public void onError(String message) {
                showToast(message);
            }
        };
        saveListener = new SubscriberOnNextListener<MessageBean>() {
            @Override
            public void onNext(MessageBean t) {
                showToast(t.getMsg());
            }

            @Override
            public void onError(String message) {
                showToast(message);
            }
        };
        // Fetches once per view creation; the bottom bar's visibility is decided only when the
        // response arrives.
        loadBasicInfo();
    }

    void loadBasicInfo() {
        // The branches differ only in key and endpoint; a mode other than 0, 1 or 2 sends no
        // request and the list stays empty.
        if (mode == LEVEL_BASIC) {
            JsonBuilder b = MyApplication.getInstance().getBaseJsonBuilder();
            b.put("id", projectBean.getId());
            HttpMethods.getInstance().postJson(new ProgressSubscriber(basicInfoListener, activity,
                            new TypeToken<HttpResult<ProjectBasicInformation>>() {}.getType())
                    , URLs.DRAFT_BASE_INFO, b);
        } else if (mode == 1) {
            JsonBuilder b = MyApplication.getInstance().getBaseJsonBuilder();
            b.put("lid", projectBean.getLid());
            HttpMethods.getInstance().postJson(new ProgressSubscriber(basicInfoListener, activity,
                            new TypeToken<HttpResult<ProjectBasicInformation>>() {}.getType())
                    , URLs.LOAN_BASE_INFO, b);
        } else if (mode == 2) {
            JsonBuilder b = MyApplication.getInstance().getBaseJsonBuilder();
            b.put("lid", projectBean.getLid());
            HttpMethods.getInstance().postJson(new ProgressSubscriber(basicInfoListener, activity,
                            new TypeToken<HttpResult<ProjectBasicInformation>>() {}.getType())
                    , "v3/checkv2/gbase", b);
        }
    }

    public void setProjectInfo(ProjectBean projectBean, int mode) {
        this.projectBean = projectBean;
        this.mode = mode;
    }

    @Override
    @OnClick(R.id.company_info_save)
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.company_info_save:
                // Takes the adapter's copy, which holds the user's edits, rather than the last
                // server response.
                basicInfo = adapter.getInfo();
                JsonBuilder b = MyApplication.getInstance().getJsonBuilder();
                JSONObject json = new JSONObject();
                try {
                    // Gson turns each field object into JSON text, which is reparsed into a
                    // JSONObject so that it nests as an object under source. A JSONException stops
                    // at that field, and the fields already added are still sent.
                    Gson gson = new Gson();
                    json.put("borrow_company", new JSONObject(gson.toJson(basicInfo.getBorrow_company())));
                    json.put("contact_name", new JSONObject(gson.toJson(basicInfo.getContact_name())));
                    json.put("contact_phone", new JSONObject(gson.toJson(basicInfo.getContact_phone())));
                    json.put("real_name", new JSONObject(gson.toJson(basicInfo.getReal_name())));
                    json.put("real_phone", new JSONObject(gson.toJson(basicInfo.getReal_phone())));
                    json.put("legal_name", new JSONObject(gson.toJson(basicInfo.getLegal_name())));
                    json.put("holder_name", new JSONObject(gson.toJson(basicInfo.getHolder_name())));
                    json.put("borrow_money", new JSONObject(gson.toJson(basicInfo.getBorrow_money())));
                    json.put("borrow_month", new JSONObject(gson.toJson(basicInfo.getBorrow_month())));
                    json.put("borrow_use", new JSONObject(gson.toJson(basicInfo.getBorrow_use())));
                    json.put("area", new JSONObject(gson.toJson(basicInfo.getArea())));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                b.put("source", json);
                // The save endpoint and key follow the same mode mapping as loadBasicInfo; the
                // server's reply message is shown as a toast.
                if (mode == LEVEL_BASIC) {
                    b.put("id", projectBean.getId());
                    HttpMethods.getInstance().postJson(new ProgressSubscriber(saveListener, activity,
                            new TypeToken<HttpResult<MessageBean>>() {}.getType()), "v3/loandraftv2/ebase", b);
                } else if (mode == 1) {
                    b.put("lid", projectBean.getLid());
                    HttpMethods.getInstance().postJson(new ProgressSubscriber(saveListener, activity,
                            new TypeToken<HttpResult<MessageBean>>() {}.getType()), URLs.LOAN_EDIT_BASE_INFO, b);
                } else if (mode == 2) {
                    b.put("lid", projectBean.getLid());
                    HttpMethods.getInstance().postJson(new ProgressSubscriber(saveListener, activity,
                            new TypeToken<HttpResult<MessageBean>>() {}.getType()), "v3/checkv2/ebase", b);
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the injected view fields once the view is gone, so this fragment holds no
        // references to destroyed views.
        ButterKnife.reset(this);
    }

    @Override
    public void onCompanyClick() {
        // Reads the adapter's current info so that the company name (value) and credit code
        // (other) passed on include unsaved edits.
        basicInfo = adapter.getInfo();
        Intent intent = new Intent(activity, EditBorrowCompany.class);
        intent.putExtra("borrow_company", basicInfo.getBorrow_company().getValue());
        intent.putExtra("credit_code", basicInfo.getBorrow_company().getOther());
        intent.putExtra("projectbean", projectBean);
        // Request code 0 is the case onActivityResult handles to write the returned company back.
        activity.startActivityFromFragment(this, intent, 0);
    }

    @Override
    public void onAreaClick() {
        // The dialog is created only when the first province list arrives, so a cached top-level
        // list means the dialog exists and can be reopened as it was left. Without one, provinces
        // are fetched with hierarchy 1.
        if (areaCache.get(-1) != null) {
            addressDialog.show();
        } else {
            loadAreas(-1, 1);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result that carries data updates the company; passing the adapter its own
        // info back refreshes the rows.
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case 0:
                    if (data != null) {
                        String companyName = data.getStringExtra("borrow_company");
                        String creditCode = data.getStringExtra("credit_code");
                        adapter.getInfo().getBorrow_company().setValue(companyName);
                        adapter.getInfo().getBorrow_company().setOther(creditCode);
                        adapter.setInfo(adapter.getInfo());
                    }
                    break;
            }
        }
    }

    private void showAddressDialog(List<AddressIDModel> types) {

        // Window setup runs once, when the dialog is first created, and later calls reuse the
        // dialog. Every call shows the given list with no row marked and scrolled to the top.
        if (addressDialog == null) {
            addressDialog = new CheckAddressTypesDialog(activity,
                    R.style.popup_dialog_style);
            Window window = addressDialog.getWindow();
            window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            WindowManager wm = (WindowManager) activity
                    .getSystemService(Context.WINDOW_SERVICE);
            window.setWindowManager(wm, null, null);
            addressDialog.setCanceledOnTouchOutside(true);
            window.setWindowAnimations(R.style.ContactAnimationPreview);
            addressDialog.show();
            addressDialog.setTitleText("所在地区");
        } else {
            addressDialog.show();
        }
        addressDialog.setAddressTypes(types, -1);
        addressDialog.scrollToTop();
        // Each tab reloads its level from the cache and marks the last tapped row; the city and
        // district tabs parse provinceId or cityId, so that level's parent must already have been
        // picked.
        addressDialog.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.image_close:// 关闭
                        addressDialog.dismiss();
                        break;
                    case R.id.tv1:// 省
                        addressLevel = 0;
                        addressDialog.setTabSelected(addressLevel);
                        addressDialog.setAddressTypes(areaCache.get(-1), provinceIndex);
                        break;
                    case R.id.tv2:// 市
                        addressLevel = 1;
                        addressDialog.setTabSelected(addressLevel);
                        addressDialog.setAddressTypes(areaCache.get(Integer.valueOf(provinceId)), cityIndex);
                        break;
                    case R.id.tv3:// 区县
                        addressLevel = 2;
                        addressDialog.setTabSelected(addressLevel);
                        addressDialog.setAddressTypes(areaCache.get(Integer.valueOf(cityId)), districtIndex);
                        break;
                }
            }
        });
        // 省市区选择
        addressDialog.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Province and city taps store the pick, advance addressLevel and show the next
                // level's list from the cache, or fetch it with the next hierarchy (2 for cities,
                // 3 for districts) and let areaListener cache and show it.
                addressDialog.selectPosition(position);
                if (addressLevel == 0) {// 省
                    addressDialog.setSelectedName(addressLevel, position);
                    provinceIndex = position;
                    provinceId = addressDialog.getOrgCode(position);
                    provinceName = addressDialog.getAddressName(position);
                    addressLevel++;
                    addressDialog.setTabSelected(addressLevel);
                    if (areaCache.get(Integer.valueOf(addressDialog.getOrgCode(position))) == null) {
                        loadAreas(Integer.valueOf(addressDialog.getOrgCode(position)), 2);
                    } else {
                        addressDialog.setAddressTypes(areaCache.get(Integer.valueOf(addressDialog.getOrgCode(position))), -1);
                    }
                } else if (addressLevel == 1) {// 市
                    addressDialog.setSelectedName(addressLevel, position);
                    cityIndex = position;
                    cityId = addressDialog.getOrgCode(position);
                    cityName = addressDialog.getAddressName(position);
                    addressLevel++;
                    addressDialog.setTabSelected(addressLevel);
                    if (areaCache.get(Integer.valueOf(addressDialog.getOrgCode(position))) == null) {
                        loadAreas(Integer.valueOf(addressDialog.getOrgCode(position)), 3);
                    } else {
                        addressDialog.setAddressTypes(areaCache.get(Integer.valueOf(addressDialog.getOrgCode(position))), -1);
                    }
                } else if (addressLevel == 2) {// 区县
                    addressDialog.setSelectedName(addressLevel, position);
                    districtIndex = position;
                    districtId = addressDialog.getOrgCode(position);
                    districtName = addressDialog.getAddressName(position);
                    // Only a district tap commits the choice. For example, ids 11, 1101 and 110101
                    // give other "11-1101-110101", while the three names joined with " > " become
                    // value.
                    selectedProvinceId = provinceId;
                    selectedCityId = cityId;
                    selectedDistrictId = districtId;
                    selectedProvinceName = provinceName;
                    selectedCityName = cityName;
                    selectedDistrictName = districtName;
                    // basicInfo must be non-null here; it is set by the load response and by each
                    // read from the adapter.
                    basicInfo.getArea().setValue(selectedProvinceName + " > " + selectedCityName + " > " + selectedDistrictName);
                    basicInfo.getArea().setOther(selectedProvinceId + "-" + selectedCityId + "-" + selectedDistrictId);
                    adapter.setInfo(basicInfo);
                    addressDialog.dismiss();
                }
            }
        });
    }


    /**
     * Requests the children of code at the given hierarchy; -1 asks for the top level and is sent
     * as an empty orgcode, and any other code is sent as its decimal text.
     */
    void loadAreas(int code, int level) {
        JsonBuilder b = MyApplication.getInstance().getJsonBuilder();
        b.put("hierarchy", level);
        if (code == -1) {
            b.put("orgcode", "");
        } else {
            b.put("orgcode", code + "");
        }

        HttpMethods.getInstance().postJson(new ProgressSubscriber(areaListener, activity,
                        new TypeToken<HttpResult<List<AddressIDModel>>>() {}.getType())
                , "v3/area/getarea", b);
    }
}
