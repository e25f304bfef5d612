/*
 * Shows a paged message list fetched from "v3/message/index", with pull-down to reload, pull-up to
 * append the next page, and an inflated error panel used as the list's empty view. Each request
 * goes through loadData. Its results reach onNextListener, which fills the adapter, advances the
 * page counter and posts a code to handler. The handler stops the refresh animation and swaps in
 * the no-network or no-messages panel. The page and refreshing fields are shared state: listeners
 * set them before calling loadData, and onNext reads them when the response arrives.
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
import com.eltelin.erp.adapter.MessageAdapter;
import com.eltelin.erp.entity.HomeMessageBean;
import com.eltelin.erp.entity.HttpResult;
import com.eltelin.erp.http.HttpMethods;
import com.eltelin.erp.http.subscribers.ProgressSubscriber;
import com.eltelin.erp.http.subscribers.SubscriberOnNextListener;
import com.eltelin.erp.util.JsonBuilder;
import com.eltelin.erp.util.Util;

import java.io.Serializable;
import java.util.List;

/**
 * 消息中心
 */
public class HomeMessageActivity extends BaseActivity {

    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.list_pulltorefreshlistview)
    PullToRefreshListView mPullRefreshListView;

    MessageAdapter messageAdapter;
    View errorView;
    ViewHolder viewHolder;

    SubscriberOnNextListener onNextListener;

    /**
     * Next page to request. A reload resets it to 1 in onNext, and every non-empty response adds
     * one. For example, a first page with items leaves it at 2, so the next pull-up asks for page
     * 2; a non-empty page 2 moves it to 3.
     */
    int page = 1;//分页数
    /**
     * True means the next response replaces the list and the request asks for page 1; false means
     * the response is appended. It starts true so the first load replaces the list.
     */
    boolean refreshing = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_message);
        ButterKnife.inject(this);

        tvTitle.setText("消息");

        // Inflated without a parent; it only appears through setEmptyView, which shows it while
        // the adapter has no items.
        errorView = View.inflate(this, R.layout.error_layout, null);
        viewHolder = new ViewHolder(errorView);

        // The retry button first removes the empty view so the panel disappears during the reload.
        // With a connection it resets to page 1 and reloads with a progress dialog; otherwise it
        // shows a toast and code 0 puts the no-network panel back.
        viewHolder.errorTvRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPullRefreshListView.setEmptyView(null);

                if (Util.isNetworkConnected(HomeMessageActivity.this)) {
                    refreshing = true;
                    page = 1;
                    loadData(true);
                } else {
                    showToastResId(R.string.no_intent_message);
                    handler.obtainMessage(0).sendToTarget();
                }
            }
        });

        messageAdapter = new MessageAdapter(this);
        mPullRefreshListView.setAdapter(messageAdapter);

        // On a reload the list is replaced and page is reset before it is advanced, so after a
        // non-empty reload page is always 2.
        onNextListener = new SubscriberOnNextListener<List<HomeMessageBean>>() {
            @Override
            public void onNext(List<HomeMessageBean> passdues) {
                if (refreshing) {
                    page = 1;
                    messageAdapter.setItems(passdues);
                } else {
                    messageAdapter.addItems(passdues);
                }

                // Worked cases: a non-empty list gives code 2 (stop refreshing). An empty reload
                // leaves page at 1 and gives code 3 (no messages). An empty append, for example at
                // page 3, gives code 1 and the "all loaded" toast.
                if (passdues.size() > 0) {
                    page++;
                    handler.obtainMessage(2).sendToTarget();
                } else if (passdues.size() == 0 && page == 1) {//第一页没有数据
                    handler.obtainMessage(3).sendToTarget();
                } else {
                    handler.obtainMessage(1).sendToTarget();
                }
            }

            // During a reload the failure text is put on the panel, which becomes the empty view
            // and shows only while the adapter is empty. During paging only a toast appears. In
            // both cases code 2 ends the refresh animation.
            @Override
            public void onError(String msg) {
                if (refreshing) {
                    viewHolder.errorTvNotice.setText(msg);
                    viewHolder.errorImage.setImageResource(R.drawable.image_no_intent_data);
                    mPullRefreshListView.setEmptyView(errorView);
                } else {
                    showToast(msg);
                }
                handler.obtainMessage(2).sendToTarget();
            }
        };

        // Pull-down loads without a dialog and does not reset page itself: loadData sends page 1
        // because refreshing is true, and onNext resets the counter. Pull-up sets refreshing to
        // false so the current page is requested and appended.
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                Util.setRefreshLabel(refreshView, HomeMessageActivity.this);
                if (Util.isNetworkConnected(HomeMessageActivity.this)) {
                    refreshing = true;
                    loadData(false);
                } else {
                    handler.obtainMessage(0).sendToTarget();
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                if (Util.isNetworkConnected(HomeMessageActivity.this)) {
                    refreshing = false;
                    loadData(false);
                } else {
                    handler.obtainMessage(0).sendToTarget();
                }
            }
        });

        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The clicked position is one higher than the adapter index, so i - 1 selects the
                // matching bean.
                HomeMessageBean homeMessageBean = (HomeMessageBean) messageAdapter.getItems().get(i - 1);
                // Routing by business type: "0" opens the detail screen with the whole bean, "1"
                // opens ProjectLoanActivity with the id and project type, and "5" opens
                // MineManagerActivity. Any other value does nothing.
                switch (homeMessageBean.getBusinesstype()) {
                    case "0":
                        Intent intent = new Intent(HomeMessageActivity.this, HomeMessageDetailActivity.class);
                        intent.putExtra("bean", (Serializable) messageAdapter.getItems().get(i - 1));
                        startActivity(intent);
                        break;
                    case "1":
                        Intent loanIntent = new Intent(HomeMessageActivity.this, ProjectLoanActivity.class);
                        loanIntent.putExtra("id", homeMessageBean.getId());
                        loanIntent.putExtra("projecttype", homeMessageBean.getUrloperation());
                        startActivity(loanIntent);
                        break;
                    case "5":
                        Intent lvTuanIntent = new Intent(HomeMessageActivity.this, MineManagerActivity.class);
                        startActivity(lvTuanIntent);
                        break;
                }
            }
        });


        // The first load shows a progress dialog. When offline, code 0 shows the no-network panel
        // instead.
        if (Util.isNetworkConnected(this)) {
            loadData(true);
        } else {
            handler.obtainMessage(0).sendToTarget();
        }
    }

    /**
     * 网络请求数据
     *
     * @param showDialog 是否显示加载框
     */
    void loadData(boolean showDialog) {
        JsonBuilder builder = MyApplication.getInstance().getJsonBuilder();
        // When refreshing, page 1 is sent whatever the counter holds, so a reload always starts
        // from the top.
        if (refreshing) {
            builder.put("page", 1);
        } else {
            builder.put("page", page);
        }

        // The TypeToken tells ProgressSubscriber to parse the reply as
        // HttpResult<List<HomeMessageBean>>. The parsed list or the error text is then delivered
        // to onNextListener.
        HttpMethods.getInstance().postJson(new ProgressSubscriber(onNextListener, this, showDialog, new TypeToken<HttpResult<List<HomeMessageBean>>>() {
        }.getType()), "v3/message/index", builder);
    }

    /**
     * Holds the views of the standalone error layout, which are looked up in that inflated view
     * rather than in the activity's content.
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

    /**
     * UI changes are posted here as codes: 0 means no network, 1 means no more data, 2 means
     * refresh done, and 3 means no messages at all. Every case ends the pull-to-refresh animation.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0://无网络
                    // Clearing the adapter after setting the empty view makes the no-network panel
                    // appear even when messages were already shown.
                    viewHolder.errorTvNotice.setText(R.string.no_intent);
                    viewHolder.errorImage.setImageResource(R.drawable.image_no_intent);
                    mPullRefreshListView.setEmptyView(errorView);
                    if (messageAdapter != null) {
                        messageAdapter.clear();
                    }
                    mPullRefreshListView.onRefreshComplete();
                    break;
                case 1://没有更多
                    showToast("数据加载完毕");
                    mPullRefreshListView.onRefreshComplete();
                    break;
                case 2://刷新完成
                    mPullRefreshListView.onRefreshComplete();
                    break;
                case 3:
                    viewHolder.errorTvNotice.setText("抱歉哦,您还没有相关消息");
                    viewHolder.errorImage.setImageResource(R.drawable.image_no_order);
                    // The refresh button is hidden on the no-messages panel because this state
                    // comes from a successful empty reply, so there is nothing to retry.
                    viewHolder.errorTvRefresh.setVisibility(View.GONE);

                    mPullRefreshListView.setEmptyView(errorView);
                    if (messageAdapter != null) {
                        messageAdapter.clear();
                    }
                    mPullRefreshListView.onRefreshComplete();
                    break;
            }
            super.handleMessage(msg);
        }
    };
}
