/*
 * Shows a project loan's basic information as a list, lets the user edit it, and posts it back to
 * the server. The host must call setProjectInfo before the view is built, because initView reads
 * the project bean and loadType. loadType then picks the endpoints for loading and saving: by id
 * for 0, by lid for 1 and 2. Row callbacks from the adapter start the company editor, whose result
 * returns through onActivityResult, or a three-level area dialog fed by loadAreas and a per-parent
 * cache. All edits end up in the adapter's project info, which the save click reads and posts.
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
import com.eltelin.erp.adapter.IndividualProjectBaseDataInfoAdapter;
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
 * Implements the adapter's callback interface so list rows can start company and area editing
 * here.
 */
public class IndividualProjectLoanBaseDataInfoFrament extends BaseFragment implements IndividualProjectBaseDataInfoAdapter.DataInfoOnclist {
    @InjectView(R.id.basedata_info_listview)
    ListView basedataInfoListview;
    @InjectView(R.id.basedata_info_bottom_layout)
    LinearLayout basedataInfoBottomLayout;
    /**
     * Set by setProjectInfo; supplies the id or lid for requests and the operation status that
     * decides the bottom layout.
     */
    ProjectBean projectBean;
    ProjectBasicInformation basicInformation;
    /**
     * Built in initView; each reports errors only as a toast.
     */
    SubscriberOnNextListener basicInfoListener, areaListener, saveListener;
    ProjectLoanDetailActivity loanActivity;
    IndividualProjectBaseDataInfoAdapter infoAdapter;
    /**
     * 0, 1 or 2 selects the load and save endpoints; any other value sends no request.
     */
    int loadType;
    public static final int REQUEST_EDIT_COMPANY = 0;
    CheckAddressTypesDialog addressDialog;
    /**
     * Current picks inside the dialog, updated as each level is tapped. They are copied into the
     * saved fields only when a third-level area is picked, so a dialog closed midway leaves the
     * saved area unchanged.
     */
    private String firstAreaId = "", secondAreaId = "", thirdAreaId = "";
    private String firstAreaName = "", secondAreaName = "", thirdAreaName = "";
    private String savedFirstAreaId = "", savedSecondAreaId = "", savedThirdAreaId = "";
    private String savedFirstAreaName = "", savedSecondAreaName = "", savedThirdAreaName = "";
    /**
     * Active dialog level: 0 first, 1 second, 2 third. areaListener also uses it to choose the
     * cache key, so it must be set before loadAreas is called.
     */
    int selectionLevel = 0;
    /**
     * Area lists keyed by parent code. -1 holds the first-level list, and every other key is a
     * parsed org code holding its children. Entries are never removed, so each list is fetched at
     * most once while they are cached.
     */
    Map<Integer, List<AddressIDModel>> areaCache = new HashMap<>();
    /**
     * Positions picked at each level, handed back to the dialog when the user returns to that tab
     * so the earlier pick stays marked.
     */
    int firstIndex, secondIndex, thirdIndex;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires ProjectLoanDetailActivity as host; the field serves as context and as
        // the starter of the company editor.
        loanActivity = (ProjectLoanDetailActivity) getActivity();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setContentView(this, R.layout.frament_projectloan_basedata_info);
        // projectBean must already be set here, or this call throws.
        infoAdapter = new IndividualProjectBaseDataInfoAdapter(loanActivity, loadType, projectBean.getOperationstatus());
        infoAdapter.setListener(this);
        basedataInfoListview.setAdapter(infoAdapter);
        //基本信息
        basicInfoListener = new SubscriberOnNextListener<ProjectBasicInformation>() {
            @Override
            public void onNext(ProjectBasicInformation integer) {
                basicInformation = integer;
                infoAdapter.setProjectInfo(integer);
                // With loadType 0 the save bar always shows. Otherwise it depends on operation
                // status: gone for 1 and 4, shown for 2, 3, 5 and 6, and left as the layout has it
                // for any other status.
                if (loadType == 0) {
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
            public void onError(String msg) {
                showToast(msg);
            }
        };
        areaListener = new SubscriberOnNextListener<List<AddressIDModel>>() {
            @Override
            public void onNext(List<AddressIDModel> addressIDModelList) {
                // selectionLevel was advanced before the request, so the list is stored under the
                // parent whose children it holds. For example, after a first-level pick
                // selectionLevel is 1 and the list is stored under firstAreaId.
                switch (selectionLevel) {
                    case 0:
                        areaCache.put(-1, addressIDModelList);
                        break;
                    case 1:
                        areaCache.put(Integer.valueOf(firstAreaId), addressIDModelList);
                        break;
                    case 2:
                        areaCache.put(Integer.valueOf(secondAreaId), addressIDModelList);
                        break;
                    case 3:
                        areaCache.put(Integer.valueOf(thirdAreaId), addressIDModelList);
                        break;
                }
                showAddressDialog(addressIDModelList);
            }

            @Override
            public void onError(String msg) {
                showToast(msg);
            }
        };
        // A save only reports the server's message; the shown info is not reloaded.
        saveListener = new SubscriberOnNextListener<MessageBean>() {
            @Override
            public void onNext(MessageBean messageBean) {
                showToast(messageBean.getMsg());
            }

            @Override
            public void onError(String msg) {
                showToast(msg);
            }
        };
        // Runs last because the request's subscriber is built with basicInfoListener, which must
        // exist by then.
        loadBasicInfo();
    }

    /**
     * Each branch expects the same response type from a different endpoint, and every response
     * goes to basicInfoListener, which fills the adapter.
     */
    void loadBasicInfo() {
        if (loadType == 0) {
            ProgressSubscriber subscriber = new ProgressSubscriber<HttpResult<ProjectBasicInformation>>(basicInfoListener, loanActivity,
                    new TypeToken<HttpResult<ProjectBasicInformation>>() {
                    }.getType());
            JsonBuilder builder = MyApplication.getInstance().newJsonBuilder();
            builder.put("id", projectBean.getId());
            HttpMethods.getInstance().postJson(subscriber, URLs.LOAN_DRAFT_BASE_INFO, builder);
        } else if (loadType == 1) {
            ProgressSubscriber subscriber = new ProgressSubscriber<HttpResult<ProjectBasicInformation>>(basicInfoListener, loanActivity,
                    new TypeToken<HttpResult<ProjectBasicInformation>>() {
                    }.getType());
            JsonBuilder builder = MyApplication.getInstance().newJsonBuilder();
            builder.put("lid", projectBean.getLid());
            HttpMethods.getInstance().postJson(subscriber, URLs.PROJECT_BASE_INFO, builder);
        } else if (loadType == 2) {
            ProgressSubscriber subscriber = new ProgressSubscriber<HttpResult<ProjectBasicInformation>>(basicInfoListener, loanActivity,
                    new TypeToken<HttpResult<ProjectBasicInformation>>() {
                    }.getType());
            JsonBuilder builder = MyApplication.getInstance().newJsonBuilder();
            builder.put("lid", projectBean.getLid());
            HttpMethods.getInstance().postJson(subscriber, "v3/checkv2/gbase", builder);
        }
    }

    /**
     * Must be called before the fragment's view is created; calling it later reloads nothing.
     */
    public void setProjectInfo(ProjectBean p, int loadType) {
        projectBean = p;
        this.loadType = loadType;
    }

    @OnClick(R.id.company_info_save)
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.company_info_save:
                // Reads the adapter's copy so edits made in list rows are included.
                basicInformation = infoAdapter.getProjectInfo();
                JsonBuilder builder = MyApplication.getInstance().newRequestJsonBuilder();
                JSONObject object = new JSONObject();
                try {
                    Gson gson = new Gson();
                    // Each field's object is serialized by Gson and parsed back into a JSONObject,
                    // so the server gets each whole field object, not just its value.
                    object.put("borrow_company", new JSONObject(gson.toJson(basicInformation.getBorrow_company())));
                    object.put("contact_name", new JSONObject(gson.toJson(basicInformation.getContact_name())));
                    object.put("contact_phone", new JSONObject(gson.toJson(basicInformation.getContact_phone())));
                    object.put("real_name", new JSONObject(gson.toJson(basicInformation.getReal_name())));
                    object.put("real_phone", new JSONObject(gson.toJson(basicInformation.getReal_phone())));
                    object.put("borrow_money", new JSONObject(gson.toJson(basicInformation.getBorrow_money())));
                    object.put("borrow_month", new JSONObject(gson.toJson(basicInformation.getBorrow_month())));
                    object.put("borrow_use", new JSONObject(gson.toJson(basicInformation.getBorrow_use())));
                    object.put("area", new JSONObject(gson.toJson(basicInformation.getArea())));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                builder.put("source", object);
                // The save endpoint follows loadType the same way loading does; the key is id for
                // 0 and lid for 1 and 2.
                if (loadType == 0) {
                    builder.put("id", projectBean.getId());
                    HttpMethods.getInstance().postJson(new ProgressSubscriber<HttpResult<MessageBean>>(saveListener, loanActivity,
                            new TypeToken<HttpResult<MessageBean>>() {
                            }.getType()), "v3/loandraftv2/ebase", builder);
                } else if (loadType == 1) {
                    builder.put("lid", projectBean.getLid());
                    HttpMethods.getInstance().postJson(new ProgressSubscriber<HttpResult<MessageBean>>(saveListener, loanActivity,
                            new TypeToken<HttpResult<MessageBean>>() {
                            }.getType()), URLs.PROJECT_BASE_INFO_EDIT, builder);
                } else if (loadType == 2) {
                    builder.put("lid", projectBean.getLid());
                    HttpMethods.getInstance().postJson(new ProgressSubscriber<HttpResult<MessageBean>>(saveListener, loanActivity,
                            new TypeToken<HttpResult<MessageBean>>() {
                            }.getType()), "v3/checkv2/ebase", builder);
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the injected view references once the view is destroyed.
        ButterKnife.reset(this);
    }

    @Override
    public void onCompanyClick() {
        basicInformation = infoAdapter.getProjectInfo();
        Intent intent = new Intent(loanActivity, EditBorrowCompany.class);
        // The current company value is passed out, and EditBorrowCompany returns the edited value
        // under the same extra key, which onActivityResult reads.
        intent.putExtra("borrow_company", basicInformation.getBorrow_company().getValue());
        intent.putExtra("projectbean", projectBean);
        // Starting through the activity with this fragment as owner routes the result back to this
        // fragment's onActivityResult with REQUEST_EDIT_COMPANY.
        loanActivity.startActivityFromFragment(IndividualProjectLoanBaseDataInfoFrament.this, intent, REQUEST_EDIT_COMPANY);
    }

    @Override
    public void onAreaClick() {
        // A cached first-level list means showAddressDialog has already built the dialog, so it is
        // simply shown again. Otherwise hierarchy 1 is fetched, and the response opens the dialog.
        if (areaCache.get(-1) != null) {
            addressDialog.show();
        } else {
            loadAreas(-1, 1);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with data updates the company. The adapter is then given its
        // own info again so the row redraws.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_EDIT_COMPANY:
                    if (data != null) {
                        String type = data.getStringExtra("borrow_company");
                        infoAdapter.getProjectInfo().getBorrow_company().setValue(type);
                        infoAdapter.setProjectInfo(infoAdapter.getProjectInfo());
                    }
                    break;
            }
        }
    }

    private void showAddressDialog(final List<AddressIDModel> addressIDModelList) {
        // The dialog is built once and reused; later calls only show it and replace its list.
        if (addressDialog == null) {
            addressDialog = new CheckAddressTypesDialog(loanActivity, R.style.popup_dialog_style);
            Window window = addressDialog.getWindow();
            window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            window.setWindowManager((WindowManager) loanActivity.getSystemService(Context.WINDOW_SERVICE), null, null);
            addressDialog.setCanceledOnTouchOutside(true);
            window.setWindowAnimations(R.style.ContactAnimationPreview);
            addressDialog.show();
            addressDialog.setTitleText("所在地区");
        } else {
            addressDialog.show();
        }
        // Every call loads the list just fetched or cached, with -1 meaning no position marked,
        // and scrolls to its start.
        addressDialog.setAddressTypes(addressIDModelList, -1);
        addressDialog.scrollToTop();
        // Listeners are set again on every call. The tab views move back to a level and reload
        // that level's cached list with its earlier pick marked.
        addressDialog.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.image_close:
                        addressDialog.dismiss();
                        break;
                    case R.id.tv1:
                        selectionLevel = 0;
                        addressDialog.setTabSelected(selectionLevel);
                        addressDialog.setAddressTypes(areaCache.get(-1), firstIndex);
                        break;
                    case R.id.tv2:
                        selectionLevel = 1;
                        addressDialog.setTabSelected(selectionLevel);
                        addressDialog.setAddressTypes(areaCache.get(Integer.valueOf(firstAreaId)), secondIndex);
                        break;
                    case R.id.tv3:
                        selectionLevel = 2;
                        addressDialog.setTabSelected(selectionLevel);
                        addressDialog.setAddressTypes(areaCache.get(Integer.valueOf(secondAreaId)), thirdIndex);
                        break;
                }
            }
        });
        addressDialog.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                addressDialog.selectPosition(position);
                // Picks at levels 0 and 1 record the id, name and position, move to the next
                // level, then show the children from cache or fetch them with hierarchy level plus
                // 2. For example, a first-level pick at level 0 fetches hierarchy 2.
                if (selectionLevel == 0) {
                    addressDialog.setSelectedName(selectionLevel, position);
                    firstIndex = position;
                    firstAreaId = addressDialog.getOrgCode(position);
                    firstAreaName = addressDialog.getAddressName(position);
                    selectionLevel++;
                    addressDialog.setTabSelected(selectionLevel);
                    if (areaCache.get(Integer.valueOf(addressDialog.getOrgCode(position))) == null) {
                        loadAreas(Integer.valueOf(addressDialog.getOrgCode(position)), 2);
                    } else {
                        int code = Integer.valueOf(addressDialog.getOrgCode(position));
                        addressDialog.setAddressTypes(areaCache.get(code), -1);
                    }
                } else if (selectionLevel == 1) {
                    addressDialog.setSelectedName(selectionLevel, position);
                    secondIndex = position;
                    secondAreaId = addressDialog.getOrgCode(position);
                    secondAreaName = addressDialog.getAddressName(position);
                    selectionLevel++;
                    addressDialog.setTabSelected(selectionLevel);
                    if (areaCache.get(Integer.valueOf(addressDialog.getOrgCode(position))) == null) {
                        loadAreas(Integer.valueOf(addressDialog.getOrgCode(position)), 3);
                    } else {
                        int code = Integer.valueOf(addressDialog.getOrgCode(position));
                        addressDialog.setAddressTypes(areaCache.get(code), -1);
                    }
                } else if (selectionLevel == 2) {
                    // A third-level pick completes the address, and only now are the picks copied
                    // to the saved fields and written to the area item. For example, names A, B, C
                    // with ids 1, 12, 123 give value "A > B > C" and other "1-12-123".
                    addressDialog.setSelectedName(selectionLevel, position);
                    thirdIndex = position;
                    thirdAreaId = addressDialog.getOrgCode(position);
                    thirdAreaName = addressDialog.getAddressName(position);
                    savedFirstAreaId = firstAreaId;
                    savedSecondAreaId = secondAreaId;
                    savedThirdAreaId = thirdAreaId;
                    savedFirstAreaName = firstAreaName;
                    savedSecondAreaName = secondAreaName;
                    savedThirdAreaName = thirdAreaName;
                    basicInformation.getArea().setValue(savedFirstAreaName + " > " + savedSecondAreaName + " > " + savedThirdAreaName);
                    basicInformation.getArea().setOther(savedFirstAreaId + "-" + savedSecondAreaId + "-" + savedThirdAreaId);
                    // Pushes the updated info so the area row shows the new text before the dialog
                    // closes.
                    infoAdapter.setProjectInfo(basicInformation);
                    addressDialog.dismiss();
                }
            }
        });
    }

    /**
     * A parentsCode of -1 asks for the top level with an empty orgcode; other codes are sent as
     * their decimal string, and leve goes out as hierarchy. The response goes to areaListener,
     * which caches it by selectionLevel and shows the dialog.
     */
    void loadAreas(int parentsCode, int leve) {
        JsonBuilder builder = MyApplication.getInstance().newRequestJsonBuilder();
        builder.put("hierarchy", leve);
        if (parentsCode == -1) {
            builder.put("orgcode", "");
        } else {
            builder.put("orgcode", String.valueOf(parentsCode));
        }
        HttpMethods.getInstance().postJson(new ProgressSubscriber<HttpResult<List<AddressIDModel>>>(areaListener, loanActivity,
                new TypeToken<HttpResult<List<AddressIDModel>>>() {
                }.getType()), "v3/area/getarea", builder);
    }
}
