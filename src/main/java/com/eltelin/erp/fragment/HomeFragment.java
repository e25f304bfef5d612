/*
 * Drives the home screen: a summary block, three server-paged lists that share one non-scrolling
 * list inside a pull-to-refresh scroll view, and an app version check. initFragment inflates the
 * views, builds every listener and then checks the version. onResume loads the summary, and the
 * summary's listener requests the current tab's list when nothing is cached yet. Each list
 * listener replaces or appends rows depending on isRefreshing, advances its page counter and posts
 * a code to the Handler, which ends the refresh and shows error, empty or end-of-data states.
 * isRefreshing must be set before loadList runs, because both the requested page and the
 * listener's replace-or-append choice read it.
 */
package com.eltelin.erp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshNotifyScrollView;
import com.handmark.pulltorefresh.library.extras.viewpager.NotifyingScrollView;
import com.eltelin.erp.MyApplication;
import com.eltelin.erp.R;
import com.eltelin.erp.activity.AddInitiationProjectsHomeActivity;
import com.eltelin.erp.activity.Client_AddClients_Select_FuzzyQuery_Activity;
import com.eltelin.erp.activity.HomeMessageActivity;
import com.eltelin.erp.activity.MainActivity;
import com.eltelin.erp.activity.NewYuYueKeHuRiLiActivity;
import com.eltelin.erp.activity.SearchActivity;
import com.eltelin.erp.adapter.ControlFragmentAdapter;
import com.eltelin.erp.adapter.RepayAccrualFragmentAdapter;
import com.eltelin.erp.adapter.RepayCapitalFragmentAdapter;
import com.eltelin.erp.dialog.AppCodeUpActicityDialog;
import com.eltelin.erp.entity.HomeBaseBean;
import com.eltelin.erp.entity.HomeContralListBean;
import com.eltelin.erp.entity.HomeRepayAccrualListBean;
import com.eltelin.erp.entity.HttpResult;
import com.eltelin.erp.entity.Version;
import com.eltelin.erp.http.HttpMethods;
import com.eltelin.erp.http.subscribers.ProgressSubscriber;
import com.eltelin.erp.http.subscribers.SubscriberOnNextListener;
import com.eltelin.erp.util.JsonBuilder;
import com.eltelin.erp.util.URLs;
import com.eltelin.erp.util.Util;
import com.eltelin.erp.view.NoScrollListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself as the click listener for the tab bars and image buttons, so those taps all
 * arrive at onClick below.
 */
public class HomeFragment extends BaseFragment {

    @InjectView(R.id.img_btn_qr)
    ImageView imgBtnQr;
    @InjectView(R.id.iv_search)
    TextView ivSearch;
    @InjectView(R.id.rl_title)
    RelativeLayout rlTitle;
    @InjectView(R.id.iv_AddClient)
    ImageView ivAddClient;
    @InjectView(R.id.iv_AddProject)
    ImageView ivAddProject;
    @InjectView(R.id.home_yuyue_kehu_layout)
    LinearLayout homeYuyueKehuLayout;
    @InjectView(R.id.img_dian)
    ImageView imgDian;
    @InjectView(R.id.tv_number)
    TextView tvNumber;
    @InjectView(R.id.layout_btn_warn)
    RelativeLayout layoutBtnWarn;
    @InjectView(R.id.tv_fengkongzhong)
    TextView tvFengkongzhong;
    @InjectView(R.id.tv_yuyue_number)
    TextView tvYuyueNumber;
    @InjectView(R.id.layout_guanggaokuai)
    LinearLayout layoutGuanggaokuai;

    /**
     * Pixel height recorded by a global layout callback; it stays 0 until that callback runs, and
     * the scroll threshold in handler case 4 reads it on every scroll.
     */
    private int layoutGuanggaokuaiHeight;

    /**
     * Pixel height of layoutGongneng, recorded once after the first layout pass; it is added to
     * layoutGuanggaokuaiHeight to form the scroll threshold.
     */
    private int layoutGongnengHeight;

    @InjectView(R.id.error_image)
    ImageView errorImage;
    @InjectView(R.id.error_tv_notice)
    TextView errorTvNotice;
    @InjectView(R.id.error_tv_refresh)
    TextView errorTvRefresh;
    @InjectView(R.id.error_layout)
    LinearLayout errorLayout;

