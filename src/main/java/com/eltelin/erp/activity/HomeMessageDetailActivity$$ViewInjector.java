/*
 * Binds the screen title and the message title, time and content text views of a
 * HomeMessageDetailActivity from a source view, and reset sets all four fields back to null.
 */
package com.eltelin.erp.activity;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.eltelin.erp.R;

public class HomeMessageDetailActivity$$ViewInjector {
  /**
   * Each lookup is required, so a layout missing any of these ids makes ButterKnife throw an error
   * that names the field.
   */
  public static void inject(ButterKnife.Finder finder, final com.eltelin.erp.activity.HomeMessageDetailActivity target, Object source) {
    target.tvTitle = (TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvMessageTitle = (TextView) finder.findRequiredView(source, R.id.tv_MessageTitle, "field 'tvMessageTitle'");
    target.tvMessageTime = (TextView) finder.findRequiredView(source, R.id.tv_MessageTime, "field 'tvMessageTime'");
    target.tvMessageContent = (TextView) finder.findRequiredView(source, R.id.tv_MessageContent, "field 'tvMessageContent'");
  }

  public static void reset(com.eltelin.erp.activity.HomeMessageDetailActivity target) {
    target.tvTitle = null;
    target.tvMessageTitle = null;
    target.tvMessageTime = null;
    target.tvMessageContent = null;
  }
}
