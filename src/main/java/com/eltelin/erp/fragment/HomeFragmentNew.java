/*
 * Hosts the home screen: a top row of tabs and a second row of two choices, which together select
 * one project list fragment shown in homeChildFrame. On setup it requests the top items from the
 * server and checks for an app update. The returned items drive buildChildFragments, which fills
 * childFragments so that row topIndex and column childIndex match the chosen top item and child.
 * Both radio group listeners, bindTopItem and the filter dialog read and write the shared topIndex
 * and childIndex, along with the selected and operation flags stored on the top items. A missing
 * network and request errors are routed through handler to the error layout.
 */
package com.eltelin.erp.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.IdRes;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.eltelin.erp.MyApplication;
import com.eltelin.erp.R;
import com.eltelin.erp.activity.HomeMessageActivity;
import com.eltelin.erp.activity.MainActivity;
import com.eltelin.erp.activity.SearchProjectActivity;
import com.eltelin.erp.dialog.AppCodeUpActicityDialog;
import com.eltelin.erp.dialog.HomeScreeningconditionsDialog;
import com.eltelin.erp.entity.HomeTopItemsBean;
import com.eltelin.erp.entity.HomeTopItemsChildSearchBean;
import com.eltelin.erp.entity.HttpResult;
import com.eltelin.erp.entity.Version;
import com.eltelin.erp.http.HttpMethods;
import com.eltelin.erp.http.subscribers.ProgressSubscriber;
import com.eltelin.erp.http.subscribers.SubscriberOnNextListener;
import com.eltelin.erp.util.JsonBuilder;
import com.eltelin.erp.util.URLs;
import com.eltelin.erp.util.Util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