    @InjectView(R.id.tab_textview1)
    TextView tabTextview1;
    @InjectView(R.id.tab_view1)
    View tabView1;
    @InjectView(R.id.linear_tab1)
    LinearLayout linearTab1;
    @InjectView(R.id.tab_textview2)
    TextView tabTextview2;
    @InjectView(R.id.tab_view2)
    View tabView2;
    @InjectView(R.id.linear_tab2)
    LinearLayout linearTab2;
    @InjectView(R.id.tab_textview3)
    TextView tabTextview3;
    @InjectView(R.id.tab_view3)
    View tabView3;
    @InjectView(R.id.linear_tab3)
    LinearLayout linearTab3;
    @InjectView(R.id.ll_tab)
    LinearLayout llTab;
    @InjectView(R.id.nvlv_listview)
    NoScrollListView nvlvListview;
    @InjectView(R.id.pull_refresh_scrollview)
    PullToRefreshNotifyScrollView pullRefreshScrollview;
    /**
     * The hide_ views form a second tab bar, hideLlTab. updateTabStyle keeps it in step with the
     * first bar, and the scroll listener shows it only past the threshold.
     */
    @InjectView(R.id.hide_tab_textview1)
    TextView hideTabTextview1;
    @InjectView(R.id.hide_tab_view1)
    View hideTabView1;
    @InjectView(R.id.hide_linear_tab1)
    LinearLayout hideLinearTab1;
    @InjectView(R.id.hide_tab_textview2)
    TextView hideTabTextview2;
    @InjectView(R.id.hide_tab_view2)
    View hideTabView2;
    @InjectView(R.id.hide_linear_tab2)
    LinearLayout hideLinearTab2;
    @InjectView(R.id.hide_tab_textview3)
    TextView hideTabTextview3;
    @InjectView(R.id.hide_tab_view3)
    View hideTabView3;
    @InjectView(R.id.hide_linear_tab3)
    LinearLayout hideLinearTab3;
    @InjectView(R.id.hide_ll_tab)
    LinearLayout hideLlTab;
    @InjectView(R.id.layout_gongneng)
    LinearLayout layoutGongneng;

    /**
     * The four network listeners are assigned only in initListeners, so loadHomeInfo and loadList
     * must not run before initFragment has finished.
     */
    private SubscriberOnNextListener homeBaseListener;

    private SubscriberOnNextListener contralListListener;

    private SubscriberOnNextListener repayAccrualListListener;

    private SubscriberOnNextListener repayCapitalListListener;


    /**
     * Values 1, 2 and 3 pick the contral, repayAccrual or repayCapital list. This decides which
     * request loadList sends, which adapter is shown and which adapter the Handler clears.
     */
    private int currentTab = 1;// 当前标签位置

