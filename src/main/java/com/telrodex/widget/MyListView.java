/*
 * A CustomListView that adds only the layout constructor; all behaviour comes from CustomListView.
 */
package com.telrodex.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.eltelin.erp.view.CustomListView;

/**
 * 不滚动的ListView
 */
public class MyListView extends CustomListView {
    public MyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
