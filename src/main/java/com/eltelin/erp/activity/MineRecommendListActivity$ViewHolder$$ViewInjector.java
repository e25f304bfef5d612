/*
 * Fills the four error-layout view fields of a `MineRecommendListActivity.ViewHolder` from a given
 * root view, and clears them again. The holder's constructor triggers `inject`, so the fields are
 * ready as soon as the holder exists.
 */
package com.eltelin.erp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.eltelin.erp.R;

public class MineRecommendListActivity$ViewHolder$$ViewInjector {
  /**
   * `source` is the inflated error layout given to the holder's constructor. Every id must be
   * present under it, because each lookup is a required one.
   */
  public static void inject(ButterKnife.Finder finder, final com.eltelin.erp.activity.MineRecommendListActivity.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.error_image, "field 'errorImage'");
    target.errorImage = (ImageView) view;
    view = finder.findRequiredView(source, R.id.error_tv_notice, "field 'errorTvNotice'");
    target.errorTvNotice = (TextView) view;
    view = finder.findRequiredView(source, R.id.error_tv_refresh, "field 'errorTvRefresh'");
    target.errorTvRefresh = (TextView) view;
    view = finder.findRequiredView(source, R.id.error_layout, "field 'errorLayout'");
    target.errorLayout = (LinearLayout) view;
  }

  /**
   * Nulls the same four fields that `inject` assigned.
   */
  public static void reset(com.eltelin.erp.activity.MineRecommendListActivity.ViewHolder target) {
    target.errorImage = null;
    target.errorTvNotice = null;
    target.errorTvRefresh = null;
    target.errorLayout = null;
  }
}
