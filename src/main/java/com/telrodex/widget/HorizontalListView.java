/*
 * A LinearLayout fixed to horizontal orientation, with no scrolling or adapter of its own.
 */
package com.telrodex.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 横向排列的缩略图条
 */
public class HorizontalListView extends LinearLayout {
    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Set after super(), so it overrides any orientation given in the layout.
        setOrientation(HORIZONTAL);
    }
}
