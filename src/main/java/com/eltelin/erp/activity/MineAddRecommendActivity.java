/*
 * Collects a referral's name, phone, region, detailed address, ID number and three ID-card photos,
 * and posts them to the server. Clicks arrive in onViewClicked. The region row opens a three-step
 * province, city and area picker: each list is fetched by parent code, cached in addressCache and
 * shown in one reused dialog, and addressLevel records which step a reply or tap belongs to. Each
 * photo slot sets uploadImageType, asks PermissionsActivity, picks a picture through
 * PhotoActivity, compresses it with Luban and uploads it, and the returned URL fills that slot.
 * Submit validates the text fields and sends everything with the committed region ids.
 */
package com.eltelin.erp.activity;

import android.Manifest;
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
import com.eltelin.erp.entity.ImagePath;
import com.eltelin.erp.entity.MessageBean;
import com.eltelin.erp.http.HttpMethods;
import com.eltelin.erp.http.subscribers.ProgressSubscriber;
import com.eltelin.erp.http.subscribers.SubscriberOnNextListener;
import com.eltelin.erp.util.Common;
import com.eltelin.erp.util.JsonBuilder;
import com.eltelin.erp.util.URLs;
import com.telrodex.common.AppManager;
import com.telrodex.util.ImageUtil;
import com.telrodex.widget.ClearEditText;
import com.zf.iosdialog.widget.ActionSheetDialog;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import top.zibin.luban.Luban;

/**
 * Implements Luban.CheckInterface so the compressor started in compressImage reports its start,
 * failure and success back to this activity.
 */
