/*
 * ButterKnife injector for ProjectSubmittedFrament. inject finds the pull-to-refresh list by id in
 * the source and stores it in the fragment's field, and reset sets that field back to null.
 */
package com.eltelin.erp.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.eltelin.erp.R;

public class ProjectSubmittedFrament$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.eltelin.erp.fragment.ProjectSubmittedFrament target, Object source) {
    View view;
    // The lookup is required, so a missing id fails with the quoted field description instead of
    // leaving the field null.
    view = finder.findRequiredView(source, R.id.list_pulltorefreshlistview, "field 'mPullRefreshListView'");
    target.mPullRefreshListView = (com.handmark.pulltorefresh.library.PullToRefreshListView) view;
  }

  public static void reset(com.eltelin.erp.fragment.ProjectSubmittedFrament target) {
    target.mPullRefreshListView = null;
  }
}
