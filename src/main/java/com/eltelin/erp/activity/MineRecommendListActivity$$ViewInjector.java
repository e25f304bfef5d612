/*
 * Copies five views from the activity's inflated layout into the matching
 * `MineRecommendListActivity` fields, and clears them again. `inject` must run before any of those
 * fields is read; `reset` sets each back to null.
 */
package com.eltelin.erp.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.eltelin.erp.R;

public class MineRecommendListActivity$$ViewInjector {
  /**
   * Each id is looked up with `findRequiredView`, so if the layout lacks one of the five ids,
   * injection fails at that id instead of leaving the field null. The quoted field name is the
   * label used in that failure.
   */
  public static void inject(ButterKnife.Finder finder, final com.eltelin.erp.activity.MineRecommendListActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back_img, "field 'backImg'");
    target.backImg = (ImageView) view;
    view = finder.findRequiredView(source, R.id.right_img, "field 'rightImg'");
    target.rightImg = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.list_pulltorefreshlistview, "field 'mPullRefreshListView'");
    target.mPullRefreshListView = (PullToRefreshListView) view;
    view = finder.findRequiredView(source, R.id.rank_cb, "field 'rankCb'");
    target.rankCb = (CheckBox) view;
  }

  /**
   * Clears all five fields that `inject` fills, so the target no longer holds those views.
   */
  public static void reset(com.eltelin.erp.activity.MineRecommendListActivity target) {
    target.backImg = null;
    target.rightImg = null;
    target.tvTitle = null;
    target.mPullRefreshListView = null;
    target.rankCb = null;
  }
}
