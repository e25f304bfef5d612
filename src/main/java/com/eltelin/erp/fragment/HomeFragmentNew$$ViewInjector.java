/*
 * Connects the home fragment's declared view fields to the views found in a layout source, and
 * later unhooks them. inject looks up each field's view by id, casts it to the field's type and
 * stores it on the target. It also wires the search and filter views to the fragment's single
 * click handler. reset nulls every field that inject assigned, so the two calls bracket the
 * lifetime of the fragment's view.
 */
package com.eltelin.erp.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.eltelin.erp.R;

public class HomeFragmentNew$$ViewInjector {
  /**
   * Every lookup goes through findRequiredView, which fails with the quoted field description when
   * the id is missing from source. The layout must therefore contain all fourteen ids, and a view
   * of a different class fails at the cast instead.
   */
  public static void inject(ButterKnife.Finder finder, final HomeFragmentNew target, Object source) {
    View view;
    // The view is kept in a local so it can serve both as the field value and as the click source.
    // The listener forwards the clicked view, which lets onViewClicked tell the two wired views
    // apart by id.
    view = finder.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View clicked
        ) {
          target.onViewClicked(clicked);
        }
      });
    target.homeTopRb1 = (RadioButton) finder.findRequiredView(source, R.id.home_topRb1, "field 'homeTopRb1'");
    target.homeTopRb2 = (RadioButton) finder.findRequiredView(source, R.id.home_topRb2, "field 'homeTopRb2'");
    target.homeTopRb3 = (RadioButton) finder.findRequiredView(source, R.id.home_topRb3, "field 'homeTopRb3'");
    target.homeNewRadiogroup1 = (RadioGroup) finder.findRequiredView(source, R.id.home_new_radiogroup1, "field 'homeNewRadiogroup1'");
    target.homeNewDaibanProject = (RadioButton) finder.findRequiredView(source, R.id.home_new_daiban_project, "field 'homeNewDaibanProject'");
    target.homeNewAllProject = (RadioButton) finder.findRequiredView(source, R.id.home_new_all_project, "field 'homeNewAllProject'");
    target.homeNewRadiogroup2 = (RadioGroup) finder.findRequiredView(source, R.id.home_new_radiogroup2, "field 'homeNewRadiogroup2'");
    target.topLayout = (LinearLayout) finder.findRequiredView(source, R.id.top_layout, "field 'topLayout'");
    view = finder.findRequiredView(source, R.id.home_new_filter, "field 'homeNewFilter' and method 'onViewClicked'");
    target.homeNewFilter = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View clicked
        ) {
          target.onViewClicked(clicked);
        }
      });
    target.errorImage = (ImageView) finder.findRequiredView(source, R.id.error_image, "field 'errorImage'");
    target.errorTvNotice = (TextView) finder.findRequiredView(source, R.id.error_tv_notice, "field 'errorTvNotice'");
    target.errorTvRefresh = (TextView) finder.findRequiredView(source, R.id.error_tv_refresh, "field 'errorTvRefresh'");
    target.errorLayout = (LinearLayout) finder.findRequiredView(source, R.id.error_layout, "field 'errorLayout'");
  }
  /**
   * Clears the same fields that inject set and leaves the listeners on the views in place; after
   * this call every one of these fields on target reads as null.
   */
  public static void reset(HomeFragmentNew target) {
    target.ivSearch = null;
    target.homeTopRb1 = null;
    target.homeTopRb2 = null;
    target.homeTopRb3 = null;
    target.homeNewRadiogroup1 = null;
    target.homeNewDaibanProject = null;
    target.homeNewAllProject = null;
    target.homeNewRadiogroup2 = null;
    target.topLayout = null;
    target.homeNewFilter = null;
    target.errorImage = null;
    target.errorTvNotice = null;
    target.errorTvRefresh = null;
    target.errorLayout = null;
  }
}
