/*
 * Looks up MineTabView2Fragment's ring chart and four count TextViews in a layout source and
 * stores them on the fragment; reset nulls them again, and no click listeners are set.
 */
package com.eltelin.erp.fragment;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.eltelin.erp.R;
import com.eltelin.erp.view.RingView;

public class MineTabView2Fragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MineTabView2Fragment target, Object source) {
    // An id absent from the source fails the lookup, and a widget of another type fails the cast.
    target.ringView = (RingView) finder.findRequiredView(source, R.id.ringView, "field 'ringView'");
    target.tvAllNumber = (TextView) finder.findRequiredView(source, R.id.tv_all_number, "field 'tvAllNumber'");
    target.tvTypeFengkongNumber = (TextView) finder.findRequiredView(source, R.id.tv_type_fengkong_number, "field 'tvTypeFengkongNumber'");
    target.tvTypeFangkuanNumber = (TextView) finder.findRequiredView(source, R.id.tv_type_fangkuan_number, "field 'tvTypeFangkuanNumber'");
    target.tvTypeFoujueNumber = (TextView) finder.findRequiredView(source, R.id.tv_type_foujue_number, "field 'tvTypeFoujueNumber'");
  }

  public static void reset(MineTabView2Fragment target) {
    target.ringView = null;
    target.tvAllNumber = null;
    target.tvTypeFengkongNumber = null;
    target.tvTypeFangkuanNumber = null;
    target.tvTypeFoujueNumber = null;
  }
}
