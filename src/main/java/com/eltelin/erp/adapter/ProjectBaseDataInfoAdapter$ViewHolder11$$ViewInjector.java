/*
 * Binds six views of a list-item layout into a ProjectBaseDataInfoAdapter.ViewHolder11 and clears
 * them again. All ids use the info5 prefix, and unlike ViewHolder10 there is no detail text view
 * among them. reset nulls the same six fields that inject fills.
 */
package com.eltelin.erp.adapter;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.eltelin.erp.R;
import com.eltelin.erp.view.SwipeMenuLayout;

public class ProjectBaseDataInfoAdapter$ViewHolder11$$ViewInjector {
  /**
   * Each lookup is required: a source without one of these ids makes the finder throw, naming the
   * field from its quoted string.
   */
  public static void inject(ButterKnife.Finder finder, final ProjectBaseDataInfoAdapter.ViewHolder11 target, Object source) {
    target.itemProjectBasedataInfo5ReviewType = finder.findRequiredView(source, R.id.item_project_basedata_info5_review_type, "field 'itemProjectBasedataInfo5ReviewType'");
    target.itemProjectBasedataInfo5TvName = (TextView) finder.findRequiredView(source, R.id.item_project_basedata_info5_tv_name, "field 'itemProjectBasedataInfo5TvName'");
    // The cast ties this id to an EditText, and any other widget type under it fails.
    target.itemProjectBasedataInfo5TvInput = (EditText) finder.findRequiredView(source, R.id.item_project_basedata_info5_tv_input, "field 'itemProjectBasedataInfo5TvInput'");
    target.itemProjectBasedataInfo5Cancle = (LinearLayout) finder.findRequiredView(source, R.id.item_project_basedata_info5_cancle, "field 'itemProjectBasedataInfo5Cancle'");
    target.itemProjectBasedataInfo5Sure = (LinearLayout) finder.findRequiredView(source, R.id.item_project_basedata_info5_sure, "field 'itemProjectBasedataInfo5Sure'");
    target.itemProjectBasedataInfo5Swipemenulayout = (SwipeMenuLayout) finder.findRequiredView(source, R.id.item_project_basedata_info5_swipemenulayout, "field 'itemProjectBasedataInfo5Swipemenulayout'");
  }

  /**
   * Must stay in step with inject so that no bound view stays referenced by the holder.
   */
  public static void reset(ProjectBaseDataInfoAdapter.ViewHolder11 target) {
    target.itemProjectBasedataInfo5ReviewType = null;
    target.itemProjectBasedataInfo5TvName = null;
    target.itemProjectBasedataInfo5TvInput = null;
    target.itemProjectBasedataInfo5Cancle = null;
    target.itemProjectBasedataInfo5Sure = null;
    target.itemProjectBasedataInfo5Swipemenulayout = null;
  }
}
