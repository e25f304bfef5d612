/*
 * Shows the photos of one client resource group in a paged pull-to-refresh grid and lets the user
 * upload, move, copy and delete them. onCreate reads the group and client ids from the intent,
 * builds the network listeners and starts the first load. Each load result arrives in
 * photoListListener, which fills the adapter and posts a Handler message that ends the refresh
 * spinner and picks the empty view. Uploads run through a permission screen, then a
 * camera-or-album chooser, then Luban compression, then the upload endpoint, and finally
 * moveToDefaultGroup, whose success reloads the list. The shared flags refresh and pageIndex drive
 * paging, while uploadMode, selectedPaths and compressedFiles coordinate the asynchronous
 * compression callbacks.
 */
package com.eltelin.erp.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.lidong.photopicker.SelectModel;
import com.lidong.photopicker.intent.PhotoPickerIntent;
import com.eltelin.erp.MyApplication;
import com.eltelin.erp.R;
import com.eltelin.erp.adapter.ClientPhotoAlbumDetailListAdapter;
import com.eltelin.erp.entity.HttpResult;
import com.eltelin.erp.entity.ImagePath;
import com.eltelin.erp.entity.MessageBean;
import com.eltelin.erp.entity.PhotoAlbumDetailListCheck;
import com.eltelin.erp.http.HttpMethods;
import com.eltelin.erp.http.subscribers.ProgressSubscriber;
import com.eltelin.erp.http.subscribers.SubscriberOnNextListener;
import com.eltelin.erp.util.Common;
import com.eltelin.erp.util.ImageShow;
import com.eltelin.erp.util.JsonBuilder;
import com.eltelin.erp.util.Util;
import com.telrodex.common.AppManager;
import com.telrodex.util.ImageUtil;
import com.telrodex.util.StringUtils;
import com.zf.iosdialog.widget.ActionSheetDialog;
import com.zf.iosdialog.widget.AlertDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;

/**
 * Implements Luban.CheckInterface so that compressImage can route its start, error and success
 * callbacks back to this activity.
 */
public class Client_PhotoAlbum_Detail_Activity extends BaseActivity implements Luban.CheckInterface {

    @InjectView(R.id.tv_Save)
    TextView tvSave;
    @InjectView(R.id.tv_Copy)
    TextView tvCopy;
    @InjectView(R.id.tv_Delete)
    TextView tvDelete;
    @InjectView(R.id.list_pulltorefreshgridview)
    PullToRefreshGridView listPulltorefreshgridview;

