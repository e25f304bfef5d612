/*
 * Binds the title, the three area name TextViews and the clickable LinearLayout of
 * HomeScreeningconditionsAdapter.ViewHolder1 to the matching ids under source, and reset nulls all
 * five. It serves the area layout, so all five ids must exist there.
 */
package com.eltelin.erp.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.eltelin.erp.R;

public class HomeScreeningconditionsAdapter$ViewHolder1$$ViewInjector {
  /**
   * The casts require tv_Sheng, tv_Shi and tv_Qu to be TextViews and l_Area a LinearLayout.
   */
  public static void inject(ButterKnife.Finder finder, final HomeScreeningconditionsAdapter.ViewHolder1 target, Object source) {
    target.tvTitle = (TextView) finder.findRequiredView(source, R.id.tv_Title, "field 'tvTitle'");
    target.tvSheng = (TextView) finder.findRequiredView(source, R.id.tv_Sheng, "field 'tvSheng'");
    target.tvShi = (TextView) finder.findRequiredView(source, R.id.tv_Shi, "field 'tvShi'");
    target.tvQu = (TextView) finder.findRequiredView(source, R.id.tv_Qu, "field 'tvQu'");
    target.lArea = (LinearLayout) finder.findRequiredView(source, R.id.l_Area, "field 'lArea'");
  }

  public static void reset(HomeScreeningconditionsAdapter.ViewHolder1 target) {
    target.tvTitle = null;
    target.tvSheng = null;
    target.tvShi = null;
    target.tvQu = null;
    target.lArea = null;
  }
}
