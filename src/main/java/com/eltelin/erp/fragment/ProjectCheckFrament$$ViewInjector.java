/*
 * Binds the fragment's mPullRefreshListView field to the view with id list_pulltorefreshlistview
 * found in the source, and reset sets that field back to null.
 */
package com.eltelin.erp.fragment;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.eltelin.erp.R;

public class ProjectCheckFrament$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, ProjectCheckFrament target, Object source) {
        target.mPullRefreshListView = (PullToRefreshListView) finder.findRequiredView(source, R.id.list_pulltorefreshlistview, "field 'mPullRefreshListView'");
    }

    public static void reset(ProjectCheckFrament target) {
        target.mPullRefreshListView = null;
    }
}
