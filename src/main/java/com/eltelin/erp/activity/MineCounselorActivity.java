/*
 * Shows a paged pull-to-refresh list of records, filtered by a rank chosen from a drop-down popup,
 * and lets each row either call or save a contact. loadData posts the page number and rank to one
 * endpoint. The onNext and onError callbacks update the adapter and pageIndex, then post a message
 * code to handler. The handler ends the refresh and shows the error view for the no-network, empty
 * and failed states. isRefresh, pageIndex and categoryId are shared between the gestures, the
 * popup and the callbacks, so each trigger sets isRefresh before calling loadData. Row actions
 * store selectedPosition and pendingAction before the permission screen opens, and
 * onActivityResult reads them back.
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
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.eltelin.erp.MyApplication;
import com.eltelin.erp.R;
import com.eltelin.erp.adapter.CommodityDisplatShaiXuanPopViewAdapter;
import com.eltelin.erp.adapter.MineCounselorAdapter;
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
 * Receives row swipe-menu actions from MineCounselorAdapter through ModifyCountInterface. onClick
 * also serves the back, search and rank views registered in initViews.
 */
public class MineCounselorActivity extends BaseActivity implements MineCounselorAdapter.ModifyCountInterface {
    @InjectView(R.id.back_img)
    ImageView backImg;

    @InjectView(R.id.right_img)
    ImageView rightImg;

    @InjectView(R.id.tv_title)
    TextView tvTitle;

    @InjectView(R.id.rank_cb)
    CheckBox rankCb;

    View popupView;
    private FixedPopupWindow popupWindow;
    Drawable upArrowDrawable = null;
    Drawable downArrowDrawable = null;
    /**
     * Filter labels in popup order. A label's index becomes the categoryId sent to the server, so
     * reordering this list changes the request values.
     */
    List<String> rankNames = new ArrayList<>();
    CommodityDisplatShaiXuanPopViewAdapter filterAdapter;

    /**
     * Inflated once in initViews and reused as the list's empty view for every error and empty
     * state. errorHolder exposes its child views.
     */
    View errorView;
    ViewHolder errorHolder;

    @InjectView(R.id.list_pulltorefreshlistview)
    PullToRefreshListView mPullRefreshListView;
    MineCounselorAdapter adapter;

    /**
     * These permissions are requested together through PermissionsActivity with request code 1229
     * before a row action.
     */
    static final String[] permissions = new String[]{ Manifest.permission.READ_CONTACTS,
            Manifest.permission.WRITE_CONTACTS,
            Manifest.permission.CALL_PHONE };

    private ProgressBar progressBar;
    private TextView hintText;
    private ImageView hintImage;

