/*
 * Fills ProjectLoanFileFrament.ViewHolder with four views of an error layout: an image, a notice
 * text, a refresh text and the container. Each lookup is required, so a source that lacks any of
 * these ids fails with the quoted field name.
 */
package com.eltelin.erp.fragment;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.eltelin.erp.R;

public class ProjectLoanFileFrament$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ProjectLoanFileFrament.ViewHolder target, Object source) {
    target.errorImage = (ImageView) finder.findRequiredView(source, R.id.error_image, "field 'errorImage'");
    target.errorTvNotice = (TextView) finder.findRequiredView(source, R.id.error_tv_notice, "field 'errorTvNotice'");
    target.errorTvRefresh = (TextView) finder.findRequiredView(source, R.id.error_tv_refresh, "field 'errorTvRefresh'");
    target.errorLayout = (LinearLayout) finder.findRequiredView(source, R.id.error_layout, "field 'errorLayout'");
  }

  /**
   * Nulls all four fields that inject set, so a reused holder drops stale views.
   */
  public static void reset(ProjectLoanFileFrament.ViewHolder target) {
    target.errorImage = null;
    target.errorTvNotice = null;
    target.errorTvRefresh = null;
    target.errorLayout = null;
  }
}
