package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.handmark.pulltorefresh.library.extras.viewpager.NotifyingScrollView;

/** Stand-in (see PullToRefreshBase): a pull-to-refresh NotifyingScrollView; the layout's child goes inside. */
public class PullToRefreshNotifyScrollView extends PullToRefreshBase<NotifyingScrollView> {
    public PullToRefreshNotifyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected NotifyingScrollView createRefreshableView(Context context, AttributeSet attrs) {
        return new NotifyingScrollView(context, null);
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
