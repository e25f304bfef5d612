/*
 * Binds the ten views of the person appointment row to their fields in
 * NewYuYueKeHuAdapter.ViewHolderPeople, and nulls them again in reset. inject and reset cover
 * exactly the same fields, so a change to one must be mirrored in the other.
 */
package com.eltelin.erp.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.eltelin.erp.R;
import com.eltelin.erp.view.SwipeMenuLayout;

public class NewYuYueKeHuAdapter$ViewHolderPeople$$ViewInjector {
  /**
   * Called from the ViewHolderPeople constructor with the inflated item_yuyue_kehu_people view as
   * source. Every lookup is required: a missing id throws with the field name in the message, and
   * a wrong view class fails the cast. Ids such as yuyue_people_name are shared with the company
   * row but are looked up only inside this row's tree.
   */
  public static void inject(ButterKnife.Finder finder, final NewYuYueKeHuAdapter.ViewHolderPeople target, Object source) {
    target.yuyuePeopleName = (TextView) finder.findRequiredView(source, R.id.yuyue_people_name, "field 'yuyuePeopleName'");
    target.yuyueTellPhone = (ImageView) finder.findRequiredView(source, R.id.yuyue_tell_phone, "field 'yuyueTellPhone'");
    target.itemYuyueTime = (TextView) finder.findRequiredView(source, R.id.item_yuyue_time, "field 'itemYuyueTime'");
    target.yuyueRemarksMessage = (TextView) finder.findRequiredView(source, R.id.yuyue_remarks_message, "field 'yuyueRemarksMessage'");
    target.layoutSwipemenu = (SwipeMenuLayout) finder.findRequiredView(source, R.id.layout_swipemenu, "field 'layoutSwipemenu'");
    target.tvEditPeople = (TextView) finder.findRequiredView(source, R.id.tv_edit_people, "field 'tvEditPeople'");
    target.layoutEditPeople = (LinearLayout) finder.findRequiredView(source, R.id.layout_edit_people, "field 'layoutEditPeople'");
    target.tvDeletePeople = (TextView) finder.findRequiredView(source, R.id.tv_delete_people, "field 'tvDeletePeople'");
    target.layoutDeletePeople = (LinearLayout) finder.findRequiredView(source, R.id.layout_delete_people, "field 'layoutDeletePeople'");
    target.rlLayoutItem = (RelativeLayout) finder.findRequiredView(source, R.id.rl_layout_item, "field 'rlLayoutItem'");
  }

  /**
   * Clears the same ten fields that inject set, leaving the views themselves alone.
   */
  public static void reset(NewYuYueKeHuAdapter.ViewHolderPeople target) {
    target.yuyuePeopleName = null;
    target.yuyueTellPhone = null;
    target.itemYuyueTime = null;
    target.yuyueRemarksMessage = null;
    target.layoutSwipemenu = null;
    target.tvEditPeople = null;
    target.layoutEditPeople = null;
    target.tvDeletePeople = null;
    target.layoutDeletePeople = null;
    target.rlLayoutItem = null;
  }
}
