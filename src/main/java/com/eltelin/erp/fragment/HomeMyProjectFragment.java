/*
 * Shows one of three paged project lists in a pull-to-refresh list, chosen by loanType: 1 uses
 * projectAdapter, 2 auditAdapter and 3 draftAdapter. Each load posts the page and the filter
 * fields to the project-list endpoint. projectListSubscriber then replaces or appends items,
 * depending on refreshing, advances page and posts a code to handler. handler ends the refresh
 * animation and, for codes 0 and 3, shows the error layout as the list's empty view. Loads start
 * from onResume, pull gestures, the retry text, a broadcast and applyFilter, and draft rows can be
 * deleted through their swipe menus.
 */
package com.eltelin.erp.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.eltelin.erp.adapter.NewHomeMyAuditListAdapter;
import com.eltelin.erp.adapter.NewHomeMyDraftListAdapter;
import com.eltelin.erp.adapter.NewHomeMyProjectListAdapter;
import com.eltelin.erp.entity.HttpResult;
import com.eltelin.erp.entity.MessageBean;
import com.eltelin.erp.entity.ProjectBean;
import com.eltelin.erp.http.HttpMethods;
import com.eltelin.erp.http.subscribers.ProgressSubscriber;
import com.eltelin.erp.http.subscribers.SubscriberOnNextListener;
import com.eltelin.erp.util.JsonBuilder;
import com.eltelin.erp.util.URLs;
import com.eltelin.erp.util.Util;
import com.eltelin.erp.view.SwipeMenuLayout;

import java.util.List;

/**
 *首页-我的项目页签
 */
