/*
 * Binds the company-user grid cell's ten views (name, type, phone, edit and delete actions, phone
 * action, the marker shown only for leading == 1, and three layouts) to views found by id in a
 * row. reset nulls each of them.
 */
package com.eltelin.erp.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.eltelin.erp.R;

public class CompanyUserListAdapter$ViewHolder$$ViewInjector {
  /**
   * Each lookup uses findRequiredView, so every one of these ids must exist in item_company_user;
   * a missing id stops binding with an error naming the field.
   */
  public static void inject(ButterKnife.Finder finder, CompanyUserListAdapter.ViewHolder target, Object source) {
    target.companyUserName = (TextView) finder.findRequiredView(source, R.id.company_user_name, "field 'companyUserName'");
    target.companyUserType = (TextView) finder.findRequiredView(source, R.id.company_user_type, "field 'companyUserType'");
    target.companyUserTel = (TextView) finder.findRequiredView(source, R.id.company_user_tel, "field 'companyUserTel'");
    target.companyEdit = (TextView) finder.findRequiredView(source, R.id.company_edit, "field 'companyEdit'");
    target.companyUserDel = (TextView) finder.findRequiredView(source, R.id.company_user_del, "field 'companyUserDel'");
    target.companyUserTelTv = (TextView) finder.findRequiredView(source, R.id.company_user_tel_tv, "field 'companyUserTelTv'");
    target.companyUserFuzeren = (TextView) finder.findRequiredView(source, R.id.company_user_fuzeren, "field 'companyUserFuzeren'");
    target.companyUserLayout = (LinearLayout) finder.findRequiredView(source, R.id.company_user_layout, "field 'companyUserLayout'");
    target.companyUserAddLayout = (LinearLayout) finder.findRequiredView(source, R.id.company_user_add_layout, "field 'companyUserAddLayout'");
    target.companyUserUserLayout = (LinearLayout) finder.findRequiredView(source, R.id.company_user_user_layout, "field 'companyUserUserLayout'");
  }

  /**
   * Clearing every reference lets the holder drop the row's views; the holder must be injected
   * again before use.
   */
  public static void reset(CompanyUserListAdapter.ViewHolder target) {
    target.companyUserName = null;
    target.companyUserType = null;
    target.companyUserTel = null;
    target.companyEdit = null;
    target.companyUserDel = null;
    target.companyUserTelTv = null;
    target.companyUserFuzeren = null;
    target.companyUserLayout = null;
    target.companyUserAddLayout = null;
    target.companyUserUserLayout = null;
  }
}
