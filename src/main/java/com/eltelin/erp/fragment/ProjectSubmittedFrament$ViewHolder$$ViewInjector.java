/*
 * ButterKnife injector for the fragment's ViewHolder. inject copies the four views of the inflated
 * error layout into the holder's fields, and reset nulls all four again.
 */
package com.eltelin.erp.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.eltelin.erp.R;

public class ProjectSubmittedFrament$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ProjectSubmittedFrament.ViewHolder target, Object source) {
    View view;
    // Each lookup is required, so a missing id fails with the quoted field description. The cast
    // after each lookup assumes the view type declared on the holder field.
    view = finder.findRequiredView(source, R.id.error_image, "field 'errorImage'");
    target.errorImage = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.error_tv_notice, "field 'errorTvNotice'");
    target.errorTvNotice = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.error_tv_refresh, "field 'errorTvRefresh'");
    target.errorTvRefresh = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.error_layout, "field 'errorLayout'");
    target.errorLayout = (android.widget.LinearLayout) view;
  }

  public static void reset(ProjectSubmittedFrament.ViewHolder target) {
    target.errorImage = null;
    target.errorTvNotice = null;
    target.errorTvRefresh = null;
    target.errorLayout = null;
  }
}
