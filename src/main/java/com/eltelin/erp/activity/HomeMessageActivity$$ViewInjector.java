/*
 * Binds the title text view and the pull-to-refresh list of a HomeMessageActivity from a source
 * view into its fields, and reset clears both fields again.
 */
package com.eltelin.erp.activity;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.eltelin.erp.R;

public class HomeMessageActivity$$ViewInjector {
  /**
   * ButterKnife's findRequiredView throws with the quoted field name if the id is missing, so the
   * layout must contain both ids.
   */
  public static void inject(ButterKnife.Finder finder, final com.eltelin.erp.activity.HomeMessageActivity target, Object source) {
    target.tvTitle = (TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.mPullRefreshListView = (PullToRefreshListView) finder.findRequiredView(source, R.id.list_pulltorefreshlistview, "field 'mPullRefreshListView'");
  }

  public static void reset(com.eltelin.erp.activity.HomeMessageActivity target) {
    target.tvTitle = null;
    target.mPullRefreshListView = null;
  }
}