public class HomeMyProjectFragment extends BaseFragment implements NewHomeMyDraftListAdapter.ModifyCountInterface {
    View emptyView;
    PullToRefreshListView refreshListView;
    private View rootView;
    NewHomeMyProjectListAdapter projectAdapter;
    NewHomeMyAuditListAdapter auditAdapter;
    NewHomeMyDraftListAdapter draftAdapter;
    ViewHolder viewHolder;
    /**
     * Next page to request when appending. It is reset to 1 by every successful refresh and
     * incremented after each non-empty result.
     */
    int page = 1;
    SubscriberOnNextListener projectListSubscriber, deleteSubscriber;
    private MainActivity mainActivity;
    /**
     * Adapter index of the draft row that deleteSubscriber removes once the delete request
     * succeeds, so it must be set before deleteDraft runs.
     */
    private int deletePosition = 0;
    private String draftId = "";
    /**
     * When true, loadData asks for page 1 and the result replaces the adapter's items. When false,
     * it asks for page and the result is appended.
     */
    boolean refreshing = true;
    private String status = "";
    /**
     * Set true by any non-empty result and false only by an empty first page. onResume reloads
     * only while it is false.
     */
    private boolean hasMore = false;
    /**
     * Selects the active adapter (1 projects, 2 audits, 3 drafts) and is also sent as the loan
     * parameter.
     */
    int loanType = 1;
    int handleType = 1;
    /**
     * Codes posted after loads: 0 means no network, 1 means no further pages, 2 only ends the
     * refresh animation, and 3 means an empty first page. Codes 0 and 3 clear just the adapter
     * matching loanType, so that the empty view appears in place of the list.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    viewHolder.errorTvNotice.setText(R.string.no_intent);
                    viewHolder.errorImage.setImageResource(R.drawable.image_no_intent);
                    refreshListView.setEmptyView(emptyView);
                    if (loanType == 1 && projectAdapter != null) {
                        projectAdapter.clear();
                    }
                    if (loanType == 2 && auditAdapter != null) {
                        auditAdapter.clear();
                    }
                    if (loanType == 3 && draftAdapter != null) {
                        draftAdapter.clear();
                    }
                    refreshListView.onRefreshComplete();
                    break;
                case 1://数据加载完毕
                    showToast("数据加载完毕");
                    refreshListView.onRefreshComplete();
                    break;
                case 2:
                    refreshListView.onRefreshComplete();
                    break;
                // Empty result: the notice text is blank, the empty-project image is shown and the
                // retry text is hidden.
                case 3:
                    viewHolder.errorTvNotice.setText("");
                    viewHolder.errorImage.setImageResource(R.drawable.home_project_empty);
                    viewHolder.errorTvRefresh.setVisibility(View.GONE);
                    refreshListView.setEmptyView(emptyView);
                    if (loanType == 1 && projectAdapter != null) {
                        projectAdapter.clear();
                    }
                    if (loanType == 2 && auditAdapter != null) {
                        auditAdapter.clear();
                    }
                    if (loanType == 3 && draftAdapter != null) {
                        draftAdapter.clear();
                    }
                    refreshListView.onRefreshComplete();
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainActivity = (MainActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Every main_oproject broadcast triggers a page-1 reload through networkReceiver, which
        // onDestroy unregisters.
        IntentFilter intentFilter = new IntentFilter(
                "main_oproject");// 过滤器
        mainActivity.registerReceiver(networkReceiver, intentFilter);
        // The inflated view is kept across view recreations. It is detached from its old parent
        // first, because Android rejects adding a view that already has a parent.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        } else {
            rootView = inflater.inflate(R.layout.layout_homemyfragment, null);
            refreshListView = (PullToRefreshListView) rootView.findViewById(R.id.list_pulltorefreshlistview);
            // The error layout sits outside rootView. It becomes visible only when passed to
            // setEmptyView, and ViewHolder binds its widgets.
            emptyView = View.inflate(mainActivity, R.layout.error_layout, null);
            viewHolder = new ViewHolder(emptyView);
            viewHolder.errorTvRefresh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Removing the empty view hides the error layout while the retry request runs.
                    refreshListView.setEmptyView(null);
                    if (Util.isNetworkAvailable(mainActivity)) {
                        refreshing = true;
                        page = 1;
                        loadData(true);
                    } else {
                        showToastResId(R.string.no_intent_message);
                        handler.obtainMessage(0).sendToTarget();
                    }
                }
            });
            if (projectAdapter == null) {
                projectAdapter = new NewHomeMyProjectListAdapter(mainActivity);
            }
            if(auditAdapter==null){
                auditAdapter = new NewHomeMyAuditListAdapter(mainActivity);
            }
            if (draftAdapter == null) {
                draftAdapter = new NewHomeMyDraftListAdapter(mainActivity);
                draftAdapter.setModifyCountInterface(this);
            }
            deleteSubscriber = new SubscriberOnNextListener<MessageBean>() {
                @Override
                public void onNext(MessageBean bean) {
                    // The row is removed by index, so deletePosition must still point at the
                    // deleted draft when this response arrives.
                    draftAdapter.getItems().remove(deletePosition);
                    draftAdapter.notifyDataSetChanged();
                }

                @Override
                public void onError(String errorMessage) {
                    showToast(errorMessage);
                }
            };
            projectListSubscriber = new SubscriberOnNextListener<List<ProjectBean>>() {
                @Override
                public void onNext(List<ProjectBean> list) {
                    // Example: a refresh returning 10 items sets page to 1, replaces the items and
                    // rebinds the adapter, then page becomes 2 and code 2 is posted. A later
                    // pull-up sends page 2 and appends to the list. An empty answer on page 1
                    // posts code 3, and an empty answer on any later page posts code 1.
                    if (refreshing) {
                        page = 1;
                        if (loanType == 1) {
                            projectAdapter.setItems(list);
                            refreshListView.setAdapter(projectAdapter);
                        } else if(loanType == 2) {
                            auditAdapter.setItems(list);
                            refreshListView.setAdapter(auditAdapter);
                        }else if (loanType == 3) {
                            draftAdapter.setItems(list);
                            refreshListView.setAdapter(draftAdapter);
                        }
                    } else {
                        if (loanType == 1) {
                            projectAdapter.addItems(list);
                        }else if(loanType == 2){
                            auditAdapter.addItems(list);
                        } else if (loanType == 3) {
                            draftAdapter.addItems(list);
                        }
                    }
                    if (list.size() > 0) {//后面还有数据
                        hasMore = true;
                        page++;
                        handler.obtainMessage(2).sendToTarget();
                    } else if ((list.size() == 0) && (page == 1)) {//空数据
                        hasMore = false;
                        handler.obtainMessage(3).sendToTarget();
                    } else {//数据加载完毕
                        handler.obtainMessage(1).sendToTarget();
                    }
                }

                @Override
                public void onError(String errorMessage) {
                    // During a refresh the error message replaces the list. During a pull-up the
                    // current items stay and only a toast appears.
                    if (refreshing) {
                        viewHolder.errorTvNotice.setText(errorMessage);
                        viewHolder.errorImage.setImageResource(R.drawable.image_no_intent_data);
                        refreshListView.setEmptyView(emptyView);
                    } else {
                        showToast(errorMessage);
                    }
                    handler.obtainMessage(2).sendToTarget();
                }
            };
            refreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
                @Override
                public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                    Util.updateRefreshTime(refreshView, mainActivity);
                    if (Util.isNetworkAvailable(mainActivity)) {
                        refreshing = true;
                        loadData(false);
                    } else {
                        handler.obtainMessage(0).sendToTarget();
                    }
                }

                @Override
                public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                    if (Util.isNetworkAvailable(mainActivity)) {
                        refreshing = false;
                        loadData(false);
                    } else {
                        handler.obtainMessage(0).sendToTarget();
                    }
                }
            });
            refreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    ProjectBean projectBean = null;
                    Intent intent = new Intent(mainActivity, ProjectLoanActivity.class);
                    if (loanType == 1) {
                        // One is subtracted from the reported position to get the adapter index.
                        // projecttype is 1, 2 or 0 for the three lists.
                        projectBean = projectAdapter.getItem(position - 1);
                        intent.putExtra("projecttype", 1);
                    } else if(loanType == 2){
                        projectBean = auditAdapter.getItem(position - 1);
                        intent.putExtra("projecttype", 2);
                    }else if (loanType == 3) {
                        projectBean = draftAdapter.getItem(position - 1);
                        intent.putExtra("projecttype", 0);
                    }
                    intent.putExtra("projectBean", projectBean);
                    startActivity(intent);
                }
            });
        }
        return rootView;
    }

     /**
      * Sends page 1 when refreshing, otherwise the stored page, together with the loan, handel and
      * status filters. showProgress controls the ProgressSubscriber indicator, and the parsed list
      * reaches projectListSubscriber.
      */
     void loadData(boolean showProgress) {
        JsonBuilder builder = MyApplication.getInstance().createParams();
        if (refreshing) {
            builder.put("page", 1);
        } else {
            builder.put("page", page);
        }
        builder.put("loan", loanType);
        builder.put("handel", handleType);
        builder.put("status", status);
        HttpMethods.getInstance().postJson(new ProgressSubscriber(projectListSubscriber, mainActivity, showProgress, new TypeToken<HttpResult<List<ProjectBean>>>() {
        }.getType()), URLs.MY_PROJECT_LIST, builder);
    }

