/*
 * Shows the signed-in user's profile and figures: a header with avatar, name, phone and level, a
 * two-page ViewPager holding MineTabView1Fragment and MineTabView2Fragment, and links that open
 * other activities. initViews builds the pager, the pull-to-refresh header and the shared
 * onNextListener. loadPersonInfo posts to "v3/money/earn" on each onResume and each pull refresh,
 * and the listener hands the PersonInfo result to showPersonInfo. That method fills the header,
 * pushes month and loan figures into the two tabs, and shows or hides links by level and adviser
 * flag. Injected views are nulled in onDestroyView, so late responses must check for null.
 */
package com.eltelin.erp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.eltelin.erp.MyApplication;
import com.eltelin.erp.R;
import com.eltelin.erp.activity.HomeMessageActivity;
import com.eltelin.erp.activity.MainActivity;
import com.eltelin.erp.activity.MineAddRecommendActivity;
import com.eltelin.erp.activity.MineManagerNewActivity;
import com.eltelin.erp.activity.PersonInfoActivity;
import com.eltelin.erp.adapter.MyFrageStatePagerAdapter;
import com.eltelin.erp.entity.HttpResult;
import com.eltelin.erp.entity.PersonInfo;
import com.eltelin.erp.http.HttpMethods;
import com.eltelin.erp.http.subscribers.ProgressSubscriber;
import com.eltelin.erp.http.subscribers.SubscriberOnNextListener;
import com.eltelin.erp.util.JsonBuilder;
import com.eltelin.erp.util.ScaleTransformer;
import com.eltelin.erp.util.URLs;
import com.eltelin.erp.util.Util;
import com.eltelin.erp.view.SuperSwipeRefreshLayout;
import com.telrodex.util.StringUtils;
import com.telrodex.widget.CircularImage;

import java.util.ArrayList;
import java.util.List;

public class MineFragment extends BaseFragment {

    @InjectView(R.id.title_text)
    TextView titleText;
    @InjectView(R.id.iv_person_info)
    CircularImage ivPersonInfo;
    @InjectView(R.id.mine_user_name)
    TextView mineUserName;
    @InjectView(R.id.mine_user_type)
    TextView mineUserType;
    @InjectView(R.id.mine_user_phone)
    TextView mineUserPhone;
    @InjectView(R.id.pull_refresh_scrollview)
    SuperSwipeRefreshLayout pullRefreshScrollview;
    @InjectView(R.id.iv_TuiJianChuangFen)
    ImageView ivTuiJianChuangFen;
    @InjectView(R.id.viewpager)
    ViewPager viewpager;
    @InjectView(R.id.mine_my_manager)
    TextView mineMyManager;
    @InjectView(R.id.view1)
    View view1;
    @InjectView(R.id.mine_my_guwen)
    TextView mineMyGuwen;
    @InjectView(R.id.view2)
    View view2;
    @InjectView(R.id.mine_my_tuijian)
    TextView mineMyTuijian;
    @InjectView(R.id.view3)
    View view3;
    /**
     * Set in onCreate from the host; used as the Context for the page transformer, the padding
     * conversions and the message screen intent.
     */
    MainActivity activity;
    /**
     * Kept as fields so showPersonInfo writes into the same tab instances the pager displays.
     */
    MineTabView1Fragment tabView1Fragment;
    MineTabView2Fragment tabView2Fragment;
    /**
     * These three header views are found by hand in initViews rather than injected, so
     * ButterKnife.reset leaves them set.
     */
    private ProgressBar headerProgress;
    TextView headerText;
    ImageView headerImage;
    /**
     * Holds the level id from the most recent response, replaced on every showPersonInfo call.
     */
    String levelId;

    List<Fragment> fragments;
    MyFrageStatePagerAdapter pagerAdapter;

