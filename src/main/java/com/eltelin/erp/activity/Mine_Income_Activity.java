/*
 * Shows a paged list of income records in a pull-to-refresh list, fetched by posting a page number
 * to the "v3/money/index" endpoint. Pull-down and the error view's refresh button reload the first
 * page, while pull-up asks for currentPage; each sets isRefresh first, which loadData reads to
 * choose the page and the shared onNextListener reads to replace or append the adapter's rows.
 * Results, failures and missing network become handler messages 0 to 3, which put the reusable
 * error view in as the list's empty view, show notices and end the refresh animation.
 */
package com.eltelin.erp.activity;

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

import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.eltelin.erp.MyApplication;
import com.eltelin.erp.R;
import com.eltelin.erp.adapter.MineIncomeListAdapter;
import com.eltelin.erp.entity.HttpResult;
import com.eltelin.erp.entity.MineIncomeBean;
import com.eltelin.erp.http.HttpMethods;
import com.eltelin.erp.http.subscribers.ProgressSubscriber;
import com.eltelin.erp.http.subscribers.SubscriberOnNextListener;
import com.eltelin.erp.util.JsonBuilder;
import com.eltelin.erp.util.Util;

import java.util.List;

/**
 * 我的页面里的收益页面
 */
public class Mine_Income_Activity extends BaseActivity {
    @InjectView(R.id.list_pulltorefreshlistview)
    PullToRefreshListView mPullRefreshListView;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    MineIncomeListAdapter adapter;
    /**
     * Next page to request on pull-up; it starts at 1 and is only advanced after a non-empty
     * result, so an empty page does not skip ahead.
     */
    int currentPage = 1;
    /**
     * True means the next request asks for page 1 and its result replaces the list; false means
     * currentPage is requested and appended.
     */
    boolean isRefresh=true;
    /**
     * Inflated once in onCreate and reused as the list's empty view for the no-network, empty and
     * error cases.
     */
    View errorView;
    ViewHolder errorViewHolder;
    SubscriberOnNextListener onNextListener;

    /**
     * Message codes: 0 no network, 1 no more pages, 2 just finish refreshing, 3 first page came
     * back empty; every branch ends with onRefreshComplete so the pull indicator never stays
     * spinning.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0://无网
                    errorViewHolder.errorTvNotice.setText(R.string.no_intent);
                    errorViewHolder.errorImage.setImageResource(R.drawable.image_no_intent);
                    mPullRefreshListView.setEmptyView(errorView);
                    // Clearing the adapter empties the list, which lets the empty view just set
                    // actually show instead of stale rows.
                    if (adapter != null) {
                        adapter.clearData();
                    }
                    mPullRefreshListView.onRefreshComplete();
                    break;
                case 1://data没有数据了
                    showToast("数据加载完毕");
                    mPullRefreshListView.onRefreshComplete();
                    break;
                case 2://结束刷新
                    mPullRefreshListView.onRefreshComplete();
                    break;
                case 3://空数据
                    errorViewHolder.errorTvNotice.setText("抱歉哦,您还没有相关收益");
                    errorViewHolder.errorImage.setImageResource(R.drawable.image_no_order);
                    errorViewHolder.errorTvRefresh.setVisibility(View.GONE);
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_income);
        ButterKnife.inject(this);

        tvTitle.setText("收益");
        errorView = View.inflate(Mine_Income_Activity.this, R.layout.error_layout, null);
        errorViewHolder = new ViewHolder(errorView);
        errorViewHolder.errorTvRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The empty view is removed before reloading so the old notice does not show while
                // the request runs; onNext or onError sets it again if needed.
                mPullRefreshListView.setEmptyView(null);
                if (Util.isNetworkConnected(Mine_Income_Activity.this)) {
                    isRefresh=true;
                    currentPage=1;
                    loadData(true);
                } else {
                    showToastResId(R.string.no_intent_message);
                    handler.obtainMessage(0).sendToTarget();
                }
            }
        });
        adapter = new MineIncomeListAdapter(Mine_Income_Activity.this);
        mPullRefreshListView.setAdapter(adapter);
        // Example: a refresh returning 10 rows calls setData, resets currentPage to 1 then raises
        // it to 2 and sends 2; a pull-up at page 2 returning 0 rows appends nothing, keeps
        // currentPage at 2 and sends 1; a refresh returning 0 rows leaves currentPage at 1 and
        // sends 3.
        onNextListener= new SubscriberOnNextListener<List<MineIncomeBean>>() {
            @Override
            public void onNext(List<MineIncomeBean> data) {
                if (isRefresh) {
                    currentPage = 1;
                    adapter.setData(data);
                } else {
                    adapter.addData(data);
                }
                if (data.size() > 0) {//有数据的时候
                    currentPage++;
                    handler.obtainMessage(2).sendToTarget();
                } else if (data.size() == 0 && currentPage == 1) {//data 为空
                    handler.obtainMessage(3).sendToTarget();
                } else {//没有数据的加载
                    handler.obtainMessage(1).sendToTarget();
                }


            }

            @Override
            public void onError(String string) {
                // A failed refresh shows the message in the error view, which appears only while
                // the adapter holds no rows; a failed load-more just toasts, keeping rows already
                // shown.
                if(isRefresh) {
                    errorViewHolder.errorTvNotice.setText(string);
                    errorViewHolder.errorImage.setImageResource(R.drawable.image_no_intent_data);
                    mPullRefreshListView.setEmptyView(errorView);
                }else{
                    showToast(string);
                }
                handler.obtainMessage(2).sendToTarget();
            }
        };
        // 下拉刷新、上拉加载
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {//下拉刷新

                Util.updateRefreshLabel(refreshView, Mine_Income_Activity.this);

                if (Util.isNetworkConnected(Mine_Income_Activity.this)) {
                    // currentPage is left alone here because loadData sends page 1 for a refresh
                    // and onNext resets the counter; false skips the progress dialog since the
                    // pull animation already shows activity.
                    isRefresh=true;
                    loadData(false);
                } else {

                    handler.obtainMessage(0).sendToTarget();
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {//上拉加载
                if (Util.isNetworkConnected(Mine_Income_Activity.this)) {
                    isRefresh=false;
                    loadData(false);
                } else {
                    handler.obtainMessage(0).sendToTarget();

                }
            }
        });

        // isRefresh starts true, so this first load asks for page 1, with a progress dialog
        // because nothing else is on screen yet.
        if (Util.isNetworkConnected(this)) {
            loadData(true);
        } else {
            handler.obtainMessage(0).sendToTarget();

        }

    }

    /**
     * Builds the request body from the application's JsonBuilder, adds the page, and posts it;
     * ProgressSubscriber parses the reply as HttpResult of a MineIncomeBean list using the
     * TypeToken and hands it to onNextListener, showing a dialog only when the flag is true.
     */
    void loadData(boolean showProgressDiaog) {
        JsonBuilder searchKeyParams = MyApplication.getInstance().createJsonBuilder();

        if(isRefresh){
            searchKeyParams.put("page", 1);

        }else{
            searchKeyParams.put("page", currentPage);

        }
        HttpMethods.getInstance().postJson(new ProgressSubscriber(onNextListener,this,showProgressDiaog,

                new TypeToken<HttpResult<List<MineIncomeBean>>>() {
                }.getType()
        ), "v3/money/index", searchKeyParams);

    }

    /**
     * Holds the error layout's children, bound from the inflated view in the constructor.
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
