/*
 * Manages a project's photos in a draggable grid. The grid starts from the PhotoCheck list passed
 * as the "imagelist" extra. In edit mode the user ticks, drags and deletes items; otherwise a tap
 * opens a viewer. Adding a photo follows a chain: Save opens the permissions screen (request
 * 1229), then a camera-or-album sheet, then Luban compression, then upload. Finally uploadListener
 * appends the returned URLs and reports them through moveToDefaultGroup. photoChecks is the list
 * shared by the adapter, delete and upload code, and on back the adapter's items are broadcast
 * with action "project_photo" before the screen closes.
 */
package com.eltelin.erp.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.lidong.photopicker.SelectModel;
import com.lidong.photopicker.intent.PhotoPickerIntent;
import com.eltelin.erp.MyApplication;
import com.eltelin.erp.R;
import com.eltelin.erp.adapter.PhotoManagerListAdapter;
import com.eltelin.erp.entity.HttpResult;
import com.eltelin.erp.entity.ImagePath;
import com.eltelin.erp.entity.MessageBean;
import com.eltelin.erp.entity.PhotoCheck;
import com.eltelin.erp.http.HttpMethods;
import com.eltelin.erp.http.subscribers.ProgressSubscriber;
import com.eltelin.erp.http.subscribers.SubscriberOnNextListener;
import com.eltelin.erp.util.Common;
import com.eltelin.erp.util.ImageShow;
import com.eltelin.erp.util.JsonBuilder;
import com.eltelin.erp.view.DragGridView;
import com.telrodex.common.AppManager;
import com.telrodex.util.ImageUtil;
import com.telrodex.util.StringUtils;
import com.zf.iosdialog.widget.ActionSheetDialog;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;

