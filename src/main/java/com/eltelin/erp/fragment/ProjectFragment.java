/*
 * Hosts the four project lists as pages of a view pager driven by a tab indicator, and each tab
 * shows a title, a background image and a count badge. initView builds the count listener and the
 * tabs. onResume restores the tab stored in the static MainActivity.tabType and fetches the
 * counts, whose listener writes into the badge views collected while the tabs were drawn. Page
 * changes and setCurrentTab write tabType back, so the selection is kept between visits. Activity
 * results for requests started through startFragmentActivity are forwarded to the fragment that
 * started them.
 */
package com.eltelin.erp.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.eltelin.erp.MyApplication;
import com.eltelin.erp.R;
import com.eltelin.erp.activity.AddInitiationProjectsHomeActivity;
import com.eltelin.erp.activity.MainActivity;
import com.eltelin.erp.activity.SearchActivity;
import com.eltelin.erp.entity.HttpResult;
import com.eltelin.erp.entity.ProjectTypeNum;
import com.eltelin.erp.http.HttpMethods;
import com.eltelin.erp.http.subscribers.ProgressSubscriber;
import com.eltelin.erp.http.subscribers.SubscriberOnNextListener;
import com.eltelin.erp.util.JsonBuilder;
import com.shizhefei.view.indicator.Indicator;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.slidebar.ScrollBar;
import com.telrodex.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class ProjectFragment extends BaseFragment implements IndicatorViewPager.OnIndicatorPageChangeListener {
    Indicator indicator;
    @InjectView(R.id.car_viewPager)
    ViewPager viewPager;
    @InjectView(R.id.img_btn_message)
    ImageView imgBtnMessage;
    // Header标题
    public static String[] titles;
    // 背景
    public static int[] tabBackgrounds;
    private IndicatorViewPager indicatorViewPager;
    /**
     * Fragment that last launched an activity through startFragmentActivity; onActivityResult
     * forwards results to it.
     */
    private Fragment activeFragment;
    MainActivity activity;
    @InjectView(R.id.iv_search)
    TextView ivSearch;
    /**
     * The four page fragments in tab order. The list is cleared before refilling, so rebuilding
     * the view does not add duplicates.
     */
    List<Fragment> fragments = new ArrayList<>();
    /**
     * Count badge of each tab, filled by getViewForTab at the tab's position and read by
     * countListener, with the slot order matching the pages.
     */
    TextView[] tabNumViews;
    /**
     * 监听事件
     */
    SubscriberOnNextListener countListener;

    /**
     * Tab index read from MainActivity.tabType on resume and used when the indicator is first
     * built, while currentIndex follows the tab shown after that.
     */
    int savedIndex = 0;
    int currentIndex = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = (MainActivity) getActivity();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Relies on initView having created indicatorViewPager before the first resume.
        savedIndex = MainActivity.tabType;
        indicatorViewPager.setCurrentItem(savedIndex, true);
        // Counts are fetched again on every resume without a progress indicator, so the badges
        // update each time the screen comes back.
        loadCounts(false);

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setContentView(this, R.layout.layout_project);

        indicator = (Indicator) findView(R.id.car_indicator);

        // Four slots, one per tab. The titles array must not be longer, or getViewForTab would
        // write past the end.
        tabNumViews = new TextView[4];

        /**
         * 统计数据
         */
        countListener = new SubscriberOnNextListener<ProjectTypeNum>() {

            @Override
            public void onNext(ProjectTypeNum projectTypeNum) {


                // A zero count hides the badge and any other value shows it as text. The same rule
                // holds for all four tabs, in the order draft, project, end count, check.
                if (projectTypeNum.getDraft() == 0) {
                    tabNumViews[0].setVisibility(View.GONE);
                } else {
                    tabNumViews[0].setVisibility(View.VISIBLE);
                    tabNumViews[0].setText(String.valueOf(projectTypeNum.getDraft()));
                }

                if (projectTypeNum.getProject() == 0) {
                    tabNumViews[1].setVisibility(View.GONE);
                } else {
                    tabNumViews[1].setVisibility(View.VISIBLE);
                    tabNumViews[1].setText(String.valueOf(projectTypeNum.getProject()));
                }

                if (projectTypeNum.getEndCount() == 0) {
                    tabNumViews[2].setVisibility(View.GONE);
                } else {
                    tabNumViews[2].setVisibility(View.VISIBLE);

                    tabNumViews[2].setText(String.valueOf(projectTypeNum.getEndCount()));
                }

                if (projectTypeNum.getCheck() == 0) {
                    tabNumViews[3].setVisibility(View.GONE);
                } else {
                    tabNumViews[3].setVisibility(View.VISIBLE);
                    tabNumViews[3].setText(String.valueOf(projectTypeNum.getCheck()));
                }


            }

            // Failures are ignored and leave the badges as they were.
            @Override
            public void onError(String message) {

            }
        };
        initIndicator();
    }

    /**
     * 加载内容
     *
     * @param showProgress
     */
    private void loadCounts(boolean showProgress) {
        JsonBuilder jsonBuilder = MyApplication.getInstance().createJsonBuilder();

        // The request body holds only what createJsonBuilder puts in, and the response is parsed
        // as an HttpResult wrapping a ProjectTypeNum for countListener.
        HttpMethods.getInstance().postJson(new ProgressSubscriber(countListener, getActivity(), showProgress, new TypeToken<HttpResult<ProjectTypeNum>>() {
        }.getType()), "v3/loaninfov2/gcount", jsonBuilder);


    }

    /**
     * 初始化标签
     */

    void initIndicator() {
        currentIndex = savedIndex;
        // Removes fragments from an earlier initIndicator call before the four pages are added
        // again.
        fragments.clear();
        fragments.add(new ProjectSubmittedFrament());
        fragments.add(new ProjectWindControlFrament());
        fragments.add(new ProjectEndFrament());
        fragments.add(new ProjectCheckFrament());
        // Titles come from a resource array and set the tab count through MyAdapter.getCount, so
        // they must line up with fragments and tabBackgrounds, which have four entries each.
        titles = getResources().getStringArray(R.array.project_list);
        tabBackgrounds = new int[]{
                R.drawable.bg_project_one,
                R.drawable.bg_project_two,
                R.drawable.bg_project_three,
                R.drawable.bg_project_forth
        };

        // 设置滚动条高度
        ColorBar scrollBar = new ColorBar(activity, Color.WHITE, 8, ScrollBar.Gravity.BOTTOM);
        // 设置滚动条宽度
        int indicatorWidth = (ScreenUtils.getScreenWidth((Context) activity)) / 18;
        // The bar is one eighteenth of the screen width, for example 60 px on a 1080 px screen,
        // and 8 high as set above.
        scrollBar.setWidth(indicatorWidth);
        indicator.setScrollBar(scrollBar);
        indicatorViewPager = new IndicatorViewPager(indicator, viewPager);

        // A limit of 3 with four pages keeps all four page fragments attached instead of
        // destroying the ones off screen.
        indicatorViewPager.setPageOffscreenLimit(3);
        // The child fragment manager ties the page fragments to this fragment rather than to the
        // activity.
        indicatorViewPager.setAdapter(new MyAdapter(getChildFragmentManager(), titles));

        indicatorViewPager.setOnIndicatorPageChangeListener(this);
        indicatorViewPager.setCurrentItem(savedIndex, true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }


    /**
     * Both bound views share this handler, and the id decides whether the search screen or the
     * project-initiation screen opens.
     */
    @OnClick({R.id.iv_search, R.id.img_btn_message})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                Intent intent = new Intent(activity, SearchActivity.class);
                startActivity(intent);
                break;
            case R.id.img_btn_message://消息按钮
                startActivity(new Intent(activity, AddInitiationProjectsHomeActivity.class));
                break;
        }
    }


    @Override
    public void onIndicatorPageChange(int preItem, int currentItem) {
        // Writing the static tabType lets onResume and other code restore this tab later.
        MainActivity.tabType = currentItem;
        currentIndex = currentItem;

    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The upper 16 bits of the request code carry a fragment index when the request went
        // through a nested fragment. For example, 0x10005 gives index 1 and passes code 5 to
        // activeFragment. A zero index means the request was not sent that way, and the result is
        // ignored here.
        int index = requestCode >> 16;
        if (index != 0) {
            index--;
            if (activeFragment != null) {
                activeFragment.onActivityResult(requestCode & 0xffff, resultCode, data);
            }
            return;
        }
    }


    private class MyAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {

        private String[] titles;

        public MyAdapter(FragmentManager fragmentManager, String[] titles) {
            super(fragmentManager);
            this.titles = titles;
        }

        @Override
        public int getCount() {
            // The tab and page count comes from the titles passed in, not from fragments.
            return titles.length;
        }

        /**
         * 标签
         *
         * @param position
         * @param convertView
         * @param container
         * @return
         */

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            // Reuses a given tab view and inflates project_item only when none is supplied.
            if (convertView == null) {
                convertView = LayoutInflater.from(activity.getApplicationContext()).inflate(R.layout.project_item, container, false);
            }


            TextView text = (TextView) convertView.findViewById(R.id.tv_project_item);
            TextView num = (TextView) convertView.findViewById(R.id.project_num);
            // Records this tab's badge so countListener can update it, and a reused tab view
            // replaces the entry stored at this position.
            tabNumViews[position] = num;
            ImageView imageView = (ImageView) convertView.findViewById(R.id.image_project_item);

            text.setText(titles[position]);
            imageView.setImageResource(tabBackgrounds[position]);
            return convertView;
        }


        public Fragment getFragmentForPage(int position) {
            return fragments.get(position);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager treat every page as changed when the data set changes,
            // so it rebuilds all of them then.
            return PagerAdapter.POSITION_NONE;
        }
    }


    /**
     * Records the launching fragment before starting, so that when the result comes back with the
     * fragment index in the request code's upper bits, onActivityResult can hand it on.
     */
    private void startFragmentActivity(Fragment pFragment, Intent pintent, int requestCode) {
        activeFragment = pFragment;
        activity.startActivityFromFragment(pFragment, pintent, requestCode);
    }

    /**
     * Switches the tab from outside and stores it in tabType, so the next onResume keeps the same
     * tab.
     */
    public void setCurrentTab(int choosePageIndex) {
        MainActivity.tabType = choosePageIndex;
        indicatorViewPager.setCurrentItem(choosePageIndex, true);
    }

}
