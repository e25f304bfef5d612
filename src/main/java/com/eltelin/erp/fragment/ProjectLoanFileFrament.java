/*
 * Shows the files attached to one loan project and lets the user open, upload and delete them.
 * setProjectAndType must run before initView, because every request reads project and loanType,
 * and loanType 0, 1 or 2 picks the endpoints and whether the project is keyed by "id" or "lid".
 * Loading is paged: page and refreshing decide which page is asked for and whether the answer
 * replaces or extends the adapter, and the Handler's message codes 0 to 3 drive the empty view and
 * end the pull-to-refresh. Uploading is a chain: a picked file goes to uploadFile, the server's
 * returned paths go to addFiles, and a successful add reloads the list from page 1. Downloads and
 * deletes share a local cache file named uid plus filename under Common.FILE_DIR, and they find
 * their item through selectedPosition.
 */
package com.eltelin.erp.fragment;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.eltelin.erp.MyApplication;
import com.eltelin.erp.R;
import com.eltelin.erp.activity.PermissionsActivity;
import com.eltelin.erp.activity.ProjectLoanDetailActivity;
import com.eltelin.erp.adapter.ProjectFileListAdapter;
import com.eltelin.erp.entity.FilePath;
import com.eltelin.erp.entity.HttpResult;
import com.eltelin.erp.entity.MessageBean;
import com.eltelin.erp.entity.ProjectBean;
import com.eltelin.erp.http.HttpMethods;
import com.eltelin.erp.http.subscribers.ProgressSubscriber;
import com.eltelin.erp.http.subscribers.SubscriberOnNextListener;
import com.eltelin.erp.service.FileDownManager;
import com.eltelin.erp.util.Common;
import com.eltelin.erp.util.JsonBuilder;
import com.eltelin.erp.util.URLs;
import com.eltelin.erp.util.Util;
import com.telrodex.util.ImageUtil;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*
 * 贷款-查看文件
 **/
public class ProjectLoanFileFrament extends BaseFragment  implements ProjectFileListAdapter.downInterface,FileDownManager.ProgressNum {

