/*
 * Shows a paged pull-to-refresh list of wind-control projects. loadData posts a request with op
 * "project" and a page number, and the shared listener fills the adapter. The listener either
 * replaces the items on a refresh or appends them on a pull up, then posts a code to the handler.
 * The handler ends the refresh animation and, when there is no network or no project, shows the
 * error layout as the empty view. The refreshing flag and pageIndex are shared state: each trigger
 * (first load, retry, pull gestures, broadcast) sets them before it calls loadData.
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
import com.eltelin.erp.adapter.ProjectWindControlListAdapter;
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
 * 风控项目
 */
public class ProjectWindControlFrament extends BaseFragment {

    /**
     * Assigned by a cast in onCreate, so the fragment must be hosted by MainActivity or the cast
     * throws.
     */
    MainActivity activity;

    @InjectView(R.id.list_pulltorefreshlistview)
    PullToRefreshListView mPullRefreshListView;

    ProjectWindControlListAdapter adapter;

    /**
     * 当前请求页码
     */
    int pageIndex = 1;

    /**
     * Selects the mode of the next response. True replaces the items and requests page 1; false
     * appends them and requests pageIndex.
     */
    boolean refreshing = true;
    /**
     * One listener serves every request, so a response is handled with the refreshing value
     * current when it arrives.
     */
    SubscriberOnNextListener listener;

    /**
     * Builds the fragment with op stored in its argument bundle under the key "op".
     */
    public static ProjectWindControlFrament newInstance(String op) {
        Bundle bundle = new Bundle();
        bundle.putString("op", op);
        ProjectWindControlFrament fragment = new ProjectWindControlFrament();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = (MainActivity) getActivity();
    }

