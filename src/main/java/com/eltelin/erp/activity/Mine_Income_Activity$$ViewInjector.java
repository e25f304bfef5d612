/*
 * Binds the income screen's title text view and pull-to-refresh list from the given source by
 * resource id, and nulls both fields on reset; each lookup is required, so the layout must contain
 * both ids.
 */
package com.eltelin.erp.activity;

import butterknife.ButterKnife;

import com.eltelin.erp.R;

public class Mine_Income_Activity$$ViewInjector
{
    public static void inject(ButterKnife.Finder finder, final com.eltelin.erp.activity.Mine_Income_Activity target, Object source)
    {
        target.tvTitle = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_title , "field 'tvTitle'");
        target.mPullRefreshListView = (com.handmark.pulltorefresh.library.PullToRefreshListView) finder.findRequiredView(source, R.id.list_pulltorefreshlistview , "field 'mPullRefreshListView'");
    }

    public static void reset(com.eltelin.erp.activity.Mine_Income_Activity target)
    {
        target.tvTitle = null;
        target.mPullRefreshListView = null;
    }
}