public class HomeFragmentNew extends BaseFragment {
    @InjectView(R.id.home_topRb1)
    RadioButton homeTopRb1;
    @InjectView(R.id.home_topRb2)
    RadioButton homeTopRb2;
    @InjectView(R.id.home_topRb3)
    RadioButton homeTopRb3;
    @InjectView(R.id.home_new_daiban_project)
    RadioButton homeNewDaibanProject;
    @InjectView(R.id.home_new_all_project)
    RadioButton homeNewAllProject;
    @InjectView(R.id.home_new_radiogroup1)
    RadioGroup homeNewRadiogroup1;
    @InjectView(R.id.home_new_radiogroup2)
    RadioGroup homeNewRadiogroup2;
    @InjectView(R.id.top_layout)
    LinearLayout topLayout;
    @InjectView(R.id.home_new_filter)
    TextView homeNewFilter;
    @InjectView(R.id.iv_search)
    TextView ivSearch;
    @InjectView(R.id.error_image)
    ImageView errorImage;
    @InjectView(R.id.error_tv_notice)
    TextView errorTvNotice;
    @InjectView(R.id.error_tv_refresh)
    TextView errorTvRefresh;
    @InjectView(R.id.error_layout)
    LinearLayout errorLayout;
    Badge badge;
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    private HomeScreeningconditionsDialog filterDialog;
    /**
     * Row i holds one fragment per child of top item i, in the same order, and the last row holds
     * a single fragment for the last top item. Every transaction looks up
     * childFragments.get(topIndex).get(childIndex), so both indexes must stay within these rows.
     */
    private ArrayList<ArrayList<HomeMyProjectFragment>> childFragments = new ArrayList<>();
    private List<HomeTopItemsBean> topItems = new ArrayList<>();
    /**
     * Index of the chosen top tab, set to 0, 1 or 2 by the first radio group; it indexes both
     * topItems and childFragments.
     */
    private int topIndex = 0;
    /**
     * Index of the chosen child within the current top item. It is changed by the second radio
     * group and by bindTopItem, and reset to 0 where a tab has a single list.
     */
    private int childIndex = 0;
    /**
     * Working copy of the current child's search conditions; the filter dialog edits it, and it is
     * written back to the child only on confirm.
     */
    private List<HomeTopItemsChildSearchBean> searchConditions = new ArrayList<>();
    private SubscriberOnNextListener topItemsListener;
    private SubscriberOnNextListener versionListener;
    MainActivity activity;
    /**
     * Shows the error layout for two failure cases: what 0 is sent when no network is available,
     * and what 1 when the top items request reports an error. Any other value only reaches the
     * superclass.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    errorTvNotice.setText(R.string.no_intent);
                    errorImage.setImageResource(R.drawable.image_no_intent);
                    errorLayout.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    //对数据出现解析方面问题提示
                    errorTvNotice.setText(R.string.intent_data_errer);
                    errorImage.setImageResource(R.drawable.image_no_order);
                    errorLayout.setVisibility(View.VISIBLE);
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires this fragment to be hosted by MainActivity; the listeners and
        // transactions below use both cached values.
        activity = (MainActivity) getActivity();
        fragmentManager = getFragmentManager();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setContentView(this, R.layout.layout_home_new);
        //创建消息红点
        badge = new QBadgeView(getContext()).bindTarget(findView(R.id.img_btn_message));
        badge.setBadgeTextSize(8.0F, true);
        badge.stroke(Color.WHITE, 1.0F, true);//设置边宽和边的颜色
        badge.setBadgeGravity(Gravity.END | Gravity.TOP);//设置在右上角
        badge.setBadgeBackgroundColor(0xFFF1675A);//设置背景颜色
        // Starts the top items request and the update check, or shows the no-network error at
        // once.
        initData();
        // Tapping the badge's target view opens the message screen.
        badge.getTargetView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, HomeMessageActivity.class);
                startActivity(intent);
            }
        });
        homeNewRadiogroup1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
                // Each tab switch first restores the filter to its normal grey, clickable state.
                // The cases below disable it only for tabs that show a single unfiltered list.
                homeNewFilter.setTextColor(activity.getResources().getColor(R.color.co_999999));
                homeNewFilter.setClickable(true);
                switch (i) {
                    case R.id.home_topRb1:
                        topIndex = 0;
                        // The second row is shown only when this item has more than one child.
                        // With one child, childIndex is forced to 0; otherwise bindTopItem picks
                        // it from the child marked selected.
                        HomeTopItemsBean bean1 = topItems.get(topIndex);
                        if (bean1.getChild().size() > 1) {
                            homeNewRadiogroup2.setVisibility(View.VISIBLE);
                        } else {
                            childIndex = 0;
                            homeNewRadiogroup2.setVisibility(View.GONE);
                        }
                        bindTopItem(bean1);

                        break;
                    case R.id.home_topRb2:
                        topIndex = 1;
                        // With more than two top items, tab 2 is a regular item. With exactly two,
                        // childFragments is [children of item 0], [last item], so topIndex 1 lands
                        // on the one-fragment row, childIndex becomes 0 and filtering is disabled.
                        if (topItems.size() > 2) {
                            HomeTopItemsBean bean2 = topItems.get(topIndex);
                            if (bean2.getChild().size() > 1) {
                                homeNewRadiogroup2.setVisibility(View.VISIBLE);
                            } else {
                                childIndex = 0;
                                homeNewRadiogroup2.setVisibility(View.GONE);
                            }
                            bindTopItem(bean2);
                            //超过两个有草稿箱的逻辑
                        } else {
                            //只有两个则表示草稿箱的逻辑
                            homeNewRadiogroup2.setVisibility(View.GONE);
                            homeNewFilter.setTextColor(activity.getResources()
                                    .getColor(R.color.co_cccccc));
                            homeNewFilter.setClickable(false);
                            childIndex = 0;
                        }
                        break;
                    case R.id.home_topRb3:
                        // Tab 3 always uses the first fragment of row 2 with filtering off. With
                        // exactly three top items, that row is the one built for the last item.
                        topIndex = 2;
                        childIndex = 0;
                        homeNewFilter.setTextColor(activity.getResources().getColor(R.color.co_cccccc));
                        homeNewRadiogroup2.setVisibility(View.GONE);
                        homeNewFilter.setClickable(false);
                        break;
                }
                // Replaces whatever list is in homeChildFrame with the fragment for the new
                // indexes. This runs for every case, so childIndex must already be valid for the
                // new row.
                fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.homeChildFrame, childFragments.get(topIndex).get(childIndex));
                fragmentTransaction.commit();
            }
        });
        homeNewRadiogroup2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
                // This row is visible only when the current item has more than one child, so
                // get(1) below has an element to read.
                HomeTopItemsBean bean = topItems.get(topIndex);
                homeNewFilter.setTextColor(activity.getResources().getColor(R.color.co_999999));
                switch (i) {
                    case R.id.home_new_all_project:
                        // Marks child 1 selected and child 0 not, so bindTopItem restores
                        // childIndex 1 when this tab is revisited. The filter is highlighted if
                        // that child has an active filter.
                        childIndex = 1;
                        bean.getChild().get(0).setSelected(0);
                        bean.getChild().get(1).setSelected(1);
                        if (bean.getChild().get(1).getOperation() == 1) {
                            homeNewFilter.setTextColor(activity.getResources().getColor(R.color.title_color));
                        }
                        break;
                    case R.id.home_new_daiban_project:
                        childIndex = 0;
                        bean.getChild().get(0).setSelected(1);
                        if (bean.getChild().get(0).getOperation() == 1) {
                            homeNewFilter.setTextColor(activity.getResources().getColor(R.color.title_color));
                        }
                        // The guard covers an item with a single child, where only the first
                        // choice exists.
                        if (bean.getChild().size() > 1) {
                            bean.getChild().get(1).setSelected(0);
                        }
                        break;
                }
                fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.homeChildFrame, childFragments.get(topIndex).get(childIndex));
                fragmentTransaction.commit();
            }
        });
        errorTvRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The error layout is hidden before retrying so that a fresh failure can show it
                // again through handler.
                errorLayout.setVisibility(View.GONE);
                if (Util.isNetworkAvailable(activity)) {
                    requestTopItems();
                } else {
                    handler.obtainMessage(0).sendToTarget();
                }
            }
        });
    }

    /**
     * Copies the first two child names onto the second row's buttons and sets childIndex to the
     * last child whose selected flag is 1, leaving it unchanged when none is. It can only turn the
     * filter highlighted, never back, so callers reset the colour beforehand. Example: selected
     * flags 0,1 give childIndex 1, and if child 1 has operation 1 the filter text takes
     * title_color.
     */
    void bindTopItem(HomeTopItemsBean bean) {
        for (int j = 0; j < bean.getChild().size(); j++) {
            if (j == 0) {
                homeNewDaibanProject.setText(bean.getChild().get(j).getName());
            }
            if (j == 1) {
                homeNewAllProject.setText(bean.getChild().get(j).getName());
            }
            if (bean.getChild().get(j).getSelected() == 1) {
                childIndex = j;
                if (bean.getChild().get(j).getOperation() == 1) {
                    homeNewFilter.setTextColor(activity.getResources().getColor(R.color.title_color));
                }
            }
        }
    }

