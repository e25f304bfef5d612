/*
 * A ViewPager whose touch interception catches IllegalArgumentException from the base class and
 * then declines the event.
 */
package com.telrodex.util;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 与PhotoView一起使用的ViewPager：缩放手势时ViewPager会抛出IllegalArgumentException，这里忽略
 */
public class HackyViewPager extends ViewPager {
    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // Declining leaves the event to the page's child, so the pager does not start a page
            // swipe on it.
            return false;
        }
    }
}