public class MineAddRecommendActivity extends BaseActivity implements
        Luban.CheckInterface {
    /**
     * Built on the first province reply in showAddressDialog and kept for reuse. onViewClicked
     * only calls show() once the province list is cached, and by then the dialog exists.
     */
    CheckAddressTypesDialog addressDialog;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.et_name)
    ClearEditText etName;
    @InjectView(R.id.et_phone)
    ClearEditText etPhone;
    @InjectView(R.id.add_content)
    EditText addContent;
    @InjectView(R.id.et_card_number)
    ClearEditText etCardNumber;
    @InjectView(R.id.id_card_zhengmian)
    ImageView idCardZhengmian;
    @InjectView(R.id.id_card_fanmian)
    ImageView idCardFanmian;
    @InjectView(R.id.id_card_shouchi)
    ImageView idCardShouchi;
    @InjectView(R.id.submit_btn)
    Button submitBtn;

    /**
     * Each listener is created once in initListeners and handed to every ProgressSubscriber of its
     * request type.
     */
    private SubscriberOnNextListener submitListener;
    private SubscriberOnNextListener addressListener;
    private SubscriberOnNextListener uploadListener;
    /**
     * Request code for PhotoActivity, kept apart from the permission request code 1229 in
     * onActivityResult.
     */
    private static final int REQUEST_PHOTO = 0;//拍照或选择图片

    /**
     * The selected* fields hold the picker's in-progress choice at each level. They feed child
     * lookups and cache keys, but they reach the form only when an area is chosen.
     */
    private String selectedProvinceId = "";
    private String selectedCityId = "";
    private String selectedAreaId = "";
    private String selectedProvinceName = "";
    private String selectedCityName = "";
    private String selectedAreaName = "";
    /**
     * The committed region sent by submitRecommend. An empty provinceId makes validateInput reject
     * the form, and leaving the picker partway through keeps the previous committed values.
     */
    private String provinceId = "";
    private String cityId = "";
    private String areaId = "";
    private String provinceName = "";
    private String cityName = "";
    private String areaName = "";

    /**
     * Row position of the last choice at each level, passed back to the dialog when the user
     * returns to that tab.
     */
    int provinceIndex;
    int cityIndex;
    int areaIndex;
    /**
     * Key -1 holds the province list. Every other key is a parent org code parsed to int, holding
     * that parent's children. For example, picking a province whose code is 11 caches its cities
     * under 11, so picking it again skips the request.
     */
    Map<Integer, List<AddressIDModel>> addressCache = new HashMap<>();
    /**
     * Server paths returned by uploads. They are prefixed with URLs.getImageBaseUrl() for display
     * and sent unchanged on submit, and each stays null until its slot has uploaded.
     */
    private String idCardFrontPath;
    private String idCardBackPath;
    private String idCardHandPath;
    /**
     * Set by the photo click but read only when the upload reply arrives, so the reply fills
     * whichever slot was tapped last.
     */
    int uploadImageType = 0; // 1 正面  2 反面  3 手持
    /**
     * List taps move this down one level and tab taps set it directly. addressListener reads it to
     * choose the cache key for each reply.
     */
    int addressLevel = 0; //0 省 1 市 2 区
    @InjectView(R.id.check_address_tv)
    TextView checkAddressTv;
    @InjectView(R.id.check_address_layout)
    LinearLayout checkAddressLayout;
    static final String[] PERMISSIONS = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_addrecommend);
        // Injection must come before initListeners, which writes to tvTitle.
        ButterKnife.inject(this);
        initListeners();
    }

    private void initListeners() {
        tvTitle.setText("推荐创粉");
        // A successful submit shows the server's message and closes the screen. On error the form
        // stays open so the user can retry.
        submitListener = new SubscriberOnNextListener<MessageBean>() {
            @Override
            public void onNext(MessageBean messageBean) {
                String msg = messageBean.getMsg();
                showToast(msg);
                finish();
            }

            @Override
            public void onError(String msg) {
                showToast(msg);
            }
        };
        // Stores the reply under the key of the parent whose children were requested, then shows
        // it. This only works because addressLevel is already set to the requested step: the
        // item-click handler advances it before calling loadAddress, and the first province load
        // runs while it is still 0.
        addressListener = new SubscriberOnNextListener<List<AddressIDModel>>() {
            @Override
            public void onNext(List<AddressIDModel> result) {
                switch (addressLevel) {
                    case 0: // 省
                        addressCache.put(-1, result);
                        break;
                    case 1: // 市
                        addressCache.put(Integer.valueOf(selectedProvinceId), result);
                        break;
                    case 2: // 区
                        addressCache.put(Integer.valueOf(selectedCityId), result);
                        break;
                    case 3: // 乡镇
                        addressCache.put(Integer.valueOf(selectedAreaId), result);
                        break;
                }
                // The first reply also creates the dialog. Later replies refill its list.
                showAddressDialog(result);
            }

            @Override
            public void onError(String msg) {
                showToast(msg);
            }
        };
        // Only the first returned URL is used. It is kept for submit and loaded into the ImageView
        // of the tapped slot.
        uploadListener = new SubscriberOnNextListener<ImagePath>() {
            @Override
            public void onNext(ImagePath imageData) {
                // A reply that arrives while uploadImageType is still 0 matches no branch and is
                // dropped.
                if (uploadImageType == 1) {
                    idCardFrontPath = imageData.getFileurl().get(0);
                    MyApplication.getInstance().displayImage(URLs.getImageBaseUrl() + idCardFrontPath,
                            idCardZhengmian, R.drawable.touxiang_icon, R.drawable.touxiang_icon);
                }else if (uploadImageType == 2) {
                    idCardBackPath = imageData.getFileurl().get(0);
                    MyApplication.getInstance().displayImage(URLs.getImageBaseUrl() + idCardBackPath,
                            idCardFanmian, R.drawable.touxiang_icon, R.drawable.touxiang_icon);
                }else if (uploadImageType == 3) {
                    idCardHandPath = imageData.getFileurl().get(0);
                    MyApplication.getInstance().displayImage(URLs.getImageBaseUrl() + idCardHandPath,
                            idCardShouchi, R.drawable.touxiang_icon, R.drawable.touxiang_icon);
                }
            }

            @Override
            public void onError(String msg) {
                showToast(msg);
            }
        };
    }

    /**
     * Sends the committed region ids, not the in-progress selected* ones. validateInput does not
     * check the three image paths, so they are sent as they stand.
     */
    private void submitRecommend() {
        JsonBuilder builder = MyApplication.getInstance().getJsonBuilder();
        builder.put("phone", etPhone.getText().toString());
        builder.put("realname", etName.getText().toString());
        builder.put("provinceid", provinceId);
        builder.put("cityid", cityId);
        builder.put("areaid", areaId);
        builder.put("apartment", addContent.getText().toString());
        builder.put("idcard", etCardNumber.getText().toString());
        builder.put("idcard_front", idCardFrontPath);
        builder.put("idcard_back", idCardBackPath);
        builder.put("idcard_inhand", idCardHandPath);
        // The anonymous TypeToken subclass keeps the generic type HttpResult<MessageBean> at
        // runtime, which Gson needs to parse the reply.
        HttpMethods.getInstance().postJson(new ProgressSubscriber<>(submitListener, this, new TypeToken<HttpResult<MessageBean>>() {
        }.getType()), "v3/markerfans/index", builder);
    }

    /**
     * Fetches the children of parentID at the given hierarchy level: 1 for provinces with parentID
     * -1, 2 for a province's cities, and 3 for a city's areas. The reply goes to addressListener,
     * which picks its cache key from addressLevel rather than from these arguments.
     */
    void loadAddress(int parentID, int level) {
        // level == 1 时加载所有的省
        JsonBuilder builder = MyApplication.getInstance().getJsonBuilder();
        builder.put("hierarchy", level);
        // -1 marks the province list and is sent as an empty orgcode.
        if (parentID == -1) {
            builder.put("orgcode", "");
        } else {
            builder.put("orgcode", String.valueOf(parentID));
        }

        HttpMethods.getInstance().postJson(new ProgressSubscriber<>(addressListener, this,
                        new TypeToken<HttpResult<List<AddressIDModel>>>() {
                        }.getType()),
                "v3/area/getarea", builder);
    }

    /**
     * Reached through the click listeners that the view injector sets on each id listed here. The
     * switch dispatches by view id.
     */
    @OnClick({R.id.check_address_layout, R.id.check_address_tv, R.id.id_card_zhengmian, R.id.id_card_fanmian, R.id.id_card_shouchi, R.id.submit_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.check_address_layout:
            case R.id.check_address_tv:
                // Once provinces are cached, the dialog is reopened in whatever tab and list it
                // was left in, with no new request.
                if (addressCache.get(-1) != null) {
                    addressDialog.show();
                } else {
                    loadAddress(-1, 1);
                }
                break;
            case R.id.id_card_zhengmian:
                // The slot number is stored here because the upload reply only arrives after the
                // permission step, the photo activity and compression.
                uploadImageType = 1;
                checkPermissionsAndPick();
                break;
            case R.id.id_card_fanmian:
                uploadImageType = 2;
                checkPermissionsAndPick();
                break;
            case R.id.id_card_shouchi:
                uploadImageType = 3;
                checkPermissionsAndPick();
                break;
            case R.id.submit_btn:
                if (validateInput()) {
                    submitRecommend();
                }
                break;
        }
    }

    /**
     * Checks the fields in form order and stops at the first empty one with a toast. A province is
     * only committed together with a city and an area, so checking provinceId covers the whole
     * region.
     */
    private boolean validateInput() {
        if (etName.getText().toString() == null || etName.getText().toString().equals("")) {
            showToast("姓名不能为空");
            return false;
        }
        if (etPhone.getText().toString() == null || etPhone.getText().toString().equals("")) {
            showToast("手机号不能为空");
            return false;
        }
        if (provinceId == null || provinceId.equals("")) {
            showToast("请选择所在区域");
            return false;
        }
        if (addContent.getText().toString() == null || addContent.getText().toString().equals("")) {
            showToast("请完善详细地址");
            return false;
        }
        if (etCardNumber.getText().toString() == null || etCardNumber.getText().toString().equals("")) {
            showToast("请输入身份证号");
            return false;
        }
        return true;
    }


    /**
     * Builds the dialog on first use, docked at the bottom with an animation and closable by an
     * outside touch. Every call then lists result with -1 as the position, scrolls to the top and
     * sets both listeners again.
     */
    private void showAddressDialog(List<AddressIDModel> result) {

        if (addressDialog == null) {
            addressDialog = new CheckAddressTypesDialog(MineAddRecommendActivity.this, R.style.popup_dialog_style);
            Window window = addressDialog.getWindow();
            window.setGravity(Gravity.BOTTOM
                    | Gravity.CENTER);
            window.setWindowManager((WindowManager)
                    getSystemService(Context.WINDOW_SERVICE), null, null);
            addressDialog.setCanceledOnTouchOutside(true);
            window.setWindowAnimations(R.style.ContactAnimationPreview);
            addressDialog.show();
            addressDialog.setTitleText("所在地区");
        } else {
            addressDialog.show();
        }

        addressDialog.setAddressTypes(result, -1);
        addressDialog.scrollToTop();
        addressDialog.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tab taps return to a level without a new request. The list comes from
                // addressCache under -1 or under the selected parent code, and the remembered row
                // index is passed along.
                switch (v.getId()) {
                    case R.id.image_close:
                        addressDialog.dismiss();
                        break;
                    case R.id.tv1:
                        addressLevel = 0;
                        addressDialog.setTabSelected(addressLevel);
                        addressDialog.setAddressTypes(addressCache.get(Integer.valueOf(-1)), provinceIndex);
                        break;
                    case R.id.tv2:
                        addressLevel = 1;
                        addressDialog.setTabSelected(addressLevel);
                        addressDialog.setAddressTypes(addressCache.get(Integer.valueOf(selectedProvinceId)), cityIndex);
                        break;
                    case R.id.tv3:
                        addressLevel = 2;
                        addressDialog.setTabSelected(addressLevel);
                        addressDialog.setAddressTypes(addressCache.get(Integer.valueOf(selectedCityId)), areaIndex);
                        break;
                }
            }
        });
        addressDialog.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // At levels 0 and 1 a tap records the choice, moves addressLevel down one level,
                // then shows the children from the cache or loads them. The org code must parse as
                // an int, because it becomes both the cache key and the request's parent id.
                addressDialog.selectPosition(position);
                if (addressLevel == 0) {
                    addressDialog.setSelectedName(addressLevel, position);
                    provinceIndex = position;
                    selectedProvinceId = addressDialog.getOrgCode(position);
                    selectedProvinceName = addressDialog.getAddressName(position);
                    addressLevel += 1;
                    addressDialog.setTabSelected(addressLevel);
                    // Example: for an uncached province with code 11, loadAddress(11, 2) runs. Its
                    // reply arrives while addressLevel is 1, so it is cached under
                    // selectedProvinceId, which is 11.
                    if (addressCache.get(Integer.valueOf(addressDialog.getOrgCode(position))) == null) {
                        loadAddress(Integer.valueOf(addressDialog.getOrgCode(position)), 2);
                    } else {
                        int parentId = Integer.valueOf(addressDialog.getOrgCode(position));
                        addressDialog.setAddressTypes(addressCache.get(Integer.valueOf(parentId)), -1);
                    }
                } else if (addressLevel == 1) {
                    addressDialog.setSelectedName(addressLevel, position);
                    cityIndex = position;
                    selectedCityId = addressDialog.getOrgCode(position);
                    selectedCityName = addressDialog.getAddressName(position);
                    addressLevel += 1;
                    addressDialog.setTabSelected(addressLevel);
                    if (addressCache.get(Integer.valueOf(addressDialog.getOrgCode(position))) == null) {
                        loadAddress(Integer.valueOf(addressDialog.getOrgCode(position)), 3);
                    } else {
                        int parentId = Integer.valueOf(addressDialog.getOrgCode(position));
                        addressDialog.setAddressTypes(addressCache.get(Integer.valueOf(parentId)), -1);
                    }
                } else if (addressLevel == 2) {
                    addressDialog.setSelectedName(addressLevel, position);
                    areaIndex = position;
                    selectedAreaId = addressDialog.getOrgCode(position);
                    selectedAreaName = addressDialog.getAddressName(position);
                    provinceId = selectedProvinceId;
                    cityId = selectedCityId;
                    areaId = selectedAreaId;
                    provinceName = selectedProvinceName;
                    cityName = selectedCityName;
                    areaName = selectedAreaName;
                    checkAddressTv.setText(provinceName + " > " + cityName + " > " + areaName);
                    addressDialog.dismiss();
                }
            }

        });
    }

    //check permission for camera and photo
    private void checkPermissionsAndPick() {
        // The permission result comes back in onActivityResult under request code 1229.
        PermissionsActivity.startForResult(this, 1229, PERMISSIONS);
    }

    //监听权限申请结果
    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request 1229, result code 1 makes AppManager finish an activity, and result code 0
        // offers the two picture sources.
        if (requestCode == 1229 && resultCode == 1) {
            AppManager.getAppManager().finishActivity();
        } else if (requestCode == 1229 && resultCode == 0) {
            // Both sheet items open PhotoActivity with if-shear false. The camera item passes type
            // "1" and the album item passes "0", and both return under REQUEST_PHOTO.
            new ActionSheetDialog(MineAddRecommendActivity.this)
                    .builder().setTitle("请选择图片", 16)
                    .addSheetItem("摄像头拍摄", ActionSheetDialog.SheetItemColor.Blue,
                            new ActionSheetDialog.OnSheetItemClickListener() {
                                @Override
                                public void onClick(int which) {
                                    Intent intent2 = new Intent(MineAddRecommendActivity.this, PhotoActivity.class);
                                    intent2.putExtra("type", "1");
                                    intent2.putExtra("if-shear", false);
                                    startActivityForResult(intent2, REQUEST_PHOTO);
                                }
                            })
                    .addSheetItem("从相册获取", ActionSheetDialog.SheetItemColor.Blue,
                            new ActionSheetDialog.OnSheetItemClickListener() {
                                @Override
                                public void onClick(int which) {
                                    Intent intent2 = new Intent(MineAddRecommendActivity.this, PhotoActivity.class);
                                    intent2.putExtra("type", "0");
                                    intent2.putExtra("if-shear", false);
                                    startActivityForResult(intent2, REQUEST_PHOTO);
                                }
                            }).show();
        }

        // This check is separate from the 1229 branch above, because photo results also arrive
        // through this method.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_PHOTO:
                    if (data != null) {
                        // PhotoActivity returns the local file path under imagePhoto. The file is
                        // compressed before it is uploaded.
                        String path = data.getStringExtra("imagePhoto");
                        compressImage(new File(path));
                    }
                    break;
            }
        }
    }


    /**
     * Writes the compressed copy into Common.IMAGE_CACHE_DIR, named by
     * ImageUtil.getCompressSize(), at Luban gear 3. The callbacks below show and hide a progress
     * dialog around the work.
     */
    private void compressImage(File file) {
        Luban.get(this, new File(Common.IMAGE_CACHE_DIR))
                .load(file)
                .setFilename(ImageUtil.getCompressSize())
                .putGear(3)
                .setCompressListener((Luban.CheckInterface) this)
                .launch();
    }


    @Override
    public void onCompressStart() {
        showProgressDialog("图片处理中");
    }

    @Override
    public void onCompressError(Throwable e) {
        // 图片压缩失败
        dismissProgressDialog();
        showToast("图片处理失败,请重试");
    }

    @Override
    public void onCompressSuccess(File file) {
        // 图片压缩完成后上传
        dismissProgressDialog();
        // The compressed copy is uploaded, not the picked original.
        uploadImage(file.getAbsolutePath());
    }


    /**
     * The builder adds no fields here. uploadListener routes the returned URL to a slot by
     * uploadImageType.
     */
    void uploadImage(String path) {
        JsonBuilder builder = MyApplication.getInstance().getJsonBuilder();
        File myFile = new File(path);
        HttpMethods.getInstance().uploadPng(new ProgressSubscriber<>(uploadListener, this, new TypeToken<HttpResult<ImagePath>>() {
        }.getType()), "common/uploadform/index", builder, myFile);
    }
}
