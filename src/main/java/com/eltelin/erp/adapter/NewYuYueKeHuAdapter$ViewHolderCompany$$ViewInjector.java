/*
 * Binds every view of the company appointment row to its field in
 * NewYuYueKeHuAdapter.ViewHolderCompany, and clears those fields again. inject finds each view by
 * resource id inside source through the ButterKnife finder and casts it to the field's type. reset
 * sets the same fourteen fields back to null, so the two methods must stay in step when a field is
 * added or removed.
 */
package com.eltelin.erp.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.eltelin.erp.R;
import com.eltelin.erp.view.SwipeMenuLayout;

public class NewYuYueKeHuAdapter$ViewHolderCompany$$ViewInjector {
  /**
   * Reached through ButterKnife.inject from the ViewHolderCompany constructor, with the freshly
   * inflated company row as source. findRequiredView throws when an id is absent and puts the
   * quoted field name in the message, so item_yuyue_kehu_company must contain all fourteen ids. A
   * view of a different class than the field fails the cast instead.
   */
  public static void inject(ButterKnife.Finder finder, final NewYuYueKeHuAdapter.ViewHolderCompany target, Object source) {
    target.yuyueTypeImage = (ImageView) finder.findRequiredView(source, R.id.yuyue_type_image, "field 'yuyueTypeImage'");
    target.itemYuyueName = (TextView) finder.findRequiredView(source, R.id.item_yuyue_name, "field 'itemYuyueName'");
    target.itemYuyueTime = (TextView) finder.findRequiredView(source, R.id.item_yuyue_time, "field 'itemYuyueTime'");
    target.yuyuePeopleName = (TextView) finder.findRequiredView(source, R.id.yuyue_people_name, "field 'yuyuePeopleName'");
    target.yuyueTellPhone = (ImageView) finder.findRequiredView(source, R.id.yuyue_tell_phone, "field 'yuyueTellPhone'");
    target.yuyueRemarksMessage = (TextView) finder.findRequiredView(source, R.id.yuyue_remarks_message, "field 'yuyueRemarksMessage'");
    target.layoutSwipemenu = (SwipeMenuLayout) finder.findRequiredView(source, R.id.layout_swipemenu, "field 'layoutSwipemenu'");
    target.tvEditCompany = (TextView) finder.findRequiredView(source, R.id.tv_edit_company, "field 'tvEditCompany'");
    target.layoutEditCompany = (LinearLayout) finder.findRequiredView(source, R.id.layout_edit_company, "field 'layoutEditCompany'");
    target.tvDeleteCompany = (TextView) finder.findRequiredView(source, R.id.tv_delete_company, "field 'tvDeleteCompany'");
    target.layoutDeleteCompany = (LinearLayout) finder.findRequiredView(source, R.id.layout_delete_company, "field 'layoutDeleteCompany'");
    // rl_layout_item is the row area that the adapter gives the open-item click listener; the
    // people injector binds the same id.
    target.rlLayoutItem = (RelativeLayout) finder.findRequiredView(source, R.id.rl_layout_item, "field 'rlLayoutItem'");
    target.tvLinkTypeName = (TextView) finder.findRequiredView(source, R.id.tv_link_type_name, "field 'tvLinkTypeName'");
    target.layoutYuyueType = (LinearLayout) finder.findRequiredView(source, R.id.layout_yuyue_type, "field 'layoutYuyueType'");
  }

  /**
   * Only nulls the holder's references; the views themselves and any listeners set on them are
   * left untouched.
   */
  public static void reset(NewYuYueKeHuAdapter.ViewHolderCompany target) {
    target.yuyueTypeImage = null;
    target.itemYuyueName = null;
    target.itemYuyueTime = null;
    target.yuyuePeopleName = null;
    target.yuyueTellPhone = null;
    target.yuyueRemarksMessage = null;
    target.layoutSwipemenu = null;
    target.tvEditCompany = null;
    target.layoutEditCompany = null;
    target.tvDeleteCompany = null;
    target.layoutDeleteCompany = null;
    target.rlLayoutItem = null;
    target.tvLinkTypeName = null;
    target.layoutYuyueType = null;
  }
}
