/*
 * Shows managed members in a pull-to-refresh list, loaded page by page from a JSON endpoint and
 * filtered by a rank picked from a drop-down popup. Every load goes through `requestData`, and the
 * shared `refresh` flag and `page` counter decide which page is requested and whether the reply
 * replaces or extends the adapter's rows. Replies, failures and the offline case each end in a
 * handler message; the handler completes the refresh and swaps in the shared error view for the
 * no-network and empty cases. Swipe actions store the row and a pending action, which
 * `onActivityResult` later carries out when the permission result comes back.
 */
package com.eltelin.erp.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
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
import com.eltelin.erp.adapter.MineManagerAdapter;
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
 * The list adapter calls back into `onCallClick` and `onSaveContactClick` through this interface
 * when a row's swipe menu is used.
 */
public class MineManagerActivity extends BaseActivity implements  MineManagerAdapter.ModifyCountInterface{
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.right_img)
    ImageView rightImg;
    @InjectView(R.id.back_img)
    ImageView backImg;
    @InjectView(R.id.list_pulltorefreshlistview)
    PullToRefreshListView mPullRefreshListView;
    /**
     * One listener serves every request. It reads `refresh` and `page` when a reply arrives, not
     * when the request was sent, so those fields must be set before `requestData` is called.
     */
    private SubscriberOnNextListener onNextListener;
    /*错误页面所需View*/
    View emptyView;
    /**
     * `emptyView` and this holder are built once in `initView` and reused for the no-network,
     * server-error and empty-list states by installing `emptyView` as the list's empty view.
     */
    ViewHolder errorHolder;
    @InjectView(R.id.rank_cb)
    CheckBox rankCb;
    MineManagerAdapter adapter;
    CommodityDisplatShaiXuanPopViewAdapter rankPopAdapter;
    /**
     * The arrow on the rank box shows up while the popup is open and down once it is dismissed.
     */
    Drawable upDrawable=null,downDrawable=null;
    Drawable grayDrawable=null;
    View popView;
    private FixedPopupWindow popupWindow;
    List<String> rankNames=new ArrayList<>();
    /**
     * Index of the row whose swipe action was last used, read later in `onActivityResult`; that
     * lookup assumes the adapter's rows have not changed in between.
     */
    private int swipePosition = 0;
    private int pendingAction = 0; //用来标识进行等待的操作，1-保存到通讯录，0-直接拨打号码
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_manager);
        // Must come after `setContentView`, because injection looks the views up in the content
        // view, and before `initView`, which uses them.
        ButterKnife.inject(this);
        initView();
    }

    private void initView() {
        tvTitle.setText("管理的创客");
        rightImg.setVisibility(View.VISIBLE);
        rightImg.setImageResource(R.drawable.right_image_icon);
        onNextListener = new SubscriberOnNextListener<MineManagerBean>() {
            @Override
            public void onNext(MineManagerBean bean) {
               List<MineManagerBean.ListBean> list= bean.getList();
                // A refresh replaces the rows and restarts `page` at 1; otherwise the reply is
                // appended.
                if (refresh) {
                    page = 1;
                    adapter.setItems(list);
                } else {
                    adapter.addItems(list);
                }
                // Worked example: a first load returns 10 rows, so `page` becomes 2 and message 2
                // ends the refresh. A pull-up then asks for page 2; if it returns 0 rows, `page`
                // stays 2 and message 1 reports that everything is loaded. An empty reply while
                // `page` is 1 shows the empty page (message 3).
                if (list.size() > 0){
                    page++;
                    handler.obtainMessage(2).sendToTarget();
                }else if (list.size() == 0 && page == 1){
                    handler.obtainMessage(3).sendToTarget();
                }else{
                    handler.obtainMessage(1).sendToTarget();
                }
            }

            @Override
            public void onError(String errorMsg) {
                // A failed refresh puts the error text into the empty-view layout, which the list
                // shows only when it has no rows; a failed load-more just shows a toast.
                if (refresh) {
                    errorHolder.errorTvNotice.setText(errorMsg);
                    errorHolder.errorImage.setImageResource(R.drawable.image_no_intent_data);
                    mPullRefreshListView.setEmptyView(emptyView);
                } else {
                    showToast(errorMsg);
                }
                handler.obtainMessage(2).sendToTarget();
            }
        };
        // Inflated without a parent so the list can host it as its empty view.
        emptyView = View.inflate(this, R.layout.error_layout, null);
        errorHolder = new ViewHolder(emptyView);
        errorHolder.errorTvRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removing the empty view hides the error page while the retry request runs.
                mPullRefreshListView.setEmptyView(null);
                if (Util.isNetworkAvailable(MineManagerActivity.this)) {
                    refresh = true;
                    page = 1;
                    requestData(false);
                } else {
                    showToastResId(R.string.no_intent_message);
                    handler.obtainMessage(0).sendToTarget();
                }
            }
        });
        adapter=new MineManagerAdapter(this);
        adapter.setModifyCountInterface(this);
        mPullRefreshListView.setAdapter(adapter);
        upDrawable=getResources().getDrawable(R.drawable.image_up);
        // `setCompoundDrawables` draws each drawable at its own bounds, which start at zero size,
        // so every arrow icon gets its minimum size here.
        upDrawable.setBounds(0, 0, upDrawable.getMinimumWidth(), upDrawable.getMinimumHeight());
        downDrawable=getResources().getDrawable(R.drawable.image_down_icon);
        downDrawable.setBounds(0, 0, downDrawable.getMinimumWidth(), downDrawable.getMinimumHeight());
        grayDrawable=getResources().getDrawable(R.drawable.image_down_gray);
        grayDrawable.setBounds(0, 0, grayDrawable.getMinimumWidth(), grayDrawable.getMinimumHeight());
        // Order matters: the index of the chosen name becomes the `leid` sent to the server, so
        // the first entry sends 0, matching `leId`'s starting value.
        rankNames.add("全部");
        rankNames.add("见习合伙人");
        rankNames.add("合伙人");
        rankNames.add("独立合伙人");
        rankNames.add("总监");
        rankNames.add("总经理");
        // All three clicks are routed to `onClick` below.
        rankCb.setOnClickListener(this);
        backImg.setOnClickListener(this);
        rightImg.setOnClickListener(this);
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-down sets `refresh`, so page 1 is requested and the reply replaces the
                // rows; `page` itself is reset in `onNext`, not here.
                Util.updateRefreshTime(refreshView, MineManagerActivity.this);
                if (Util.isNetworkAvailable(MineManagerActivity.this)) {
                    refresh = true;
                    requestData(false);
                } else {
                    handler.obtainMessage(0).sendToTarget();
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                if (Util.isNetworkAvailable(MineManagerActivity.this)) {
                    // Pull-up asks for `page` as advanced by the last non-empty reply and appends
                    // the result.
                    refresh = false;
                    requestData(false);
                } else {
                    handler.obtainMessage(0).sendToTarget();
                }
            }
        });
        // The first load shows the progress dialog; starting offline goes straight to the
        // no-network page.
        if (Util.isNetworkAvailable(this)) {
            requestData(true);
        }else{
            handler.obtainMessage(0).sendToTarget();
        }
    }
    /**
     * Next page to request when appending; only `onNext` and the retry link change it.
     */
    int page = 1;
    boolean refresh = true;
    /**
     * Rank filter sent as `leid`, set from the index of the popup entry picked.
     */
    private String leId = "0";
    private void requestData(boolean isShowDialog) {
        JsonBuilder params = MyApplication.getInstance().createParams();
        // A refresh always asks for page 1 whatever `page` holds, since `page` is only reset once
        // the reply arrives.
        if(refresh){
            params.put("page", 1);
        }else{
            params.put("page", page);
        }
        params.put("leid", leId);
        // The anonymous `TypeToken` subclass keeps the generic type `HttpResult<MineManagerBean>`
        // at run time for the subscriber, which also receives `isShowDialog` and the shared
        // listener.
        HttpMethods.getInstance().postJson(new ProgressSubscriber(onNextListener, this,isShowDialog,new TypeToken<HttpResult<MineManagerBean>>(){}.getType()), "v3/marker/orgmanage", params);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.back_img:
                this.finish();
                break;
            case R.id.rank_cb:
                rankCb.setChecked(true);
                showRankPopup();
                // Checked after `showRankPopup`, so the arrow reflects whether the popup actually
                // opened.
                if(popupWindow!=null&&popupWindow.isShowing()){
                    rankCb.setCompoundDrawables(null, null, upDrawable, null);
                }else{
                    rankCb.setCompoundDrawables(null, null, downDrawable, null);
                }
                break;
            case R.id.right_img:
                startActivity(new Intent(this, SearchActivity.class));
                break;
        }
    }
    /**
     * 显示级别筛选弹窗
     */
    private void showRankPopup() {
        // A fresh view, adapter and popup are built on each open; the highlighted entry is
        // restored from `rankIndex` rather than kept between opens.
        popView=LayoutInflater.from(this).inflate(R.layout.shaixuan_top_popview,null);
        ListView rankListView=(ListView)popView.findViewById(R.id.xinpin_top_popview_listview);
        rankPopAdapter=new CommodityDisplatShaiXuanPopViewAdapter(this);
        rankListView.setAdapter(rankPopAdapter);
        rankPopAdapter.setData(rankNames);
        rankListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Picking a rank stores its index, closes the popup, sets `refresh` so the reply
                // replaces the list, and reloads page 1 for the new `leid` with the progress
                // dialog shown.
                rankIndex = position;
                rankPopAdapter.setSelectedPosition(position);
                popupWindow.dismiss();
                rankCb.setText(rankNames.get(position));
                rankCb.setChecked(true);
                refresh = true;
                leId=position+"";
                leId=position+"";
                rankCb.setText(rankNames.get(position));
                requestData(true);
            }
        });
        // Fills the space under the rank box, so touches outside the list still land on the
        // popup's content view.
        popupWindow=new FixedPopupWindow(popView, LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.FILL_PARENT);
        popupWindow.setFocusable(true);
        // A fully transparent `ColorDrawable`, so only the content view is drawn.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.showAsDropDown(rankCb);
        popupWindow.setAnimationStyle(R.style.PopupAnimation);
        // Restores the highlight of the current rank in the newly created adapter.
        rankPopAdapter.setSelectedPosition(rankIndex);
        // Touches that reach the content view itself, rather than being handled by the list rows,
        // close the popup and are consumed.
        popupWindow.getContentView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                popupWindow.dismiss();
                rankCb.setChecked(true);
                return true;
            }
        });
        // Runs for every way the popup closes, including a rank being picked, and turns the arrow
        // back down.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                rankCb.setChecked(true);
                rankCb.setCompoundDrawables(null, null, downDrawable, null);
            }
        });
    }
    /**
     * Popup index of the current rank filter, kept in step with `leId`; 0 at start.
     */
    int rankIndex=0;

    @Override
    public void onCallClick(int position, SwipeMenuLayout swipeMenuLayout) {
        // Stores the row with action 0; if a permission result with code 1229 and result 0 arrives
        // later, `onActivityResult` dials this row's number.
        swipePosition = position;
        pendingAction = 0;
        // Closes the row's swipe menu before the call options appear.
        swipeMenuLayout.quickClose();
        Util.showCallOptions(MineManagerActivity.this, adapter.getItem(position).getRealname(),adapter.getItem(position).getPhone());
    }

    @Override
    public void onSaveContactClick(int position, SwipeMenuLayout swipeMenuLayout) {
        // The row and action are stored before asking for permissions, because the outcome arrives
        // later in `onActivityResult`, which reads both.
        swipePosition = position;
        pendingAction = 1;
        requestCallPermission();
        swipeMenuLayout.quickClose();
    }

    /**
     * 动态请求获取通讯录权限和拨打电话权限
     */
    static final String[] permissions = new String[]{
            Manifest.permission.READ_CONTACTS,
            Manifest.permission.WRITE_CONTACTS,
            Manifest.permission.CALL_PHONE
    };
    private void requestCallPermission() {
        // The request code 1229 must match the check in `onActivityResult`.
        PermissionsActivity.requestPermissions(MineManagerActivity.this, 1229, permissions);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 1 closes every activity through `AppManager`; result 0 carries out
        // `pendingAction` for the stored row, and other results do nothing.
        if (requestCode == 1229 && resultCode == 1) {
            AppManager.getAppManager().finishAllActivity();
        } else if (requestCode == 1229 && resultCode == 0) {
            switch (pendingAction) {
                case 0:
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.CALL");
                    // Builds a `tel:` URI from the stored row's phone and sends the `CALL` action,
                    // which places the call directly instead of opening the dialer.
                    intent.setData(Uri.parse("tel:" + adapter.getItem(swipePosition).getPhone()));
                    startActivity(intent);
                    break;
                case 1:
                    // Saves the stored row's name and phone as a contact.
                    Util.saveContact(adapter.getItem(swipePosition).getRealname(), adapter.getItem(swipePosition).getPhone(), MineManagerActivity.this);
                    break;
            }
        }
    }
    /**
     * Static, so it keeps no reference to the activity; the constructor binds the four
     * error-layout fields through `ButterKnife`.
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
     * Created as a field, so it is bound to the looper of the thread that builds the activity and
     * runs every case there. Each case ends the list's refresh animation, so every request path
     * must post one of these messages.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:/*无网络情况*/
                    // Shows the no-network text and image, then clears the rows so the list falls
                    // back to the empty view.
                    errorHolder.errorTvNotice.setText(R.string.no_intent);
                    errorHolder.errorImage.setImageResource(R.drawable.image_no_intent);
                    mPullRefreshListView.setEmptyView(emptyView);
                    if (adapter != null) {
                        adapter.clear();
                    }
                    mPullRefreshListView.onRefreshComplete();
                    break;
                case 1:
                    // Sent when a load-more reply is empty after earlier pages.
                    showToast("数据加载完毕");
                    mPullRefreshListView.onRefreshComplete();
                    break;
                case 2:
                    mPullRefreshListView.onRefreshComplete();
                    break;
                case 3: /*这里显示空白页面*/
                    // Hides the retry link and clears the rows so the empty view with this text
                    // appears.
                    errorHolder.errorTvNotice.setText("抱歉哦,您还没有管理的创客");
                    errorHolder.errorImage.setImageResource(R.drawable.image_no_order);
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
}
