/*
 * Binds the name and company text views of a person row to PersonAddressAdapter.ViewHolder, and
 * clears both fields in reset.
 */
package com.eltelin.erp.adapter;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.eltelin.erp.R;

public class PersonAddressAdapter$ViewHolder$$ViewInjector {
  /**
   * Both lookups are required, so person_list_item must contain tv_person_name and
   * tv_person_company_name or inject throws.
   */
  public static void inject(ButterKnife.Finder finder, final PersonAddressAdapter.ViewHolder target, Object source) {
    target.tvPersonName = (TextView) finder.findRequiredView(source, R.id.tv_person_name, "field 'tvPersonName'");
    target.tvPersonCompanyName = (TextView) finder.findRequiredView(source, R.id.tv_person_company_name, "field 'tvPersonCompanyName'");
  }

  public static void reset(PersonAddressAdapter.ViewHolder target) {
    target.tvPersonName = null;
    target.tvPersonCompanyName = null;
  }
}
