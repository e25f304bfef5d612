/*
 * Shows the signed-in user's profile and settings screen, and routes each tap to a server request
 * or to another screen. onCreate binds the views, builds the response listeners and posts a
 * profile request. fillPersonInfo copies the result into fields and labels, and those fields are
 * passed as extras when an edit screen opens. Edited values come back through onActivityResult,
 * keyed by request code, and update both the cached field and its label. Changing the avatar runs
 * as a chain: permission screen, picture source sheet, PhotoActivity, file upload, and then an
 * edit request that stores the returned URL.
 */
package com.eltelin.erp.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.reflect.TypeToken;
import com.eltelin.erp.MyApplication;
import com.eltelin.erp.R;
import com.eltelin.erp.dialog.AppCodeUpActicityDialog;
import com.eltelin.erp.entity.HttpResult;
import com.eltelin.erp.entity.ImagePath;
import com.eltelin.erp.entity.MessageBean;
import com.eltelin.erp.entity.PersonInfoBean;
import com.eltelin.erp.entity.Version;
import com.eltelin.erp.http.HttpMethods;
import com.eltelin.erp.http.subscribers.ProgressSubscriber;
import com.eltelin.erp.http.subscribers.SubscriberOnNextListener;
import com.eltelin.erp.util.JsonBuilder;
import com.eltelin.erp.util.URLs;
import com.eltelin.erp.util.Util;
import com.telrodex.common.AppManager;
import com.telrodex.util.SharedPreferencesUtils;
import com.telrodex.widget.CircularImage;
import com.zf.iosdialog.widget.ActionSheetDialog;

import java.io.File;
import java.util.LinkedHashSet;

/**
 * 系统设置
 */
