/*
 * Binds the five TextView fields of ReservationListAdapter.ViewHolder (appointment time, day,
 * name, phone and remark) to the views in source with the matching ids, and clears them again.
 * findRequiredView fails when a view is absent, naming the field given in its last argument.
 */
package com.eltelin.erp.adapter;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.eltelin.erp.R;

public class ReservationListAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ReservationListAdapter.ViewHolder target, Object source) {
    target.clientDetailYuyueTime = (TextView) finder.findRequiredView(source, R.id.client_detail_yuyue_time, "field 'clientDetailYuyueTime'");
    target.clientDetailYuyueDay = (TextView) finder.findRequiredView(source, R.id.client_detail_yuyue_day, "field 'clientDetailYuyueDay'");
    target.clientDetailYuyueUserName = (TextView) finder.findRequiredView(source, R.id.client_detail_yuyue_user_name, "field 'clientDetailYuyueUserName'");
    target.clientDetailYuyueUserPhone = (TextView) finder.findRequiredView(source, R.id.client_detail_yuyue_user_phone, "field 'clientDetailYuyueUserPhone'");
    target.clientDetailYuyueRemark = (TextView) finder.findRequiredView(source, R.id.client_detail_yuyue_remark, "field 'clientDetailYuyueRemark'");
  }

  /**
   * Nulls all five fields so the holder stops referencing the row's views.
   */
  public static void reset(ReservationListAdapter.ViewHolder target) {
    target.clientDetailYuyueTime = null;
    target.clientDetailYuyueDay = null;
    target.clientDetailYuyueUserName = null;
    target.clientDetailYuyueUserPhone = null;
    target.clientDetailYuyueRemark = null;
  }
}
