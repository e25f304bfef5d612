/*
 * GridView that measures its full content height: the height spec becomes AT_MOST with a huge
 * size, so it can sit inside a scrolling parent without scrolling itself.
 */
package com.eltelin.erp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 不滚动的GridView，高度随内容
 */
public class CustomGridView extends GridView {
    public CustomGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The shift by 2 keeps the size clear of the two top bits, which hold the MeasureSpec
        // mode.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