    /**
     * Posts draftId to the delete endpoint, and deleteSubscriber handles the reply.
     */
    void deleteDraft() {
        JsonBuilder builder = MyApplication.getInstance().createParams();
        builder.put("id", draftId);
        HttpMethods.getInstance().postJson(new ProgressSubscriber(deleteSubscriber, mainActivity, true, new TypeToken<HttpResult<MessageBean>>() {
        }.getType()), URLs.DELETE_DRAFT, builder);
    }


    @Override
    public void onResume() {
        super.onResume();
        if (Util.isNetworkAvailable(mainActivity) && (refreshListView != null)) {
            // Reloads only while hasMore is false, that is, before any non-empty result or after
            // an empty first page.
            if (!hasMore) {
                loadData(true);
            }
        } else {
            handler.obtainMessage(0).sendToTarget();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    /**
     * Holds the error layout's widgets, which the constructor fills from the given view through
     * ButterKnife.inject.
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

    BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Util.isNetworkAvailable(mainActivity)) {
                refreshing = true;
                loadData(false);
            } else {
                handler.obtainMessage(0).sendToTarget();
            }
        }
    };

    @Override
    public void onLayoutDeleteClick(int position, SwipeMenuLayout layout, String draftId) {
        layout.closeMenu();
        deletePosition = position;
        this.draftId = draftId;
        deleteDraft();
    }

    @Override
    public void onLinearRootClick(int position, SwipeMenuLayout layout) {
        // Opens the draft at position in ProjectLoanActivity with projecttype 0.
        layout.closeMenu();
        deletePosition = position;
        ProjectBean projectBean = draftAdapter.getItem(position);
        Intent intent = new Intent(mainActivity, ProjectLoanActivity.class);
        intent.putExtra("projecttype", 0);
        intent.putExtra("projectBean", projectBean);
        startActivity(intent);
    }

    /**
     * Stores the filters and reloads page 1 with a progress indicator.
     */
    public void applyFilter(int loanType, int handleType, String status) {
        this.loanType = loanType;//贷款类型
        this.handleType = handleType;
        this.status = status;
        refreshing = true;
        loadData(true);
    }

    /**
     * Stores the filters and marks the next load as a refresh without sending any request. The
     * next loadData call then uses them for page 1.
     */
    public void applyFilterSilently(int loanType, int handleType, String status) {
        this.loanType = loanType;//贷款类型
        this.handleType = handleType;
        this.status = status;
        refreshing = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering a receiver that is not registered throws IllegalArgumentException. Only
        // that case is swallowed here, and any other such exception is rethrown.
        try {
            mainActivity.unregisterReceiver(networkReceiver);
        } catch (IllegalArgumentException e) {
            if (!e.getMessage().contains("Receiver not registered")) {
                throw e;
            }
        }
    }

}