public class PhotoMangeNewActivity extends BaseActivity implements Luban.CheckInterface {
    private static final int REQUEST_CAMERA = 0;
    private static final int REQUEST_ALBUM = 10;
    /**
     * Passed to PermissionsActivity before the photo source sheet is offered.
     */
    static final String[] PERMISSIONS = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    PhotoManagerListAdapter adapter;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    /**
     * 删除
     */
    @InjectView(R.id.tv_Delete)
    TextView tvDelete;
    /**
     * 保存
     */
    @InjectView(R.id.tv_Save)
    TextView tvSave;
    /**
     * 提示信息
     */
    @InjectView(R.id.tv_tishi)
    TextView tvTishi;
    /**
     * GridView
     */
    @InjectView(R.id.photo_mange_gridview)
    DragGridView photoMangeGridview;
    /**
     * 编辑
     */
    @InjectView(R.id.right_title)
    TextView rightTitle;
    @InjectView(R.id.rl_Bottom)
    LinearLayout rlBottom;
    /**
     * Read by onCompressSuccess: 1 means the camera file is uploaded at once, 2 means compressed
     * album files are collected until every pick is done.
     */
    private int selectMode = 1;					//全局变量记录选取图片模式，单选1，多选2
    private boolean editing = false; // 编辑状态
    /**
     * Paths returned by the album picker. Their count is the target that selectedFiles must reach
     * before a batch upload.
     */
    private ArrayList<String> selectedPaths = new ArrayList<>();
    /**
     * Backs the grid adapter and is changed in place by delete, upload and back handling.
     */
    private List<PhotoCheck> photoChecks = new ArrayList<>();
    /**
     * Rebuilt from photoChecks before each viewer launch, so it reflects deletes and uploads.
     */
    private List<String> imageUrls = new ArrayList<>();
    /**
     * Compressed album files gathered as Luban reports success.
     */
    private ArrayList<File> selectedFiles = new ArrayList<>();
    SubscriberOnNextListener uploadListener;
    SubscriberOnNextListener moveListener;
    int customId;
    int projectType;
    int operationStatus; //项目状态
    String title;//项目名称

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_mange_new);
        ButterKnife.inject(this);
        rightTitle.setText("编辑");
        rightTitle.setVisibility(View.VISIBLE);
        // Missing int extras default to -1. A customId of -1 would be sent as "cid" unchanged.
        customId = getIntent().getIntExtra("custom_id", -1);
        projectType = getIntent().getIntExtra("mProjectType", -1);
        operationStatus = getIntent().getIntExtra("operationstatus", -1);
        title = getIntent().getStringExtra("title");
        tvTitle.setText(StringUtils.isEmpty(title) ? "照片管理" : title);
        // Project type 0 always shows the bottom bar and edit button. Other types follow the
        // status: 2, 3, 5 and 6 show them, 1 and 4 hide them, and any other value leaves them as
        // set above.
        if (projectType == 0) {
            rlBottom.setVisibility(View.VISIBLE);
            rightTitle.setVisibility(View.VISIBLE);
        } else {
            switch (operationStatus) {
                case 2:
                case 3:
                case 5:
                case 6:
                    rlBottom.setVisibility(View.VISIBLE);
                    rightTitle.setVisibility(View.VISIBLE);
                    break;
                case 1:
                case 4:
                    rlBottom.setVisibility(View.GONE);
                    rightTitle.setVisibility(View.GONE);
                    break;
            }
        }
        // The caller must supply "imagelist", since addAll of a null collection throws
        // NullPointerException.
        photoChecks.addAll((List) getIntent().getSerializableExtra("imagelist"));

        // Every non-empty URL in the response becomes a new PhotoCheck and is joined to the others
        // with '#'. For example, ["a","b"] yields "a#b". That joined string is sent to
        // moveToDefaultGroup, and the grid is refreshed.
        uploadListener = new SubscriberOnNextListener<ImagePath>() {
            @Override
            public void onNext(ImagePath bean) {
                String urls = "";
                for (int i = 0; i < bean.getFileurl().size(); i++) {
                    if (!StringUtils.isEmpty(bean.getFileurl().get(i))) {
                        PhotoCheck photoCheck = new PhotoCheck();
                        photoCheck.setUrl(bean.getFileurl().get(i));
                        photoChecks.add(photoCheck);
                        if (i == 0) {
                            urls = bean.getFileurl().get(i);
                        } else {
                            urls += "#" + bean.getFileurl().get(i);
                        }
                    }
                }
                moveToDefaultGroup(urls);
                adapter.setItems(photoChecks);
            }

            @Override
            public void onError(String error) {
                showToast(error);
            }
        };

        // Success needs no action here; only an error is shown, as a toast.
        moveListener = new SubscriberOnNextListener<MessageBean>() {
            @Override
            public void onNext(MessageBean bean) {

            }

            @Override
            public void onError(String error) {
                showToast(error);
            }
        };

        adapter = new PhotoManagerListAdapter(this);
        photoMangeGridview.setAdapter(adapter);
        adapter.setItems(photoChecks);

        // In edit mode a tap flips the item's tick and redraws. Otherwise it opens the viewer at
        // the tapped position with every current URL.
        photoMangeGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                if (editing) {
                    adapter.getItem(position).setCheck(
                            !adapter.getItem(position).isCheck());
                    adapter.notifyDataSetChanged();
                } else {
                    imageUrls.clear();
                    for (PhotoCheck photoCheck : photoChecks) {
                        imageUrls.add(photoCheck.getUrl());
                    }
                    ImageShow.getInstance().show(PhotoMangeNewActivity.this, position, imageUrls, 1, 0, 0, 0);
                }
            }
        });

    }

    /**
     * Posts the uploaded URLs ('#'-joined), the customer id and an empty "a_gid" to the server.
     * The reply goes to moveListener.
     */
    public void moveToDefaultGroup(String urls) {
        JsonBuilder objectJsonBuilder = MyApplication.getInstance().getJsonBuilder();
        objectJsonBuilder.put("urls", urls);
        objectJsonBuilder.putInt("cid", customId);
        objectJsonBuilder.put("a_gid", "");
        HttpMethods.getInstance().postJson(new ProgressSubscriber(moveListener, this, false,
                new TypeToken<HttpResult<MessageBean>>() {
                }.getType()), "v3/resource/movetodefaultgroup", objectJsonBuilder);
    }

    /**
     * 返回用户点击
     */
    @Override
    public void actionBack(View view) {
        // Refills photoChecks from the adapter so the broadcast carries the grid's current order
        // and content, including any drag changes.
        Intent i = new Intent();
        photoChecks.clear();
        photoChecks.addAll(adapter.getItems());
        i.putExtra("imagelist", (Serializable) photoChecks);
        i.setAction("project_photo");
        sendBroadcast(i);
        AppManager.getAppManager().finishActivity(this);
    }

    /**
     * 处理返回键或者虚拟键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Checking the repeat count means only the first event of a held back key is handled. The
        // handling repeats actionBack and consumes the key.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            // 回退
            Intent i = new Intent();
            photoChecks.clear();
            photoChecks.addAll(adapter.getItems());
            i.putExtra("imagelist", (Serializable) photoChecks);
            i.setAction("project_photo");
            sendBroadcast(i);
            AppManager.getAppManager().finishActivity(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.tv_Delete, R.id.tv_Save, R.id.right_title})
    public void onViewClicked(View view) {
        // The right title toggles edit mode. Entering it shows the hint and Delete, hides Save and
        // enables dragging; leaving it reverses each of these.
        switch (view.getId()) {
            case R.id.right_title:
                editing = !editing;
                if (editing) {
                    tvTishi.setVisibility(View.VISIBLE);
                    rightTitle.setText("完成");
                    tvDelete.setVisibility(View.VISIBLE);
                    tvSave.setVisibility(View.GONE);
                    photoMangeGridview.setDrag(true);
                } else {
                    rightTitle.setText("编辑");
                    tvTishi.setVisibility(View.GONE);
                    tvDelete.setVisibility(View.GONE);
                    tvSave.setVisibility(View.VISIBLE);
                    photoMangeGridview.setDrag(false);
                }
                // The adapter is told the new mode too, so it can render items accordingly.
                adapter.setEditMode(editing);
                break;
            case R.id.tv_Delete:
                // 删除选中的图片
                for (int i = photoChecks.size() - 1; i >= 0; i--) {
                    if (photoChecks.get(i).isCheck()) {
                        photoChecks.remove(i);
                    }
                }
                adapter.setItems(photoChecks);
                break;
            case R.id.tv_Save:
                // Save does not save; it starts the permission check that leads to adding photos.
                requestPermissions();
                break;
        }
    }

    private void requestPermissions() {
        // 1229 is the request code that onActivityResult matches to choose between closing and
        // showing the source sheet.
        PermissionsActivity.startForResult(this, 1229, PERMISSIONS);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 1 from the permissions screen closes the current activity, and result 0 offers
        // camera or album.
        if (requestCode == 1229 && resultCode == 1) {
            AppManager.getAppManager().finishCurrentActivity();
        } else if (requestCode == 1229 && resultCode == 0) {
            new ActionSheetDialog(this)
                    .builder()
                    .setTitle("请选择图片", 16)
                    .addSheetItem("摄像头拍摄", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            // 打开相机拍照
                            Intent intent = new Intent(PhotoMangeNewActivity.this, PhotoActivity.class);
                            // These extras configure PhotoActivity; its reply comes back under
                            // REQUEST_CAMERA.
                            intent.putExtra("type", "1");
                            intent.putExtra("if-shear", false);
                            startActivityForResult(intent, REQUEST_CAMERA);
                        }
                    })
                    .addSheetItem("从相册获取", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            // 从相册获取图片
                            PhotoPickerIntent intent = new PhotoPickerIntent(PhotoMangeNewActivity.this);
                            intent.setSelectModel(SelectModel.MULTI); // 选择模式
                            intent.setShowCarema(false); // 是否显示相机
                            // The picker allows several images, up to six, without an in-picker
                            // camera entry.
                            intent.setMaxTotal(6); // 最多选择六张图片
                            startActivityForResult(intent, REQUEST_ALBUM);
                        }
                    })
                    .show();
        }
        // RESULT_OK is -1, so this check is independent of the 1229 results handled above.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CAMERA: {
                    if (data != null) {
                        // Camera mode handles one file, read from the "imagePhoto" extra.
                        selectMode = 1;
                        String path = data.getStringExtra("imagePhoto");
                        System.out.println(path);
                        compressImage(new File(path));
                    }
                    break;
                }
                case REQUEST_ALBUM: {
                    if (data != null) {
                        selectMode = 2;
                        // Both lists are cleared so the count comparison in onCompressSuccess
                        // starts from zero. Each path is compressed separately, and the callbacks
                        // arrive later.
                        selectedPaths.clear();
                        selectedFiles.clear();
                        selectedPaths.addAll(data.getStringArrayListExtra("select_result"));
                        for (int i = 0; i < selectedPaths.size(); i++) {
                            compressImage(new File(selectedPaths.get(i)));
                        }
                    }
                    break;
                }
            }
        }
    }

    private void compressImage(File file) {
        // Writes the compressed copy under Common.COMPRESS_DIR with a generated name. Start,
        // success and error are all reported back to this activity.
        Luban.get(this, new File(Common.COMPRESS_DIR)).load(file).setFilename(ImageUtil.createImageName()).putGear(3).setCompressListener((Luban.CheckInterface) this).launch();
    }

    @Override
    public void onCompressStart() {
        showProgressDialog("图片处理中");
    }

    /**
     * In album mode, one path is dropped from selectedPaths, which lowers the number of files the
     * batch waits for. If the files already collected now match that number, they are uploaded.
     * For example, with 3 picks, 2 compressed and the third failing, the count drops to 2, which
     * equals 2, so the batch uploads.
     */
    @Override
    public void onCompressError(Throwable e) {
        dismissProgressDialog();
        showToast("图片处理失败,请重试");
        if (selectMode == 2 && !selectedPaths.isEmpty()) {
            selectedPaths.remove(selectedPaths.size() - 1);
            if (!selectedFiles.isEmpty() && selectedFiles.size() == selectedPaths.size()) {
                uploadFiles(selectedFiles);
            }
        }
    }

    @Override
    public void onCompressSuccess(File file) {
        dismissProgressDialog();
        // Camera files upload immediately. Album files accumulate, and the upload fires only when
        // the count equals the number of picked paths, so with 3 paths it fires after the third
        // success.
        switch (selectMode) {
            case 1:
                uploadFile(file.getAbsolutePath());
                break;
            case 2:
                //是否最后一张
                selectedFiles.add(file);
                if (selectedFiles.size() == selectedPaths.size()) {
                    uploadFiles(selectedFiles);
                }
                break;
        }
    }

    /**
     * Uploads a single image through uploadPng. The response is handled by uploadListener, the
     * same listener the batch path uses.
     */
    void uploadFile(String filePath) {
        JsonBuilder objectJsonBuilder = MyApplication.getInstance().getJsonBuilder();
        File file = new File(filePath);
        HttpMethods.getInstance().uploadPng(new ProgressSubscriber(uploadListener, this, new TypeToken<HttpResult<ImagePath>>() {
                }.getType()), "common/uploadform/index",
                objectJsonBuilder, file);
    }

    /**
     * Uploads the whole album batch in one request through uploadJpegs, to the same endpoint as
     * uploadFile.
     */
    void uploadFiles(List<File> files) {
        JsonBuilder objectJsonBuilder = MyApplication.getInstance().getJsonBuilder();
        HttpMethods.getInstance().uploadJpegs(new ProgressSubscriber(uploadListener, this, new TypeToken<HttpResult<ImagePath>>() {
                }.getType()), "common/uploadform/index",
                objectJsonBuilder, files);
    }

}
