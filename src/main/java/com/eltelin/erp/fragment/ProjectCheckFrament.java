/*
 * Lists projects awaiting review in a pull-to-refresh list with paging. initView wires an
 * empty/error view through ViewHolder, the adapter, a response listener, the pull callbacks, item
 * clicks and a receiver for "main_oproject" broadcasts, then starts the first load. loadData posts
 * the page number and op "check" to URLs.PROJECT_LIST. The listener replaces or appends adapter
 * items and advances page, then posts a code to handler, which shows the empty view or ends the
 * refresh animation. The fields isRefresh and page are shared by all callbacks and decide which
 * page is requested and whether results replace or append.
 */
package com.eltelin.erp.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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
import com.eltelin.erp.activity.MainActivity;
import com.eltelin.erp.activity.ProjectLoanActivity;
import com.eltelin.erp.adapter.ProjectCheckListAdapter;
import com.eltelin.erp.entity.HttpResult;
import com.eltelin.erp.entity.ProjectBean;
import com.eltelin.erp.http.HttpMethods;
import com.eltelin.erp.http.subscribers.ProgressSubscriber;
import com.eltelin.erp.http.subscribers.SubscriberOnNextListener;
import com.eltelin.erp.util.JsonBuilder;
import com.eltelin.erp.util.URLs;
import com.eltelin.erp.util.Util;

import java.util.List;

/**
 * 待审核项目列表
 */
public class ProjectCheckFrament extends BaseFragment {

