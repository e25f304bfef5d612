/*
 * Binds the eight view fields of ProjectBaseDataInfoAdapter.ViewHolder8 to views found by id in a
 * row, and clears them again. ButterKnife's inject and reset for that holder type run the two
 * static methods here, so inject must finish before any holder field is read.
 */
package com.eltelin.erp.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.eltelin.erp.R;
import com.eltelin.erp.view.SwipeMenuLayout;

public class ProjectBaseDataInfoAdapter$ViewHolder8$$ViewInjector
{
  /**
   * Each lookup uses findRequiredView, so a row missing any of these ids throws with the quoted
   * field name in the message instead of leaving a null field.
   */
  public static void inject(ButterKnife.Finder finder, final ProjectBaseDataInfoAdapter.ViewHolder8 holder, Object source)
  {
    // The review-type view is stored without a cast, so any View type fits; every other lookup is
    // cast, and a widget of the wrong type throws ClassCastException here.
    holder.itemProjectBasedataInfo3ReviewType = finder.findRequiredView(source, R.id.item_project_basedata_info3_review_type, "field 'itemProjectBasedataInfo3ReviewType'");
    holder.itemProjectBasedataInfo3TvName = ((TextView)finder.findRequiredView(source, R.id.item_project_basedata_info3_tv_name, "field 'itemProjectBasedataInfo3TvName'"));
    holder.itemProjectBasedataInfo3TvInput = ((TextView)finder.findRequiredView(source, R.id.item_project_basedata_info3_tv_input, "field 'itemProjectBasedataInfo3TvInput'"));
    holder.itemProjectBasedataInfo3RightJiantou = ((ImageView)finder.findRequiredView(source, R.id.item_project_basedata_info3_right_jiantou, "field 'itemProjectBasedataInfo3RightJiantou'"));
    holder.itemProjectBasedataInfo3Layout = ((LinearLayout)finder.findRequiredView(source, R.id.item_project_basedata_info3_layout, "field 'itemProjectBasedataInfo3Layout'"));
    holder.itemProjectBasedataInfo3Cancle = ((LinearLayout)finder.findRequiredView(source, R.id.item_project_basedata_info3_cancle, "field 'itemProjectBasedataInfo3Cancle'"));
    holder.itemProjectBasedataInfo3Sure = ((LinearLayout)finder.findRequiredView(source, R.id.item_project_basedata_info3_sure, "field 'itemProjectBasedataInfo3Sure'"));
    holder.itemProjectBasedataInfo3Swipemenulayout = ((SwipeMenuLayout)finder.findRequiredView(source, R.id.item_project_basedata_info3_swipemenulayout, "field 'itemProjectBasedataInfo3Swipemenulayout'"));
  }

  /**
   * Drops every reference set by inject; the holder must be injected again before use.
   */
  public static void reset(ProjectBaseDataInfoAdapter.ViewHolder8 holder)
  {
    holder.itemProjectBasedataInfo3ReviewType = null;
    holder.itemProjectBasedataInfo3TvName = null;
    holder.itemProjectBasedataInfo3TvInput = null;
    holder.itemProjectBasedataInfo3RightJiantou = null;
    holder.itemProjectBasedataInfo3Layout = null;
    holder.itemProjectBasedataInfo3Cancle = null;
    holder.itemProjectBasedataInfo3Sure = null;
    holder.itemProjectBasedataInfo3Swipemenulayout = null;
  }
}