public class PersonInfoActivity extends BaseActivity {
    /**
     * Filled by ButterKnife.inject in onCreate and null before that call, so no code may touch
     * them earlier.
     */
    @InjectView(R.id.back_img)
    ImageView backImg;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.user_icon)
    CircularImage userIcon;
    @InjectView(R.id.head_icon_layout)
    LinearLayout headIconLayout;
    @InjectView(R.id.change_pwd_layout)
    LinearLayout changePwdLayout;
    @InjectView(R.id.account_name_layout)
    LinearLayout accountNameLayout;
    @InjectView(R.id.user_name_layout)
    LinearLayout userNameLayout;
    @InjectView(R.id.user_cardid_layout)
    LinearLayout userCardidLayout;
    @InjectView(R.id.tv_address)
    TextView tvAddress;
    @InjectView(R.id.user_address_layout)
    LinearLayout userAddressLayout;
    @InjectView(R.id.tv_email)
    TextView tvEmail;
    @InjectView(R.id.user_email_layout)
    LinearLayout userEmailLayout;
    @InjectView(R.id.tv_qq_number)
    TextView tvQqNumber;
    @InjectView(R.id.user_qq_layout)
    LinearLayout userQqLayout;
    @InjectView(R.id.tv_wx_number)
    TextView tvWxNumber;
    @InjectView(R.id.user_wx_layout)
    LinearLayout userWxLayout;
    @InjectView(R.id.tv_version_number)
    TextView tvVersionNumber;
    @InjectView(R.id.user_version_layout)
    LinearLayout userVersionLayout;
    @InjectView(R.id.tv_account_name)
    TextView tvAccountName;
    @InjectView(R.id.tv_real_name)
    TextView tvRealName;
    @InjectView(R.id.tv_card_number)
    TextView tvCardNumber;

    /**
     * Request code for both PhotoActivity launches; onActivityResult reads the imagePhoto path
     * only under this code.
     */
    private static final int NO_REQUEST_CODE = 0;
    /**
     * Permissions that PermissionsActivity is asked to obtain before the avatar picker opens: the
     * camera for capture, and external storage for reading the gallery and writing the capture
     * file.
     */
    static final String[] requiredPermissions = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };
    /**
     * One listener per request kind, each handed to a ProgressSubscriber when its request is
     * posted; every onError shows the message as a toast. All are built in onCreate or initViews
     * before any request is posted.
     */
    private SubscriberOnNextListener personInfoListener;
    private SubscriberOnNextListener avatarEditListener;
    private SubscriberOnNextListener versionListener;
    private SubscriberOnNextListener logoutListener;
    private SubscriberOnNextListener avatarUploadListener;

    /**
     * The last loaded or edited contact values, kept so that each edit screen opens prefilled.
     */
    private String email;
    private String qq;
    private String wechat;
    private String address;
    /**
     * Region ids and names from the profile, passed unchanged to the address editor.
     */
    private String provinceId;
    private String cityId;
    private String areaId;

    private String provinceName;
    private String cityName;
    private String areaName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personinfo);
        // Must follow setContentView, because the injector looks the views up in the inflated
        // layout.
        ButterKnife.inject(this);

        // Runs after the image file upload. It takes the first returned URL, saves it on the
        // profile through saveAvatar, and shows it at once by prefixing the relative URL with the
        // image base URL. get(0) requires the list to hold at least one entry.
        avatarUploadListener=new SubscriberOnNextListener<ImagePath>() {
            @Override
            public void onNext(ImagePath o) {
                String avatarUrl = o.getFileurl().get(0);
                saveAvatar(avatarUrl);
                MyApplication.getInstance().displayImage(URLs.getImageBaseUrl() + avatarUrl, userIcon, R.drawable.touxiang_icon, R.drawable.touxiang_icon);
            }

            @Override
            public void onError(String s) {
                showToast(s);
            }
        };

        // After a successful logout, clears the stored login flags and phone, and sets the JPush
        // alias to an empty string and its tags to an empty set. It then opens the login screen.
        logoutListener=new SubscriberOnNextListener<MessageBean>() {
            @Override
            public void onNext(MessageBean o) {
                showToast(o.getMsg());
                SharedPreferencesUtils.put(PersonInfoActivity.this, "isfreshtoken", false);
                SharedPreferencesUtils.put(PersonInfoActivity.this, "isLogin", false);
                SharedPreferencesUtils.put(PersonInfoActivity.this, "user_phone",  "");
                JPushInterface.setAlias(PersonInfoActivity.this, "", null);
                LinkedHashSet<String> sets=new LinkedHashSet<>();
                JPushInterface.setTags(PersonInfoActivity.this,sets,null);
                Intent intent = new Intent(PersonInfoActivity.this, LoginActivity.class);
                startActivity(intent);
                // Runs after startActivity, so the login screen survives while every other
                // activity that AppManager tracks is finished.
                AppManager.getAppManager().finishAllExcept(LoginActivity.class);
            }

            @Override
            public void onError(String s) {
                showToast(s);
            }
        };

        // The listeners must exist before loadPersonInfo posts, because its subscriber is created
        // with personInfoListener.
        initViews();
        loadPersonInfo();
    }

    /**
     * Sets the title, builds the remaining listeners, and sends clicks from every tappable row to
     * onClick in this class.
     */
    private void initViews() {
        tvTitle.setText("设置");
        personInfoListener = new SubscriberOnNextListener<PersonInfoBean>() {
            @Override
            public void onNext(PersonInfoBean o) {
                fillPersonInfo(o);
            }

            @Override
            public void onError(String s) {
                showToast(s);
            }
        };

        avatarEditListener = new SubscriberOnNextListener<MessageBean>() {
            @Override
            public void onNext(MessageBean o) {
                String msg = o.getMsg();
                showToast(msg);
            }

            @Override
            public void onError(String s) {
                showToast(s);
            }
        };


        // Caches the returned Version under "version". When needup equals 1, it opens the update
        // dialog as a new task excluded from recents, passing the Version and a file name built
        // from it; for example, version 2.3 gives sdl2.3.apk.
        versionListener = new SubscriberOnNextListener<Version>() {
            @Override
            public void onNext(Version o) {
                MyApplication.getInstance().saveObject(o,"version");
                if (o.getNeedup()==1) {
                    String fileName = "sdl" + o.getVersion() + ".apk";
                    Intent intent = new Intent(PersonInfoActivity.this, AppCodeUpActicityDialog.class);
                    intent.putExtra("version", o);
                    intent.putExtra("fileName", fileName);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    startActivity(intent);
                }
            }

            @Override
            public void onError(String s) {
                showToast(s);
            }
        };

        backImg.setOnClickListener(this);
        headIconLayout.setOnClickListener(this);
        changePwdLayout.setOnClickListener(this);
        userAddressLayout.setOnClickListener(this);
        userEmailLayout.setOnClickListener(this);
        userQqLayout.setOnClickListener(this);
        userWxLayout.setOnClickListener(this);
        userVersionLayout.setOnClickListener(this);
        // The logout text is not an injected field, so it is looked up directly; its id reaches
        // onClick as setting_login_out.
        TextView loginOutTxt=(TextView) findViewById(R.id.setting_login_out);
        loginOutTxt.setOnClickListener(this);
    }

    /**
     * Posts the shared request parameters to the profile endpoint. The ProgressSubscriber parses
     * the reply as HttpResult<PersonInfoBean> and hands the bean to personInfoListener.
     */
    private void loadPersonInfo() {
        JsonBuilder jsonbuilder = MyApplication.getInstance().getJsonBuilder();
        HttpMethods.getInstance().post(new ProgressSubscriber(personInfoListener, PersonInfoActivity.this, new TypeToken<HttpResult<PersonInfoBean>>() {
        }.getType()), "v3/marker/getmarker", jsonbuilder);
    }

    /**
     * Stores an uploaded avatar URL on the profile, with op set to avatar and avatar set to the
     * relative path returned by the upload. The reply message is only shown as a toast.
     */
    private void saveAvatar(String avatar){
        JsonBuilder jsonbuilder = MyApplication.getInstance().getJsonBuilder();
        jsonbuilder.put("op","avatar");
        jsonbuilder.put("avatar",avatar);
        HttpMethods.getInstance().post(new ProgressSubscriber(avatarEditListener, PersonInfoActivity.this, new TypeToken<HttpResult<MessageBean>>() {
        }.getType()), "v3/marker/editmarker", jsonbuilder);
    }

    /**
     * Copies the profile into the fields used later as edit extras, and fills the labels. The
     * address label joins the three region names with single spaces, so province A, city B and
     * area C show as "A B C"; a null name appears as the text null.
     */
    private void fillPersonInfo(PersonInfoBean infoBean) {
        email = infoBean.getEmail();
        qq = infoBean.getQq();
        wechat = infoBean.getWechat();

        provinceId = infoBean.getProvinceid();
        cityId = infoBean.getCityid();
        areaId = infoBean.getAreaid();
        address = infoBean.getAddress();
        String avatar = infoBean.getAvatar();

        provinceName = infoBean.getProvincename();
        cityName = infoBean.getCityname();
        areaName = infoBean.getAreaname();

        MyApplication.getInstance().displayImage(URLs.getImageBaseUrl() + avatar, userIcon, R.drawable.touxiang_icon, R.drawable.touxiang_icon);
        tvAddress.setText(provinceName + " " + cityName + " " + areaName);

        tvAccountName.setText(infoBean.getPhone());
        tvRealName.setText(infoBean.getRealname());
        tvCardNumber.setText(infoBean.getIdcard());

        tvEmail.setText(email);
        tvQqNumber.setText(qq);
        tvWxNumber.setText(wechat);
    }

    @Override
    public void onClick(View v) {
        // BaseActivity handles the click first; each id below then picks one action.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.head_icon_layout:
                requestCameraPermission();
                break;
            case R.id.setting_login_out:
                // Logout posts to URLs.LOGOUT. Local state is cleared only in
                // logoutListener.onNext, so a failed request leaves the stored login flags as they
                // were.
                JsonBuilder jsonbuilder = MyApplication.getInstance().getJsonBuilder();
                HttpMethods.getInstance().post(new ProgressSubscriber(logoutListener, PersonInfoActivity.this, new TypeToken<HttpResult<MessageBean>>() {
                }.getType()), URLs.LOGOUT, jsonbuilder);
                break;
            case R.id.change_pwd_layout:
                // Opens ForgotPwdActivity with type 1 and the title given in the extra.
                Intent since=new Intent();
                since.setClass(this, ForgotPwdActivity.class);
                since.putExtra("title","修改密码");
                since.putExtra("type",1);
                startActivity(since);
                break;
            // Request codes 101 to 104 tie each editor to the label that its result updates in
            // onActivityResult.
            case R.id.user_address_layout:
                Intent intent1 = new Intent();
                intent1.setClass(PersonInfoActivity.this, EditPersonAddressActivity.class);
                intent1.putExtra("provinceid", provinceId);
                intent1.putExtra("cityid", cityId);
                intent1.putExtra("areaid", areaId);
                intent1.putExtra("provincename", provinceName);
                intent1.putExtra("cityname", cityName);
                intent1.putExtra("areaname", areaName);
                intent1.putExtra("address", address);
                startActivityForResult(intent1, 104);
                break;
            case R.id.user_email_layout:
                Intent intent2 = new Intent();
                intent2.setClass(this, EditPersonInfoActivity.class);
                intent2.putExtra("type", "email");
                intent2.putExtra("email", email);
                startActivityForResult(intent2, 101);
                break;
            case R.id.user_qq_layout:
                Intent intent3 = new Intent();
                intent3.setClass(this, EditPersonInfoActivity.class);
                intent3.putExtra("type", "qq");
                intent3.putExtra("qq", qq);
                startActivityForResult(intent3, 102);
                break;
            case R.id.user_wx_layout:
                Intent intent4 = new Intent();
                intent4.setClass(this, EditPersonInfoActivity.class);
                intent4.putExtra("type", "wechat");
                intent4.putExtra("wechat", wechat);
                startActivityForResult(intent4, 103);
                break;
            case R.id.user_version_layout:
                // A tap passes true, so the progress indicator shows while the version check runs.
                checkVersion(true);
                break;
            default:
                break;
        }
    }

    /**
     * 1229 identifies this permission request when its result reaches onActivityResult.
     */
    private void requestCameraPermission() {
        PermissionsActivity.startForResult(this, 1229, requiredPermissions);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // From the permission screen, result 1 finishes every activity that AppManager tracks, and
        // result 0 opens the picture source sheet.
        if (requestCode == 1229 && resultCode == 1) {
            AppManager.getAppManager().finishAll();
        } else if (requestCode == 1229 && resultCode == 0) {
            // 选择拍照或相册

                new ActionSheetDialog(this)
                        .builder()
                        .setTitle("请选择图片", 16)
                        .addSheetItem("摄像头拍摄", ActionSheetDialog.SheetItemColor.Blue,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    // Type 1 makes PhotoActivity use the camera and type 0 the
                                    // gallery. With if-shear true, the picture goes through
                                    // cropping before the path comes back.
                                    @Override
                                    public void onClick(int which) {
                                        Intent i1 = new Intent(PersonInfoActivity.this, PhotoActivity.class);
                                        i1.putExtra("type", "1");
                                        i1.putExtra("if-shear", true);
                                        startActivityForResult(i1, NO_REQUEST_CODE);
                                    }
                                })
                        .addSheetItem("从相册获取", ActionSheetDialog.SheetItemColor.Blue,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        Intent i1 = new Intent(PersonInfoActivity.this, PhotoActivity.class);
                                        i1.putExtra("type", "0");
                                        i1.putExtra("if-shear", true);
                                        startActivityForResult(i1, NO_REQUEST_CODE);
                                    }
                                }).show();

        }

        // -1 is Activity.RESULT_OK. Each editor returns its new value in the data extra, and the
        // cached field is updated as well, so reopening the editor shows the new value.
        if (resultCode == -1 ) {
            switch (requestCode) {
                case 103:
                    wechat = data.getStringExtra("data");
                    tvWxNumber.setText(wechat);
                    break;
                case 102:
                    qq = data.getStringExtra("data");
                    tvQqNumber.setText(qq);
                    break;
                case 101:
                    email = data.getStringExtra("data");
                    tvEmail.setText(email);
                    break;

                // Only the label and the address field change here; the region ids and names keep
                // their loaded values, and those are what the address editor receives next time.
                case 104:
                    address = data.getStringExtra("data");
                    tvAddress.setText(address);
                    break;
                // PhotoActivity returns the final file path under imagePhoto; when data is null,
                // nothing is uploaded.
                case NO_REQUEST_CODE://选取图片返回
                   if(data!=null){
                       uploadAvatarFile(data.getStringExtra("imagePhoto"));
                   }
                    break;
            }
        }
    }
    /**
     * Posts the file at path, together with the shared parameters, to the upload endpoint;
     * avatarUploadListener then receives the stored URLs.
     */
    void uploadAvatarFile(String path){
        JsonBuilder jsonbuilder = MyApplication.getInstance().getJsonBuilder();
        File file=new File(path);
        HttpMethods.getInstance().postFile(new ProgressSubscriber(avatarUploadListener, PersonInfoActivity.this, new TypeToken<HttpResult<ImagePath>>() {
        }.getType()),"common/uploadform/index", jsonbuilder,file);
    }

    /**
     * Sends type 3 and the installed version name to the version endpoint. showProgress decides
     * whether ProgressSubscriber shows its indicator, and versionListener handles the reply.
     */
    void checkVersion(boolean showProgress) {
        JsonBuilder jsonbuilder = MyApplication.getInstance().getJsonBuilder();
        jsonbuilder.put("type", 3);
        jsonbuilder.put("version", Util.getVersionName(this));
        HttpMethods.getInstance().post(new ProgressSubscriber(versionListener, PersonInfoActivity.this, showProgress,
                new TypeToken<HttpResult<Version>>() {
                }.getType()), URLs.CHECK_VERSION, jsonbuilder);
    }
}
