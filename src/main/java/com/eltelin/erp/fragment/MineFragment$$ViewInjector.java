/*
 * Binds MineFragment's view fields to views found in a layout source, wires its click handling,
 * and later clears those fields again. inject looks up each id through the ButterKnife Finder,
 * casts the view to the field's declared type and stores it on the target. Every clickable view
 * gets a listener that forwards to the single MineFragment.onClick, which branches on the view id.
 * reset undoes the field assignments and is reached from MineFragment.onDestroyView through
 * ButterKnife.reset.
 */
package com.eltelin.erp.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.eltelin.erp.R;
import com.eltelin.erp.view.SuperSwipeRefreshLayout;
import com.telrodex.widget.CircularImage;

public class MineFragment$$ViewInjector {
  /**
   * findRequiredView fails with an error for an id absent from the source instead of returning
   * null, and its third argument only names the field or method for that error's message; each
   * cast also fails if the layout declares a different widget type for an id.
   */
  public static void inject(ButterKnife.Finder finder, final MineFragment target, Object source) {
    // Reused for each view that needs both a field and a listener, so the listener is attached to
    // the very instance stored in the field.
    View view;
    target.titleText = (TextView) finder.findRequiredView(source, R.id.title_text, "field 'titleText'");
    target.ivPersonInfo = (CircularImage) finder.findRequiredView(source, R.id.iv_person_info, "field 'ivPersonInfo'");
    target.mineUserName = (TextView) finder.findRequiredView(source, R.id.mine_user_name, "field 'mineUserName'");
    target.mineUserType = (TextView) finder.findRequiredView(source, R.id.mine_user_type, "field 'mineUserType'");
    target.mineUserPhone = (TextView) finder.findRequiredView(source, R.id.mine_user_phone, "field 'mineUserPhone'");
    target.pullRefreshScrollview = (SuperSwipeRefreshLayout) finder.findRequiredView(source, R.id.pull_refresh_scrollview, "field 'pullRefreshScrollview'");
    // The description names both the field and the method because this one lookup serves the
    // assignment and the click listener below it.
    view = finder.findRequiredView(source, R.id.iv_TuiJianChuangFen, "field 'ivTuiJianChuangFen' and method 'onClick'");
    target.ivTuiJianChuangFen = (ImageView) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.viewpager = (ViewPager) finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.mine_my_manager, "field 'mineMyManager' and method 'onClick'");
    target.mineMyManager = (TextView) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.view1 = finder.findRequiredView(source, R.id.view1, "field 'view1'");
    view = finder.findRequiredView(source, R.id.mine_my_guwen, "field 'mineMyGuwen' and method 'onClick'");
    target.mineMyGuwen = (TextView) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.view2 = finder.findRequiredView(source, R.id.view2, "field 'view2'");
    view = finder.findRequiredView(source, R.id.mine_my_tuijian, "field 'mineMyTuijian' and method 'onClick'");
    target.mineMyTuijian = (TextView) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.view3 = finder.findRequiredView(source, R.id.view3, "field 'view3'");
    // This view and img_btn_message only receive listeners, because MineFragment keeps no field
    // for them, so reset has nothing to clear for these two.
    view = finder.findRequiredView(source, R.id.mine_user_info_layout, "method 'onClick'");
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.img_btn_message, "method 'onClick'");
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * Only the fields are nulled and the click listeners set in inject stay on the views;
   * MineFragment's response callback checks pullRefreshScrollview for null because of this
   * clearing.
   */
  public static void reset(MineFragment target) {
    target.titleText = null;
    target.ivPersonInfo = null;
    target.mineUserName = null;
    target.mineUserType = null;
    target.mineUserPhone = null;
    target.pullRefreshScrollview = null;
    target.ivTuiJianChuangFen = null;
    target.viewpager = null;
    target.mineMyManager = null;
    target.view1 = null;
    target.mineMyGuwen = null;
    target.view2 = null;
    target.mineMyTuijian = null;
    target.view3 = null;
  }
}
