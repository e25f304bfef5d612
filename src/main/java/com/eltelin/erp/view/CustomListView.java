/*
 * Measures every row so the reported height equals the content height, using AT_MOST with the
 * largest size a MeasureSpec can carry.
 */
package com.eltelin.erp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 不滚动的ListView，高度随内容，用于嵌套在滚动布局中
 */
public class CustomListView extends ListView {
    public CustomListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The shift by 2 keeps the size out of the two mode bits of the MeasureSpec.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