    void initData() {
        // Both listeners are created before any request is sent, because the requests hand them to
        // ProgressSubscriber.
        topItemsListener = new SubscriberOnNextListener<List<HomeTopItemsBean>>() {
            @Override
            public void onNext(List<HomeTopItemsBean> homeTopItemsBeanList) {
                topLayout.setVisibility(View.VISIBLE);
                // The reply is appended to topItems, and buildChildFragments then turns the whole
                // list into fragment rows.
                topItems.addAll(homeTopItemsBeanList);
                buildChildFragments();
            }

            @Override
            public void onError(String err) {
                handler.obtainMessage(1).sendToTarget();
            }
        };
        versionListener = new SubscriberOnNextListener<Version>() {
            @Override
            public void onNext(Version version) {
                // The version is stored under the key version whether or not an update is needed.
                MyApplication.getInstance().saveObject(version, "version");
                if (version.getNeedup() == 1) {
                    // The file name comes from the returned version; for example, version 2.1
                    // gives sdl2.1.apk. The dialog activity receives both the version object and
                    // this name, and starts as a new task excluded from recents.
                    String fileName = "sdl" + version.getVersion() + ".apk";
                    Intent intent = new Intent(activity, AppCodeUpActicityDialog.class);
                    intent.putExtra("version", version);
                    intent.putExtra("fileName", fileName);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    startActivity(intent);
                }
            }

            @Override
            public void onError(String err) {

            }
        };
        if (Util.isNetworkAvailable(activity)) {
            //请求首页的头部
            requestTopItems();
            //更新检测
            checkVersion(false);
        } else {
            handler.obtainMessage(0).sendToTarget();
        }
    }