    /**
     * 所需动态申请的所有权限
     */
    static final String[] REQUIRED_PERMISSIONS = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
    };

    /**
     * Bound by ButterKnife and cleared in onDestroyView, so callbacks that come in later check
     * these views for null before using them.
     */
    @InjectView(R.id.photo_mange_gridview)
    PullToRefreshListView mPullRefreshListView;
    @InjectView(R.id.tv_Save)
    TextView tvSave;
    @InjectView(R.id.rl_Bottom)
    LinearLayout rlBottom;
    ProjectLoanDetailActivity activity;
    View emptyView;
    ProjectLoanFileFrament.ViewHolder errorHolder;
    ProjectFileListAdapter adapter;
    /**
     * An index into the adapter, not a ListView position. It starts at -1 and is set by an item
     * tap or by delete2, then read later by asynchronous callbacks. A second tap or delete before
     * the first response arrives changes which item those callbacks act on.
     */
    public int selectedPosition = -1;
    /**
     * The next page to ask for when loading more. It is reset to 1 on a refresh and increased only
     * when a non-empty page arrives.
     */
    int page = 1;
    /**
     * True makes the next request ask for page 1 and the response replace the list. False asks for
     * the current page and appends the result.
     */
    boolean refreshing = true;
    ProjectBean project;
    /**
     * Only 0, 1 and 2 send any request in loadFileList, addFiles and delete2. Any other value
     * makes those methods do nothing.
     */
    int loanType;

    SubscriberOnNextListener fileListListener;
    SubscriberOnNextListener uploadListener;
    SubscriberOnNextListener addFileListener;
    SubscriberOnNextListener deleteFileListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast ties this fragment to ProjectLoanDetailActivity. Any other host throws
        // ClassCastException here, and the activity's startProgress and stopProgress are used for
        // downloads.
        activity= (ProjectLoanDetailActivity) getActivity();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setContentView(this, R.layout.frament_projectloan_file);
        // One error layout is inflated here and reused as the list's empty view for the
        // no-network, no-files and hidden success states. errorHolder binds its image and texts.
        emptyView = View.inflate(activity, R.layout.error_layout, null);
        errorHolder = new ProjectLoanFileFrament.ViewHolder(emptyView);
        errorHolder.errorTvRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removing the empty view first stops the error screen from covering the list
                // while it reloads. A full reload resets page to 1 and shows the progress dialog.
                mPullRefreshListView.setEmptyView(null);
                if (Util.isNetworkAvailable(activity)) {
                    refreshing = true;
                    page = 1;
                    loadFileList(true);
                } else {
                    showToastRes(R.string.no_intent_message);
                    handler.obtainMessage(0).sendToTarget();
                }
            }
        });

        adapter = new ProjectFileListAdapter(activity);
        // The adapter calls delete2 on this fragment when a row's delete action is used.
        adapter.setDownListener(this);
        mPullRefreshListView.setAdapter(adapter);

        fileListListener = new SubscriberOnNextListener<List<FilePath>>() {
            @Override
            public void onNext(List<FilePath> filePaths) {
                // After onDestroyView, ButterKnife.reset leaves rlBottom null, so a response that
                // arrives with the view gone is dropped.
                if (rlBottom == null) {
                    return;
                }
                // Trace: a refresh returns 10 items, so the list is replaced and page becomes 2. A
                // pull-up then returns 10 more and page becomes 3. A later empty pull-up leaves
                // page at 3 and sends code 1. An empty refresh leaves page at 1 and sends code 3.
                if (refreshing) {
                    page = 1;
                    adapter.setItems(filePaths);
                } else {
                    adapter.addItems(filePaths);
                }
                if (filePaths.size() > 0) {
                    page++;
                    handler.obtainMessage(2).sendToTarget();
                } else if (filePaths.size() == 0 && page == 1) {
                    handler.obtainMessage(3).sendToTarget();
                } else {
                    handler.obtainMessage(1).sendToTarget();
                }

                // For loanType 0 the bottom save bar is always shown. Otherwise status 1 or 4
                // hides it, status 2, 3, 5 or 6 shows it, and any other status leaves its
                // visibility as it was.
                adapter.setModeAndStatus(loanType,project.getOperationstatus());
                if(loanType==0) {
                    rlBottom.setVisibility(View.VISIBLE);
                }else {
                    switch (project.getOperationstatus()) {
                        case 1:
                        case 4:
                            rlBottom.setVisibility(View.GONE);
                            break;
                        case 2:
                        case 3:
                        case 5:
                        case 6:
                            rlBottom.setVisibility(View.VISIBLE);
                            break;
                    }
                }
            }
            @Override
            public void onError(String message) {
                // A failed refresh writes the message into the error view. A failed page load only
                // shows a toast. Both send code 2, which ends the refresh animation but keeps the
                // empty view hidden.
                if (refreshing) {
                    errorHolder.errorTvNotice.setText(message);
                    errorHolder.errorImage.setImageResource(R.drawable.image_no_intent_data);
                } else {
                    showToast(message);
                }
                handler.obtainMessage(2).sendToTarget();
            }
        };
        addFileListener=new SubscriberOnNextListener<MessageBean>() {
            @Override
            public void onNext(MessageBean message) {
                // Once the server has recorded the new files, the list is reloaded from page 1 so
                // that they appear.
                mPullRefreshListView.setEmptyView(null);
                if (Util.isNetworkAvailable(activity)) {
                    refreshing = true;
                    page = 1;
                    loadFileList(true);
                } else {
                    showToastRes(R.string.no_intent_message);
                    handler.obtainMessage(0).sendToTarget();
                }
            }
            @Override
            public void onError(String message) {

            }
        };

        uploadListener=new SubscriberOnNextListener<List<FilePath>>() {
            @Override
            public void onNext(List<FilePath> file) {
                // The upload response lists the stored file paths, and addFiles registers them
                // with the loan record.
                addFiles(file);
            }

            @Override
            public void onError(String message) {
                showToast(message);
            }
        };
        deleteFileListener=new SubscriberOnNextListener<MessageBean>() {
            @Override
            public void onNext(MessageBean messageBean) {
                showToast(messageBean.getMsg());
                // 文件删除
                File file = new File(Common.FILE_DIR + "/" + adapter.getItem(selectedPosition).getUid() + adapter.getItem(selectedPosition).getFilename());
                if (file.exists()) {
                    file.delete();
                }
                adapter.removeItem2(selectedPosition);
            }
            @Override
            public void onError(String message) {

            }
        };

        // Pulling down reloads from page 1. Pulling up asks for the next page. Neither shows a
        // dialog, and without a network both send code 0.
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                Util.setRefreshLabel(refreshView, activity);
                if (Util.isNetworkAvailable(activity)) {
                    refreshing = true;
                    // page is not reset here. refreshing forces the request's page to 1, and
                    // onNext resets page when the answer arrives.
                    loadFileList(false);
                } else {
                    handler.obtainMessage(0).sendToTarget();
                }

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                if (Util.isNetworkAvailable(activity)) {
                    refreshing = false;
                    loadFileList(false);
                } else {
                    handler.obtainMessage(0).sendToTarget();
                }

            }
        });
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // PullToRefreshListView counts its header as position 0, so one is subtracted to
                // reach the adapter index. For example, a tap on the first file arrives as 1 and
                // becomes 0.
                selectedPosition = position - 1;
                // 下载或显示已下载的文件
                File file = new File(Common.FILE_DIR + "/" + adapter.getItem(selectedPosition).getUid()  + adapter.getItem(selectedPosition).getFilename());
                // A file already cached under uid plus filename is opened at once. Otherwise it is
                // downloaded from the base URL plus its path to that same name, and onProgress
                // opens it when the download finishes.
                if (file.exists()) {
                    Util.openFile(activity, file);
                } else {
                    // 下载文件
                    activity.startProgress();
                    FilePath filePath = adapter.getItem(selectedPosition);
                    Map<String, String> map = new HashMap<>();
                    map.put("url", URLs.getBaseUrl() + filePath.getPath());
                    map.put("filename", filePath.getUid() + filePath.getFilename());
                    FileDownManager manager = new FileDownManager(activity, map);
                    manager.setProgressNum(ProjectLoanFileFrament.this);
                    manager.startDownload();
                }
            }
        });
        loadFileList(true);
    }

    /**
     * showDialog is true for the first load and for manual reloads, and false for pull gestures.
     * While refreshing, the page sent is always 1, and otherwise the stored page is sent.
     */
    void loadFileList(boolean showDialog) {
        if(loanType==0){
            JsonBuilder builder = MyApplication.getInstance().getJsonBuilder();
            builder.put("id", project.getId());
            if (refreshing) {
                builder.put("page",1);
            } else {
                builder.put("page", page);
            }
            HttpMethods.getInstance().postJson(new ProgressSubscriber(fileListListener, activity, showDialog, new TypeToken<HttpResult<List<FilePath>>>() {
            }.getType()), "v3/loandraftv2/gfile", builder);
        }else if(loanType==1) {
            JsonBuilder builder = MyApplication.getInstance().getJsonBuilder();
            builder.put("lid", project.getLid());
            if (refreshing) {
                builder.put("page", 1);
            } else {
                builder.put("page", page);
            }
            HttpMethods.getInstance().postJson(new ProgressSubscriber(fileListListener, activity, showDialog, new TypeToken<HttpResult<List<FilePath>>>() {
            }.getType()), URLs.LOAN_GET_FILE, builder);
        }else if(loanType==2) {
            JsonBuilder builder = MyApplication.getInstance().getJsonBuilder();
            builder.put("lid", project.getLid());
            if (refreshing) {
                builder.put("page", 1);
            } else {
                builder.put("page", page);
            }

            HttpMethods.getInstance().postJson(new ProgressSubscriber(fileListListener, activity, showDialog, new TypeToken<HttpResult<List<FilePath>>>() {
            }.getType()), "v3/checkv2/gfile", builder);
        }
    }

    void addFiles(List<FilePath> filePaths){

        // Each FilePath is turned into JSON through Gson and parsed back into a JSONObject. If one
        // fails to parse, the exception is logged and the items built so far are still sent.
        JSONArray source = new JSONArray();
        Gson gson=new Gson();
        try {
            for(int i=0;i<filePaths.size();i++) {
                source.put(new JSONObject(gson.toJson(filePaths.get(i)).toString()));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if(loanType==0){
            JsonBuilder builder = MyApplication.getInstance().getJsonBuilder();
            builder.put("id",project.getId());
            builder.put("source",source);
            HttpMethods.getInstance().postJson(new ProgressSubscriber(addFileListener,activity,new TypeToken<HttpResult<MessageBean>>(){}.getType()), "v3/loandraftv2/afile",builder);
        }else if(loanType==1) {
            JsonBuilder builder = MyApplication.getInstance().getJsonBuilder();
            builder.put("lid",project.getLid());
            builder.put("source",source);
            HttpMethods.getInstance().postJson(new ProgressSubscriber(addFileListener,activity,new TypeToken<HttpResult<MessageBean>>(){}.getType()), URLs.LOAN_ADD_FILE,builder);
        }else if(loanType==2) {
            JsonBuilder builder = MyApplication.getInstance().getJsonBuilder();
            builder.put("lid",project.getLid());
            builder.put("source",source);
            HttpMethods.getInstance().postJson(new ProgressSubscriber(addFileListener,activity,new TypeToken<HttpResult<MessageBean>>(){}.getType()), "v3/checkv2/afile",builder);
        }
    }

    public void setProjectAndType(ProjectBean project,int loanType){
        this.project=project;
        this.loanType=loanType;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result that carries data is taken as a picked file, whatever its request code, and
        // its content Uri is resolved to a file path for upload.
        if (data != null) {
            Uri uri = data.getData();
            uploadFile(ImageUtil.getPath(activity, uri));
        }
    }

    void uploadFile(String path) {
        // The upload uses the separate upload builder and sends the file itself. The returned List
        // of FilePath feeds uploadListener.
        JsonBuilder builder = MyApplication.getInstance().getUploadJsonBuilder();
        File file=new File(path);
        HttpMethods.getInstance().uploadJpeg(new ProgressSubscriber(uploadListener,activity,new TypeToken<HttpResult<List<FilePath>>>(){}.getType()), "common/uploadformnew/index",builder,file);
    }

    /**
     * Message codes: 0 means no network and clears the list, 1 means no more pages, 2 means
     * success with the empty view hidden, and 3 means the first page was empty. Every code ends
     * the pull-to-refresh. Messages that arrive after the view is gone are ignored.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (mPullRefreshListView == null)
                return;
            switch (msg.what) {
                case 0:
                    errorHolder.errorTvNotice.setText(R.string.no_intent);
                    errorHolder.errorImage.setImageResource(R.drawable.image_no_intent);
                    mPullRefreshListView.setEmptyView(emptyView);
                    if (adapter != null) {
                        adapter.clear();
                    }
                    mPullRefreshListView.onRefreshComplete();
                    break;

                case 1:
                    showToast("数据加载完毕");
                    mPullRefreshListView.onRefreshComplete();
                    break;
                case 2:
                    // The empty view is kept but hidden, so a later error message sent by onError
                    // does not show until an error code makes it visible.
                    emptyView.setVisibility(View.GONE);
                    mPullRefreshListView.setEmptyView(emptyView);
                    mPullRefreshListView.onRefreshComplete();
                    break;
                case 3:
                    errorHolder.errorTvNotice.setText("抱歉哦,您还没有相关文件");
                    errorHolder.errorImage.setImageResource(R.drawable.image_no_order);
                    // The retry link is hidden for the no-files state. Code 0 does not show it
                    // again.
                    errorHolder.errorTvRefresh.setVisibility(View.GONE);
                    mPullRefreshListView.setEmptyView(emptyView);
                    if (adapter != null) {
                        adapter.clear();
                    }
                    mPullRefreshListView.onRefreshComplete();
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * The position comes straight from the adapter, so it is stored as is, without the header
     * offset. The request sends the file's id as "loanid" together with the project key that the
     * current loanType uses.
     */
    @Override
    public void delete2(int position) {
        selectedPosition = position;
        if(loanType==0){
            JsonBuilder builder = MyApplication.getInstance().getJsonBuilder();
            builder.put("id", project.getId());
            builder.put("loanid", adapter.getItem(position).getId());
            HttpMethods.getInstance().postJson(new ProgressSubscriber(deleteFileListener,activity,new TypeToken<HttpResult<MessageBean>>(){}.getType()),"v3/loandraftv2/dfile",builder);
        }else if(loanType==1) {
            JsonBuilder builder = MyApplication.getInstance().getJsonBuilder();
            builder.put("lid", project.getLid());
            builder.put("loanid", adapter.getItem(position).getId());
            HttpMethods.getInstance().postJson(new ProgressSubscriber(deleteFileListener,activity,new TypeToken<HttpResult<MessageBean>>(){}.getType()),URLs.LOAN_DELETE_FILE,builder);
        }else if(loanType==2) {
            JsonBuilder builder = MyApplication.getInstance().getJsonBuilder();
            builder.put("lid", project.getLid());
            builder.put("loanid", adapter.getItem(position).getId());
            HttpMethods.getInstance().postJson(new ProgressSubscriber(deleteFileListener,activity,new TypeToken<HttpResult<MessageBean>>(){}.getType()),"v3/checkv2/dfile",builder);
        }
    }

    @Override
    public void onProgress(int progress) {
        // Only the value 3 stops the activity's progress indicator and opens the downloaded file,
        // if it now exists. Other values are ignored.
        if (progress == 3) {
            activity.stopProgress();
            File file = new File(Common.FILE_DIR +"/"+adapter.getItem(selectedPosition).getUid() + adapter.getItem(selectedPosition).getFilename());
            if (file.exists()) {
                Util.openFile(activity, file);
            }
        }
    }

    @OnClick(R.id.tv_Save)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_Save:
                // The save bar starts PermissionsActivity with request code 1229 for camera and
                // storage access.
                requestPermissions();
                break;
        }
    }

    private void requestPermissions() {
        PermissionsActivity.startForResult(activity, 1229, REQUIRED_PERMISSIONS);
    }

    /**
     * Opens a chooser for any openable content of any MIME type with request code 1. The result
     * comes back to this fragment's onActivityResult, which uploads it.
     */
    public void openFileChooser() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);

        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);

        // startActivityFromFragment sends the result to this fragment rather than only to the
        // activity.
        activity.startActivityFromFragment(ProjectLoanFileFrament.this, Intent.createChooser(intent, "请选择一个要上传的文件"),1);
    }

    /**
     * Holds the views of the shared error layout so their text, image and retry link can be
     * changed for each empty-state case.
     */
    public class ViewHolder {
        @InjectView(R.id.error_image)
        ImageView errorImage;
        @InjectView(R.id.error_tv_notice)
        TextView errorTvNotice;
        @InjectView(R.id.error_tv_refresh)
        TextView errorTvRefresh;
        @InjectView(R.id.error_layout)
        LinearLayout errorLayout;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
