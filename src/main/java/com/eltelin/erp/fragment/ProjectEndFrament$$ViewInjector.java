/*
 * Binds the pull-to-refresh list in the fragment's layout to its mPullRefreshListView field,
 * failing if the view is missing, while reset sets that field back to null.
 */
package com.eltelin.erp.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.eltelin.erp.R;

public class ProjectEndFrament$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ProjectEndFrament target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_pulltorefreshlistview, "field 'mPullRefreshListView'");
    target.mPullRefreshListView = (PullToRefreshListView)view;
  }

  public static void reset(ProjectEndFrament target) {
    target.mPullRefreshListView = null;
  }
}
