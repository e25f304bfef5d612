/*
 * Flow layout: measuring and layout walk the visible children in the same order with the same
 * wrapping rule, so the lines measured are the lines placed. A child starts a new line when it
 * would pass the content's right edge, unless it is first on its line, and each line is as tall as
 * its tallest child. No spacing is added between children, and measureChild leaves margins out.
 */
package com.eltelin.erp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 流式布局：子控件从左到右排列，放不下时换行
 */
public class MyViewGroup extends ViewGroup {
    public MyViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With an UNSPECIFIED width this can be 0 or less, and each child after the first then
        // wraps onto its own line.
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int lineHeight = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            // x > 0 keeps a child wider than the line on its own line instead of leaving an empty
            // one; with maxWidth 300 and widths 120, 120, 120, the third sees 240+120 > 300 and
            // wraps.
            if (x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                height += lineHeight;
                x = 0;
                lineHeight = 0;
            }
            x += child.getMeasuredWidth();
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        // Height is the finished lines plus the last open line plus vertical padding, fitted to
        // the spec by resolveSize; width always takes the spec's size.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),
                resolveSize(height + lineHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // This is an absolute right edge because x starts at the left padding, equal to the
        // content-width test in onMeasure.
        int maxWidth = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            if (x > getPaddingLeft() && x + child.getMeasuredWidth() > maxWidth) {
                y += lineHeight;
                x = getPaddingLeft();
                lineHeight = 0;
            }
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            x += child.getMeasuredWidth();
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
    }
}
