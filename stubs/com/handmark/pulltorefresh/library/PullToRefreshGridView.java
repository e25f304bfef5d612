package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.GridView;

/** Stand-in (see PullToRefreshBase): a pull-to-refresh GridView. */
public class PullToRefreshGridView extends PullToRefreshBase<GridView> {
    public PullToRefreshGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected GridView createRefreshableView(Context context, AttributeSet attrs) {
        GridView grid = new GridView(context, attrs);
        // The library gives its grid the id R.id.gridview; this stub leaves the grid without an
        // id.
        grid.setId(View.NO_ID);
        return grid;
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