    /**
     * Inflated once in initView and reused as the list's empty view. onError and the handler
     * rewrite its text and image for each case.
     */
    View emptyView;
    ViewHolder viewHolder;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setContentView(this, R.layout.frament_project_list);
        IntentFilter filter = new IntentFilter("main_oproject");
        // Matched by unregisterReceiver in onDestroyView. Unregistering a receiver that was never
        // registered throws, so the two calls must stay in step.
        activity.registerReceiver(networkReceiver, filter);
        emptyView = View.inflate(activity, R.layout.error_layout, null);
        viewHolder = new ViewHolder(emptyView);
        viewHolder.errorTvRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the current error view before the retry so it does not stay visible
                // during the reload.
                mPullRefreshListView.setEmptyView(null);
                if (Util.isNetworkAvailable(activity)) {
                    refreshing = true;
                    pageIndex = 1;
                    loadData(true);
                } else {
                    showToast(R.string.no_intent_message);
                    handler.obtainMessage(0).sendToTarget();
                }
            }
        });
        adapter = new ProjectWindControlListAdapter(activity);
        mPullRefreshListView.setAdapter(adapter);
        // Worked example: on a refresh with 5 items, pageIndex is set to 1, then increments to 2,
        // and code 2 ends the refresh. A pull up that brings 5 more makes it 3. A further pull up
        // with 0 items keeps it at 3 and sends code 1. A refresh with 0 items keeps pageIndex at 1
        // and sends code 3.
        listener = new SubscriberOnNextListener<List<ProjectBean>>() {
            @Override
            public void onNext(List<ProjectBean> data) {
                if (refreshing) {
                    pageIndex = 1;
                    adapter.setItems(data);
                } else {
                    adapter.addItems(data);
                }
                if (data.size() > 0) {
                    pageIndex++;
                    handler.obtainMessage(2).sendToTarget();
                } else if (data.size() == 0 && pageIndex == 1) {
                    handler.obtainMessage(3).sendToTarget();
                } else {
                    handler.obtainMessage(1).sendToTarget();
                }
            }

            @Override
            public void onError(String error) {
                // During a refresh the error message goes into the empty view. During a page load
                // the loaded items stay and only a toast appears. Either way code 2 stops the
                // refresh indicator.
                if (refreshing) {
                    viewHolder.errorTvNotice.setText(error);
                    viewHolder.errorImage.setImageResource(R.drawable.image_no_intent_data);
                    mPullRefreshListView.setEmptyView(emptyView);
                } else {
                    showToast(error);
                }
                handler.obtainMessage(2).sendToTarget();
            }
        };
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Without a network, code 0 clears the list, shows the no-network view and ends
                // the pull.
                Util.setRefreshLabel(refreshView, activity);
                if (Util.isNetworkAvailable(activity)) {
                    refreshing = true;
                    loadData(false);
                } else {
                    handler.obtainMessage(0).sendToTarget();
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                if (Util.isNetworkAvailable(activity)) {
                    // Switches to append mode so the response is added after the items already
                    // loaded.
                    refreshing = false;
                    loadData(false);
                } else {
                    handler.obtainMessage(0).sendToTarget();
                }
            }
        });
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 列表带有头部,位置需减一
                ProjectBean bean = adapter.getItem(position - 1);
                Intent intent = new Intent(activity, ProjectLoanActivity.class);
                intent.putExtra("projectBean", bean);
                // Type 1 marks a wind-control project for ProjectLoanActivity; the submitted list
                // passes 0.
                intent.putExtra("projecttype", 1);
                startActivity(intent);
            }
        });
        // The first load passes true to loadData, which the pull gestures and the broadcast do
        // not.
        if (Util.isNetworkAvailable(activity)) {
            refreshing = true;
            loadData(true);
        } else {
            handler.obtainMessage(0).sendToTarget();
        }
    }

    /**
     * Created with the looper of the constructing thread, so empty-view and list changes from
     * response callbacks run there. The codes are: 0 no network, 1 no further page, 2 stop the
     * refresh, 3 empty first page.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The list field is nulled by ButterKnife.reset once the view is destroyed, so late
            // messages are ignored rather than touching dead views.
            if (mPullRefreshListView == null) {
                return;
            }
            switch (msg.what) {
                case 0://没有网络
                    viewHolder.errorTvNotice.setText(R.string.no_intent);
                    viewHolder.errorImage.setImageResource(R.drawable.image_no_intent);
                    mPullRefreshListView.setEmptyView(emptyView);
                    // Emptying the adapter is what lets the list display the empty view assigned
                    // just before.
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
                    mPullRefreshListView.onRefreshComplete();
                    break;
                case 3:
                    viewHolder.errorTvNotice.setText("抱歉哦,您还没有相关项目");
                    viewHolder.errorImage.setImageResource(R.drawable.image_no_order);
                    viewHolder.errorTvRefresh.setVisibility(View.GONE);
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
     * @param cancel 是否显示dialog
     */
    void loadData(boolean cancel) {
        // The page is 1 on a refresh and pageIndex on a pull up, and op is always "project". The
        // reply is parsed as an HttpResult holding a ProjectBean list and handed to listener
        // through a ProgressSubscriber.
        JsonBuilder builder = MyApplication.getInstance().createJsonBuilder();
        if (refreshing) {
            builder.put("page", 1);
        } else {
            builder.put("page", pageIndex);
        }
        builder.put("op", "project");
        HttpMethods.getInstance().postJson(new ProgressSubscriber(listener, getContext(), cancel,
                new TypeToken<HttpResult<List<ProjectBean>>>() {
                }.getType()), URLs.PROJECT_LIST, builder);
    }

    /**
     * Handles the "main_oproject" broadcast by reloading page 1 with cancel false, or by showing
     * the no-network view when offline.
     */
    BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Util.isNetworkAvailable(activity)) {
                refreshing = true;
                loadData(false);
            } else {
                handler.obtainMessage(0).sendToTarget();
            }

        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The reset must happen so the handler's null check sees the view as gone. The receiver is
        // removed so broadcasts after this point start no request.
        ButterKnife.reset(this);
        activity.unregisterReceiver(networkReceiver);
    }

    /**
     * Holds the error layout's four views. The generated injector assigns them inside the
     * constructor, so they are set before initView uses errorTvRefresh.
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