    private void buildChildFragments() {
        // Covers every item except the last and builds one fragment per child, each preset with
        // the item's type, the child's type and the child's search conditions as JSON. With three
        // items, rows 0 and 1 are built here, the last item gets its own row below, and
        // childFragments ends with three rows.
        for (int i = 0; i < topItems.size() - 1; i++) {
            ArrayList<HomeMyProjectFragment> childFragment = new ArrayList<>();
            if (i == 0) {
                // The first child of item 0 is marked selected, so the bindTopItem call at the
                // end, with topIndex still 0 on first load, finds a selected child.
                topItems.get(i).getChild().get(0).setSelected(1);
                if (topItems.get(i).getChild().size() > 1) {
                    homeNewRadiogroup2.setVisibility(View.VISIBLE);
                } else {
                    homeNewRadiogroup2.setVisibility(View.GONE);
                }
            }
            for (int j = 0; j < topItems.get(i).getChild().size(); j++) {
                HomeMyProjectFragment myProjectFragment = new HomeMyProjectFragment();
                myProjectFragment.applyFilterSilently(topItems.get(i).getType(), topItems.get(i).getChild().get(j).getType(),
                        new Gson().toJson(topItems.get(i).getChild().get(j).getSearch())
                );
                childFragment.add(myProjectFragment);
            }
            childFragments.add(childFragment);
        }
        // With two items or fewer, the third tab is hidden and the second tab gets a fixed label,
        // matching the layout where row 1 is the last item's fragment.
        if (topItems.size() <= 2) {
            //服务器数据
            homeTopRb3.setVisibility(View.INVISIBLE);
            homeTopRb2.setText("草稿箱");
        }
        // The last item gets a one-fragment row built from its first child with an empty search
        // string. This is why the tabs that reach it force childIndex to 0 and disable the filter.
        ArrayList<HomeMyProjectFragment> draftFragment = new ArrayList<>();
        HomeMyProjectFragment myProjectFragment = new HomeMyProjectFragment();
        myProjectFragment.applyFilterSilently(topItems.get(topItems.size() - 1).getType(),
                topItems.get(topItems.size() - 1).getChild().get(0).getType(), "");
        draftFragment.add(myProjectFragment);
        childFragments.add(draftFragment);
        // The first fragment of row 0 is shown initially. The top item list must not be empty,
        // because get(size - 1) above and get(0) here both need elements.
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.homeChildFrame, childFragments.get(0).get(0));
        fragmentTransaction.commit();
        bindTopItem(topItems.get(topIndex));
    }

    /**
     * 版本检测
     *
     * @param isShowLoading 是否显示加载框
     */
    void checkVersion(boolean isShowLoading) {
        // The request carries type 3 and this app's version name. The reply is parsed as
        // HttpResult<Version> and passed to versionListener, with the progress dialog shown only
        // when isShowLoading is true.
        JsonBuilder jsonBuilder = MyApplication.getInstance().newJsonBuilder();
        jsonBuilder.put("type", 3);
        jsonBuilder.put("version", Util.getVersionName(activity));
        HttpMethods.getInstance().postJson(new ProgressSubscriber(versionListener, activity, isShowLoading, new TypeToken<HttpResult<Version>>() {
        }.getType()), URLs.CHECK_VERSION, jsonBuilder);
    }

    private void requestTopItems() {
        // The body holds only what newJsonBuilder supplies; a progress indicator is always shown,
        // and the reply list goes to topItemsListener.
        JsonBuilder jsonBuilder = MyApplication.getInstance().newJsonBuilder();
        HttpMethods.getInstance().postJson(new ProgressSubscriber(topItemsListener, activity, true, new TypeToken<HttpResult<List<HomeTopItemsBean>>>() {
        }.getType()), URLs.HOME_TOP_ITEMS, jsonBuilder);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every injected view field, undoing the injection done when the view was built.
        ButterKnife.reset(this);
    }

    private void showFilterDialog() {
        // The dialog and its window settings are created once and reused; later calls just show it
        // again.
        if (filterDialog == null) {
            filterDialog = new HomeScreeningconditionsDialog(activity, R.style.popup_dialog_style);
            Window window = filterDialog.getWindow();
            window.setGravity(Gravity.TOP | Gravity.RIGHT);
            window.setWindowManager((WindowManager) activity.getSystemService("window"), null, null);
            filterDialog.setCanceledOnTouchOutside(true);
            window.setWindowAnimations(R.style.RightInRightOut);
            filterDialog.show();
        } else {
            filterDialog.show();
        }
        // Each opening takes a fresh deep copy of the current child's conditions, so edits in the
        // dialog leave the stored conditions untouched until confirm. If the copy throws, the
        // dialog opens with an empty list.
        searchConditions = new ArrayList<>();
        try {
            searchConditions.addAll(copyList(topItems.get(topIndex).getChild().get(childIndex).getSearch()));
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        filterDialog.setData(searchConditions);
        filterDialog.scrollToTop();
        // The listener reads the searchConditions field, so it always acts on the copy made for
        // this opening.
        filterDialog.setButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_ShaiXuan:
                        // Confirm stores the working copy on the child, closes the dialog, and
                        // makes the visible fragment reload with the child's conditions as JSON.
                        topItems.get(topIndex).getChild().get(childIndex).setSearch(searchConditions);
                        filterDialog.dismiss();
                        Gson gson = new Gson();
                        childFragments.get(topIndex).get(childIndex).applyFilter(topItems.get(topIndex).getType(),
                                topItems.get(topIndex).getChild().get(childIndex).getType(), gson.toJson(topItems.get(topIndex)
                                        .getChild().get(childIndex).getSearch()));
                        break;
                    case R.id.tv_ChongZhi:
                        // Reset clears every option's selected flag in the copy only; nothing is
                        // stored until confirm.
                        int length1 = searchConditions.size();
                        for (int i = 0; i < length1; i++) {
                            int length2 = searchConditions.get(i).getList().size();
                            for (int j = 0; j < length2; j++) {
                                searchConditions.get(i).getList().get(j).setSelected(0);
                            }
                        }
                        filterDialog.notifyDataChanged();
                        break;
                    case R.id.tv_Close:
                        filterDialog.dismiss();
                        break;
                }
            }
        });
        filterDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // Runs on every dismissal. If any option in the working copy is selected, the
                // child's operation flag becomes 1 and the filter is highlighted; otherwise the
                // flag becomes 0 and the filter goes grey. The two breaks stop at the first
                // selected option: for groups [0,0],[0,1], the scan ends at the second group's
                // second option.
                boolean isSelected = false;
                int length1 = searchConditions.size();
                for (int i = 0; i < length1; i++) {
                    int length2 = searchConditions.get(i).getList().size();
                    for (int j = 0; j < length2; j++) {
                        if (searchConditions.get(i).getList().get(j).getSelected() == 1) {
                            topItems.get(topIndex).getChild().get(childIndex).setOperation(1);
                            isSelected = true;
                            homeNewFilter.setTextColor(activity.getResources().getColor(R.color.title_color));
                            break;
                        }
                    }
                    if(isSelected){
                        break;
                    }
                }
                if(!isSelected){
                    topItems.get(topIndex).getChild().get(childIndex).setOperation(0);
                    homeNewFilter.setTextColor(activity.getResources().getColor(R.color.co_999999));
                }
            }
        });
    }

    @OnClick({R.id.home_new_filter, R.id.iv_search})
    public void onViewClicked(View view) {
        // Both wired views share this handler and are told apart by id: the filter opens the
        // dialog, and search opens the project search screen.
        switch (view.getId()) {
            case R.id.home_new_filter:
                showFilterDialog();
                break;
            case R.id.iv_search:
                Intent intent = new Intent(activity, SearchProjectActivity.class);
                startActivity(intent);
                break;
        }
    }

    // 通过序列化深拷贝列表
    public List copyList(List src) throws IOException, ClassNotFoundException {
        // Deep-copies a list by writing it to an in-memory object stream and reading it back, so
        // the result shares no objects with src. Every element, and everything it references, must
        // be Serializable, or writeObject throws.
        ByteArrayOutputStream byteOutput = new ByteArrayOutputStream();
        ObjectOutputStream objectOutput = new ObjectOutputStream(byteOutput);
        objectOutput.writeObject(src);
        ByteArrayInputStream byteInput = new ByteArrayInputStream(byteOutput.toByteArray());
        ObjectInputStream objectinput = new ObjectInputStream(byteInput);
        return (List) objectinput.readObject();
    }


}
