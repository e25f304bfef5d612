/*
 * Shows the groups of one album in a pull-to-refresh list and lets the user create, edit or delete
 * them. onCreate reads the album id and name from the intent, sets up the error view, adapter, two
 * network listeners and pull handlers, then loads the first page. loadData posts the request;
 * groupListSubscriber fills or extends the adapter and posts a code to handler, which ends the
 * refresh and may swap in the error view. The refreshing flag and page counter are shared by these
 * callbacks and decide which page is asked for and whether results replace or append.
 */
package com.eltelin.erp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.eltelin.erp.MyApplication;
import com.eltelin.erp.R;
import com.eltelin.erp.adapter.ClientPhotoAlbumListAdapter;
import com.eltelin.erp.entity.CreatePhotoAlbumGroup;
import com.eltelin.erp.entity.HttpResult;
import com.eltelin.erp.entity.MessageBean;
import com.eltelin.erp.http.HttpMethods;
import com.eltelin.erp.http.subscribers.ProgressSubscriber;
import com.eltelin.erp.http.subscribers.SubscriberOnNextListener;
import com.eltelin.erp.util.JsonBuilder;
import com.eltelin.erp.util.Util;
import com.eltelin.erp.view.SwipeMenuLayout;
import com.zf.iosdialog.widget.AlertDialog;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 相册相关
 */
