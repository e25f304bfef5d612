/*
 * Binds the person-info screen's view fields to their layout views, and can clear them again.
 * inject looks up each view in source by its resource id, casts it to the field's widget type and
 * assigns it on the target. reset sets the same fields back to null. Butter Knife runs inject when
 * the activity calls ButterKnife.inject(this) in onCreate, so the fields can be used only after
 * setContentView and that call.
 */
package com.eltelin.erp.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.eltelin.erp.R;
import com.telrodex.widget.CircularImage;

public class PersonInfoActivity$$ViewInjector {
  /**
   * Each lookup uses findRequiredView. When an id is absent from source, it fails with the quoted
   * field description, so a layout missing any of these ids stops injection at that line instead
   * of leaving the field null. Each cast must match the widget type in the layout, or a
   * ClassCastException is thrown.
   */
  public static void inject(ButterKnife.Finder finder, final PersonInfoActivity target, Object source) {
    target.backImg = (ImageView) finder.findRequiredView(source, R.id.back_img, "field 'backImg'");
    target.tvTitle = (TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.userIcon = (CircularImage) finder.findRequiredView(source, R.id.user_icon, "field 'userIcon'");
    target.headIconLayout = (LinearLayout) finder.findRequiredView(source, R.id.head_icon_layout, "field 'headIconLayout'");
    target.changePwdLayout = (LinearLayout) finder.findRequiredView(source, R.id.change_pwd_layout, "field 'changePwdLayout'");
    target.accountNameLayout = (LinearLayout) finder.findRequiredView(source, R.id.account_name_layout, "field 'accountNameLayout'");
    target.userNameLayout = (LinearLayout) finder.findRequiredView(source, R.id.user_name_layout, "field 'userNameLayout'");
    target.userCardidLayout = (LinearLayout) finder.findRequiredView(source, R.id.user_cardid_layout, "field 'userCardidLayout'");
    target.tvAddress = (TextView) finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.userAddressLayout = (LinearLayout) finder.findRequiredView(source, R.id.user_address_layout, "field 'userAddressLayout'");
    target.tvEmail = (TextView) finder.findRequiredView(source, R.id.tv_email, "field 'tvEmail'");
    target.userEmailLayout = (LinearLayout) finder.findRequiredView(source, R.id.user_email_layout, "field 'userEmailLayout'");
    target.tvQqNumber = (TextView) finder.findRequiredView(source, R.id.tv_qq_number, "field 'tvQqNumber'");
    target.userQqLayout = (LinearLayout) finder.findRequiredView(source, R.id.user_qq_layout, "field 'userQqLayout'");
    target.tvWxNumber = (TextView) finder.findRequiredView(source, R.id.tv_wx_number, "field 'tvWxNumber'");
    target.userWxLayout = (LinearLayout) finder.findRequiredView(source, R.id.user_wx_layout, "field 'userWxLayout'");
    target.tvVersionNumber = (TextView) finder.findRequiredView(source, R.id.tv_version_number, "field 'tvVersionNumber'");
    target.userVersionLayout = (LinearLayout) finder.findRequiredView(source, R.id.user_version_layout, "field 'userVersionLayout'");
    target.tvAccountName = (TextView) finder.findRequiredView(source, R.id.tv_account_name, "field 'tvAccountName'");
    target.tvRealName = (TextView) finder.findRequiredView(source, R.id.tv_real_name, "field 'tvRealName'");
    target.tvCardNumber = (TextView) finder.findRequiredView(source, R.id.tv_card_number, "field 'tvCardNumber'");
  }

  /**
   * Drops the references that inject set, so the target no longer holds the views, and any later
   * use of these fields sees null. Every field added to inject needs a matching line here.
   */
  public static void reset(PersonInfoActivity target) {
    target.backImg = null;
    target.tvTitle = null;
    target.userIcon = null;
    target.headIconLayout = null;
    target.changePwdLayout = null;
    target.accountNameLayout = null;
    target.userNameLayout = null;
    target.userCardidLayout = null;
    target.tvAddress = null;
    target.userAddressLayout = null;
    target.tvEmail = null;
    target.userEmailLayout = null;
    target.tvQqNumber = null;
    target.userQqLayout = null;
    target.tvWxNumber = null;
    target.userWxLayout = null;
    target.tvVersionNumber = null;
    target.userVersionLayout = null;
    target.tvAccountName = null;
    target.tvRealName = null;
    target.tvCardNumber = null;
  }
}
