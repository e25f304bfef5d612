/*
 * Shows a loan project's document checklist as two expanded groups in an expandable list, lets the
 * user view or add photos for each item, and posts the whole edited list back to the server.
 * setProject must be called before initData, because type picks the load and save endpoints and
 * project supplies the ids and operation status. For adding photos, onPhotoAdd records the tapped
 * item and requests permissions; showPhotoSourceDialog starts the camera or gallery picker;
 * results are compressed through Luban and uploaded. The returned URLs are then appended to the
 * recorded item. The groupIndex, childIndex and currentBean fields are shared by these
 * asynchronous steps, and they tie each result back to the tapped item.
 */
package com.eltelin.erp.fragment;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidong.photopicker.SelectModel;
import com.lidong.photopicker.intent.PhotoPickerIntent;
import com.eltelin.erp.MyApplication;
import com.eltelin.erp.R;
import com.eltelin.erp.activity.PermissionsActivity;
import com.eltelin.erp.activity.PhotoActivity;
import com.eltelin.erp.activity.ProjectLoanDetailActivity;
import com.eltelin.erp.adapter.ProjectInformationAdapter;
import com.eltelin.erp.entity.HttpResult;
import com.eltelin.erp.entity.ImagePath;
import com.eltelin.erp.entity.MessageBean;
import com.eltelin.erp.entity.PhotoCheck;
import com.eltelin.erp.entity.ProjectBean;
import com.eltelin.erp.entity.ProjectInformation;
import com.eltelin.erp.entity.ProjectInformationBean;
import com.eltelin.erp.http.HttpMethods;
import com.eltelin.erp.http.subscribers.ProgressSubscriber;
import com.eltelin.erp.http.subscribers.SubscriberOnNextListener;
import com.eltelin.erp.util.Common;
import com.eltelin.erp.util.ImageShow;
import com.eltelin.erp.util.JsonBuilder;
import com.eltelin.erp.util.URLs;
import com.telrodex.util.ImageUtil;
import com.telrodex.util.StringUtils;
import com.zf.iosdialog.widget.ActionSheetDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import top.zibin.luban.Luban;