    /**
     * The op value is stored under key "op" in the fragment's arguments bundle.
     */
    public static ProjectCheckFrament newInstance(String op) {
        Bundle args = new Bundle();
        args.putString("op", op);
        ProjectCheckFrament fragment = new ProjectCheckFrament();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host activity is cast to MainActivity, so any other host fails with
        // ClassCastException; initView, the receiver and onDestroyView all use this field.
        activity = (MainActivity) getActivity();

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        injectContentView(this, R.layout.frament_project_list);

        // This registration is paired with unregisterReceiver in onDestroyView. Every
        // "main_oproject" broadcast triggers a reload of page 1.
        IntentFilter filter = new IntentFilter("main_oproject");
        activity.registerReceiver(receiver, filter);

        // The empty view is inflated once, without a parent. It is reused both for the no-network
        // state (code 0) and for the empty or error state (code 3).
        emptyView = View.inflate(activity, R.layout.error_layout, null);
        holder = new ViewHolder(emptyView);

        holder.errorTvRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The empty view is detached first so the list is visible while reloading. This
                // retry passes true as isShow, while the pull and initial loads pass false.
                mPullRefreshListView.setEmptyView(null);
                if (Util.isNetworkConnected(activity)) {
                    isRefresh = true;
                    page = 1;
                    loadData(true);
                } else {
                    showToastRes(R.string.no_intent_message);
                    handler.obtainMessage(0).sendToTarget();
                }
            }
        });

        adapter = new ProjectCheckListAdapter(activity);
        mPullRefreshListView.setAdapter(adapter);

        listener = new SubscriberOnNextListener<List<ProjectBean>>() {

            @Override
            public void onNext(List<ProjectBean> data) {
                // A refresh replaces the list and a page load appends to it. A non-empty result
                // advances page: after a first load of 10 items page becomes 2, so the next
                // pull-up requests page 2. An empty first page shows the "no projects" empty view
                // (code 3). An empty later page means no more data (code 1).
                if (isRefresh) {
                    page = 1;
                    adapter.setItems(data);
                } else {
                    adapter.addItems(data);
                }
                if (data.size() > 0) {
                    page++;
                    handler.obtainMessage(2).sendToTarget();
                } else if (data.size() == 0 && page == 1) {
                    holder.errorTvNotice.setText("抱歉哦,您还没有相关项目");
                    holder.errorImage.setImageResource(R.drawable.image_no_order);
                    handler.obtainMessage(3).sendToTarget();
                } else {
                    handler.obtainMessage(1).sendToTarget();
                }
            }

            @Override
            public void onError(String message) {
                // During a refresh, an error replaces the list with the empty view showing the
                // message. While paging, the error is only toasted, already loaded items stay, and
                // code 2 ends the animation.
                if (isRefresh) {
                    holder.errorTvNotice.setText(message);
                    holder.errorImage.setImageResource(R.drawable.image_no_order);
                    handler.obtainMessage(3).sendToTarget();
                } else {
                    showToast(message);
                    handler.obtainMessage(2).sendToTarget();
                }
            }
        };
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-down only sets isRefresh, so loadData sends page 1. The page field itself
                // is reset to 1 in onNext.
                Util.updateRefreshLabel(refreshView, activity);
                if (Util.isNetworkConnected(activity)) {
                    isRefresh = true;
                    loadData(false);
                } else {
                    handler.obtainMessage(0).sendToTarget();
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-up clears isRefresh, so the current page value is requested and the results
                // are appended.
                if (Util.isNetworkConnected(activity)) {
                    isRefresh = false;
                    loadData(false);
                } else {
                    handler.obtainMessage(0).sendToTarget();
                }
            }
        });

        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //列表头部占一个位置
                ProjectBean bean = adapter.getItem(position - 1);
                // The clicked ProjectBean is passed as an extra together with projecttype 2.
                Intent intent = new Intent(activity, ProjectLoanActivity.class);
                intent.putExtra("projectBean", bean);
                intent.putExtra("projecttype", 2);
                startActivity(intent);
            }
        });

        // The first load runs only after the adapter and listener exist. It is treated as a
        // refresh of page 1.
        if (Util.isNetworkConnected(activity)) {
            isRefresh = true;
            loadData(false);
        } else {
            handler.obtainMessage(0).sendToTarget();
        }

    }

    void loadData(boolean isShow) {
        MyApplication myApp = MyApplication.getInstance();
        JsonBuilder builder = myApp.getJsonBuilder();
        // isRefresh takes precedence over page, so a refresh requests page 1 even when page has
        // already advanced.
        if (isRefresh)
            builder.put("page", 1);
        else builder.put("page", page);
        builder.put("op", "check");
        HttpMethods.getInstance().postJson(new ProgressSubscriber(listener, getContext(), isShow, new TypeToken<HttpResult<List<ProjectBean>>>() {
        }.getType()), URLs.PROJECT_LIST, builder);
    }

    SubscriberOnNextListener listener;
    @InjectView(R.id.list_pulltorefreshlistview)
    PullToRefreshListView mPullRefreshListView;
    ProjectCheckListAdapter adapter;
    View emptyView;

    MainActivity activity;
    ViewHolder holder;
    int page = 1;
    boolean isRefresh = true;

    /**
     * All posts from the callbacks land here. The null check skips messages that arrive after
     * onDestroyView has reset the injected list field. Every handled code ends the refresh
     * animation.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (mPullRefreshListView == null)
                return;
            switch (msg.what) {
                case 0://没有网络
                    holder.errorTvNotice.setText(R.string.no_intent);
                    holder.errorImage.setImageResource(R.drawable.image_no_intent);
                    mPullRefreshListView.setEmptyView(emptyView);
                {
                    // Clearing the adapter leaves the list empty, so the attached empty view
                    // becomes visible.
                    if (adapter != null) {
                        adapter.clear();
                    }
                }
                mPullRefreshListView.onRefreshComplete();
                break;
                case 1://数据加载完毕
                    showToast("数据加载完毕");
                    mPullRefreshListView.onRefreshComplete();
                    break;
                case 2://获得数据
                    mPullRefreshListView.onRefreshComplete();
                    break;
                case 3://错误设置
                    // Code 3 hides the retry text. Code 0 changes the notice and image but does
                    // not change that visibility.
                    holder.errorTvRefresh.setVisibility(View.GONE);
                    mPullRefreshListView.setEmptyView(emptyView);
                {
                    if (adapter != null) {
                        adapter.clear();
                    }
                }
                mPullRefreshListView.onRefreshComplete();
                break;

            }
            super.handleMessage(msg);
        }
    };

    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Handles the broadcast the same way as the initial load: page 1 as a refresh with
            // isShow false, or the no-network view when offline.
            if (Util.isNetworkConnected(activity)) {
                isRefresh = true;
                loadData(false);
            } else {
                handler.obtainMessage(0).sendToTarget();
            }
        }
    };


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this reset mPullRefreshListView is null, which the handler checks before acting.
        ButterKnife.reset(this);
        // Removes the receiver registered in initView; this relies on activity still being the
        // same MainActivity.
        activity.unregisterReceiver(receiver);
    }

    /**
     * Holds the views of the inflated error layout. The constructor injects them from the view
     * passed in, here emptyView.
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
