/*
 * Shows a list of finished projects in a pull-to-refresh list and pages through server results
 * requested with op "end". A pull-down, the retry button, the "main_oproject" broadcast and the
 * first display each reload page 1 with isRefresh set, while a pull-up asks for the next page.
 * Results reach the listener, which fills the adapter, advances page and posts a message to the
 * handler. The handler then either swaps in the shared error view or ends the refresh animation.
 * The receiver registered in initView is unregistered in onDestroyView, so the two calls must stay
 * paired.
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
import com.eltelin.erp.adapter.ProjectEndListAdapter;
import com.eltelin.erp.entity.HttpResult;
import com.eltelin.erp.entity.ProjectBean;
import com.eltelin.erp.http.HttpMethods;
import com.eltelin.erp.http.subscribers.ProgressSubscriber;
import com.eltelin.erp.http.subscribers.SubscriberOnNextListener;
import com.eltelin.erp.util.JsonBuilder;
import com.eltelin.erp.util.URLs;
import com.eltelin.erp.util.Util;

import java.util.List;

public class ProjectEndFrament extends BaseFragment {
    MainActivity activity;
    @InjectView(R.id.list_pulltorefreshlistview)
    PullToRefreshListView mPullRefreshListView;
    ProjectEndListAdapter adapter;
    SubscriberOnNextListener listener;
    View emptyView;
    ViewHolder viewHolder;

    /**
     * Next page to request when loading more. A refresh always requests page 1 and then resets
     * this value, so after a non-empty first page it is 2.
     */
    int page = 1;
    /**
     * True for a reload that replaces the list and false for a pull-up that appends. Both loadData
     * and the listener read it, so set it before calling loadData.
     */
    boolean isRefresh = true;

    /**
     * Runs UI updates on the looper of the thread that created the fragment. Message 0 shows the
     * no-network state, 1 reports that no more data exists, 2 only stops the refresh spinner and 3
     * shows the empty-list state.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // ButterKnife.reset nulls the list field in onDestroyView, so messages that arrive
            // after the view is gone are dropped.
            if (mPullRefreshListView == null)
                return;
            switch (msg.what) {
                // 无网络
                case 0:
                    viewHolder.errorTvNotice.setText(R.string.no_intent);
                    viewHolder.errorImage.setImageResource(R.drawable.image_no_intent);
                    mPullRefreshListView.setEmptyView(emptyView);
                    if (adapter != null)
                        adapter.clearData();
                    mPullRefreshListView.onRefreshComplete();
                    break;
                case 1:
                    showToast("数据加载完毕");
                    mPullRefreshListView.onRefreshComplete();
                    break;
                case 2:
                    mPullRefreshListView.onRefreshComplete();
                    break;
                case 3:
                    viewHolder.errorTvNotice.setText("抱歉哦,您还没有相关项目");
                    viewHolder.errorImage.setImageResource(R.drawable.image_no_order);
                    // Hiding the retry button leaves only the notice and the image in the empty
                    // view.
                    viewHolder.errorTvRefresh.setVisibility(View.GONE);
                    mPullRefreshListView.setEmptyView(emptyView);
                    if (adapter != null)
                        adapter.clearData();
                    mPullRefreshListView.onRefreshComplete();
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Stores the given name in the fragment arguments under the key "op".
     */
    public static ProjectEndFrament newInstance(String name) {
        Bundle args = new Bundle();
        args.putString("op", name);
        ProjectEndFrament fragment = new ProjectEndFrament();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reloads the first page whenever the "main_oproject" broadcast arrives, or shows the
     * no-network state when the device is offline.
     */
    BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        public void onReceive(final Context context, final Intent intent) {
            if (Util.isNetworkAvailable(activity)) {
                isRefresh = true;
                loadData(false);
            } else {
                handler.obtainMessage(0).sendToTarget();
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = (MainActivity) getActivity();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setContentView(this, R.layout.frament_project_list);
        // Only broadcasts with this action reach the receiver, and because it is registered on the
        // activity, onDestroyView must unregister it.
        IntentFilter intentFilter_login = new IntentFilter("main_oproject");
        // 注册广播
        activity.registerReceiver(networkReceiver, intentFilter_login);

        // One error view, inflated without a parent, serves every empty and error state and is
        // handed to the list through setEmptyView.
        emptyView = View.inflate(activity, R.layout.error_layout, null);
        viewHolder = new ViewHolder(emptyView);

        /**
         * 重新刷新数据
         */
        viewHolder.errorTvRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the empty view first hides the old error while the reload runs, and
                // loadData(true) shows a progress indicator for this manual retry.
                mPullRefreshListView.setEmptyView(null);
                if (Util.isNetworkAvailable(activity)) {
                    isRefresh = true;
                    page = 1;
                    loadData(true);
                } else {
                    showToastRes(R.string.no_intent_message);
                    handler.obtainMessage(0).sendToTarget();
                }
            }
        });

        adapter = new ProjectEndListAdapter(activity);

        mPullRefreshListView.setAdapter(adapter);

        // Handles parsed results: a refresh replaces the adapter data and a pull-up adds to it.
        // Example: a refresh returning 10 items sets page to 1, then 2, and posts 2. A later
        // pull-up returning 0 items with page at 2 posts 1, and a refresh returning 0 items leaves
        // page at 1 and posts 3.
        listener = new SubscriberOnNextListener<List<ProjectBean>>() {


            @Override
            public void onNext(List<ProjectBean> projectBeen) {
                if (isRefresh) {
                    page = 1;
                    adapter.setData(projectBeen);
                } else {
                    adapter.addData(projectBeen);
                }
                if (projectBeen.size() > 0) {
                    page++;
                    handler.obtainMessage(2).sendToTarget();
                } else if (projectBeen.size() == 0 && page == 1) {
                    handler.obtainMessage(3).sendToTarget();
                } else {
                    handler.obtainMessage(1).sendToTarget();
                }

            }

            // On a refresh the message appears in the shared empty view with its own image. On a
            // pull-up only a toast is shown, so rows already loaded stay. Either way, message 2
            // stops the spinner.
            @Override
            public void onError(String message) {
                if (isRefresh) {
                    viewHolder.errorTvNotice.setText(message);
                    viewHolder.errorImage.setImageResource(R.drawable.image_no_intent_data);
                    mPullRefreshListView.setEmptyView(emptyView);
                } else {
                    showToast(message);
                }
                handler.obtainMessage(2).sendToTarget();
            }
        };

        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                Util.updateRefreshLabel(refreshView, activity);
                if (Util.isNetworkAvailable(activity)) {
                    isRefresh = true;
                    loadData(false);
                } else {
                    handler.obtainMessage(0).sendToTarget();
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                if (Util.isNetworkAvailable(activity)) {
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
                // Positions are offset by one for the header row that the pull-to-refresh list
                // places above the items, so row 1 maps to adapter item 0.
                ProjectBean projectBean = adapter.getItem(position - 1);
                Intent mIntent = new Intent(activity, ProjectLoanActivity.class);
                // The bean travels as an intent extra, so ProjectBean must be Serializable or
                // Parcelable.
                mIntent.putExtra("projectBean", projectBean);
                mIntent.putExtra("projecttype", 1);
                startActivity(mIntent);

            }
        });
        // The first load when the view is created follows the same path as a pull-down.
        if (Util.isNetworkAvailable(activity)) {
            isRefresh = true;
            loadData(false);
        } else {
            handler.obtainMessage(0).sendToTarget();
        }
    }

    /**
     * 加载数据
     *
     * @param showProgress
     */
    void loadData(boolean showProgress) {
        JsonBuilder jsonBuilder = MyApplication.getInstance().createJsonBuilder();
        // A refresh always asks for page 1 whatever page holds, so earlier pull-ups do not shift
        // where a reload starts.
        if (isRefresh) {
            jsonBuilder.put("page", 1);
        } else {
            jsonBuilder.put("page", page);
        }
        jsonBuilder.put("op", "end");
        // The TypeToken gives the subscriber the type for parsing the response as an HttpResult
        // wrapping a list of ProjectBean, which is the type listener expects.
        HttpMethods.getInstance().postJson(new ProgressSubscriber(listener, getContext(), showProgress, new TypeToken<HttpResult<List<ProjectBean>>>() {
        }.getType()), URLs.PROJECT_LIST, jsonBuilder);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound list, so pending handler messages see null and do nothing.
        ButterKnife.reset(this);
        activity.unregisterReceiver(networkReceiver);
    }

    /**
     * Holds the views of the shared error layout, bound once from emptyView in the constructor.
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