public class ProjectLoanInformationFrament extends BaseFragment implements ProjectInformationAdapter.CheckPhotoInterface, Luban.CheckInterface {
    /**
     * Both photo request codes are above 1000, which is how onActivityResult tells photo-pick
     * results apart from returns from the image viewer.
     */
    private final static int requestCodeCamera = 1001;
    private final static int requestCodeGallery = 1002;
    /**
     * Requested in requestPermission before any photo source is offered.
     */
    static final String[] permissions = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE};

    @InjectView(R.id.basedata_info_listview)
    ExpandableListView basedataInfoListview;
    @InjectView(R.id.basedata_info_bottom_layout)
    LinearLayout basedataInfoBottomLayout;

    /**
     * Set in onCreate by casting the host activity, so hosting this fragment elsewhere throws
     * ClassCastException.
     */
    ProjectLoanDetailActivity activity;
    ProjectBean project;
    ProjectInformation projectInformation;
    SubscriberOnNextListener infoListener, saveListener, uploadListener, moveListener;

    ProjectInformationAdapter adapter;
    private String[] groupTitles = {"公司资料", "个人资料"};
    /**
     * Keyed by the two groupTitles entries. infoListener fills it from the server, and the save
     * handler replaces it with the adapter's current child items.
     */
    private Map<String, List<ProjectInformationBean>> groups = new HashMap<>();
    /**
     * 0 uses the draft endpoints keyed by project id; 1 and 2 use lid with different endpoints.
     * Any other value loads and saves nothing.
     */
    int type;
    /**
     * Set by onPhotoView and onPhotoAdd, then read by the receiver, the upload listener and
     * onActivityResult to write results back into groups.
     */
    public int groupIndex = 0, childIndex = 0;// 当前点击的图片的位置
    ProjectInformationBean currentBean;

    public final int defaultMode = 0;
    private int pickMode = 1;//目前选择图片的模式，1--相机拍摄，2--相册选取
    /**
     * In gallery mode an upload starts once compressedFiles has as many entries as selectedPaths.
     * For example, with 3 selected, the third compression success uploads all three files
     * together.
     */
    private ArrayList<String> selectedPaths = new ArrayList<>();
    private ArrayList<File> compressedFiles = new ArrayList<>();

    // 接收图片查看页返回的图片列表
    BroadcastReceiver photoReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Replaces the item's URL list with the list handed back by the viewer, so removals
            // made there take effect. This relies on currentBean having been set by onPhotoView.
            if (intent != null) {
                List<PhotoCheck> list = (List<PhotoCheck>) intent.getSerializableExtra("imagelist");
                List<String> urls = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    urls.add(list.get(i).getUrl());
                }
                currentBean.setValue(urls);
                // Writes back at the indices captured when the item was tapped, then redraws the
                // whole adapter.
                groups.get(groupTitles[groupIndex]).set(childIndex, currentBean);
                adapter.setData(groups, groupTitles);
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = (ProjectLoanDetailActivity) getActivity();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setLayout(this, R.layout.frament_projectloan_basedata_detail);//设置总布局文件
        // Reads project here, so setProject must already have been called; the adapter also gets
        // type and operation status to decide what is editable.
        adapter = new ProjectInformationAdapter(activity, type, project.getOperationstatus());
        adapter.setPhotoCallback(this);
        basedataInfoListview.setAdapter(adapter);
        basedataInfoListview.setGroupIndicator(null);// 去掉默认带的箭头

        IntentFilter intentFileter = new IntentFilter();
        intentFileter.addAction("project_photo");
        // Registered on the activity rather than the fragment, and unregistered in onDestroyView.
        activity.registerReceiver(photoReceiver, intentFileter);

        infoListener = new SubscriberOnNextListener<ProjectInformation>() {
            @Override
            public void onNext(ProjectInformation info) {
                projectInformation = info;
                groups.put(groupTitles[0], projectInformation.getOwn());// 公司资料
                groups.put(groupTitles[1], projectInformation.getSpo());// 个人资料
                adapter.setData(groups, groupTitles);
                // Every group is expanded after each load; group clicks are consumed below, so
                // they cannot be collapsed.
                for (int i = 0; i < adapter.getGroupCount(); i++) {
                    basedataInfoListview.expandGroup(i);
                }
                // The bottom layout holding the save button is always shown for drafts. Otherwise
                // statuses 1 and 4 hide it, 2, 3, 5 and 6 show it, and any other status leaves it
                // as it already is.
                if (type == 0) {// 草稿项目详情
                    basedataInfoBottomLayout.setVisibility(View.VISIBLE);
                } else {
                    switch (project.getOperationstatus()) {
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
                        default:
                            break;
                    }
                }
            }

            @Override
            public void onError(String msg) {
                showToast(msg);
            }
        };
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
        uploadListener = new SubscriberOnNextListener<ImagePath>() {
            @Override
            public void onNext(ImagePath imagePath) {
                // Joins the non-empty returned URLs with '#' and also appends each one to the
                // item's value list. For example, ["a", "b"] gives "a#b", and both are added.
                String urls = "";
                List<String> data = currentBean.getValue();
                for (int i = 0; i < imagePath.getFileurl().size(); i++) {
                    if (StringUtils.isEmpty(imagePath.getFileurl().get(i)))
                        continue;
                    data.add(imagePath.getFileurl().get(i));
                    if (i == 0) {
                        urls = imagePath.getFileurl().get(i);
                    } else {
                        urls = urls + "#" + imagePath.getFileurl().get(i);
                    }
                }
                // The move request is sent before the local list is updated, and its outcome is
                // ignored because moveListener has empty callbacks.
                moveToDefaultGroup(urls);
                currentBean.setValue(data);
                groups.get(groupTitles[groupIndex]).set(childIndex, currentBean);
                adapter.setData(groups, groupTitles);
            }

            @Override
            public void onError(String msg) {
                showToast(msg);
            }
        };
        moveListener = new SubscriberOnNextListener<MessageBean>() {
            @Override
            public void onNext(MessageBean messageBean) {

            }

            @Override
            public void onError(String msg) {
            }
        };

        basedataInfoListview.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning true consumes group clicks, which keeps the groups from collapsing.
                return true;
            }
        });
        basedataInfoListview.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // Returning false leaves the child click unconsumed after the title toast.
                showToast(adapter.getChild(groupPosition, childPosition).getTitle());
                return false;
            }
        });

        loadInformation();
    }

    /**
     * Type 0 loads the draft by id; types 1 and 2 load by lid from different endpoints. Any other
     * type sends no request, and the list stays empty.
     */
    void loadInformation() {
        if (type == 0) {
            JsonBuilder builder = MyApplication.getInstance().newGetParams();
            builder.put("id", project.getId());
            HttpMethods.getInstance().postJson(new ProgressSubscriber(infoListener, activity,
                            new TypeToken<HttpResult<ProjectInformation>>() {
                            }.getType()),
                    URLs.LOAN_DRAFT_INFO, builder);
        } else if (type == 1) {
            JsonBuilder builder = MyApplication.getInstance().newGetParams();
            builder.put("lid", project.getLid());
            HttpMethods.getInstance().postJson(new ProgressSubscriber(infoListener, activity,
                            new TypeToken<HttpResult<ProjectInformation>>() {
                            }.getType()),
                    URLs.LOAN_INFO, builder);
        } else if (type == 2) {
            JsonBuilder builder = MyApplication.getInstance().newGetParams();
            builder.put("lid", project.getLid());
            HttpMethods.getInstance().postJson(new ProgressSubscriber(infoListener, activity,
                            new TypeToken<HttpResult<ProjectInformation>>() {
                            }.getType()),
                    "v3/checkv2/ginfo", builder);
        }
    }

    /**
     * Must be called before initData; both values are read there and in every load and save.
     */
    public void setProject(ProjectBean project, int type) {
        this.project = project;
        this.type = type;
    }


    @Override
    @OnClick({R.id.company_info_save})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.company_info_save:
                // Takes the adapter's current items, so edits made inside the list rows are what
                // get saved.
                groups = adapter.getChildItems();
                JsonBuilder builder = MyApplication.getInstance().newPostParams();
                JSONObject objects = new JSONObject();
                JSONArray ownArray = new JSONArray();
                JSONArray spoArray = new JSONArray();
                Gson gson = new Gson();
                try {
                    for (int i = 0; i < groups.get(groupTitles[0]).size(); i++) {
                        ProjectInformationBean bean = groups.get(groupTitles[0]).get(i);
                        // Each bean is serialized with Gson and re-parsed into a JSONObject so it
                        // can go into a JSONArray. If parsing throws, the stack trace is printed
                        // and the request below is still sent with whatever objects holds by then.
                        ownArray.put(new JSONObject(gson.toJson(bean).toString()));
                    }
                    for (int i = 0; i < groups.get(groupTitles[1]).size(); i++) {
                        ProjectInformationBean bean = groups.get(groupTitles[1]).get(i);
                        spoArray.put(new JSONObject(gson.toJson(bean).toString()));
                    }
                    objects.put("own", ownArray);
                    objects.put("spo", spoArray);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // source ends up as {"own": [...], "spo": [...]}, with the first group title under
                // own and the second under spo.
                builder.put("source", objects);
                // The endpoint and key chosen by type mirror loadInformation: id for drafts, lid
                // for types 1 and 2.
                if (type == 0) {
                    builder.put("id", project.getId());
                    HttpMethods.getInstance().postJson(new ProgressSubscriber(saveListener, activity,
                                    new TypeToken<HttpResult<MessageBean>>() {
                                    }.getType()),
                            "v3/loandraftv2/einfo", builder);
                } else if (type == 1) {
                    builder.put("lid", project.getLid());
                    HttpMethods.getInstance().postJson(new ProgressSubscriber(saveListener, activity,
                                    new TypeToken<HttpResult<MessageBean>>() {
                                    }.getType()),
                            URLs.LOAN_SAVE_INFO, builder);
                } else if (type == 2) {
                    builder.put("lid", project.getLid());
                    HttpMethods.getInstance().postJson(new ProgressSubscriber(saveListener, activity,
                                    new TypeToken<HttpResult<MessageBean>>() {
                                    }.getType()),
                            "v3/checkv2/einfo", builder);
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the injected view fields so they are not used after the view is gone.
        ButterKnife.reset(this);
        try {
            activity.unregisterReceiver(photoReceiver);
        } catch (IllegalArgumentException e) {
            // Only the "Receiver not registered" case is swallowed, which covers a second
            // teardown; any other IllegalArgumentException is rethrown.
            if (e.getMessage().contains("Receiver not registered")) {
            } else throw e;
        }
    }

    @Override
    public void onPhotoView(int groupIdx, int childIdx) {
        this.groupIndex = groupIdx;
        this.childIndex = childIdx;
        // Captured so that the viewer's returned list, by broadcast or by activity result, updates
        // this item.
        currentBean = adapter.getChild(groupIdx, childIdx);
        // The viewer opens only when the item already has at least one URL.
        if (currentBean.getValue().size() > 0) {
            ImageShow.getInstance().show(activity, 0, currentBean.getValue(), 0, type, project.getOperationstatus(), project.getCustomid());
        }
    }

    @Override
    public void onPhotoAdd(int groupIdx, int childIdx) {
        this.groupIndex = groupIdx;
        this.childIndex = childIdx;
        // Captured before the permission request so that the later upload result lands on this
        // item.
        currentBean = adapter.getChild(groupIdx, childIdx);
        requestPermission();
    }

    /**
     * 请求相机和读取存储权限
     */
    private void requestPermission() {
        // Goes through PermissionsActivity on the host activity with the camera and storage
        // permissions.
        PermissionsActivity.requestPermissions(activity, 1229, permissions);
    }

    public void showPhotoSourceDialog() {
        // The camera item starts PhotoActivity and the gallery item starts a multi-select picker
        // capped at 6 with its own camera off. Both use startActivityFromFragment, so their
        // results reach this fragment's onActivityResult.
        ActionSheetDialog dialog = new ActionSheetDialog(activity).builder().setTitle("请选择图片", 16)
                .addSheetItem("摄像头拍摄", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                Intent intent = new Intent(activity, PhotoActivity.class);
                                intent.putExtra("type", "1");
                                intent.putExtra("if-shear", false);
                                activity.startActivityFromFragment(ProjectLoanInformationFrament.this, intent, requestCodeCamera);
                            }
                        })
                .addSheetItem("从相册获取", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                PhotoPickerIntent intent = new PhotoPickerIntent(activity);
                                intent.setSelectModel(SelectModel.MULTI);
                                intent.setShowCarema(false);
                                intent.setMaxTotal(6);
                                activity.startActivityFromFragment(ProjectLoanInformationFrament.this, intent, requestCodeGallery);
                            }
                        });
        dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Anything other than RESULT_OK, such as the user cancelling, is ignored.
        if (resultCode == activity.RESULT_OK) {
            if (requestCode > 1000) {// 选择图片上传
                switch (requestCode) {
                    case requestCodeCamera:// 照片上传
                        if (data != null) {
                            // pickMode is set before compression starts, so onCompressSuccess
                            // uploads this single file right away.
                            pickMode = 1;
                            String image = data.getStringExtra("imagePhoto");
                            System.out.println(image);
                            compressImage(new File(image));
                        }
                        break;
                    case requestCodeGallery:// 相册上传
                        if (data != null) {
                            pickMode = 2;
                            // Both lists are cleared first so that the count comparison in the
                            // compress callbacks covers only this batch.
                            selectedPaths.clear();
                            compressedFiles.clear();
                            selectedPaths.addAll(data.getStringArrayListExtra("select_result"));
                            for (int i = 0; i < selectedPaths.size(); i++) {
                                // Each file is compressed separately; the success callbacks
                                // collect the files until the batch is complete.
                                compressImage(new File(selectedPaths.get(i)));
                            }
                        }
                        break;
                }
            } else {// 查看网络大图
                if (data != null) {
                    // Return from the image viewer: same handling as photoReceiver, replacing the
                    // item's URLs with the viewer's list.
                    List<String> urls = new ArrayList<>();
                    List<PhotoCheck> list = (List<PhotoCheck>) data.getSerializableExtra("imagelist");
                    for (int i = 0; i < list.size(); i++) {
                        urls.add(list.get(i).getUrl());
                    }
                    currentBean.setValue(urls);
                    groups.get(groupTitles[groupIndex]).set(childIndex, currentBean);
                    adapter.setData(groups, groupTitles);
                }
            }
        }
    }

    private void compressImage(File file) {
        // Writes the compressed file into Common.cachePath with a name from ImageUtil, and reports
        // start, error and success to this fragment through Luban.CheckInterface.
        Luban.get(activity, new File(Common.cachePath))
                .load(file)
                .setFilename(ImageUtil.getCompressOption())
                .putGear(3)
                .setCompressListener(this)
                .launch();
    }

    @Override
    public void onCompressStart() {
        // Each compression opens a progress dialog, and the error and success callbacks dismiss
        // it.
        showProgressDialog("图片处理中");
    }

    @Override
    public void onCompressError(Throwable e) {
        dismissProgressDialog();
        showToast("图片处理失败,请重试");
        // For example, with 3 selected, 2 compressed and the third failing, selectedPaths drops to
        // 2 and matches compressedFiles, so the 2 good files are uploaded.
        if (pickMode == 2 && !selectedPaths.isEmpty()) {
            // 压缩失败的图片不再计入待上传数量
            selectedPaths.remove(selectedPaths.size() - 1);
            if (!compressedFiles.isEmpty() && compressedFiles.size() == selectedPaths.size()) {
                uploadPhotos(compressedFiles);
            }
        }
    }

    @Override
    public void onCompressSuccess(File file) {
        dismissProgressDialog();
        // Camera mode uploads at once; gallery mode waits for the whole batch.
        switch (pickMode) {
            case 1:
                uploadCameraPhoto(file.getAbsolutePath());
                break;
            case 2:
                compressedFiles.add(file);
                // An upload starts only when the counts are equal.
                if (compressedFiles.size() == selectedPaths.size()) {
                    uploadPhotos(compressedFiles);
                }
                break;
        }
    }

    /**
     * Sends one file through uploadPng. It shares uploadListener with the batch upload, so the
     * returned URLs go to currentBean either way.
     */
    void uploadCameraPhoto(String path) {
        JsonBuilder builder = MyApplication.getInstance().newPostParams();
        File file = new File(path);
        HttpMethods.getInstance().uploadPng(new ProgressSubscriber(uploadListener, activity, new TypeToken<HttpResult<ImagePath>>() {
                }.getType()), "common/uploadform/index", builder,
                file);
    }

    /**
     * Sends every compressed file in a single uploadJpegs request to the same endpoint as the
     * camera upload.
     */
    void uploadPhotos(List<File> files) {
        JsonBuilder builder = MyApplication.getInstance().newPostParams();
        HttpMethods.getInstance().uploadJpegs(
                new ProgressSubscriber(uploadListener, activity, new TypeToken<HttpResult<ImagePath>>() {
                }.getType()), "common/uploadform/index", builder, files);
    }

    /**
     * Sends the '#'-joined URLs together with the project's customer id and an empty a_gid; the
     * response goes to moveListener, which does nothing.
     */
    public void moveToDefaultGroup(String urls) {
        JsonBuilder builder = MyApplication.getInstance().newPostParams();
        builder.put("urls", urls);
        builder.put("cid", project.getCustomid());
        builder.put("a_gid", "");
        HttpMethods.getInstance().postJson(new ProgressSubscriber(moveListener, activity, false,
                        new TypeToken<HttpResult<MessageBean>>() {
                        }.getType()), "v3/resource/movetodefaultgroup",
                builder);
    }
}