    /**
     * Set to 1 by the camera result and to 2 by the album picker result; the compression callbacks
     * read it to choose a single upload or a batch upload.
     */
    private int uploadMode = 1;//1单张上传 2多张上传
    /**
     * These listeners are assigned in onCreate before the first request; each request method
     * passes the current field value into its ProgressSubscriber.
     */
    SubscriberOnNextListener<List<PhotoAlbumDetailListCheck>> photoListListener;
    SubscriberOnNextListener<MessageBean> moveListener;
    SubscriberOnNextListener<MessageBean> deleteListener;
    SubscriberOnNextListener<ImagePath> uploadListener;

    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.tv_Subtitle)
    TextView tvSubtitle;
    @InjectView(R.id.tv_EditAlbum)
    TextView tvEditAlbum;

    /**
     * Inflated once in onCreate and reused as the grid's empty view for the no-network, no-photos
     * and error states; errorViewHolder reaches its image and text views.
     */
    View errorView;
    ViewHolder errorViewHolder;

    ClientPhotoAlbumDetailListAdapter adapter;
    /**
     * pageIndex is the next page to request when appending, and refresh chooses between replacing
     * the list from page 1 (true) and appending pageIndex (false). For example, a first load that
     * returns photos leaves pageIndex at 2, so a pull-up then asks for page 2.
     */
    int pageIndex = 1;
    boolean refresh = true;

    private boolean editMode = false;//是否可编辑

    /**
     * selectedPaths holds the album picker's paths and compressedFiles collects the compressed
     * outputs; the batch upload fires once the two sizes are equal.
     */
    private ArrayList<String> selectedPaths = new ArrayList<>();
    private ArrayList<File> compressedFiles = new ArrayList<>();

    /**
     * Rebuilt from the adapter's items on each normal tap so that the clicked grid position is
     * also the index into this list for the viewer.
     */
    private List<String> imagePaths = new ArrayList<String>();//查看大图列表

    private static final int REQUEST_PICK_IMAGE = 10;

    private static final int MSG_NO_NETWORK = 0;
    /**
     * Every case ends the pull-to-refresh spinner. MSG_NO_NETWORK and 3 clear the adapter and show
     * errorView with a no-network or no-photos message, 1 tells the user that everything is
     * loaded, and 2 only stops the spinner.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_NO_NETWORK:
                    errorViewHolder.errorTvNotice.setText(R.string.no_intent);
                    errorViewHolder.errorImage.setImageResource(R.drawable.image_no_intent);
                    listPulltorefreshgridview.setEmptyView(errorView);
                    if (adapter != null) {
                        adapter.clear();
                    }
                    listPulltorefreshgridview.onRefreshComplete();
                    break;
                case 1:
                    showToast("数据加载完毕");
                    listPulltorefreshgridview.onRefreshComplete();
                    break;
                case 2:
                    listPulltorefreshgridview.onRefreshComplete();
                    break;
                case 3:
                    // Also hides the refresh text, since reloading cannot fix an album that has no
                    // photos.
                    errorViewHolder.errorTvNotice.setText("抱歉哦,您还没有相关项目");
                    errorViewHolder.errorImage.setImageResource(R.drawable.image_no_order);
                    errorViewHolder.errorTvRefresh.setVisibility(View.GONE);
                    listPulltorefreshgridview.setEmptyView(errorView);
                    if (adapter != null) {
                        adapter.clear();
                    }
                    listPulltorefreshgridview.onRefreshComplete();
                    break;
            }
            super.handleMessage(msg);
        }
    };

    private String groupId = "";//资源组ID
    private String clientId = "";
    private String albumName = "";
    private String albumSubname = "";

    private String selectedIds = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_client_photoalbum_detail);
        ButterKnife.inject(this);
        // "rgid" is the group id sent with every list, move and delete request. "id" is the client
        // id used for moves and for the album selector, and the names only fill the two title
        // views.
        groupId = getIntent().getStringExtra("rgid");
        clientId = getIntent().getStringExtra("id");
        albumName = getIntent().getStringExtra("name");
        albumSubname = getIntent().getStringExtra("subname");

        tvTitle.setText(albumName);
        tvSubtitle.setText(albumSubname);

        // Joins the returned non-empty URLs with '#', for example ["a","b"] becomes "a#b", and
        // hands them to moveToDefaultGroup. That call's success then reloads the grid.
        uploadListener = new SubscriberOnNextListener<ImagePath>() {
            @Override
            public void onNext(ImagePath imagePath) {
                String imgUrls = "";
                for (int i = 0; i < imagePath.getFileurl().size(); i++) {
                    if (!StringUtils.isEmpty(imagePath.getFileurl().get(i))) {
                        if (i == 0) {
                            imgUrls = imagePath.getFileurl().get(i);
                        } else {
                            imgUrls = imgUrls + "#" + imagePath.getFileurl().get(i);
                        }
                    }
                }
                moveToDefaultGroup(true, imgUrls);
            }

            @Override
            public void onError(String msg) {
                showToast(msg);
            }
        };
        errorView = View.inflate(this, R.layout.error_layout, null);
        errorViewHolder = new ViewHolder(errorView);
        // Clears the empty view first so the error layout is not shown during the retry, then
        // resets the paging and reloads with a progress dialog. When offline it falls back to the
        // no-network message.
        errorViewHolder.errorTvRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listPulltorefreshgridview.setEmptyView(null);
                if (Util.isNetworkAvailable(Client_PhotoAlbum_Detail_Activity.this)) {
                    refresh = true;
                    pageIndex = 1;
                    loadPhotos(true);
                } else {
                    showToastResId(R.string.no_intent_message);
                    handler.obtainMessage(MSG_NO_NETWORK).sendToTarget();
                }
            }
        });
        adapter = new ClientPhotoAlbumDetailListAdapter(this);
        listPulltorefreshgridview.setAdapter(adapter);
        // On refresh the page replaces the items and pageIndex resets to 1; otherwise the page is
        // appended. A non-empty page advances pageIndex. An empty page with pageIndex still at 1
        // means the album has no photos (message 3), while an empty page later means paging is
        // done. For example, 20 photos move pageIndex to 2; if page 2 then comes back empty, 2 !=
        // 1 sends message 1.
        photoListListener = new SubscriberOnNextListener<List<PhotoAlbumDetailListCheck>>() {
            @Override
            public void onNext(List<PhotoAlbumDetailListCheck> photos) {
                if (refresh) {
                    pageIndex = 1;
                    adapter.setItems(photos);
                } else {
                    adapter.addItems(photos);
                }
                if (photos.size() > 0) {//有分页
                    pageIndex++;
                    handler.obtainMessage(2).sendToTarget();
                } else if (photos.size() == 0 && pageIndex == 1) {//无照片
                    handler.obtainMessage(3).sendToTarget();
                } else {//无分页
                    handler.obtainMessage(1).sendToTarget();
                }
            }

            // Puts the server message into the empty view with the data-error image and only stops
            // the spinner, so any items already loaded stay in the adapter.
            @Override
            public void onError(String msg) {
                showToast(msg);
                errorViewHolder.errorTvNotice.setText(msg);
                errorViewHolder.errorImage.setImageResource(R.drawable.image_no_intent_data);
                listPulltorefreshgridview.setEmptyView(errorView);
                handler.obtainMessage(2).sendToTarget();
            }
        };

        // A successful move after an upload reloads from page 1. loadPhotos sends page 1 because
        // refresh is true, and photoListListener resets pageIndex.
        moveListener = new SubscriberOnNextListener<MessageBean>() {
            @Override
            public void onNext(MessageBean messageBean) {
                showToast(messageBean.getMsg());
                refresh = true;
                loadPhotos(true);
            }

            @Override
            public void onError(String msg) {
                if (refresh) {
                    errorViewHolder.errorTvNotice.setText(msg);
                    errorViewHolder.errorImage.setImageResource(R.drawable.image_no_intent_data);
                } else {
                    showToast(msg);
                }
                handler.obtainMessage(2).sendToTarget();
            }
        };

        deleteListener = new SubscriberOnNextListener<MessageBean>() {
            @Override
            public void onNext(MessageBean messageBean) {
                // Walks backwards so that removing index i does not shift the indices still to be
                // visited. This relies on the check flags being unchanged since selectedIds was
                // built for the delete request.
                for (int i = adapter.getItems().size() - 1; i >= 0; i--) {
                    if (adapter.getItems().get(i).isCheck()) {
                        adapter.getItems().remove(i);
                    }

                }
                adapter.notifyDataSetChanged();
                // If the deletion emptied the grid, message 3 switches to the no-photos view.
                if (adapter.getItems().size() <= 0) {
                    handler.obtainMessage(3).sendToTarget();
                }
            }

            @Override
            public void onError(String msg) {
                if (refresh) {
                    errorViewHolder.errorTvNotice.setText(msg);
                    errorViewHolder.errorImage.setImageResource(R.drawable.image_no_intent_data);
                } else {
                    showToast(msg);
                }
                handler.obtainMessage(2).sendToTarget();
            }
        };
        // Pull-down sets refresh to request page 1 and replace the items; pull-up clears it to
        // request pageIndex and append. Both pass false to loadPhotos because the pull spinner
        // already shows progress. When offline, MSG_NO_NETWORK clears the adapter.
        listPulltorefreshgridview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                if (Util.isNetworkAvailable(Client_PhotoAlbum_Detail_Activity.this)) {
                    refresh = true;
                    loadPhotos(false);
                } else {
                    handler.obtainMessage(MSG_NO_NETWORK).sendToTarget();
                }

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
                if (Util.isNetworkAvailable(Client_PhotoAlbum_Detail_Activity.this)) {
                    refresh = false;
                    loadPhotos(false);
                } else {
                    handler.obtainMessage(MSG_NO_NETWORK).sendToTarget();
                }
            }
        });
        listPulltorefreshgridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // In check mode a tap only toggles that photo's selection; otherwise it opens the
                // full-size viewer at the tapped position over every loaded photo path.
                if (adapter.isCheckMode()) {
                    adapter.getItems().get(position).setCheck(!adapter.getItems().get(position).isCheck());
                    adapter.notifyDataSetChanged();
                } else {
                    // 点击查看大图
                    imagePaths.clear();
                    for (PhotoAlbumDetailListCheck photo : adapter.getItems()) {
                        imagePaths.add(photo.getPath());
                    }
                    ImageShow.getInstance().show(Client_PhotoAlbum_Detail_Activity.this, position, imagePaths, 1, 0, 0, 0);
                }
            }
        });

        if (Util.isNetworkAvailable(this)) {
            loadPhotos(true);
        } else {
            handler.obtainMessage(MSG_NO_NETWORK).sendToTarget();
        }
    }


    /**
     * The page number comes from the refresh field, not from the argument, so callers must set
     * refresh before calling; showProgress only controls the progress dialog. The result goes to
     * photoListListener.
     */
    void loadPhotos(boolean showProgress) {
        JsonBuilder builder = MyApplication.getInstance().getJsonBuilder();
        builder.put("rgid", groupId);
        if (refresh) {
            builder.put("page", 1);
        } else {
            builder.put("page", pageIndex);
        }
        HttpMethods.getInstance().post(new ProgressSubscriber(photoListListener, this, showProgress, new TypeToken<HttpResult<List<PhotoAlbumDetailListCheck>>>() {
        }.getType()), "v3/resource/getlistbygid", builder);

    }

    /**
     * urls is the '#'-joined string from uploadListener. The current group is sent as a_gid
     * together with the client id, and the result goes to moveListener.
     */
    void moveToDefaultGroup(boolean showProgress, String urls) {
        JsonBuilder builder = MyApplication.getInstance().getJsonBuilder();
        builder.put("urls", urls);
        builder.put("cid", clientId);
        builder.put("a_gid", groupId);

        HttpMethods.getInstance().post(new ProgressSubscriber(moveListener, this, showProgress, new TypeToken<HttpResult<MessageBean>>() {
        }.getType()), "v3/resource/movetodefaultgroup", builder);

    }

    /**
     * rids is the '#'-joined rid string built by getSelectedItems; the server's reply goes to
     * deleteListener, which removes the checked items locally.
     */
    void deletePhotos(String rids) {
        JsonBuilder builder = MyApplication.getInstance().getJsonBuilder();
        builder.put("rgid", groupId);
        builder.put("rids", rids);
        HttpMethods.getInstance().post(new ProgressSubscriber(deleteListener, this, true, new TypeToken<HttpResult<MessageBean>>() {
        }.getType()), "v3/resource/delresource", builder);

    }


    /**
     * tvSave's label doubles as the mode flag: "上传照片" means upload and any other label means move,
     * so the labels set in the tv_EditAlbum branch must stay in step with this check. Move and
     * copy open the album selector with type 0 or 1 and request code 20 or 30. Request 30 has no
     * case in onActivityResult, so a copy leaves the grid as it is.
     */
    @OnClick({R.id.tv_Save, R.id.tv_Copy, R.id.tv_Delete, R.id.tv_EditAlbum})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_Save:
                if (tvSave.getText().toString().equals("上传照片")) {
                    checkPermissions();
                } else {
                    // getSelectedItems is called partly for its side effect of rebuilding
                    // selectedIds just before those ids go into the intent.
                    if (getSelectedItems().size() > 0) {
                        Intent intent = new Intent(this, Client_SelectPhotoAlbum_Activity.class);
                        intent.putExtra("select_id", selectedIds);
                        intent.putExtra("id", clientId);
                        intent.putExtra("rgid", groupId);
                        intent.putExtra("type", 0);
                        startActivityForResult(intent, 20);
                    } else {
                        showToast("请先选择要移动的照片");
                    }
                }
                break;
            case R.id.tv_Copy:
                if (getSelectedItems().size() > 0) {
                    Intent intent = new Intent(this, Client_SelectPhotoAlbum_Activity.class);
                    intent.putExtra("select_id", selectedIds);
                    intent.putExtra("id", clientId);
                    intent.putExtra("rgid", groupId);
                    intent.putExtra("type", 1);
                    startActivityForResult(intent, 30);
                } else {
                    showToast("请先选择要复制的照片");
                }
                break;
            case R.id.tv_Delete:
                if (getSelectedItems().size() > 0) {
                    // The positive button reads selectedIds when it is pressed; it still holds the
                    // selection computed just above unless getSelectedItems runs again in between.
                    // The negative button only closes the dialog.
                    new AlertDialog(this).builder().setTitle("删除图片").setMsg("确定删除所选图片吗?").setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            deletePhotos(selectedIds);
                        }
                    }).setNegativeButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    }).show();
                } else {
                    showToast("请先选择要删除的照片");
                }
                break;
            case R.id.tv_EditAlbum:
                // Leaving edit mode clears every check so that the next edit session starts with
                // nothing selected, and tvSave goes back to its upload label.
                editMode = !editMode;
                if (editMode) {//编辑模式
                    tvEditAlbum.setText("取消");
                    tvCopy.setVisibility(View.VISIBLE);
                    tvDelete.setVisibility(View.VISIBLE);
                    tvSave.setText("移动到");
                } else {
                    for (int i = 0; i < adapter.getItems().size(); i++) {
                        adapter.getItems().get(i).setCheck(false);
                    }
                    tvEditAlbum.setText("编辑");
                    tvCopy.setVisibility(View.GONE);
                    tvDelete.setVisibility(View.GONE);
                    tvSave.setText("上传照片");
                }
                adapter.setCheckMode(editMode);
                break;
        }
    }

    /**
     * Builds selectedIds as "#rid1#rid2" and then drops the leading '#'. For example, checked rids
     * 5 and 9 give "#5#9" and then "5#9". With nothing checked, the string stays empty and the
     * returned list is empty.
     */
    private List<PhotoAlbumDetailListCheck> getSelectedItems() {
        List<PhotoAlbumDetailListCheck> items = new ArrayList<>();
        selectedIds = "";
        for (int i = 0; i < adapter.getItems().size(); i++) {
            if (adapter.getItems().get(i).isCheck()) {
                selectedIds = selectedIds + "#" + adapter.getItems().get(i).getRid();
                items.add(adapter.getItems().get(i));
            }
        }
        if (selectedIds.length() > 0) {
            selectedIds = selectedIds.substring(1, selectedIds.length());
        }
        return items;
    }


    /**
     * Request code 1229 ties the permission screen's answer to the branch at the start of
     * onActivityResult.
     */
    private void checkPermissions() {
        PermissionsActivity.startActivityForResult(Client_PhotoAlbum_Detail_Activity.this, 1229, cameraPermissions);
    }

    static final String[] cameraPermissions = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // From the permission screen, result code 1 goes to AppManager.finishActivity(), and
        // result code 0 opens the chooser. Camera starts PhotoActivity with request 0; the album
        // starts a multi-select picker limited to 6 images, with no camera tile, under
        // REQUEST_PICK_IMAGE.
        if (requestCode == 1229 && resultCode == 1) {
            AppManager.getAppManager().finishActivity();
        } else if (requestCode == 1229 && resultCode == 0) {
            new ActionSheetDialog(Client_PhotoAlbum_Detail_Activity.this).builder().setTitle("请选择图片", 16).addSheetItem("摄像头拍摄", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                @Override
                public void onClick(int which) {
                    Intent intent = new Intent(Client_PhotoAlbum_Detail_Activity.this, PhotoActivity.class);
                    intent.putExtra("type", "1");
                    intent.putExtra("if-shear", false);
                    startActivityForResult(intent, 0);
                }
            }).addSheetItem("从相册获取", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                @Override
                public void onClick(int which) {
                    PhotoPickerIntent intent1 = new PhotoPickerIntent(Client_PhotoAlbum_Detail_Activity.this);
                    intent1.setSelectModel(SelectModel.MULTI);
                    intent1.setShowCarema(false);
                    intent1.setMaxTotal(6);
                    startActivityForResult(intent1, REQUEST_PICK_IMAGE);
                }
            }).show();
        }
        // RESULT_OK is -1, so the permission results 0 and 1 never fall into this switch as well.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 0: //camera
                    if (data != null) {
                        // The camera returns a single path in the "imagePhoto" extra, and
                        // uploadMode 1 makes onCompressSuccess upload it alone.
                        uploadMode = 1;
                        String sourcePath = data.getStringExtra("imagePhoto");
                        System.out.println(sourcePath);
                        compressImage(new File(sourcePath));
                    }
                    break;
                case REQUEST_PICK_IMAGE:
                    if (data != null) {
                        // Both lists are cleared before a new batch so the size comparison in the
                        // compression callbacks counts only this pick. Each path starts its own
                        // compression, and each success appends to compressedFiles.
                        uploadMode = 2;
                        selectedPaths.clear();
                        compressedFiles.clear();
                        selectedPaths.addAll(data.getStringArrayListExtra("select_result"));
                        for (int i = 0; i < selectedPaths.size(); i++) {
                            compressImage(new File(selectedPaths.get(i)));
                        }
                    }
                    break;
                case 20:
                    // After a successful move the checked photos no longer belong to this group,
                    // so they are removed locally, walking backwards, instead of reloading.
                    if (data != null && data.getBooleanExtra("success", false)) {
                        for (int i = adapter.getItems().size() - 1; i >= 0; i--) {
                            if (adapter.isCheckMode() && adapter.getItems().get(i).isCheck()) {
                                adapter.getItems().remove(i);
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }
                    break;
            }
        }
    }

    /**
     * Writes the compressed copy into Common.PATH_COMPRESS_IMG with gear 3 and reports back
     * through the CheckInterface callbacks below.
     */
    private void compressImage(File sourceFile) {
        Luban.get(this, new File(Common.PATH_COMPRESS_IMG))
                .load(sourceFile)
                .setFilename(ImageUtil.getCompressOptions())
                .putGear(3)
                .setCompressListener((Luban.CheckInterface) this)
                .launch();
    }

    @Override
    public void onCompressStart() {
        showProgressDialog("图片处理中");
    }

    /**
     * In batch mode one entry is dropped from selectedPaths so that the expected count shrinks by
     * one. Only the size is read afterwards, so which path is removed does not matter. For
     * example, with 3 picked, 2 compressed and 1 failed, both sizes become 2 and the two finished
     * files are uploaded. In camera mode the error only shows the toast.
     */
    @Override
    public void onCompressError(Throwable e) {
        dismissProgressDialog();
        showToast("图片处理失败,请重试");
        if (uploadMode == 2 && !selectedPaths.isEmpty()) {
            selectedPaths.remove(selectedPaths.size() - 1);
            if (!compressedFiles.isEmpty() && compressedFiles.size() == selectedPaths.size()) {
                uploadImages(compressedFiles);
            }
        }
    }

    /**
     * Mode 1 uploads the single file at once. Mode 2 waits until every pick is accounted for; for
     * example, the third success out of 3 makes the sizes equal and triggers the batch upload.
     */
    @Override
    public void onCompressSuccess(File file) {
        dismissProgressDialog();
        switch (uploadMode) {
            case 1://相机拍照
                uploadImage(file.getAbsolutePath());
                break;
            case 2://相册图片
                compressedFiles.add(file);
                if (compressedFiles.size() == selectedPaths.size()) {
                    uploadImages(compressedFiles);
                }
                break;
        }
    }

    /**
     * Posts one file to the shared upload endpoint; uploadListener receives the stored URLs and
     * chains them into moveToDefaultGroup.
     */
    void uploadImage(String filePath) {
        JsonBuilder builder = MyApplication.getInstance().getJsonBuilder();
        System.out.println(filePath);
        File file = new File(filePath);
        HttpMethods.getInstance().uploadFile(new ProgressSubscriber(uploadListener, this, new TypeToken<HttpResult<ImagePath>>() {
        }.getType()), "common/uploadform/index", builder, file);
    }

    /**
     * Sends the whole compressed batch to the same endpoint in one request, with the same listener
     * as single uploads.
     */
    void uploadImages(List<File> files) {
        JsonBuilder builder = MyApplication.getInstance().getJsonBuilder();
        HttpMethods.getInstance().uploadFiles(new ProgressSubscriber(uploadListener, this, new TypeToken<HttpResult<ImagePath>>() {
        }.getType()), "common/uploadform/index", builder, files);
    }

    /**
     * Binds the views of the inflated error layout rather than the activity's own content, so
     * errorView and its holder can be built before the grid needs an empty view.
     */
    static class ViewHolder {
        @InjectView(R.id.error_image)
        ImageView errorImage;
        @InjectView(R.id.error_tv_refresh)
        TextView errorTvRefresh;
        @InjectView(R.id.error_tv_notice)
        TextView errorTvNotice;
        @InjectView(R.id.error_layout)
        LinearLayout errorLayout;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
