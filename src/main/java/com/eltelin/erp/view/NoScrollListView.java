/*
 * Same measuring as CustomListView under another class name.
 */
package com.eltelin.erp.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 不滚动的ListView
 */
public class NoScrollListView extends CustomListView {
    public NoScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
