/*
 * Binds the four TextViews of one ClientDateilAdapter row to the ViewHolder fields and clears them
 * again. inject finds each view by its resource id; reset nulls the references.
 */
package com.eltelin.erp.adapter;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.eltelin.erp.R;

public class ClientDateilAdapter$ViewHolder$$ViewInjector {
  /**
   * Each view is required. A missing id makes the finder fail with a message naming the quoted
   * field.
   */
  public static void inject(ButterKnife.Finder finder, final ClientDateilAdapter.ViewHolder target, Object source) {
    target.tvAcceptTime = (TextView) finder.findRequiredView(source, R.id.tvAcceptTime, "field 'tvAcceptTime'");
    target.tvLevel = (TextView) finder.findRequiredView(source, R.id.tv_Level, "field 'tvLevel'");
    target.tvAcceptStation = (TextView) finder.findRequiredView(source, R.id.tvAcceptStation, "field 'tvAcceptStation'");
    target.tvName = (TextView) finder.findRequiredView(source, R.id.tv_Name, "field 'tvName'");
  }

  /**
   * Nulls all four fields so the holder no longer keeps the row's views.
   */
  public static void reset(ClientDateilAdapter.ViewHolder target) {
    target.tvAcceptTime = null;
    target.tvLevel = null;
    target.tvAcceptStation = null;
    target.tvName = null;
  }
}
