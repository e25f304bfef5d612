package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

/** Stand-in (see PullToRefreshBase): a pull-to-refresh ListView; like the library, its list has a header (item positions start at 1). */
public class PullToRefreshListView extends PullToRefreshBase<ListView> {
    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        // The library builds the list from attrs and gives it the id android.R.id.list; this stub
        // does neither.
        ListView list = new ListView(context);
        list.addHeaderView(new FrameLayout(context), null, false);
        return list;
    }

    public void setAdapter(ListAdapter adapter) {
        getRefreshableView().setAdapter(adapter);
    }

    public void setEmptyView(View emptyView) {
        getRefreshableView().setEmptyView(emptyView);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        getRefreshableView().setOnItemClickListener(listener);
    }
}
