/*
 * Lets the user pick a target album for photos chosen in a client's picture library, then moves or
 * copies them there according to the type extra. onCreate reads the ids from the intent, wires up
 * the error view, adapter and listeners, and starts the first page load. Pull-down and pull-up
 * both go through loadData, whose reply reaches albumListListener; that listener updates the
 * adapter and paging state and posts a code to handler, which ends the refresh and shows the error
 * or empty view. Tapping an album asks for confirmation, then calls moveToGroup or copyToGroup.
 */
package com.eltelin.erp.activity;

import android.content.Intent;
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

import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.eltelin.erp.MyApplication;
import com.eltelin.erp.R;
import com.eltelin.erp.adapter.ClientSelectPhotoAlbumListAdapter;
import com.eltelin.erp.entity.CreatePhotoAlbumGroup;
import com.eltelin.erp.entity.HttpResult;
import com.eltelin.erp.entity.MessageBean;
import com.eltelin.erp.http.HttpMethods;
import com.eltelin.erp.http.subscribers.ProgressSubscriber;
import com.eltelin.erp.http.subscribers.SubscriberOnNextListener;
import com.eltelin.erp.util.JsonBuilder;
import com.eltelin.erp.util.Util;
import com.zf.iosdialog.widget.AlertDialog;

import java.util.List;

/**
 * 客户图片库把图片移动或复制到相册
 */
public class Client_SelectPhotoAlbum_Activity extends BaseActivity {

    /**
     * Receives each page of album groups; isRefresh decides whether that page replaces the adapter
     * data or is appended to it.
     */
    SubscriberOnNextListener albumListListener;
    /**
     * Shared by copyToGroup and moveToGroup: success closes the screen with a result, while an
     * error only shows a toast and keeps the picker open.
     */
    SubscriberOnNextListener saveResultListener;

    ClientSelectPhotoAlbumListAdapter adapter;

    /**
     * Inflated once in onCreate and set as the list's empty view for the no-network, no-data and
     * load-error states; errorHolder holds its child views.
     */
    View errorView;
    ViewHolder errorHolder;
    private int unusedCounter;
    /**
     * Holds the error layout's views; the constructor binds them by running the injector over the
     * view it is given.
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

    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.list_pulltorefreshlistview)
    PullToRefreshListView mPullRefreshListView;
    @InjectView(R.id.tv_CreateAlbum)
    TextView tvCreateAlbum;
    @InjectView(R.id.tv_Number)
    TextView tvNumber;
    /**
     * Next page to request on pull-up. It is reset to 1 by a refresh reply and goes up by one for
     * each non-empty page that arrives.
     */
    int pageNumber = 1;
    /**
     * True for the first load, a retry or a pull-down, and false for a pull-up. loadData and
     * albumListListener both read it, so it must be set before loadData is called.
     */
    boolean isRefresh = true;

    /**
     * Callbacks post numeric codes here: 1 means there are no more pages, 2 only stops the
     * refresh, 0 shows the no-network view and 3 shows the no-data view. Every case ends the
     * pull-to-refresh animation, and 0 and 3 also clear the adapter.
     */
    Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 1:// 数据加载完成
                    showToast("数据加载完毕");
                    mPullRefreshListView.onRefreshComplete();
                    break;
                case 2:// 结束刷新
                    mPullRefreshListView.onRefreshComplete();
                    break;
                case 0://没网络
                    errorHolder.errorTvNotice.setText(R.string.no_intent);
                    errorHolder.errorImage.setImageResource(R.drawable.image_no_intent);
                    mPullRefreshListView.setEmptyView(errorView);
                    if (adapter != null) {
                        adapter.clearData();
                    }
                    mPullRefreshListView.onRefreshComplete();
                    break;