    MainActivity mainActivity;
    /**
     * When true, loadList asks for page 1 and the listener replaces its list. When false, it sends
     * the stored page and the listener appends. Starting true makes the first load a replacement.
     */
    boolean isRefreshing = true;
    /**
     * Next page to request when appending. A refresh resets the counter to 1 and a non-empty page
     * increments it. Example: a refresh returning 10 rows leaves it at 2, so the next pull-up asks
     * for page 2.
     */
    int contralPage = 1,repayAccrualPage = 1,repayCapitalPage = 1;
    ControlFragmentAdapter controlAdapter;
    RepayAccrualFragmentAdapter repayAccrualAdapter;
    RepayCapitalFragmentAdapter repayCapitalAdapter;
    /**
     * Per-tab caches. switchTab reuses them when they are non-empty, and homeBaseListener only
     * fetches a list while all three are empty. On refresh the field is pointed at the list object
     * the server returned.
     */
    List<HomeContralListBean> contralList = new ArrayList<>();
    List<HomeRepayAccrualListBean> repayAccrualList = new ArrayList<>();
    List<HomeRepayAccrualListBean> repayCapitalList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cached once here and used for intents, the version check and dp conversion; the cast
        // throws ClassCastException if the fragment is hosted by any other activity.
        mainActivity = (MainActivity) getActivity();
    }

    @Override
    protected void initFragment(Bundle savedInstanceState) {
        super.initFragment(savedInstanceState);
        inflateLayout(this, R.layout.layout_home);
        initListeners();
        // Passing false runs the version check without a progress dialog.
        checkVersion(false);
    }

    /**
     * Makes onResume show a progress dialog only until the first summary response, success or
     * error, clears this flag.
     */
    boolean isFirstLoad = true;

    /**
     * Wires the retry button, the layout-measurement callbacks, the network listeners, the image
     * sizing, the tab and pull-to-refresh listeners, and the version listener. Only click and
     * refresh handlers that fire later use these listeners.
     */
    private void initListeners() {
        // The retry button hides the error view and forces a page-1 reload of the current tab with
        // a dialog. Without a network, message 0 shows the no-network state again.
        errorTvRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                errorLayout.setVisibility(View.GONE);
                if (Util.isNetworkAvailable(getActivity())) {
                    isRefreshing = true;
                    loadList(currentTab, true);
                } else {
                    handler.obtainMessage(0).sendToTarget();
                }
            }
        });
        controlAdapter = new ControlFragmentAdapter(getActivity());
        repayAccrualAdapter = new RepayAccrualFragmentAdapter(getActivity());
        repayCapitalAdapter = new RepayCapitalFragmentAdapter(getActivity());
        ViewTreeObserver vto2 = layoutGongneng.getViewTreeObserver();
        // Height is only known after layout. The callback removes itself so it records the height
        // once, then sends message 4 to install the scroll listener.
        vto2.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                layoutGongnengHeight = layoutGongneng.getHeight();
                //关闭存在的回调
                layoutGongneng.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                handler.sendEmptyMessage(4);

            }
        });
        ViewTreeObserver vto3 = layoutGuanggaokuai.getViewTreeObserver();
        // Records layoutGuanggaokuai's height after a layout pass and sends message 4 as well. The
        // scroll listener reads both height fields at scroll time, so whichever listener is
        // installed last uses the current values.
        vto2.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                layoutGuanggaokuaiHeight = layoutGuanggaokuai.getHeight();
                //关闭存在的回调
                layoutGuanggaokuai.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                handler.sendEmptyMessage(4);

            }
        });

        // Success and error both clear isFirstLoad and request the current tab's list when nothing
        // is cached, so the list still loads even if the summary request fails.
        homeBaseListener = new SubscriberOnNextListener<HomeBaseBean>() {
            @Override
            public void onNext(HomeBaseBean homeBaseBean) {
                isFirstLoad = false;
                showHomeInfo(homeBaseBean);
                if(contralList.size()==0&&repayAccrualList.size()==0&&repayCapitalList.size()==0){
                    loadList(currentTab,false);
                }
            }

            @Override
            public void onError(String msg) {
                isFirstLoad = false;
                showToast(msg);
                if(contralList.size()==0&&repayAccrualList.size()==0&&repayCapitalList.size()==0){
                    loadList(currentTab,false);
                }
                // Ends any pull-down animation that triggered this request, since the error path
                // never reaches showHomeInfo.
                handler.obtainMessage(2).sendToTarget();
            }
        };
        contralListListener = new SubscriberOnNextListener<List<HomeContralListBean>>() {
            @Override
            public void onNext(List<HomeContralListBean> list) {
                // A refresh drops the old rows and resets paging. Loading more keeps the cached
                // rows and adds the new page after them.
                if (isRefreshing) {
                    contralPage = 1;
                    contralList = list;
                    // The adapter is reattached on every response because the single nvlvListview
                    // is shared by all three tabs and may be showing another tab's adapter.
                    nvlvListview.setAdapter(controlAdapter);
                    controlAdapter.setItems(contralList);
                } else {
                    contralList.addAll(list);
                    nvlvListview.setAdapter(controlAdapter);
                    controlAdapter.setItems(contralList);
                }
                // Rows mean more pages may follow, so the counter advances and message 2 just ends
                // the refresh. No rows on page 1 means the tab is empty (message 3). No rows on a
                // later page means the end of the data (message 1). Example: a pull-up with
                // contralPage 3 returning 0 rows posts message 1.
                if (list.size() > 0) {
                    contralPage++;
                    handler.obtainMessage(2).sendToTarget();
                } else if (list.size() == 0 && contralPage == 1) {
                    handler.obtainMessage(3).sendToTarget();
                } else {
                    handler.obtainMessage(1).sendToTarget();
                }
                // Any cached rows hide the error view, including after an end-of-data response.
                if (contralList.size() > 0) {
                    errorLayout.setVisibility(View.GONE);
                }
            }

            // On failure the rows and the page counter are left as they were, so the next pull-up
            // asks for the same page again.
            @Override
            public void onError(String msg) {
                showToast(msg);
                handler.obtainMessage(2).sendToTarget();
            }
        };
        // Same replace-or-append, paging and message rules as the contral listener, applied to
        // repayAccrualList, repayAccrualPage and repayAccrualAdapter.
        repayAccrualListListener = new SubscriberOnNextListener<List<HomeRepayAccrualListBean>>() {
            @Override
            public void onNext(List<HomeRepayAccrualListBean> list) {
                if (isRefreshing) {
                    repayAccrualPage = 1;
                    repayAccrualList = list;
                    nvlvListview.setAdapter(repayAccrualAdapter);
                    repayAccrualAdapter.setItems(repayAccrualList);
                } else {
                    repayAccrualList.addAll(list);
                    nvlvListview.setAdapter(repayAccrualAdapter);
                    repayAccrualAdapter.setItems(repayAccrualList);
                }
                if (list.size() > 0) {
                    repayAccrualPage++;
                    handler.obtainMessage(2).sendToTarget();
                } else if (list.size() == 0 && repayAccrualPage == 1) {
                    handler.obtainMessage(3).sendToTarget();
                } else {
                    handler.obtainMessage(1).sendToTarget();
                }
                if (repayAccrualList.size() > 0) {
                    errorLayout.setVisibility(View.GONE);
                }

            }
            @Override
            public void onError(String msg) {
                showToast(msg);
                handler.obtainMessage(2).sendToTarget();
            }
        };
        // Half the screen width after a 10dp margin, scaled to a 365:150 aspect with integer
        // arithmetic from left to right. Example: width 1080 and dip2px returning 30 give
        // (1050/2)=525, then 525*150=78750, then /365=215.
        int height = (MyApplication.getInstance().getScreenWidth()
                - Util.dip2px(mainActivity, 10))/2 * 150/365;
        // Both images get the full screen width as their requested width and share the computed
        // height.
        ViewGroup.LayoutParams layoutParams1 = ivAddClient.getLayoutParams();
        layoutParams1.width=MyApplication.getInstance().getScreenWidth();
        layoutParams1.height=height;
        ivAddClient.setLayoutParams(layoutParams1);

        ViewGroup.LayoutParams layoutParams2 = ivAddProject.getLayoutParams();
        layoutParams2.width=MyApplication.getInstance().getScreenWidth();
        layoutParams2.height=height;
        ivAddProject.setLayoutParams(layoutParams2);
        // Same rules as the other list listeners, using repayCapitalList, repayCapitalPage and
        // repayCapitalAdapter; it shares the HomeRepayAccrualListBean row type with tab 2.
        repayCapitalListListener = new SubscriberOnNextListener<List<HomeRepayAccrualListBean>>() {
            @Override
            public void onNext(List<HomeRepayAccrualListBean> list) {
                if (isRefreshing) {
                    repayCapitalPage = 1;
                    repayCapitalList = list;
                    nvlvListview.setAdapter(repayCapitalAdapter);
                    repayCapitalAdapter.setItems(repayCapitalList);
                } else {
                    repayCapitalList.addAll(list);
                    nvlvListview.setAdapter(repayCapitalAdapter);
                    repayCapitalAdapter.setItems(repayCapitalList);
                }
                if (list.size() > 0) {
                    repayCapitalPage++;
                    handler.obtainMessage(2).sendToTarget();
                } else if (list.size() == 0 && repayCapitalPage == 1) {
                    handler.obtainMessage(3).sendToTarget();
                } else {
                    handler.obtainMessage(1).sendToTarget();
                }
                if (repayCapitalList.size() > 0) {
                    errorLayout.setVisibility(View.GONE);
                }
            }
            @Override
            public void onError(String msg) {
                showToast(msg);
                handler.obtainMessage(2).sendToTarget();
            }
        };
        // Both tab bars route clicks to onClick, which applies the same style and tab switch for a
        // tab whichever bar was tapped.
        linearTab1.setOnClickListener(this);
        linearTab2.setOnClickListener(this);
        linearTab3.setOnClickListener(this);
        hideLinearTab1.setOnClickListener(this);
        hideLinearTab2.setOnClickListener(this);
        hideLinearTab3.setOnClickListener(this);

        // Both image buttons are also registered here, so their clicks arrive at onClick as well.
        ivAddClient.setOnClickListener(this);//添加新客户
        ivAddProject.setOnClickListener(this);

        pullRefreshScrollview
                .setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<NotifyingScrollView>() {

                    // 下拉刷新
                    @Override
                    public void onPullDownToRefresh(PullToRefreshBase<NotifyingScrollView> refreshView) {
                        // Util.completeRefresh is called before the network check, so it runs even
                        // when the reload is skipped.
                        Util.completeRefresh(refreshView, getActivity());

                        // Pull-down reloads the summary and requests page 1 of the current tab
                        // without a dialog. The explicit loadList is needed because
                        // homeBaseListener only loads a list while all three caches are empty.
                        if (Util.isNetworkAvailable(getActivity())) {
                            isRefreshing = true;
                            loadHomeInfo(false);
                            loadList(currentTab, false);
                        } else {
                            handler.obtainMessage(0).sendToTarget();
                        }
                    }

                    // 上拉加载更多
                    @Override
                    public void onPullUpToRefresh(PullToRefreshBase<NotifyingScrollView> refreshView) {
                        if (Util.isNetworkAvailable(getActivity())) {
                            // Pull-up clears isRefreshing so loadList sends the tab's stored page
                            // and the listener appends the result.
                            isRefreshing = false;
                            loadList(currentTab, false);
                        } else {
                            handler.obtainMessage(0).sendToTarget();
                        }
                    }
                });
        // Stores the Version object under the key "version". When getNeedup() is 1 it opens the
        // update dialog activity with the version and a file name, for example "sdl" + "2.1" +
        // ".apk" gives "sdl2.1.apk". Errors are ignored, so a failed check shows nothing.
        versionListener = new SubscriberOnNextListener<Version>() {
            @Override
            public void onNext(Version version) {
                MyApplication.getInstance().saveObject(version,
                        "version");
                if (version.getNeedup() == 1) {
                    String fileName = "sdl"
                            + version.getVersion() + ".apk";
                    Intent intent = new Intent(mainActivity,
                            AppCodeUpActicityDialog.class);
                    intent.putExtra("version", version);
                    intent.putExtra("fileName", fileName);
                    // NEW_TASK lets the dialog activity start as its own task, and
                    // EXCLUDE_FROM_RECENTS keeps that task out of the recent apps list.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    startActivity(intent);
                }
            }

            @Override
            public void onError(String msg) {
            }
        };

    }

    /**
     * Assigned in initListeners, which initFragment runs before checkVersion reads this field.
     */
    private SubscriberOnNextListener versionListener;

    /**
     * Posts type 3 and the installed version name to URLs.VERSION. isDialog is passed to
     * ProgressSubscriber as its dialog flag, and the reply goes to versionListener.
     */
    void checkVersion(boolean isDialog) {
        JsonBuilder jsonBuilder = MyApplication.getInstance().getJsonBuilder();
        jsonBuilder.put("type", 3);
        jsonBuilder.put("version", Util.getVersionName(mainActivity));
        HttpMethods.getInstance().postJson(
                new ProgressSubscriber(versionListener,
                        mainActivity, isDialog, new TypeToken<HttpResult<Version>>() {
                }.getType()), URLs.VERSION, jsonBuilder);
    }


    /**
     * 处理加载结果：结束刷新、显示错误或空数据提示、监听滚动以显示悬浮标签栏
     */
    Handler handler = new Handler() {

        // The Handler is built with no Looper argument, so it runs on the thread that creates the
        // fragment, and all of these view updates happen there. Codes: 0 no network, 1 end of
        // data, 2 refresh done, 3 empty tab, 4 install scroll listener.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Shows the no-network image and text and clears only the adapter of the current
                // tab. The other tabs' adapters and all three cached lists are left as they are.
                case 0:
                    errorTvNotice.setText(R.string.no_intent);
                    errorImage.setImageResource(R.drawable.image_no_intent);
                    errorLayout.setVisibility(View.VISIBLE);
                    if (currentTab == 1) {
                        if (controlAdapter != null) {
                            controlAdapter.clear();
                        }
                    }else if (currentTab == 2) {
                        if (repayAccrualAdapter != null) {
                            repayAccrualAdapter.clear();
                        }
                    }else if (currentTab == 3) {
                        if (repayCapitalAdapter != null) {
                            repayCapitalAdapter.clear();
                        }
                    }
                    pullRefreshScrollview
                            .onRefreshComplete();
                    break;
                // End of data: shows a toast and keeps the error view hidden, since rows are
                // already on screen.
                case 1:
                    showToast("数据加载完毕");
                    pullRefreshScrollview.onRefreshComplete();
                    errorLayout.setVisibility(View.GONE);
                    break;
                // Sent after summaries, non-empty pages and every error; it only stops the
                // pull-to-refresh animation.
                case 2:
                    pullRefreshScrollview.onRefreshComplete();
                    break;
                // Empty tab: shows the no-data image with the retry button and clears the current
                // tab's adapter so no rows from another tab remain.
                case 3:
                    errorLayout.setVisibility(View.VISIBLE);
                    errorTvNotice.setText("抱歉哦,您还没有相关数据");
                    errorImage.setImageResource(R.drawable.image_no_order);
                    errorTvRefresh.setVisibility(View.VISIBLE);
                    if (currentTab == 1) {
                        if (controlAdapter != null) {
                            controlAdapter.clear();
                        }
                    }else if (currentTab == 2) {
                        if (repayAccrualAdapter != null) {
                            repayAccrualAdapter.clear();
                        }
                    }else if (currentTab == 3) {
                        if (repayCapitalAdapter != null) {
                            repayCapitalAdapter.clear();
                        }
                    }
                    pullRefreshScrollview.onRefreshComplete();
                    break;
                // Installs a scroll listener on the inner NotifyingScrollView. Sending message 4
                // again replaces the previous listener rather than adding another.
                case 4:
                    NotifyingScrollView notifyingScrollView=pullRefreshScrollview.getRefreshableView();
                    notifyingScrollView.setOnScrollChangedListener(new NotifyingScrollView.OnScrollChangedListener() {
                        // 滚动超过功能区和广告区时显示悬浮标签栏
                        @Override
                        public void onScrollChanged(ScrollView view, int l, int t, int oldl, int oldt) {
                            // Over-scroll can report negative offsets; clamping them to 0 keeps
                            // the comparison below meaningful.
                            t = t < 0 ? 0 : t;
                            // Shows the floating tab bar once the scroll passes both measured
                            // blocks plus 10dp. Example: heights 300 and 200 with dip2px returning
                            // 30 give a threshold of 530, so t=531 shows the bar and t=530 hides
                            // it.
                            if (t > (layoutGongnengHeight+layoutGuanggaokuaiHeight + Util.dip2px(getActivity(), 10))) {
                                hideLlTab.setVisibility(View.VISIBLE);
                            } else {
                                 hideLlTab.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void onScrollStateChanged(int state) {
                        }
                    });
                    pullRefreshScrollview.onRefreshComplete();
                    break;
                default:
                    break;
            }
            // Every message, including unknown codes, is also passed to the base Handler.
            super.handleMessage(msg);
        }

    };

    /**
     * getMeaasge is parsed as an integer: 0 hides the dot and any other number shows it. INVISIBLE
     * keeps the dot's space so the layout does not shift. A non-numeric or null string makes
     * Integer.parseInt throw NumberFormatException.
     */
    private void showHomeInfo(HomeBaseBean bean){
        if (Integer.parseInt(bean.getMeaasge()) == 0) {
            imgDian.setVisibility(View.INVISIBLE);
        }else{
            imgDian.setVisibility(View.VISIBLE);
        }
        String titleInfo =bean.getLoaninfo();
        tvNumber.setText(titleInfo);


        String yuYueNumber =bean.getAppointment();
        tvYuyueNumber.setText(yuYueNumber);
        // Ends any refresh in progress once the summary fields are filled in.
        handler.obtainMessage(2).sendToTarget();


    }
    /**
     * Posts an empty request body from the shared JsonBuilder to "v3/marker/index" and parses the
     * reply as a HomeBaseBean for homeBaseListener.
     */
    private void loadHomeInfo(boolean isDialog) {
        JsonBuilder jsonBuilder = MyApplication.getInstance()
                .getJsonBuilder();
        HttpMethods.getInstance().postJson(
                new ProgressSubscriber(homeBaseListener,
                        getActivity(), isDialog, new TypeToken<HttpResult<HomeBaseBean>>() {
                }.getType()), "v3/marker/index", jsonBuilder);
    }
    /**
     * Requests 10 rows per page, with page 1 when refreshing and otherwise the tab's stored
     * counter. The "op" value and the listener are chosen by tabStyle. A tabStyle outside 1 to 3
     * sends no request. Example: tab 2 appending with repayAccrualPage 3 sends size 10, page 3, op
     * "interest".
     */
    private void loadList(int tabStyle, boolean isDialog) {
        JsonBuilder jsonBuilder = MyApplication.getInstance()
                .getJsonBuilder();
        jsonBuilder.put("size", 10);
        if (isRefreshing) {
            jsonBuilder.put("page", 1);
        } else {
            if (tabStyle == 1) {
                jsonBuilder.put("page", contralPage);
            } else if (tabStyle == 2) {
                jsonBuilder.put("page", repayAccrualPage);
            }else if (tabStyle == 3) {
                jsonBuilder.put("page", repayCapitalPage);
            }
        }
        if (tabStyle == 1) {
            jsonBuilder.put("op", "project");
            HttpMethods.getInstance().postJson(
                    new ProgressSubscriber(contralListListener,
                            getActivity(), isDialog, new TypeToken<HttpResult<List<HomeContralListBean>>>() {
                    }.getType()), "v3/loaninfo/indexlist", jsonBuilder);
        } else if (tabStyle == 2) {
            jsonBuilder.put("op", "interest");
            HttpMethods.getInstance().postJson(
                    new ProgressSubscriber(repayAccrualListListener,
                            getActivity(), isDialog, new TypeToken<HttpResult<List<HomeRepayAccrualListBean>>>() {
                    }.getType()), "v3/loaninfo/indexlist", jsonBuilder);
        } else if (tabStyle == 3) {
            jsonBuilder.put("op", "capital");
            HttpMethods.getInstance().postJson(
                    new ProgressSubscriber(repayCapitalListListener,
                            getActivity(), isDialog, new TypeToken<HttpResult<List<HomeRepayAccrualListBean>>>() {
                    }.getType()), "v3/loaninfo/indexlist", jsonBuilder);
        }



    }

    @Override
    @OnClick({2131296681, 2131296777, 2131296778, 2131296682, 2131296802, 2131296701})
    public void onClick(View view) {
        // The base class sees every click first, before the id switch below.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.img_btn_message:
                startActivity(new Intent(mainActivity, HomeMessageActivity.class));
                break;
            case R.id.iv_search:
                startActivity(new Intent(mainActivity, SearchActivity.class));
                break;
            // Sends a broadcast with action "main_select" and type 1 instead of opening a screen;
            // whichever receiver is registered for that action handles it.
            case R.id.home_yuyue_project_layout:
                Intent intent = new Intent();
                intent.putExtra("type", 1);
                intent.setAction("main_select");
                mainActivity.sendBroadcast(intent);
                break;
            case R.id.home_yuyue_kehu_layout:
                Intent intent1 = new Intent(mainActivity, NewYuYueKeHuRiLiActivity.class);
                mainActivity.startActivity(intent1);
                break;
            case R.id.iv_AddClient:
                Intent client_Intent = new Intent(mainActivity, Client_AddClients_Select_FuzzyQuery_Activity.class);
                // Type 1 is passed to the target activity as an extra.
                client_Intent.putExtra("type", 1);//进入模糊查询添加客户的模型
                mainActivity.startActivity(client_Intent);
                break;
            case R.id.iv_AddProject:
                Intent intentAdd= new Intent(mainActivity, AddInitiationProjectsHomeActivity.class);
                mainActivity.startActivity(intentAdd);
                break;
            // Each tab id, in either bar, restyles both bars first and then switches the list, so
            // the highlight changes even while a load is still pending.
            case R.id.linear_tab1:
                updateTabStyle(1);
                switchTab(1);
                break;
            case R.id.linear_tab2:
                updateTabStyle(2);
                switchTab(2);
                break;
            case R.id.linear_tab3:
                updateTabStyle(3);
                switchTab(3);
                break;
            case R.id.hide_linear_tab1:
                updateTabStyle(1);
                switchTab(1);
                break;
            case R.id.hide_linear_tab2:
                updateTabStyle(2);
                switchTab(2);
                break;
            case R.id.hide_linear_tab3:
                updateTabStyle(3);
                switchTab(3);
                break;
            default:
                break;
        }
    }

    /**
     * Shows the cached rows for the chosen tab when it has any. Otherwise it requests the list
     * with a progress dialog. currentTab is set first because the load and later Handler messages
     * read it.
     */
    private void switchTab(int tabStyle) {
        switch (tabStyle) {
            case 1:
                currentTab = 1;
                if (contralList != null && contralList.size() > 0) {
                    nvlvListview.setAdapter(controlAdapter);
                    controlAdapter.setItems(contralList);
                    errorLayout.setVisibility(View.GONE);
                } else {
                    loadList(currentTab, true);
                }
                break;
            case 2:
                currentTab = 2;
                if (repayAccrualList != null && repayAccrualList.size() > 0) {
                    nvlvListview.setAdapter(repayAccrualAdapter);
                    repayAccrualAdapter.setItems(repayAccrualList);
                    errorLayout.setVisibility(View.GONE);
                } else {
                    // Forces a page-1 request whose response replaces the empty cache rather than
                    // appending to it.
                    isRefreshing = true;
                    loadList(currentTab, true);
                }
                break;
            case 3:
                currentTab = 3;
                if (repayCapitalList != null && repayCapitalList.size() > 0) {
                    nvlvListview.setAdapter(repayCapitalAdapter);
                    repayCapitalAdapter.setItems(repayCapitalList);
                    errorLayout.setVisibility(View.GONE);
                } else {
                    isRefreshing = true;
                    loadList(currentTab, true);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Highlights the chosen tab in both bars at once. Its indicator becomes visible and its text
     * turns blue, while the others go INVISIBLE, keeping their space, with grey text. Any value
     * outside 1 to 3 leaves the style unchanged.
     */
    private void updateTabStyle(int tabStyle) {
        switch (tabStyle) {
            case 1:
                tabView1.setVisibility(View.VISIBLE);
                tabView2.setVisibility(View.INVISIBLE);
                tabView3.setVisibility(View.INVISIBLE);
                tabTextview1.setTextColor(getResources().getColor(R.color.blue_3f84f8));
                tabTextview2.setTextColor(getResources().getColor(R.color.black_646464));
                tabTextview3.setTextColor(getResources().getColor(R.color.black_646464));

                hideTabView1.setVisibility(View.VISIBLE);
                hideTabView2.setVisibility(View.INVISIBLE);
                hideTabView3.setVisibility(View.INVISIBLE);
                hideTabTextview1.setTextColor(getResources().getColor(R.color.blue_3f84f8));
                hideTabTextview2.setTextColor(getResources().getColor(R.color.black_646464));
                hideTabTextview3.setTextColor(getResources().getColor(R.color.black_646464));
                break;
            case 2:
                tabView1.setVisibility(View.INVISIBLE);
                tabView2.setVisibility(View.VISIBLE);
                tabView3.setVisibility(View.INVISIBLE);
                tabTextview1.setTextColor(getResources().getColor(R.color.black_646464));
                tabTextview2.setTextColor(getResources().getColor(R.color.blue_3f84f8));
                tabTextview3.setTextColor(getResources().getColor(R.color.black_646464));

                hideTabView1.setVisibility(View.INVISIBLE);
                hideTabView2.setVisibility(View.VISIBLE);
                hideTabView3.setVisibility(View.INVISIBLE);
                hideTabTextview1.setTextColor(getResources().getColor(R.color.black_646464));
                hideTabTextview2.setTextColor(getResources().getColor(R.color.blue_3f84f8));
                hideTabTextview3.setTextColor(getResources().getColor(R.color.black_646464));
                break;
            case 3:
                tabView1.setVisibility(View.INVISIBLE);
                tabView2.setVisibility(View.INVISIBLE);
                tabView3.setVisibility(View.VISIBLE);
                tabTextview1.setTextColor(getResources().getColor(R.color.black_646464));
                tabTextview2.setTextColor(getResources().getColor(R.color.black_646464));
                tabTextview3.setTextColor(getResources().getColor(R.color.blue_3f84f8));

                hideTabView1.setVisibility(View.INVISIBLE);
                hideTabView2.setVisibility(View.INVISIBLE);
                hideTabView3.setVisibility(View.VISIBLE);
                hideTabTextview1.setTextColor(getResources().getColor(R.color.black_646464));
                hideTabTextview2.setTextColor(getResources().getColor(R.color.black_646464));
                hideTabTextview3.setTextColor(getResources().getColor(R.color.blue_3f84f8));
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        // The summary reloads on every resume, but with a progress dialog only until the first
        // response has cleared isFirstLoad.
        super.onResume();
        if (isFirstLoad) {
            loadHomeInfo(true);
        } else {
            loadHomeInfo(false);
        }
    }

    /**
     * 清理Fragment的布局
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Resets the injected view fields so the destroyed view hierarchy is no longer held; they
        // stay unset until views are injected again.
        ButterKnife.reset(this);
    }

}