public class Client_PhotoAlbum_Activity extends BaseActivity implements ClientPhotoAlbumListAdapter.ModifyCountInterface {
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.list_pulltorefreshlistview)
    PullToRefreshListView mPullRefreshListView;
    @InjectView(R.id.tv_CreateAlbum)
    TextView tvCreateAlbum;
    /**
     * Receives every group-list reply from loadData, so each load goes through the same callbacks.
     */
    SubscriberOnNextListener groupListSubscriber;

    SubscriberOnNextListener deleteSubscriber;
    ClientPhotoAlbumListAdapter adapter;
    /**
     * Next page to request when appending; advanced in groupListSubscriber after each non-empty
     * result.
     */
    int page = 1;
    /**
     * True means the next result replaces the list and page 1 is requested; false means append
     * using page. Starts true, so the first load asks for page 1.
     */
    boolean refreshing = true;
    /**
     * Layout set as the list's empty view for the offline, failed and empty states; errorHolder
     * holds its child views.
     */
    View errorView;
    ViewHolder errorHolder;
    private String albumName;
    private String albumId = "";
    /**
     * Index of the row picked in onDelete or onEdit; deleteSubscriber removes this index on
     * success.
     */
    private int selectedPosition;

    /**
     * Created without an explicit looper, so messages run on the thread that builds the activity.
     * Codes: 0 offline, 1 no more pages, 2 only stop the refresh indicator, 3 no albums.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0://没有网络,没有获取到数据且没有历史,加载错误页面
                    errorHolder.errorTvNotice.setText(R.string.no_intent);
                    errorHolder.errorImage.setImageResource(R.drawable.image_no_intent);
                    mPullRefreshListView.setEmptyView(errorView);
                    // Clearing the rows lets the empty view appear even when older rows were
                    // loaded.
                    if (adapter != null) {
                        adapter.clearItems();
                    }
                    // Each case ends the pull indicator, so it does not keep spinning after a
                    // failed or offline pull.
                    mPullRefreshListView.onRefreshComplete();
                    break;
                case 1://已加载所有,停止加载
                    showToast("数据加载完毕");
                    mPullRefreshListView.onRefreshComplete();
                    break;
                case 2:
                    mPullRefreshListView.onRefreshComplete();
                    break;
                case 3:
                    errorHolder.errorTvNotice.setText("抱歉哦,您还没有相关相册");
                    errorHolder.errorImage.setImageResource(R.drawable.image_no_order);
                    errorHolder.errorTvRefresh.setVisibility(View.GONE);
                    mPullRefreshListView.setEmptyView(errorView);
                    if (adapter != null) {
                        adapter.clearItems();
                    }
                    mPullRefreshListView.onRefreshComplete();
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        setContentView(R.layout.activity_client_photoalbum);
        ButterKnife.inject(this);
        // albumId is sent as cid in every list request and is also handed to the adapter and to
        // the create screen.
        albumId = getIntent().getStringExtra("id");
        albumName = getIntent().getStringExtra("name");
        tvTitle.setText(albumName);
        // Inflated without a parent so it can be passed to setEmptyView later.
        errorView = View.inflate(this, R.layout.error_layout, null);
        errorHolder = new ViewHolder(errorView);
        errorHolder.errorTvRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The error view is detached first so it does not cover the list while reloading;
                // a retry starts over from page 1 with a dialog.
                mPullRefreshListView.setEmptyView(null);
                if (Util.isNetworkConnected(Client_PhotoAlbum_Activity.this)) {
                    refreshing = true;
                    page = 1;
                    loadData(true);
                } else {
                    showToastResId(R.string.no_intent_message);
                    handler.obtainMessage(0).sendToTarget();
                }
            }
        });
        adapter = new ClientPhotoAlbumListAdapter(this);
        adapter.setAlbumId(albumId);
        adapter.setAlbumName(albumName);
        mPullRefreshListView.setAdapter(adapter);
        // The adapter calls onDelete and onEdit on this activity through this interface.
        adapter.setModifyCountInterface(this);
        groupListSubscriber = new SubscriberOnNextListener<List<CreatePhotoAlbumGroup>>() {
            @Override
            public void onNext(List<CreatePhotoAlbumGroup> result) {
                // On refresh page is reset before the size check, so a non-empty refresh leaves
                // page at 2: 10 rows arrive, page goes from 1 to 2, and the next pull-up asks for
                // page 2.
                if (refreshing) {
                    page = 1;
                    adapter.setItems(result);
                } else {
                    adapter.addItems(result);
                }
                if (result.size() > 0) {
                    page++;
                    handler.obtainMessage(2).sendToTarget();
                } else if (result.size() == 0 && page == 1) {
                    handler.obtainMessage(3).sendToTarget();
                } else {
                    handler.obtainMessage(1).sendToTarget();
                }
            }

            @Override
            public void onError(String e) {
                // A failed refresh shows the message in the error view; a failed pull-up keeps the
                // rows and only toasts it. Either way code 2 ends the spinner.
                if (refreshing) {
                    errorHolder.errorTvNotice.setText(e);
                    errorHolder.errorImage.setImageResource(R.drawable.image_no_intent_data);
                    mPullRefreshListView.setEmptyView(errorView);
                } else {
                    showToast(e);
                }
                handler.obtainMessage(2).sendToTarget();
            }
        };

        deleteSubscriber = new SubscriberOnNextListener<MessageBean>() {
            @Override
            public void onNext(MessageBean result) {
                // Removes by the stored index, so selectedPosition must still point to the deleted
                // row when the reply arrives.
                adapter.getItems().remove(selectedPosition);
                adapter.notifyDataSetChanged();
                // Deleting the last row switches to the no-albums view.
                if (adapter.getItems().size() <= 0) {
                    handler.obtainMessage(3).sendToTarget();
                }
            }

            @Override
            public void onError(String e) {
                // Unlike the list error path, this does not call setEmptyView, so the text shows
                // only if the error view is already attached.
                if (refreshing) {
                    errorHolder.errorTvNotice.setText(e);
                    errorHolder.errorImage.setImageResource(R.drawable.image_no_intent_data);
                } else {
                    showToast(e);
                }
                handler.obtainMessage(2).sendToTarget();
            }
        };
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                Util.updateRefreshLabel(refreshView, Client_PhotoAlbum_Activity.this);
                if (Util.isNetworkConnected(Client_PhotoAlbum_Activity.this)) {
                    // Pull-down leaves page as it is, but refreshing makes loadData send page 1
                    // and onNext resets page; no dialog is requested.
                    refreshing = true;
                    loadData(false);
                } else {
                    handler.obtainMessage(0).sendToTarget();
                }

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                if (Util.isNetworkConnected(Client_PhotoAlbum_Activity.this)) {
                    // Pull-up appends: loadData sends the current page value.
                    refreshing = false;
                    loadData(false);
                } else {
                    handler.obtainMessage(0).sendToTarget();
                }
            }
        });

        // Offline at start sends no request and shows the offline view through code 0.
        if (Util.isNetworkConnected(this)) {
            loadData(true);
        } else {
            handler.obtainMessage(0).sendToTarget();
        }

    }

    /**
     * Builds the body with page 1 while refreshing, else the stored page, plus cid set to albumId.
     * The TypeToken keeps the full generic type HttpResult<List<CreatePhotoAlbumGroup>>, which
     * erasure would otherwise lose, and ProgressSubscriber receives it along with
     * groupListSubscriber and openDialog.
     */
    void loadData(boolean openDialog) {
        JsonBuilder jb = MyApplication.getInstance().getJsonBuilder();
        if (refreshing) {
            jb.put("page", 1);
        } else {
            jb.put("page", page);
        }
        jb.put("cid", albumId);
        Type s = new TypeToken<HttpResult<List<CreatePhotoAlbumGroup>>>() {
        }.getType();
        HttpMethods.getInstance().postJson(new ProgressSubscriber(groupListSubscriber, this, openDialog, s), "v3/resource/getgrouplist", jb);
    }

    /**
     * Posts the group id to the delete endpoint; the reply goes to deleteSubscriber, which uses
     * selectedPosition set by onDelete.
     */
    void deleteGroup(boolean openDialog, String rgid) {
        JsonBuilder jb = MyApplication.getInstance().getJsonBuilder();
        jb.put("rgid", rgid);
        Type s = new TypeToken<HttpResult<MessageBean>>() {
        }.getType();
        HttpMethods.getInstance().postJson(new ProgressSubscriber(deleteSubscriber, this, openDialog, s), "v3/resource/delgroup", jb);
    }

    /**
     * Opens the create screen for this album with request code 10, so onActivityResult reloads the
     * list after a successful create.
     */
    @OnClick({R.id.tv_CreateAlbum})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_CreateAlbum:
                Intent intent = new Intent(this, Client_CreateAlbum_Activity.class);
                intent.putExtra("id",albumId);
                startActivityForResult(intent, 10);
                break;
        }
    }
    @Override
    public void onDelete(final int position, final SwipeMenuLayout layout) {
        selectedPosition=position;
        new AlertDialog(this).builder().setTitle("删除相册").
                setMsg("删除相册同时会删除相册内图片\n确定删除?").
                setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        layout.closeMenu();
                        deleteGroup(true, adapter.getItems().get(position).getRgid());
                    }
                }).
                setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                }).
                show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 10:
                    if (data != null) {
                        refreshing = true;
                        loadData(true);
                    }
                    break;
            }

        }
    }

    @Override
    public void onEdit(int position, final SwipeMenuLayout layout) {
        selectedPosition=position;
        layout.closeMenu();
        Intent intent = new Intent(this, Client_CreateAlbum_Activity.class);
        intent.putExtra("id", albumId);
        intent.putExtra("rgid", adapter.getItems().get(position).getRgid());
        intent.putExtra("name", adapter.getItems().get(position).getGname());
        intent.putExtra("desc", adapter.getItems().get(position).getGdesc());
        startActivityForResult(intent, 10);
    }

    /**
     * Holds the child views of the error layout, bound by ButterKnife from the view passed in.
     */
    static class ViewHolder {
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
