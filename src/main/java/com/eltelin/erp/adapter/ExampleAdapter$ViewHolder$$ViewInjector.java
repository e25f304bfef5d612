/*
 * Wires each view field of ExampleAdapter.ViewHolder to the child view with the matching resource
 * id under source, and clears those fields again. inject runs when the holder's constructor calls
 * ButterKnife.inject. Every lookup is required, so a layout lacking any of the ten ids makes
 * findRequiredView throw, with the quoted field name in its message. reset sets the same ten
 * fields back to null.
 */
package com.eltelin.erp.adapter;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.eltelin.erp.R;
import com.eltelin.erp.view.SwipeMenuLayout;

public class ExampleAdapter$ViewHolder$$ViewInjector {
  /**
   * Casts each found view to the field's declared type, so the layout must hold a TextView,
   * LinearLayout, RelativeLayout or SwipeMenuLayout at each id; a view of another class gives a
   * ClassCastException here.
   */
  public static void inject(ButterKnife.Finder finder, final ExampleAdapter.ViewHolder target, Object source) {
    target.clientDetailYuyueTime = (TextView) finder.findRequiredView(source, R.id.client_detail_yuyue_time, "field 'clientDetailYuyueTime'");
    target.clientDetailYuyueData = (TextView) finder.findRequiredView(source, R.id.client_detail_yuyue_data, "field 'clientDetailYuyueData'");
    target.clientDetailYuyueCompanyName = (TextView) finder.findRequiredView(source, R.id.client_detail_yuyue_company_name, "field 'clientDetailYuyueCompanyName'");
    target.clientDetailYuyueUserName = (TextView) finder.findRequiredView(source, R.id.client_detail_yuyue_user_name, "field 'clientDetailYuyueUserName'");
    target.clientDetailYuyueUserPhone = (TextView) finder.findRequiredView(source, R.id.client_detail_yuyue_user_phone, "field 'clientDetailYuyueUserPhone'");
    target.clientDetailYuyueRemark = (TextView) finder.findRequiredView(source, R.id.client_detail_yuyue_remark, "field 'clientDetailYuyueRemark'");
    target.layoutEditCompany = (LinearLayout) finder.findRequiredView(source, R.id.layout_edit_company, "field 'layoutEditCompany'");
    target.layoutDeleteCompany = (LinearLayout) finder.findRequiredView(source, R.id.layout_delete_company, "field 'layoutDeleteCompany'");
    target.allLayout = (RelativeLayout) finder.findRequiredView(source, R.id.all_layout, "field 'allLayout'");
    target.cvItem = (SwipeMenuLayout) finder.findRequiredView(source, R.id.cv_item, "field 'cvItem'");
  }

  /**
   * Drops the holder's references to its views; until inject runs again, reading any of these
   * fields gives null.
   */
  public static void reset(ExampleAdapter.ViewHolder target) {
    target.clientDetailYuyueTime = null;
    target.clientDetailYuyueData = null;
    target.clientDetailYuyueCompanyName = null;
    target.clientDetailYuyueUserName = null;
    target.clientDetailYuyueUserPhone = null;
    target.clientDetailYuyueRemark = null;
    target.layoutEditCompany = null;
    target.layoutDeleteCompany = null;
    target.allLayout = null;
    target.cvItem = null;
  }
}