    /**
     * Row index and action code saved by the swipe callbacks, so onActivityResult can act on the
     * right row after the permission screen returns. pendingAction is 0 after onSaveContact and 1
     * after onCallPhone.
     */
    private int selectedPosition = 0;
    private int pendingAction = 0;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.inject, because injection looks up each
        // required view in it and fails when one is absent.
        setContentView(R.layout.activity_mine_counselor);
        ButterKnife.inject(this);
        initViews();
    }

    private void initViews() {
        tvTitle.setText("顾问的创客");
        rightImg.setVisibility(View.VISIBLE);
        rightImg.setImageResource(R.drawable.right_image_icon);
        // One listener is shared by every loadData call. It reads isRefresh as set by whichever
        // trigger started the request.
        onNextListener = new SubscriberOnNextListener<MineManagerBean>() {
            @Override
            public void onNext(MineManagerBean bean) {
                List<MineManagerBean.ListBean> list = bean.getList();
                // A refresh replaces the items and resets pageIndex. For example, a first page of
                // 10 rows moves pageIndex to 2, so the next pull-up asks for page 2.
                if (isRefresh) {
                    pageIndex=1;
                    adapter.setItems(list);
                } else {
                    adapter.addItems(list);
                }
                //如果请求返回数据大于0，页面自增
                if (list.size() > 0) {
                    // A non-empty page advances pageIndex and only ends the refresh. An empty page
                    // while pageIndex is still 1 means the first page had nothing, so message 3
                    // shows the empty view. An empty later page, for example at pageIndex 3, leads
                    // to message 1 and its finished toast.
                    pageIndex++;
                    handler.obtainMessage(2).sendToTarget();
                } else if (list.size() == 0 && pageIndex == 1) {
                    //第一次请求就没有数据
                    handler.obtainMessage(3).sendToTarget();
                } else {
                    //没有更多数据
                    handler.obtainMessage(1).sendToTarget();
                }
            }

            @Override
            public void onError(String detail) {
                // An error during a refresh replaces the list with the error view showing the
                // server detail. An error while paging keeps the loaded rows and only shows a
                // toast. Message 2 ends the pull animation in both cases.
                if (isRefresh) {
                    errorHolder.errorTvNotice.setText(detail);
                    errorHolder.errorImage.setImageResource(R.drawable.image_no_intent_data);
                    mPullRefreshListView.setEmptyView(errorView);
                } else {
                    showToast(detail);
                }
                handler.obtainMessage(2).sendToTarget();
            }
        };

        // Inflated without a parent; it only appears once it is set as the list's empty view.
        errorView = View.inflate(this, R.layout.error_layout, null);
        errorHolder = new ViewHolder(errorView);
        errorHolder.errorTvRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //刷新
                mPullRefreshListView.setEmptyView(null);
                // Clearing the empty view first hides the error screen while the reload runs. The
                // reload starts from page 1 and passes showPD as false.
                if (Util.isNetworkAvailable(MineCounselorActivity.this)) {
                    isRefresh=true;
                    pageIndex = 1;
                    loadData(false);
                } else {
                    showToastResId(R.string.no_intent_message);
                    handler.obtainMessage(0).sendToTarget();
                }
            }
        });

        // The adapter reports row swipe actions back to this activity.
        adapter=new MineCounselorAdapter(this);
        adapter.setModifyCountInterface(this);
        mPullRefreshListView.setAdapter(adapter);

        // Bounds are required here because setCompoundDrawables draws nothing for a drawable
        // without bounds, unlike setCompoundDrawablesWithIntrinsicBounds.
        upArrowDrawable = getResources().getDrawable(R.drawable.image_up);
        upArrowDrawable.setBounds(0, 0, upArrowDrawable.getMinimumWidth(), upArrowDrawable.getMinimumHeight());
        downArrowDrawable = getResources().getDrawable(R.drawable.image_down_icon);
        downArrowDrawable.setBounds(0, 0, downArrowDrawable.getMinimumWidth(), downArrowDrawable.getMinimumHeight());

        rankNames.add("全部职位");
        rankNames.add("见习合伙人");
        rankNames.add("合伙人");
        rankNames.add("独立合伙人");
        rankNames.add("总监");
        rankNames.add("总经理");

        rankCb.setOnClickListener(this);
        backImg.setOnClickListener(this);
        rightImg.setOnClickListener(this);

        // Pull down reloads from page 1, since loadData sends page 1 whenever isRefresh is true.
        // Pull up appends the page in pageIndex. Without a network, both post message 0, which
        // clears the rows and shows the no-network view.
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                Util.setRefreshLabel(refreshView, MineCounselorActivity.this);
                //刷新
                if (Util.isNetworkAvailable(MineCounselorActivity.this)) {
                    isRefresh=true;
                    loadData(false);
                } else {
                    handler.obtainMessage(0).sendToTarget();
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                if (Util.isNetworkAvailable(MineCounselorActivity.this)) {
                    isRefresh=false;
                    loadData(false);
                } else {
                    handler.obtainMessage(0).sendToTarget();
                }
            }
        });
        // The first load passes true for showPD, unlike the pull gestures.
        if (Util.isNetworkAvailable(this)) {
            loadData(true);
        } else {
            handler.obtainMessage(0).sendToTarget();
        }
    }

    /**
     * Builds the request body from shared state: page is 1 for a refresh and pageIndex otherwise,
     * and leid is categoryId, which stays empty until a rank is picked. The TypeToken gives Gson
     * the full generic type HttpResult<MineManagerBean>, so the response parses into the bean
     * passed to onNextListener.
     */
    private void loadData(boolean showPD) {
        JsonBuilder json = MyApplication.getInstance().createJsonBuilder();
        if (isRefresh) {
            json.putInt("page", 1);
        } else {
            json.putInt("page", pageIndex);
        }
        json.putString("leid", categoryId);
        HttpMethods.getInstance().postJson(new ProgressSubscriber(onNextListener, this, showPD,
                new TypeToken<HttpResult<MineManagerBean>>() {
                }.getType()), "v3/marker/orgadv", json);
    }

    /**
     * Next page to request on pull-up. It is reset to 1 on refresh and advanced after each
     * non-empty page.
     */
    int pageIndex = 1;
    boolean isRefresh = true;
    private String categoryId = "";
    private SubscriberOnNextListener onNextListener;

    /**
     * Created on the UI thread, so its messages run there. The codes are 0 no network, 1 no more
     * data, 2 only stop the refresh, and 3 first page empty. Every handled code ends the
     * pull-to-refresh animation.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    errorHolder.errorTvNotice.setText(R.string.no_intent);
                    errorHolder.errorImage.setImageResource(R.drawable.image_no_intent);
                    mPullRefreshListView.setEmptyView(errorView);
                    if (adapter != null) {
                        adapter.clearItems();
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
                    errorHolder.errorTvNotice.setText("抱歉哦,您还没有管理的创客");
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
    /**
     * Index into rankNames of the current filter. It re-highlights the choice each time the popup
     * is rebuilt.
     */
    int selectedRank = 0;

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.rank_cb:
                rankCb.setChecked(true);

                showFilterPopup();
                // showFilterPopup shows the window before this check, so the up arrow is set here,
                // and the dismiss listener later restores the down arrow. The checked state stays
                // true on every path.
                if (popupWindow != null && popupWindow.isShowing()) {
                    rankCb.setCompoundDrawables(null, null, upArrowDrawable, null);
                } else {
                    rankCb.setCompoundDrawables(null, null, downArrowDrawable, null);
                }
                break;
            case R.id.right_img:
                // This case falls through to default, which does nothing.
                Intent intent=new Intent(MineCounselorActivity.this,SearchActivity.class);
                startActivity(intent);
            default:
                break;
        }
    }

    /**
     * Rebuilds the popup, its list and its adapter on every call instead of reusing earlier ones,
     * so the choice persists only through selectedRank.
     */
    private void showFilterPopup() {
        popupView = LayoutInflater.from(this).inflate(R.layout.shaixuan_top_popview, null);
        ListView listView = (ListView) popupView.findViewById(R.id.xinpin_top_popview_listview);
        filterAdapter = new CommodityDisplatShaiXuanPopViewAdapter(this);
        listView.setAdapter(filterAdapter);
        filterAdapter.setData(rankNames);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Picking a rank records it, closes the popup and reloads from page 1 with
                // categoryId set to the index as text. For example, position 2 ("合伙人") sends leid
                // "2", and onNext then resets pageIndex to 1.
                selectedRank = position;
                filterAdapter.setSelectedPosition(position);
                popupWindow.dismiss();
                MineCounselorActivity.this.rankCb.setText(MineCounselorActivity.this.rankNames.get(position));
                MineCounselorActivity.this.rankCb.setChecked(true);
                isRefresh = true;
                categoryId = "" + position;
                MineCounselorActivity.this.rankCb.setText(MineCounselorActivity.this.rankNames.get(position));
                loadData(true);
            }
        });
        // Fills the area below rankCb. Being focusable lets the window take touches and key events
        // while it is shown.
        popupWindow = new FixedPopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.showAsDropDown(rankCb);
        popupWindow.setAnimationStyle(R.style.PopupAnimation);
        // Highlights the previous choice in the newly built adapter.
        filterAdapter.setSelectedPosition(selectedRank);
        //点击屏幕任何地方，popupwindow隐藏
        popupWindow.getContentView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Any touch that reaches the content view itself closes the popup and is consumed.
                popupWindow.dismiss();
                rankCb.setChecked(true);
                return true;
            }
        });
        //监听popupwindow消失，复原箭头图标
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                // Runs on every dismissal, including the one after an item is picked.
                rankCb.setChecked(true);
                rankCb.setCompoundDrawables(null, null, downArrowDrawable, null);
            }
        });
    }

    @Override
    public void onSaveContact(int position, SwipeMenuLayout swipeLayout) {
        selectedPosition=position;
        pendingAction=0;
        swipeLayout.closeMenu();
        Util.showContactDialog(this, adapter.getBean(position).getRealname(), adapter.getBean(position).getPhone());
    }

    @Override
    public void onCallPhone(int position, SwipeMenuLayout swipeLayout) {
        // Records the row and action code 1, then opens the permission screen. The result arrives
        // in onActivityResult.
        selectedPosition = position;
        pendingAction = 1;
        requestCallPermission();
        swipeLayout.closeMenu();
    }

    private void requestCallPermission() {
        // 1229 is the request code that onActivityResult checks.
        PermissionsActivity.startForResult(this, 1229, permissions);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request code 1229 are handled. Result code 1 finishes the current
        // activity through AppManager, and result code 0 acts on the stored row according to
        // pendingAction.
        if (requestCode == 1229 && resultCode == 1) {
            AppManager.getInstance().finishCurrentActivity();
        } else if (requestCode == 1229 && resultCode == 0) {
            // The row is read back from the adapter by selectedPosition, so it reflects the list
            // as it stands when the result returns.
            switch (pendingAction) {
                case 0:
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_CALL);
                    intent.setData(Uri.parse("tel:" + adapter.getBean(selectedPosition).getPhone()));
                    startActivity(intent);
                    break;
                case 1:
                    Util.addContact(adapter.getBean(selectedPosition).getRealname(),
                            adapter.getBean(selectedPosition).getPhone(),this);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Holds the child views of errorView. The constructor injects them from the given view, which
     * must contain every listed id.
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
