/*
 * Binds the crop screen's clip layout field and sends clicks on the confirm and cancel views to
 * the target's onViewClicked, passing the clicked view so the two can be told apart by id. Each
 * lookup is required and fails with an error naming the field or method when its id is missing.
 * reset clears only clipimage, because the buttons are not kept in fields.
 */
package com.eltelin.erp.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.eltelin.erp.R;
import com.eltelin.erp.view.ClipImageLayout;

// Generated code from Butter Knife. Do not modify!
public class ClipImageActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.eltelin.erp.activity.ClipImageActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.clipimage, "field 'clipimage'");
    target.clipimage = (ClipImageLayout) view;
    view = finder.findRequiredView(source, R.id.tv_sure, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_canle, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
  }

  public static void reset(com.eltelin.erp.activity.ClipImageActivity target) {
    target.clipimage = null;
  }
}
