package com.shizhefei.view.indicator;

import android.view.View;

import com.shizhefei.view.indicator.slidebar.ScrollBar;

import java.util.List;

/** Stand-in for shizhefei's ViewPagerIndicator (not served by any registry): a row of tabs for a ViewPager, see IndicatorViewPager. */
public interface Indicator {
    void setScrollBar(ScrollBar scrollBar);

    void setTabs(List<View> tabs, OnItemSelectedListener listener);

    void setCurrentItem(int position);

    interface OnItemSelectedListener {
        void onItemSelected(int position);
    }
}
