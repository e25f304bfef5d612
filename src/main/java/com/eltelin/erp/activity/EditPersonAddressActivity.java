/*
 * Lets the user change a person's province, city, district and street address, saves them to the
 * server and hands the new region text back to the caller. The starting values arrive as intent
 * extras. Tapping the region label opens a bottom dialog that drills down three levels; each
 * level's list is fetched from v3/area/getarea and cached by its parent code. The shared field
 * level marks the active tab and also tells the fetch callback which cache key to use. Picking a
 * district copies the pending picks into the committed fields, and submit posts those with the
 * typed address to v3/marker/editmarker.
 */
package com.eltelin.erp.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.eltelin.erp.MyApplication;
import com.eltelin.erp.R;
import com.eltelin.erp.dialog.CheckAddressTypesDialog;
import com.eltelin.erp.entity.AddressIDModel;
import com.eltelin.erp.entity.HttpResult;
import com.eltelin.erp.entity.MessageBean;
import com.eltelin.erp.http.HttpMethods;
import com.eltelin.erp.http.subscribers.ProgressSubscriber;
import com.eltelin.erp.http.subscribers.SubscriberOnNextListener;
import com.eltelin.erp.util.JsonBuilder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EditPersonAddressActivity extends BaseActivity {


    @InjectView(R.id.back_img)
    ImageView backImg;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.address_name_tv)
    TextView addressNameTv;
    @InjectView(R.id.head_icon_layout)
    LinearLayout headIconLayout;
    @InjectView(R.id.add_content)
    EditText addContent;
    @InjectView(R.id.submit_btn)
    Button submitBtn;

    /**
     * Receives area-list responses. It is created in initData, so loadAreas must not run before
     * onCreate has finished.
     */
    private SubscriberOnNextListener areaListener;
    private SubscriberOnNextListener submitListener;
    /**
     * Created by the first showAreaDialog call. It stays null until the province list arrives,
     * which is why the label click only reuses it once that list is cached.
     */
    CheckAddressTypesDialog checkDialog;
    private String type;

    //所选区域的id
    private String selectedProvinceId = "";
    private String selectedCityId = "";
    private String selectedAreaId = "";

    private String selectedProvinceName= "";
    private String selectedCityName = "";
    private String selectedAreaName = "";

    /**
     * Committed region that submitAddress sends. It starts from the intent extras and is
     * overwritten from the selected* fields only when a district is picked, so leaving the dialog
     * midway keeps the old region.
     */
    private String provinceId = "";
    private String cityId = "";
    private String areaId = "";

    private String provinceName= "";
    private String cityName = "";
    private String areaName = "";

    String address;
    /**
     * Row positions of the chosen province, city and district. They re-highlight the earlier pick
     * when the user switches back to that tab.
     */
    int provinceIndex;
    int cityIndex;
    int areaIndex;
    //存放区域信息
    Map<Integer, List<AddressIDModel>> areaCache = new HashMap<Integer, List<AddressIDModel>>();
    /**
     * Active dialog tab: 0 province, 1 city, 2 district. areaListener reads it on arrival to
     * choose the cache key, so it is advanced before the next level is requested.
     */
    int level = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_address);
        // Views must be bound before initData writes into them.
        ButterKnife.inject(this);

        initData();

    }

    private void initData() {

        tvTitle.setText("修改所在地");

        type = getIntent().getStringExtra("type");
        provinceId = getIntent().getStringExtra("provinceid");
        cityId = getIntent().getStringExtra("cityid");
        areaId = getIntent().getStringExtra("areaid");
        provinceName = getIntent().getStringExtra("provincename");
        cityName = getIntent().getStringExtra("cityname");
        areaName = getIntent().getStringExtra("areaname");
        address = getIntent().getStringExtra("address");
        // Shows the committed names joined by " > ", e.g. "A > B > C".
        addressNameTv.setText(provinceName+" > "+cityName+" > "+areaName);
        addContent.setText(address);

        areaListener = new SubscriberOnNextListener<List<AddressIDModel>>() {
            @Override
            public void onNext(List<AddressIDModel> data) {
                // The key is the parent whose children were requested: -1 for provinces, the
                // chosen province code for cities, the chosen city code for districts. Example:
                // picking province "11" sets selectedProvinceId to "11" and level to 1 before the
                // request, so the returned cities are stored under 11. Codes must parse as
                // integers for Integer.valueOf.
                switch (level) {
                    case 0:
                        areaCache.put(-1, data);
                        break;
                    case 1:
                        areaCache.put(Integer.valueOf(selectedProvinceId), data);
                        break;
                    case 2:
                        areaCache.put(Integer.valueOf(selectedCityId), data);
                        break;
                    case 3:
                        areaCache.put(Integer.valueOf(selectedAreaId), data);
                        break;
                    default:
                        break;
                }
                // Each fetched list is displayed at once with no row highlighted.
                showAreaDialog(data);
            }

            @Override
            public void onError(String e) {
                showToast(e);
            }
        };

        submitListener = new SubscriberOnNextListener<MessageBean>() {
            @Override
            public void onNext(MessageBean data) {
                String msg = data.getMsg();
                showToast(msg);
                Intent intent = new Intent();
                intent.setClass(EditPersonAddressActivity.this, PersonInfoActivity.class);
                // The returned data extra joins the names with spaces, e.g. "A B C", unlike the "
                // > " used on the label.
                intent.putExtra("data", provinceName + " " + cityName + " " + areaName);
                // The intent only carries the result back to the caller; the class set on it is
                // not started.
                setResult(Activity.RESULT_OK,intent);
                finish();
            }

            @Override
            public void onError(String e) {
                showToast(e);
            }
        };
    }

    /**
     * Asks for the children of parentId at the given hierarchy (1 provinces, 2 cities, 3
     * districts). parentId -1 is sent as an empty orgcode to get the top level. The reply goes to
     * areaListener, which reads level when it arrives.
     */
    void loadAreas(int parentId, int hierarchy) {
        final JsonBuilder builder = MyApplication.getInstance().getJsonBuilder();
        builder.put("hierarchy", hierarchy);
        if (parentId == -1) {
            builder.put("orgcode", "");
        } else {
            builder.put("orgcode", String.valueOf(parentId));
        }

        HttpMethods.getInstance().postJson(
                new ProgressSubscriber(areaListener, EditPersonAddressActivity.this,
                        new TypeToken<HttpResult<List<AddressIDModel>>>(){}.getType()), "v3/area/getarea", builder);
    }


    /**
     * One handler serves both the region label and the submit button.
     */
    @OnClick({R.id.submit_btn,R.id.address_name_tv})
     public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.address_name_tv:
                // Once the province list is cached, the dialog already exists and is reopened as
                // the user left it. Otherwise the province list is fetched, and the dialog is
                // built when it arrives.
                if (areaCache.get(-1) != null) {
                    checkDialog.show();
                    return;
                }
                loadAreas(-1, 1);
                break;
            case R.id.submit_btn:
                // Only an empty street address is rejected here; the region is not checked.
                if(addContent.getText().toString()==null||addContent.getText().toString().equals("")){
                    showToast("详细地址不能为空");
                }else {
                    submitAddress();
                }

                break;
            default:
                break;
        }
    }



    /**
     * Sends the committed ids, never the pending dialog picks, so an unfinished selection is not
     * submitted. It uses op "area" on the same endpoint that EditPersonInfoActivity calls with
     * other op values.
     */
    private void submitAddress() {
        JsonBuilder builder = MyApplication.getInstance().getJsonBuilder();
        builder.put("op","area");
        builder.put("provinceid",provinceId);
        builder.put("cityid",cityId);
        builder.put("areaid",areaId);
        builder.put("address",addContent.getText().toString());
        HttpMethods.getInstance().postJson(
                new ProgressSubscriber(submitListener, EditPersonAddressActivity.this,
                        new TypeToken<HttpResult<MessageBean>>(){}.getType()), "v3/marker/editmarker", builder);

    }

    /**
     * Shows a freshly fetched level, building and styling the dialog on the first call and reusing
     * it afterwards. The click listeners are attached again on every call and read the activity
     * fields at click time.
     */
    private void showAreaDialog(List<AddressIDModel> list) {
        if (checkDialog == null) {
            checkDialog = new CheckAddressTypesDialog(this, R.style.popup_dialog_style);
            Window dialogWindow = checkDialog.getWindow();
            dialogWindow.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            dialogWindow.setWindowManager((WindowManager) getSystemService(Context.WINDOW_SERVICE), null, null);
            checkDialog.setCanceledOnTouchOutside(true);
            dialogWindow.setWindowAnimations(R.style.ContactAnimationPreview);
            checkDialog.show();
            checkDialog.setTitleText("所在地区");
        } else {
            checkDialog.show();
        }
        //设置选中第几个位置 -1表示不选中任何项
        checkDialog.setAddressTypes(list, -1);
        // The same dialog is reused for each level, so the list is scrolled back to the first row.
        checkDialog.scrollToTop();
        checkDialog.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.image_close:
                        checkDialog.dismiss();
                        break;
                    // Tapping a tab only redisplays that level's cached list with its earlier pick
                    // highlighted. No request is made, and later picks keep their values until
                    // they are overwritten.
                    case R.id.tv1:
                        level = 0;
                        checkDialog.setTabSelected(level);
                        checkDialog.setAddressTypes(areaCache.get(-1), provinceIndex);
                        break;
                    case R.id.tv2:
                        level = 1;
                        checkDialog.setTabSelected(level);
                        checkDialog.setAddressTypes(areaCache.get(Integer.valueOf(selectedProvinceId)), cityIndex);
                        break;
                    case R.id.tv3:
                        level = 2;
                        checkDialog.setTabSelected(level);
                        checkDialog.setAddressTypes(areaCache.get(Integer.valueOf(selectedCityId)), areaIndex);
                        break;
                    default:
                        break;
                }
            }
        });
        checkDialog.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                // Each pick stores its index, code and name as pending, advances level, then shows
                // the next level from the cache or fetches it. Because level has already advanced,
                // the reply is cached under this same code.
                checkDialog.selectPosition(position);
                if (level == 0) {
                    checkDialog.setSelectedName(level, position);
                    provinceIndex = position;
                    selectedProvinceId = checkDialog.getOrgCode(position);
                    selectedProvinceName = checkDialog.getAddressName(position);

                    level++;
                    checkDialog.setTabSelected(level);
                    // The Integer key matches the one areaListener uses at level 1.
                    if (areaCache.get(Integer.valueOf(checkDialog.getOrgCode(position))) == null) {
                        loadAreas(Integer.valueOf(checkDialog.getOrgCode(position)), 2);
                    } else {
                        int orgCode = Integer.valueOf(checkDialog.getOrgCode(position));
                        checkDialog.setAddressTypes(areaCache.get(Integer.valueOf(orgCode)), -1);
                    }
                } else if (level == 1) {
                    checkDialog.setSelectedName(level, position);
                    cityIndex = position;
                    selectedCityId = checkDialog.getOrgCode(position);
                    selectedCityName = checkDialog.getAddressName(position);

                    level++;
                    checkDialog.setTabSelected(level);
                    if (areaCache.get(Integer.valueOf(checkDialog.getOrgCode(position))) == null) {
                        loadAreas(Integer.valueOf(checkDialog.getOrgCode(position)), 3);
                    } else {
                        int orgCode = Integer.valueOf(checkDialog.getOrgCode(position));
                        checkDialog.setAddressTypes(areaCache.get(Integer.valueOf(orgCode)), -1);
                    }
                } else if (level == 2) {
                    // The last level commits all three pending picks at once and closes the
                    // dialog. Nothing is sent to the server until submit is pressed.
                    checkDialog.setSelectedName(level, position);
                    areaIndex = position;
                    selectedAreaId = checkDialog.getOrgCode(position);
                    selectedAreaName = checkDialog.getAddressName(position);
                    provinceId = selectedProvinceId;
                    cityId = selectedCityId;
                    areaId = selectedAreaId;
                    provinceName = selectedProvinceName;
                    cityName = selectedCityName;
                    areaName = selectedAreaName;
                    addressNameTv.setText(provinceName+" > "+cityName+" > "+areaName);
                    checkDialog.dismiss();
                }
            }
        });
    }
}
