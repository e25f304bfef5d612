package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

/** Stand-in (see PullToRefreshBase): a pull-to-refresh ScrollView; the layout's child goes into the ScrollView. */
public class PullToRefreshScrollView extends PullToRefreshBase<ScrollView> {
    public PullToRefreshScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ScrollView createRefreshableView(Context context, AttributeSet attrs) {
        // The library builds the scroll view from attrs and gives it the id R.id.scrollview; this
        // stub does neither.
        return new ScrollView(context);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (getRefreshableView() == null || getChildCount() < 2) {
            super.addView(child, index, params);
        } else {
            getRefreshableView().addView(child, params);
        }
    }
}
