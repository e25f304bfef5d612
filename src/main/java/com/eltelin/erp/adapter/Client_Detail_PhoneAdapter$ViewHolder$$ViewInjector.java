/*
 * Binds the name and phone TextViews of a Client_Detail_PhoneAdapter row, and nulls them in reset.
 */
package com.eltelin.erp.adapter;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.eltelin.erp.R;

public class Client_Detail_PhoneAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final Client_Detail_PhoneAdapter.ViewHolder target, Object source) {
    // Both lookups are required; a missing id fails with the quoted field name.
    target.tvName = (TextView) finder.findRequiredView(source, R.id.tv_Name, "field 'tvName'");
    target.tvPhone = (TextView) finder.findRequiredView(source, R.id.tv_Phone, "field 'tvPhone'");
  }

  /**
   * Releases both view references.
   */
  public static void reset(Client_Detail_PhoneAdapter.ViewHolder target) {
    target.tvName = null;
    target.tvPhone = null;
  }
}
