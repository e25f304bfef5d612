/*
 * Shows a paged, pull-to-refresh list fetched from "v3/marker/orgmarker", filtered by a rank index
 * that is chosen in a drop-down popup. Pull-down and filter changes reload page 1 and replace the
 * list; pull-up asks for the next page and appends it. `page`, `isRefreshing` and `rankFilter` are
 * shared between the triggers, `loadData` and the response listener, so a trigger must set
 * `isRefreshing` before calling `loadData`. Outcomes reach the UI as Handler messages 0–3. Row
 * swipe actions either dial directly, or go through `PermissionsActivity` and act in
 * `onActivityResult` using the remembered row and action.
 */
package com.eltelin.erp.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.eltelin.erp.MyApplication;
import com.eltelin.erp.R;
import com.eltelin.erp.adapter.CommodityDisplatShaiXuanPopViewAdapter;
import com.eltelin.erp.adapter.MineRecommendAdapter;
import com.eltelin.erp.entity.HttpResult;
import com.eltelin.erp.entity.MineManagerBean;
import com.eltelin.erp.http.HttpMethods;
import com.eltelin.erp.http.subscribers.ProgressSubscriber;
import com.eltelin.erp.http.subscribers.SubscriberOnNextListener;
import com.eltelin.erp.util.JsonBuilder;
import com.eltelin.erp.util.Util;
import com.eltelin.erp.view.FixedPopupWindow;
import com.eltelin.erp.view.SwipeMenuLayout;
import com.telrodex.common.AppManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives the adapter's swipe-menu callbacks through `ModifyCountInterface`. It also serves as
 * the click listener for the back, search and rank views.
 */
public class MineRecommendListActivity extends BaseActivity implements MineRecommendAdapter.ModifyCountInterface {


