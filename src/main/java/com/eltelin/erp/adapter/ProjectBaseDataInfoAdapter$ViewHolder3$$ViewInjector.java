/*
 * Binds the info2 set of six views into a ProjectBaseDataInfoAdapter.ViewHolder3 and clears them
 * again. The ids and fields match the ones ViewHolder2 uses, so the same layout ids serve both
 * holders. inject resolves each id through the finder against source and casts the result to the
 * field type. reset nulls the six fields, so the holder keeps the bound views from inject until
 * reset.
 */
package com.eltelin.erp.adapter;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.eltelin.erp.R;
import com.eltelin.erp.view.SwipeMenuLayout;

public class ProjectBaseDataInfoAdapter$ViewHolder3$$ViewInjector {
  /**
   * A source without any of these ids makes the finder throw, using the quoted field name in its
   * message.
   */
  public static void inject(ButterKnife.Finder finder, final ProjectBaseDataInfoAdapter.ViewHolder3 target, Object source) {
    target.itemProjectBasedataInfo2ReviewType = finder.findRequiredView(source, R.id.item_project_basedata_info2_review_type, "field 'itemProjectBasedataInfo2ReviewType'");
    target.itemProjectBasedataInfo2TvName = (TextView) finder.findRequiredView(source, R.id.item_project_basedata_info2_tv_name, "field 'itemProjectBasedataInfo2TvName'");
    // An id bound to anything but an EditText fails this cast.
    target.itemProjectBasedataInfo2TvInput = (EditText) finder.findRequiredView(source, R.id.item_project_basedata_info2_tv_input, "field 'itemProjectBasedataInfo2TvInput'");
    target.itemProjectBasedataInfo2Cancle = (LinearLayout) finder.findRequiredView(source, R.id.item_project_basedata_info2_cancle, "field 'itemProjectBasedataInfo2Cancle'");
    target.itemProjectBasedataInfo2Sure = (LinearLayout) finder.findRequiredView(source, R.id.item_project_basedata_info2_sure, "field 'itemProjectBasedataInfo2Sure'");
    target.itemProjectBasedataInfo2Swipemenulayout = (SwipeMenuLayout) finder.findRequiredView(source, R.id.item_project_basedata_info2_swipemenulayout, "field 'itemProjectBasedataInfo2Swipemenulayout'");
  }

  public static void reset(ProjectBaseDataInfoAdapter.ViewHolder3 target) {
    target.itemProjectBasedataInfo2ReviewType = null;
    target.itemProjectBasedataInfo2TvName = null;
    target.itemProjectBasedataInfo2TvInput = null;
    target.itemProjectBasedataInfo2Cancle = null;
    target.itemProjectBasedataInfo2Sure = null;
    target.itemProjectBasedataInfo2Swipemenulayout = null;
  }
}
