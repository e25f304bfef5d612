package com.shizhefei.view.indicator;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for shizhefei's ViewPagerIndicator (not served by any registry): joins an Indicator's tabs and a ViewPager of fragments. */
public class IndicatorViewPager {
    private final Indicator indicator;
    private final ViewPager viewPager;
    private OnIndicatorPageChangeListener listener;
    private int current;

    public IndicatorViewPager(Indicator indicator, ViewPager viewPager) {
        this.indicator = indicator;
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                int previous = current;
                current = position;
                IndicatorViewPager.this.indicator.setCurrentItem(position);
                if (listener != null) {
                    listener.onIndicatorPageChange(previous, position);
                }
            }
        });
    }

    public void setPageOffscreenLimit(int limit) {
        viewPager.setOffscreenPageLimit(limit);
    }

    public void setAdapter(IndicatorFragmentPagerAdapter adapter) {
        viewPager.setAdapter(adapter.pagerAdapter);
        List<View> tabs = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            tabs.add(adapter.getViewForTab(i, null, (ViewGroup) indicator));
        }
        indicator.setTabs(tabs, new Indicator.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int position) {
                viewPager.setCurrentItem(position, true);
            }
        });
    }

    public void setOnIndicatorPageChangeListener(OnIndicatorPageChangeListener listener) {
        this.listener = listener;
    }

    public void setCurrentItem(int item, boolean anim) {
        viewPager.setCurrentItem(item, anim);
        indicator.setCurrentItem(item);
    }

    public interface OnIndicatorPageChangeListener {
        void onIndicatorPageChange(int preItem, int currentItem);
    }

    public abstract static class IndicatorFragmentPagerAdapter {
        final FragmentPagerAdapter pagerAdapter;

        public IndicatorFragmentPagerAdapter(FragmentManager fragmentManager) {
            pagerAdapter = new FragmentPagerAdapter(fragmentManager) {
                @Override
                public Fragment getItem(int position) {
                    return getFragmentForPage(position);
                }

                @Override
                public int getCount() {
                    return IndicatorFragmentPagerAdapter.this.getCount();
                }

                @Override
                public int getItemPosition(Object object) {
                    return IndicatorFragmentPagerAdapter.this.getItemPosition(object);
                }
            };
        }

        public abstract int getCount();

        public abstract View getViewForTab(int position, View convertView, ViewGroup container);

        public abstract Fragment getFragmentForPage(int position);

        public int getItemPosition(Object object) {
            return FragmentPagerAdapter.POSITION_UNCHANGED;
        }
    }
}
