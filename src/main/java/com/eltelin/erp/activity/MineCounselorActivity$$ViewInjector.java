/*
 * Binds the views of MineCounselorActivity's layout to its fields and unbinds them. inject looks
 * up each required view by id through the ButterKnife Finder on the given source and casts it to
 * the field's type. reset sets the same five fields to null, so the activity no longer holds those
 * views.
 */
package com.eltelin.erp.activity;

import butterknife.ButterKnife;

import com.eltelin.erp.R;

public class MineCounselorActivity$$ViewInjector {
  /**
   * The quoted field name is only used in the failure message when an id is not found in source.
   */
  public static void inject(ButterKnife.Finder finder, final com.eltelin.erp.activity.MineCounselorActivity target, Object source) {
    target.backImg = (android.widget.ImageView) finder.findRequiredView(source, R.id.back_img, "field 'backImg'");
    target.rightImg = (android.widget.ImageView) finder.findRequiredView(source, R.id.right_img, "field 'rightImg'");
    target.tvTitle = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.rankCb = (android.widget.CheckBox) finder.findRequiredView(source, R.id.rank_cb, "field 'rankCb'");
    target.mPullRefreshListView = (com.handmark.pulltorefresh.library.PullToRefreshListView) finder.findRequiredView(source, R.id.list_pulltorefreshlistview, "field 'mPullRefreshListView'");
  }

  public static void reset(com.eltelin.erp.activity.MineCounselorActivity target) {
    target.backImg = null;
    target.rightImg = null;
    target.tvTitle = null;
    target.rankCb = null;
    target.mPullRefreshListView = null;
  }
}
