/*
 * Binds seven views of a list-item layout into a ProjectBaseDataInfoAdapter.ViewHolder10 and
 * clears them again. Its ids all carry the info4 prefix, so the layout handed to inject must
 * define those ids rather than another holder's set. reset nulls exactly the fields that inject
 * sets.
 */
package com.eltelin.erp.adapter;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.eltelin.erp.R;
import com.eltelin.erp.view.SwipeMenuLayout;

public class ProjectBaseDataInfoAdapter$ViewHolder10$$ViewInjector {
  /**
   * The finder searches source for each id in turn and throws on the first missing one, so the
   * fields set before it stay bound.
   */
  public static void inject(ButterKnife.Finder finder, final ProjectBaseDataInfoAdapter.ViewHolder10 target, Object source) {
    target.itemProjectBasedataInfo4ReviewType = finder.findRequiredView(source, R.id.item_project_basedata_info4_review_type, "field 'itemProjectBasedataInfo4ReviewType'");
    target.itemProjectBasedataInfo4TvName = (TextView) finder.findRequiredView(source, R.id.item_project_basedata_info4_tv_name, "field 'itemProjectBasedataInfo4TvName'");
    // This id must name an EditText in the layout, or the cast fails.
    target.itemProjectBasedataInfo4TvInput = (EditText) finder.findRequiredView(source, R.id.item_project_basedata_info4_tv_input, "field 'itemProjectBasedataInfo4TvInput'");
    target.itemProjectBasedataInfo4TvDetail = (TextView) finder.findRequiredView(source, R.id.item_project_basedata_info4_tv_detail, "field 'itemProjectBasedataInfo4TvDetail'");
    target.itemProjectBasedataInfo4Cancle = (LinearLayout) finder.findRequiredView(source, R.id.item_project_basedata_info4_cancle, "field 'itemProjectBasedataInfo4Cancle'");
    target.itemProjectBasedataInfo4Sure = (LinearLayout) finder.findRequiredView(source, R.id.item_project_basedata_info4_sure, "field 'itemProjectBasedataInfo4Sure'");
    target.itemProjectBasedataInfo4Swipemenulayout = (SwipeMenuLayout) finder.findRequiredView(source, R.id.item_project_basedata_info4_swipemenulayout, "field 'itemProjectBasedataInfo4Swipemenulayout'");
  }

  /**
   * Leaves the holder with null fields; calling inject again rebinds them.
   */
  public static void reset(ProjectBaseDataInfoAdapter.ViewHolder10 target) {
    target.itemProjectBasedataInfo4ReviewType = null;
    target.itemProjectBasedataInfo4TvName = null;
    target.itemProjectBasedataInfo4TvInput = null;
    target.itemProjectBasedataInfo4TvDetail = null;
    target.itemProjectBasedataInfo4Cancle = null;
    target.itemProjectBasedataInfo4Sure = null;
    target.itemProjectBasedataInfo4Swipemenulayout = null;
  }
}
