/*
 * Shows a project's material in tabbed pages backed by three fragments: a base-data page chosen by
 * the project's type, an information page and a file page. onCreate reads the bean and stage from
 * the Intent, and setupViewPager hands both to all four fragment instances and fills the page
 * list. It then joins the tab indicator to the pager through MyAdapter. The page-change callback
 * keeps currentPage and startActivityFromFragment keeps the requesting fragment, so
 * onActivityResult can route results back to that fragment or act on the current page.
 */
package com.eltelin.erp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.InjectView;

import com.eltelin.erp.R;
import com.eltelin.erp.entity.ProjectBean;
import com.eltelin.erp.fragment.IndividualProjectLoanBaseDataInfoFrament;
import com.eltelin.erp.fragment.ProjectLoanBaseDataInfoFrament;
import com.eltelin.erp.fragment.ProjectLoanFileFrament;
import com.eltelin.erp.fragment.ProjectLoanInformationFrament;
import com.eltelin.erp.view.NoScrollViewPager;
import com.shizhefei.view.indicator.Indicator;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.slidebar.ScrollBar;
import com.telrodex.common.AppManager;
import com.telrodex.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 项目资料
 */
public class ProjectLoanDetailActivity extends BaseActivity implements IndicatorViewPager.OnIndicatorPageChangeListener {


    @InjectView(R.id.tv_title)
    TextView tvTextView;
    @InjectView(R.id.car_viewPager)
    NoScrollViewPager viewPager;

    Indicator tabIndicator;
    ProjectBean projectBean;
    int projectType;

    // 顶部导航
    public static String[] tabTitles;


    private IndicatorViewPager indicatorViewPager;

    /**
     * Filled once in setupViewPager. MyAdapter returns fragments by page position, so index 0 is
     * base data, 1 is information and 2 is files.
     */
    List<Fragment> fragments = new ArrayList<>();
    ProjectLoanBaseDataInfoFrament baseDataFragment = new ProjectLoanBaseDataInfoFrament();
    IndividualProjectLoanBaseDataInfoFrament individualDataFragment = new IndividualProjectLoanBaseDataInfoFrament();
    ProjectLoanInformationFrament informationFragment = new ProjectLoanInformationFrament();
    ProjectLoanFileFrament fileFragment = new ProjectLoanFileFrament();
    /**
     * Last selected page index, which onActivityResult reads for request code 1229.
     */
    int currentPage = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_project_loan_detail);
        tvTextView.setText("项目资料");

        projectBean = (ProjectBean) getIntent().getSerializableExtra("projectBean");
        projectType = getIntent().getIntExtra("projecttype", 0);
        tabIndicator = (Indicator) findViewById(R.id.car_indicator);
        setupViewPager();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Both base-data fragments receive the project even though only one is added to the pages.
     * getType is called on projectBean, so the "projectBean" extra must be present.
     */
    void setupViewPager() {
        baseDataFragment.setProjectInfo(projectBean, projectType);
        individualDataFragment.setProjectInfo(projectBean, projectType);
        informationFragment.setProject(projectBean, projectType);
        fileFragment.setProjectAndType(projectBean, projectType);
        // Any type other than 1 gets the individual fragment, so only page 0 varies while pages 1
        // and 2 stay the same.
        if (projectBean.getType() == 1) {//type类型(1 公司 2个人)
            fragments.add(baseDataFragment);
        } else {
            fragments.add(individualDataFragment);
        }
        fragments.add(informationFragment);
        fragments.add(fileFragment);


        //viewpager
        tabTitles = getResources().getStringArray(R.array.project_detail);
        ColorBar scrollBar = new ColorBar(this, 0xff4286f5, 6, ScrollBar.Gravity.BOTTOM);
        // The indicator bar is one eighteenth of the screen width.
        scrollBar.setWidth(ScreenUtils.getScreenWidth((Context) this) / 18);
        tabIndicator.setScrollBar(scrollBar);
        indicatorViewPager = new IndicatorViewPager(tabIndicator, viewPager);
        // 设置缓存页面数
        indicatorViewPager.setPageOffscreenLimit(2);
        // The page count comes from the title array, so each title needs a fragment at the same
        // index in fragments.
        MyAdapter adapter = new MyAdapter(getSupportFragmentManager(), tabTitles);
        indicatorViewPager.setAdapter(adapter);
        indicatorViewPager.setOnIndicatorPageChangeListener(this);
    }

    /**
     * Stores the second argument as the current page.
     */
    @Override
    public void onIndicatorPageChange(int i, int i1) {
        this.currentPage = i1;
    }

    /**
     * Builds each tab from a small inflated layout showing its title, and serves pages from the
     * activity's fragments list.
     */
    private class MyAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
        private String[] titles;

        public MyAdapter(FragmentManager fragmentManager, String[] titles) {
            super(fragmentManager);
            this.titles = titles;
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            // An existing tab view is reused and only its text is reset.
            if (convertView == null) {
                convertView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.item_project_loan_detail_title, container, false);
            }
            TextView textView = (TextView) convertView.findViewById(R.id.tv_project_item);
            textView.setText(titles[position]);
            return convertView;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            return fragments.get(position);
        }

        /**
         * POSITION_NONE marks every page as changed, so the pager asks for its fragments again
         * when the adapter is notified.
         */
        @Override
        public int getItemPosition(Object object) {
            return FragmentPagerAdapter.POSITION_NONE;
        }
    }

    /**
     * The fragment that most recently started an activity; onActivityResult passes
     * fragment-originated results to it.
     */
    private Fragment currentFragment;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The support library adds (fragment index + 1) to the upper 16 bits of a fragment's
        // request code. For example, request 5 from fragment 0 arrives as 65541: 65541 >> 16 is 1,
        // so the lower 16 bits, 5, go to currentFragment. Super is not called, so this is where
        // that result reaches the fragment.
        int requestIndex = requestCode >> 16;//右移16位，把高位移低位
        if (requestIndex != 0) {//请求码高位不为0，说明是fragment发起的请求，交给该fragment处理
            requestIndex--;
            if (currentFragment != null) {
                currentFragment.onActivityResult(requestCode & 0xffff, resultCode, data);
            }
            return;
        }

        // For request code 1229, result 1 closes every activity through AppManager. Result 0
        // reopens the picker for the current page: the photo source dialog on page 1 or the file
        // chooser on page 2. Other pages do nothing.
        if (requestCode == 1229 && resultCode == 1) {
            AppManager.getAppManager().finishAllActivity();
        } else if (requestCode == 1229 && resultCode == 0) {
            if (currentPage == 1) {
                informationFragment.showPhotoSourceDialog();
            } else if (currentPage == 2) {
                fileFragment.openFileChooser();
            }
        }
    }

    @Override
    public void startActivityFromFragment(Fragment fragment, Intent intent, int requestCode) {
        // Remembering the fragment before delegating lets onActivityResult route the reply back to
        // it.
        this.currentFragment = fragment;
        super.startActivityFromFragment(fragment, intent, requestCode);
    }
}
