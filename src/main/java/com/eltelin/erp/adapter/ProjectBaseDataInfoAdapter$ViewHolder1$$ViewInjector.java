/*
 * Binds eight views of a list-item layout into the fields of a
 * ProjectBaseDataInfoAdapter.ViewHolder1 and clears them again. inject looks each view up by
 * resource id through the given finder and casts it to the field's widget type. reset nulls the
 * same fields, so the holder must be bound by inject before it reads any of them.
 */
package com.eltelin.erp.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.eltelin.erp.R;
import com.eltelin.erp.view.SwipeMenuLayout;

public class ProjectBaseDataInfoAdapter$ViewHolder1$$ViewInjector {
  /**
   * Every lookup is required, so a source lacking any of these ids makes the finder throw, and the
   * fields assigned before that point stay set.
   */
  public static void inject(ButterKnife.Finder finder, final ProjectBaseDataInfoAdapter.ViewHolder1 target, Object source) {
    // The quoted string names the target field and appears only in the finder's error when the id
    // is absent.
    target.itemProjectBasedataInfo1ReviewType = finder.findRequiredView(source, R.id.item_project_basedata_info1_review_type, "field 'itemProjectBasedataInfo1ReviewType'");
    target.itemProjectBasedataInfo1Sure = (LinearLayout) finder.findRequiredView(source, R.id.item_project_basedata_info1_sure, "field 'itemProjectBasedataInfo1Sure'");
    target.itemProjectBasedataInfo1Cancle = (LinearLayout) finder.findRequiredView(source, R.id.item_project_basedata_info1_cancle, "field 'itemProjectBasedataInfo1Cancle'");
    target.itemProjectBasedataInfo1CompanyName = (TextView) finder.findRequiredView(source, R.id.item_project_basedata_info1_company_name, "field 'itemProjectBasedataInfo1CompanyName'");
    target.itemProjectBasedataInfo1CompanyCode = (TextView) finder.findRequiredView(source, R.id.item_project_basedata_info1_company_code, "field 'itemProjectBasedataInfo1CompanyCode'");
    target.itemProjectBasedataInfo1RightJiantou = (ImageView) finder.findRequiredView(source, R.id.item_project_basedata_info1_right_jiantou, "field 'itemProjectBasedataInfo1RightJiantou'");
    target.itemProjectBasedataInfo1Layout = (RelativeLayout) finder.findRequiredView(source, R.id.item_project_basedata_info1_layout, "field 'itemProjectBasedataInfo1Layout'");
    // A view under this id that is not a SwipeMenuLayout fails this cast.
    target.itemProjectBasedataInfo1Swipemenulayout = (SwipeMenuLayout) finder.findRequiredView(source, R.id.item_project_basedata_info1_swipemenulayout, "field 'itemProjectBasedataInfo1Swipemenulayout'");
  }

  /**
   * Any field added to inject needs a matching null here, or the holder keeps that view referenced
   * after unbinding.
   */
  public static void reset(ProjectBaseDataInfoAdapter.ViewHolder1 target) {
    target.itemProjectBasedataInfo1ReviewType = null;
    target.itemProjectBasedataInfo1Sure = null;
    target.itemProjectBasedataInfo1Cancle = null;
    target.itemProjectBasedataInfo1CompanyName = null;
    target.itemProjectBasedataInfo1CompanyCode = null;
    target.itemProjectBasedataInfo1RightJiantou = null;
    target.itemProjectBasedataInfo1Layout = null;
    target.itemProjectBasedataInfo1Swipemenulayout = null;
  }
}