                case 3://没数据
                    errorHolder.errorTvNotice.setText("抱歉哦,您还没有相关项目");
                    errorHolder.errorImage.setImageResource(R.drawable.image_no_order);
                    // Only the no-data case hides the retry text; the no-network case does not
                    // change it.
                    errorHolder.errorTvRefresh.setVisibility(View.GONE);
                    mPullRefreshListView.setEmptyView(errorView);
                    if (adapter != null) {
                        adapter.clearData();
                    }
                    mPullRefreshListView.onRefreshComplete();
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Filled from the id, select_id and rgid extras. albumId is sent as cid, selectedIds as rids,
     * and groupId is the photos' current group, which each tapped row is compared against.
     */
    private String albumId = "";
    private String selectedIds = "";
    private String groupId = "";
    //操作类型：0为移动到其他相册，1为复制到其他相册
    private int operationType = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_client_select_photoalbum);
        ButterKnife.inject(this);

        albumId = getIntent().getStringExtra("id");
        selectedIds = getIntent().getStringExtra("select_id");
        groupId = getIntent().getStringExtra("rgid");
        operationType = getIntent().getIntExtra("type", 0);

        tvTitle.setText("图片库");
        // The count is the number of '#'-separated ids, so 'a#b#c' gives 3. select_id must be
        // present, because split is called on it directly.
        tvNumber.setText(selectedIds.split("#").length + "" + "  张照片");

        // This must be set up before anything posts code 0 or 3, because those cases dereference
        // errorHolder.
        errorView = View.inflate(this, R.layout.error_layout, null);
        errorHolder = new ViewHolder(errorView);
        errorHolder.errorTvRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Removes the error view before reloading; a failed reload puts it back through
                // onError.
                mPullRefreshListView.setEmptyView(null);
                if (Util.isNetworkConnected(Client_SelectPhotoAlbum_Activity.this)) {
                    // A retry starts again from page 1 and shows the progress dialog.
                    isRefresh = true;
                    pageNumber = 1;
                    loadData(true);
                } else {
                    showToastResId(R.string.no_intent_message);
                    handler.obtainMessage(0).sendToTarget();
                }
            }
        });
        adapter = new ClientSelectPhotoAlbumListAdapter(this);
        mPullRefreshListView.setAdapter(adapter);

        albumListListener = new SubscriberOnNextListener<List<CreatePhotoAlbumGroup>>() {
            @Override
            public void onNext(List<CreatePhotoAlbumGroup> data) {
                // Trace: a refresh that returns 10 rows replaces the data, moves pageNumber from 1
                // to 2 and posts 2. A pull-up then asks for page 2: 10 rows are appended and
                // pageNumber becomes 3, while 0 rows post 1 ('all loaded') and leave pageNumber at
                // 2. An empty refresh resets pageNumber to 1 first, so it reaches code 3 and the
                // empty view.
                if (isRefresh) {
                	pageNumber = 1;
                    adapter.setData(data);
                } else {
                    adapter.addData(data);
                }
                if (data.size() > 0) {
                    pageNumber++;
                    handler.obtainMessage(2).sendToTarget();
                } else if (data.size() == 0 && pageNumber == 1) {
                    handler.obtainMessage(3).sendToTarget();
                } else {
                    handler.obtainMessage(1).sendToTarget();
                }

            }

            @Override
            public void onError(String msg) {
                // A failed first load or pull-down replaces the list with errorView showing the
                // server message. A failed pull-up keeps the loaded rows and only shows a toast.
                // Both then end the refresh through code 2.
                if (isRefresh) {
                    errorHolder.errorTvNotice.setText(msg);
                    errorHolder.errorImage.setImageResource(R.drawable.image_no_intent_data);
                    mPullRefreshListView.setEmptyView(errorView);
                } else {
                    showToast(msg);
                }
                handler.obtainMessage(2).sendToTarget();
            }
        };

        saveResultListener = new SubscriberOnNextListener<MessageBean>() {

            @Override
            public void onNext(MessageBean messageBean) {
                Intent intent = new Intent();
                intent.putExtra("success", true);
                // -1 is Activity.RESULT_OK; the caller also gets success=true in the extras.
                setResult(-1, intent);
                finish();
            }

            @Override
            public void onError(String msg) {
                showToast(msg);
            }
        };


        // Pull-down asks for page 1 without a progress dialog, and pageNumber is reset later in
        // albumListListener; pull-up asks for pageNumber. When offline, both post code 0, which
        // also empties the adapter.
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
        	@Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
               	Util.setRefreshLabel(refreshView, Client_SelectPhotoAlbum_Activity.this);
                if (Util.isNetworkConnected(Client_SelectPhotoAlbum_Activity.this)) {
                    isRefresh = true;
                    loadData(false);
                } else {
                    handler.obtainMessage(0).sendToTarget();
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                if (Util.isNetworkConnected(Client_SelectPhotoAlbum_Activity.this)) {
                    isRefresh = false;
                    loadData(false);
                } else {
                    handler.obtainMessage(0).sendToTarget();
                }
            }
        });

        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // position - 1 turns the list view position into an index in the adapter data.
                // Choosing the album the photos are already in only shows a toast and sends no
                // request.
                if (adapter.getData().get(position - 1).getRgid().equals(groupId)) {
                    switch (operationType) {
                        case 0:
                            showToast("不能移动到同一个相册下");
                            break;
                        case 1:
                            showToast("不能复制到同一个相册下");
                            break;
                    }
                } else {
                    // operationType 0 confirms a move and 1 confirms a copy; any other value does
                    // nothing on tap.
                    switch (operationType) {
                        case 0:
                            new AlertDialog(Client_SelectPhotoAlbum_Activity.this).builder()
                                    .setTitle("移动相片")
                                    .setMsg("您确定要把照片移动到 "+adapter.getData().get(position-1).getGname()+" 相册中吗？")
                                    .setPositiveButton("确定", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // The row is looked up again when the confirm button
                                            // is pressed, using the captured final position.
                                            moveToGroup(adapter.getData().get(position-1).getRgid());
                                        }
                                    })
                                    .setNegativeButton("取消", new View.OnClickListener() {
                                        // Cancel sends no request.
                                        @Override
                                        public void onClick(View v) {
                                        }
                                    })
                                    .show();
                            break;
                        case 1:
                            new AlertDialog(Client_SelectPhotoAlbum_Activity.this).builder()
                                    .setTitle("复制相片")
                                    .setMsg("您确定要把照片复制到 "+adapter.getData().get(position-1).getGname()+" 相册中吗？")
                                    .setPositiveButton("确定", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            copyToGroup(adapter.getData().get(position-1).getRgid());
                                        }
                                    })
                                    .setNegativeButton("取消", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                        }
                                    })
                                    .show();
                            break;
                    }

                }
            }
        });

        // The first load shows the progress dialog; when offline, code 0 shows the no-network view
        // instead.
        if (Util.isNetworkConnected(this)) {
            loadData(true);
        } else {
            handler.obtainMessage(0).sendToTarget();
        }
    }

    /**
     * Builds the request from MyApplication's JsonBuilder with page 1 when isRefresh is set,
     * otherwise pageNumber, plus cid. The reply goes to albumListListener, and isShowDialog only
     * controls the progress dialog.
     */
    void loadData(boolean isShowDialog) {
        JsonBuilder json = MyApplication.getInstance().getJsonBuilder();
        if (isRefresh) {
            json.put("page", 1);
        } else {
            json.put("page", pageNumber);
        }
        json.put("cid", albumId);
        HttpMethods.getInstance().postJson(new ProgressSubscriber<List<CreatePhotoAlbumGroup>>(albumListListener, Client_SelectPhotoAlbum_Activity.this,
                        isShowDialog, new TypeToken<HttpResult<List<CreatePhotoAlbumGroup>>>() {
                }.getType())
                , "v3/resource/getgrouplist", json);
    }

    /**
     * Copies the selected photos to group gid by sending cid, the '#'-separated rids and to_gid,
     * with the progress dialog shown; the reply goes to saveResultListener.
     */
    void copyToGroup(String gid){
        JsonBuilder json = MyApplication.getInstance().getJsonBuilder();
        json.put("cid", albumId);
        json.put("rids", selectedIds);
        json.put("to_gid", gid);
        HttpMethods.getInstance().postJson(new ProgressSubscriber<MessageBean>(saveResultListener, Client_SelectPhotoAlbum_Activity.this,
                        true, new TypeToken<HttpResult<MessageBean>>() {
                }.getType())
                , "v3/resource/cptogroup", json);
    }
    /**
     * Moves the selected photos. Besides cid and rids, it sends the current group as b_gid and the
     * chosen group as a_gid, and it shares saveResultListener with copyToGroup.
     */
    void moveToGroup(String gid){
        JsonBuilder json = MyApplication.getInstance().getJsonBuilder();
        json.put("cid", albumId);
        json.put("rids", selectedIds);
        json.put("b_gid", groupId);
        json.put("a_gid", gid);
        HttpMethods.getInstance().postJson(new ProgressSubscriber<MessageBean>(saveResultListener, Client_SelectPhotoAlbum_Activity.this,
                        true, new TypeToken<HttpResult<MessageBean>>() {
                }.getType())
                , "v3/resource/cptogroup", json);
    }
}