    @InjectView(R.id.back_img)
    ImageView backImg;
    @InjectView(R.id.right_img)
    ImageView rightImg;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.list_pulltorefreshlistview)
    PullToRefreshListView mPullRefreshListView;
    @InjectView(R.id.rank_cb)
    CheckBox rankCb;
    /**
     * A single error layout, inflated once in `initView`, is reused as the list's empty view for
     * the no-network, failed-load and empty-result states. Only its text and image change between
     * states.
     */
    View errorView;
    MineRecommendAdapter recommendAdapter;
    Drawable arrowUpDrawable = null;
    Drawable arrowDownDrawable = null;
    Drawable arrowGrayDrawable = null;
    CommodityDisplatShaiXuanPopViewAdapter filterAdapter;
    List<String> rankNames = new ArrayList<>();


    /**
     * These three permissions are requested through `PermissionsActivity` before the SMS-menu
     * action is carried out.
     */
    static final String[] REQUIRED_PERMISSIONS = new String[]{
            Manifest.permission.READ_CONTACTS,
            Manifest.permission.WRITE_CONTACTS,
            Manifest.permission.CALL_PHONE
    };
    /**
     * `swipePosition` and `swipeAction` remember the row and the chosen action across the
     * permission round trip. Action 0 places a call and action 1 saves a contact.
     */
    private int swipePosition = 0;
    private int swipeAction = 0;
    /**
     * The next page number to request when appending. It is reset to 1 on refresh and increased by
     * one after each non-empty response.
     */
    int page = 1;
    /**
     * When true, the next request asks for page 1 and the response replaces the list. When false,
     * the request uses `page` and the response is appended. It starts true so that the first load
     * in `initView` is treated as a refresh.
     */
    boolean isRefreshing = true;
    View popView;
    private FixedPopupWindow rankPopup;
    private SubscriberOnNextListener subscriberListener;
    /**
     * Sent as "leid" in every request. It holds the popup position as a string, so the default "0"
     * matches the first label in `rankNames`.
     */
    private String rankFilter = "0";
    /**
     * Message codes: 0 means no network (error view, list cleared), 1 means a later page came back
     * empty, 2 means the load finished normally or with an error, and 3 means the first page was
     * empty. Every code stops the pull-to-refresh spinner.
     */
    Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    errorHolder.errorTvNotice.setText(R.string.no_intent);
                    errorHolder.errorImage.setImageResource(R.drawable.image_no_intent);
                    mPullRefreshListView.setEmptyView(errorView);
                    if (recommendAdapter != null) {
                        // The adapter is cleared so that the empty view becomes visible instead of
                        // stale rows.
                        recommendAdapter.clear();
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
                    errorHolder.errorTvNotice.setText("抱歉哦,您还没有推荐的创客");
                    errorHolder.errorImage.setImageResource(R.drawable.image_no_order);
                    // Hides the retry link only in the empty-result case.
                    errorHolder.errorTvRefresh.setVisibility(View.GONE);
                    mPullRefreshListView.setEmptyView(errorView);
                    if (recommendAdapter != null) {
                        recommendAdapter.clear();
                    }
                    mPullRefreshListView.onRefreshComplete();
                    break;
            }
            super.handleMessage(msg);
        }
    };
    /**
     * Holds the views inside `errorView`. It is created in `initView` before any message can be
     * posted, and the handler relies on that.
     */
    ViewHolder errorHolder;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_manager);
        ButterKnife.inject(this);
        initView();
    }

    private void initView() {
        tvTitle.setText("推荐的创客");
        rightImg.setVisibility(View.VISIBLE);
        rightImg.setImageResource(R.drawable.right_image_icon);
        // Handles the parsed response for every `loadData` call; it reads `isRefreshing` and
        // updates `page`.
        subscriberListener = new SubscriberOnNextListener<MineManagerBean>() {

            @Override
            public void onNext(MineManagerBean managerBeenPager) {
                List<MineManagerBean.ListBean> managerBeanList = managerBeenPager.getList();
                // Example: a refresh returns 10 rows, so the list is replaced, `page` goes from 1
                // to 2, and code 2 is sent. The next pull-up asks for page 2. If that returns 0
                // rows, `page` stays 2 and code 1 shows the "all loaded" toast. A refresh that
                // returns 0 rows leaves `page` at 1 and sends code 3 instead.
                if (isRefreshing) {
                    page = 1;
                    recommendAdapter.setItems(managerBeanList);
                } else {
                    recommendAdapter.addItems(managerBeanList);
                }
                if (managerBeanList.size() > 0) {
                    page++;
                    messageHandler.obtainMessage(2).sendToTarget();
                } else if (managerBeanList.size() == 0 && page == 1) {
                    messageHandler.obtainMessage(3).sendToTarget();
                } else {
                    messageHandler.obtainMessage(1).sendToTarget();
                }

            }

            @Override
            public void onError(String msg) {
                if (isRefreshing) {
                    errorHolder.errorTvNotice.setText(msg);
                    errorHolder.errorImage.setImageResource(R.drawable.image_no_intent_data);
                    mPullRefreshListView.setEmptyView(errorView);
                } else {
                    showToast(msg);
                }
                messageHandler.obtainMessage(2).sendToTarget();
            }
        };
        errorView = View.inflate(this, R.layout.error_layout, null);
        errorHolder = new ViewHolder(errorView);
        errorHolder.errorTvRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Detaches the error view first, so it is not shown while the reload is in
                // progress.
                mPullRefreshListView.setEmptyView(null);
                if (Util.isNetworkAvailable(MineRecommendListActivity.this)) {
                    isRefreshing = true;
                    page = 1;
                    loadData(false);
                } else {
                    showToastResId(R.string.no_intent_message);
                    messageHandler.obtainMessage(0).sendToTarget();
                }
            }
        });
        recommendAdapter = new MineRecommendAdapter(this);
        recommendAdapter.setModifyCountInterface(this);
        mPullRefreshListView.setAdapter(recommendAdapter);

        // `setCompoundDrawables` draws using the drawable's own bounds. Without these `setBounds`
        // calls, the arrows would have zero size on the rank checkbox.
        arrowUpDrawable = getResources().getDrawable(R.drawable.image_up);
        arrowUpDrawable.setBounds(0, 0, arrowUpDrawable.getMinimumWidth(), arrowUpDrawable.getMinimumHeight());
        arrowDownDrawable = getResources().getDrawable(R.drawable.image_down_icon);
        arrowDownDrawable.setBounds(0, 0, arrowDownDrawable.getMinimumWidth(), arrowDownDrawable.getMinimumHeight());
        arrowGrayDrawable = getResources().getDrawable(R.drawable.image_down_gray);
        arrowGrayDrawable.setBounds(0, 0, arrowGrayDrawable.getMinimumWidth(), arrowGrayDrawable.getMinimumHeight());

        // The list index of each label is the value sent as "leid", so the order of these six
        // labels must match what the server expects.
        rankNames.add("全部");
        rankNames.add("见习合伙人");
        rankNames.add("合伙人");
        rankNames.add("独立合伙人");
        rankNames.add("总监");
        rankNames.add("总经理");
        // These clicks are routed to this activity's `onClick`, which dispatches on the view id.
        rankCb.setOnClickListener(this);

        backImg.setOnClickListener(this);
        rightImg.setOnClickListener(this);

        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                Util.setPullRefreshLabel(refreshView, MineRecommendListActivity.this);
                if (Util.isNetworkAvailable(MineRecommendListActivity.this)) {
                    // A pull-down only sets `isRefreshing`. `page` is reset to 1 when the response
                    // arrives, in `onNext`.
                    isRefreshing = true;
                    loadData(false);
                } else {
                    messageHandler.obtainMessage(0).sendToTarget();
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                if (Util.isNetworkAvailable(MineRecommendListActivity.this)) {
                    // A pull-up requests the current `page`, which was already advanced by the
                    // last non-empty response.
                    isRefreshing = false;
                    loadData(false);
                } else {
                    messageHandler.obtainMessage(0).sendToTarget();
                }
            }
        });
        // The first load passes true, which `ProgressSubscriber` receives as its `isShow`
        // argument; later pull loads pass false.
        if (Util.isNetworkAvailable(this)) {
            loadData(true);
        } else {
            messageHandler.obtainMessage(0).sendToTarget();
        }

    }

    /**
     * Builds the request from `isRefreshing`, `page` and `rankFilter`, then posts it. The response
     * arrives in `subscriberListener.onNext` or `onError`. `isShow` is only passed on to
     * `ProgressSubscriber`.
     */
    private void loadData(boolean isShow) {
        JsonBuilder builder = MyApplication.getInstance().getJsonBuilder();
        if (isRefreshing) {
            builder.put("page", 1);
        } else {
            builder.put("page", page);
        }
        builder.put("leid", rankFilter);
        // The `TypeToken` tells the subscriber to parse the body as `HttpResult<MineManagerBean>`,
        // which is the type that `onNext` expects.
        HttpMethods.getInstance().postJson(new ProgressSubscriber(subscriberListener, this, isShow, new TypeToken<HttpResult<MineManagerBean>>() {
        }.getType()), "v3/marker/orgmarker", builder);
    }

    @Override
    public void onClick(View v) {
        // `BaseActivity`'s click handling runs first; only the three ids below are handled here.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.rank_cb:
                rankCb.setChecked(true);
                showRankPopup();
                // `showRankPopup` has just shown the popup, so this usually sets the up arrow. The
                // dismiss listener turns it back to the down arrow.
                if (rankPopup != null && rankPopup.isShowing()) {
                    rankCb.setCompoundDrawables(null, null, arrowUpDrawable, null);
                } else {
                    rankCb.setCompoundDrawables(null, null, arrowDownDrawable, null);
                }
                break;
            case R.id.right_img:
                startActivity(new Intent(this, SearchActivity.class));
                break;
        }
    }

    /**
     * It is written back into each newly built popup's adapter, so the highlight survives
     * rebuilding the popup.
     */
    int selectedRankIndex = 0; // 当前选中的职级筛选索引

    /**
     * A new popup, list and adapter are built on every click. State is carried between popups only
     * by `selectedRankIndex`, `rankFilter` and the checkbox text.
     */
    private void showRankPopup() {
        //显示职级筛选弹窗
        popView = LayoutInflater.from(this).inflate(R.layout.shaixuan_top_popview, null);
        ListView listView = (ListView) popView.findViewById(R.id.xinpin_top_popview_listview);
        filterAdapter = new CommodityDisplatShaiXuanPopViewAdapter(this);
        listView.setAdapter(filterAdapter);
        filterAdapter.setData(rankNames);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Example: tapping the third label sets `rankFilter` to "2" and reloads page 1
                // with "leid" = "2", replacing the current rows.
                selectedRankIndex = position;
                filterAdapter.setSelectedPosition(position);
                rankPopup.dismiss();
                rankCb.setText(rankNames.get(position));
                rankCb.setChecked(true);
                isRefreshing = true;
                rankFilter = position + "";
                rankCb.setText(rankNames.get(position));
                loadData(true);
            }
        });
        // The popup fills the screen below the checkbox, so a touch outside the list still lands
        // on its content view.
        rankPopup = new FixedPopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rankPopup.setFocusable(true);
        rankPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        rankPopup.showAsDropDown(rankCb);
        rankPopup.setAnimationStyle(R.style.PopupAnimation);
        filterAdapter.setSelectedPosition(selectedRankIndex);
        // Any touch that reaches the content view and is not taken by the list dismisses the
        // popup. Returning true consumes that touch.
        rankPopup.getContentView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                rankPopup.dismiss();
                rankCb.setChecked(true);
                return true;
            }
        });
        // Every dismissal, whether by item pick or by outside touch, ends here and restores the
        // down arrow.
        rankPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                rankCb.setChecked(true);
                rankCb.setCompoundDrawables(null, null, arrowDownDrawable, null);
            }
        });
    }

    @Override
    public void onCallMenuClick(int position, SwipeMenuLayout swipeMenuLayout) {
        swipePosition = position;
        swipeAction = 0;
        swipeMenuLayout.closeMenu();
        Util.callPhone(this, recommendAdapter.getBean(swipePosition).getRealname(), recommendAdapter.getBean(swipePosition).getPhone());
    }

    @Override
    public void onSmsMenuClick(int position, SwipeMenuLayout swipeMenuLayout) {
        swipePosition = position;
        swipeAction = 1;
        requestCallPermission();
        swipeMenuLayout.closeMenu();
    }

    private void requestCallPermission() {
        PermissionsActivity.startForResult(this, 1229, REQUIRED_PERMISSIONS);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1229 && resultCode == 1) {
            AppManager.getInstance().exitApp();
        } else if (requestCode == 1229 && resultCode == 0) {
            switch (swipeAction) {
                case 0:
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_CALL);
                    intent.setData(Uri.parse("tel:" + recommendAdapter.getBean(swipePosition).getPhone()));
                    startActivity(intent);
                    break;
                case 1:
                    Util.saveContact(recommendAdapter.getBean(swipePosition).getRealname(), recommendAdapter.getBean(swipePosition).getPhone(), MineRecommendListActivity.this);
                    break;
            }
        }
    }


    /**
     * Binds the views of the shared error layout through ButterKnife, so that the handler and
     * listeners can change its text, image and retry link.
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