    /**
     * @Fields onNextListener : 请求访问回调
     */
    private SubscriberOnNextListener onNextListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast throws if this fragment is attached to any activity other than MainActivity.
        activity = (MainActivity) getActivity();
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        setLayout(this, R.layout.layout_mine);
        // initViews uses viewpager, pullRefreshScrollview and ivTuiJianChuangFen straight away, so
        // it follows setLayout.
        initViews();
    }

    /**
     * Builds fresh tab fragments and a fresh adapter on each call, and creates onNextListener,
     * which loadPersonInfo hands to every request.
     */
    @Nullable
    private void initViews() {
        fragments = new ArrayList<>();
        tabView1Fragment = new MineTabView1Fragment();
        tabView2Fragment = new MineTabView2Fragment();
        fragments.add(tabView1Fragment);
        fragments.add(tabView2Fragment);
        // Pages follow list order, index 0 the month tab and index 1 the loan tab, which the
        // first/last checks in onPageSelected rely on.
        pagerAdapter = new MyFrageStatePagerAdapter(getChildFragmentManager(), fragments);
        viewpager.setAdapter(pagerAdapter);
        // Converts 20dp to pixels for the current screen, e.g. 60px at a display density of 3.
        viewpager.setPageMargin((int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics()));
        viewpager.setPageTransformer(false, new ScaleTransformer(activity));
        // A limit of 2 covers both pages, so neither tab's views are torn down while the other is
        // selected and showPersonInfo can write into both.
        viewpager.setOffscreenPageLimit(2);
        onNextListener = new SubscriberOnNextListener<PersonInfo>() {
            @Override
            public void onNext(PersonInfo data) {
                // After onDestroyView, ButterKnife.reset has nulled the view fields; a response
                // arriving then is dropped here instead of touching cleared views.
                if (pullRefreshScrollview == null) {
                    return;
                }
                pullRefreshScrollview.setRefreshing(false);
                headerProgress.setVisibility(View.GONE);
                showPersonInfo(data);
            }

            @Override
            public void onError(String message) {
                if (pullRefreshScrollview != null) {
                    pullRefreshScrollview.setRefreshing(false);
                    headerProgress.setVisibility(View.GONE);
                }
                // showError still runs when the views are gone, so a failed request is reported
                // even after the layout is torn down.
                showError(message);
            }
        };
        //下拉刷新
        View headerView = LayoutInflater.from(pullRefreshScrollview.getContext()).inflate(R.layout.layout_head, null);
        headerProgress = (ProgressBar) headerView.findViewById(R.id.pb_view);
        headerText = (TextView) headerView.findViewById(R.id.text_view);
        headerText.setText("下拉刷新");
        headerImage = (ImageView) headerView.findViewById(R.id.image_view);
        headerImage.setVisibility(View.VISIBLE);
        headerImage.setImageResource(R.drawable.down_arrow);
        headerProgress.setVisibility(View.GONE);
        // The header was inflated with no parent; this call is what places it in the refresh
        // layout.
        pullRefreshScrollview.setHeaderView(headerView);
        pullRefreshScrollview.setTargetScrollWithLayout(true);
        pullRefreshScrollview.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {

            @Override
            public void onRefresh() {
                // Puts the header into its busy state; onNext and onError later stop the refresh
                // and hide the progress bar again.
                headerText.setText("正在刷新");
                headerImage.setVisibility(View.GONE);
                headerProgress.setVisibility(View.VISIBLE);
                //访问网络
                loadPersonInfo(false);
            }

            @Override
            public void onPullDistance(int distance) {
            }

            @Override
            public void onPullStateChanged(boolean canRefresh) {
                // The arrow points down while pulling and turns 180 degrees once the pull is far
                // enough to refresh, and the label ("下拉刷新" or "松开刷新") switches with it.
                headerText.setText(canRefresh ? "松开刷新" : "下拉刷新");
                headerImage.setVisibility(View.VISIBLE);
                headerImage.setRotation(canRefresh ? 180 : 0);
            }
        });
        // Keeps a 750:160 width-to-height ratio at full screen width; multiplying before dividing
        // keeps precision, e.g. a 1080px wide screen gives 1080*160/750 = 230 after integer
        // division.
        int image_height = MyApplication.getInstance().getScreenWidth() * 160 / 750;
        ViewGroup.LayoutParams ivParams = ivTuiJianChuangFen.getLayoutParams();
        ivParams.width = MyApplication.getInstance().getScreenWidth();
        ivParams.height = image_height;
        ivTuiJianChuangFen.setLayoutParams(ivParams);

        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The wider 40dp padding goes on the side that has a neighbouring page, so on the
                // first page the next page peeks in on the right and on the last page the previous
                // one peeks in on the left; any other page gets even 10dp padding.
                if (position == 0) {
                    viewpager.setPadding(Util.dpToPx(activity, 10), Util.dpToPx(activity, 10), Util.dpToPx(activity, 40), Util.dpToPx(activity, 10));
                } else if (position == fragments.size() - 1) {
                    viewpager.setPadding(Util.dpToPx(activity, 40), Util.dpToPx(activity, 10), Util.dpToPx(activity, 10), Util.dpToPx(activity, 10));
                } else {
                    viewpager.setPadding(Util.dpToPx(activity, 10), Util.dpToPx(activity, 10), Util.dpToPx(activity, 10), Util.dpToPx(activity, 10));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void showPersonInfo(PersonInfo data) {
        // The avatar path from the response is appended to the base URL, and touxiang_icon is
        // passed for both drawable arguments.
        MyApplication.getInstance().loadImage(URLs.getBaseUrl() + data.getAvatar(), ivPersonInfo, R.drawable.touxiang_icon, R.drawable.touxiang_icon);
        mineUserName.setText(data.getMarker().getRealname());
        mineUserPhone.setText(data.getMarker().getAccount());
        // An empty level name hides the label instead of showing a blank one.
        if (StringUtils.isEmpty(data.getMarker().getLevelname())) {
            mineUserType.setVisibility(View.GONE);
        } else {
            mineUserType.setVisibility(View.VISIBLE);
            mineUserType.setText(data.getMarker().getLevelname());
        }
        // Both tabs are refreshed on every response, so they always show the latest fetch.
        tabView1Fragment.showMonth(data.getMonth());
        tabView2Fragment.showLoan(data.getLoan());
        levelId = data.getLevelid();
        // contains is a substring test, so any level id that includes the character 3, 4 or 5
        // anywhere, such as "35", shows the manager link together with its divider view1.
        if (levelId.contains("3") || levelId.contains("4") || levelId.contains("5")) {
            mineMyManager.setVisibility(View.VISIBLE);
            view1.setVisibility(View.VISIBLE);
        } else {
            mineMyManager.setVisibility(View.GONE);
            view1.setVisibility(View.GONE);
        }
        // The adviser link and its divider view2 appear only when isadv is exactly "1".
        if (data.getIsadv().equals("1")) {
            mineMyGuwen.setVisibility(View.VISIBLE);
            view2.setVisibility(View.VISIBLE);
        } else {
            mineMyGuwen.setVisibility(View.GONE);
            view2.setVisibility(View.GONE);
        }
    }


    /**
     * 请求个人信息
     */
    private void loadPersonInfo(boolean isShow) {
        // The common parameters from MyApplication form the whole request body; the anonymous
        // TypeToken subclass keeps the generic type HttpResult<PersonInfo> at runtime so
        // ProgressSubscriber can parse into it, isShow is passed through unchanged, and results
        // arrive in onNextListener.
        JsonBuilder jsonBuilder = MyApplication.getInstance().getCommonParams();
        HttpMethods.getInstance().postJson(new ProgressSubscriber(onNextListener, getActivity(), isShow, new TypeToken<HttpResult<PersonInfo>>() {
        }.getType()), "v3/money/earn", jsonBuilder);
    }


    @OnClick({R.id.mine_user_info_layout, R.id.img_btn_message, R.id.iv_TuiJianChuangFen, R.id.mine_my_manager, R.id.mine_my_guwen, R.id.mine_my_tuijian})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Every injected listener forwards here, so the view id picks the screen; the manager,
        // adviser and recommender links all open MineManagerNewActivity and differ only in the
        // "type" extra, "3", "2" and "1".
        switch (view.getId()) {
            case R.id.mine_user_info_layout:
                //点击进入个人信息
                startActivity(new Intent(getActivity(), PersonInfoActivity.class));
                break;
            case R.id.img_btn_message:
                //消息
                startActivity(new Intent(activity, HomeMessageActivity.class));
                break;
            case R.id.iv_TuiJianChuangFen:
                //推荐创份
                startActivity(new Intent(getActivity(), MineAddRecommendActivity.class));
                break;
            case R.id.mine_my_manager:
                //我的经理
                startActivity(new Intent(getActivity(), MineManagerNewActivity.class).putExtra("type", "3"));
                break;
            case R.id.mine_my_guwen:
                //我的顾问
                startActivity(new Intent(getActivity(), MineManagerNewActivity.class).putExtra("type", "2"));
                break;
            case R.id.mine_my_tuijian:
                //我的推荐人
                startActivity(new Intent(getActivity(), MineManagerNewActivity.class).putExtra("type", "1"));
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
        super.onResume();
        // Refetches on every resume, so returning from any screen opened in onClick shows current
        // data.
        loadPersonInfo(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the injected view fields through MineFragment$$ViewInjector.reset; the null check
        // in onNext covers responses that arrive after this.
        ButterKnife.reset(this);
    }
}
