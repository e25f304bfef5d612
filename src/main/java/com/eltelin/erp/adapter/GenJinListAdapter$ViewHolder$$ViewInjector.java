/*
 * Binds the five view fields of GenJinListAdapter.ViewHolder to the views with matching ids under
 * source, and nulls them in reset. Each lookup is required, so a layout missing one of these ids
 * fails inside inject.
 */
package com.eltelin.erp.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.eltelin.erp.R;

public class GenJinListAdapter$ViewHolder$$ViewInjector {
  /**
   * Runs from the holder's constructor; the casts require an ImageView at the type id and
   * TextViews at the other four ids.
   */
  public static void inject(ButterKnife.Finder finder, final GenJinListAdapter.ViewHolder target, Object source) {
    target.clientDetailYuyueType = (ImageView) finder.findRequiredView(source, R.id.client_detail_yuyue_type, "field 'clientDetailYuyueType'");
    target.clientDetailGenjinTime = (TextView) finder.findRequiredView(source, R.id.client_detail_genjin_time, "field 'clientDetailGenjinTime'");
    target.clientDetailGenjinName = (TextView) finder.findRequiredView(source, R.id.client_detail_genjin_name, "field 'clientDetailGenjinName'");
    target.clientDetailGenjinPhone = (TextView) finder.findRequiredView(source, R.id.client_detail_genjin_phone, "field 'clientDetailGenjinPhone'");
    target.clientDetailGenjinBeizhu = (TextView) finder.findRequiredView(source, R.id.client_detail_genjin_beizhu, "field 'clientDetailGenjinBeizhu'");
  }

  /**
   * Clears exactly the five fields that inject sets, dropping the holder's view references.
   */
  public static void reset(GenJinListAdapter.ViewHolder target) {
    target.clientDetailYuyueType = null;
    target.clientDetailGenjinTime = null;
    target.clientDetailGenjinName = null;
    target.clientDetailGenjinPhone = null;
    target.clientDetailGenjinBeizhu = null;
  }
}
