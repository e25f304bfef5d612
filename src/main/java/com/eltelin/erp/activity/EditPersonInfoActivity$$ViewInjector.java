/*
 * Binds the contact-edit screen's five views into the fields of an EditPersonInfoActivity, and
 * reset nulls them again.
 */
package com.eltelin.erp.activity;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.eltelin.erp.R;
import com.telrodex.widget.ClearEditText;

public class EditPersonInfoActivity$$ViewInjector {
  /**
   * No click listeners are attached here; the activity registers its own submit listener. Each id
   * must be present in the layout, or findRequiredView throws.
   */
  public static void inject(ButterKnife.Finder finder, final com.eltelin.erp.activity.EditPersonInfoActivity target, Object source) {
    target.backImg = (ImageView) finder.findRequiredView(source, R.id.back_img, "field 'backImg'");
    target.tvTitle = (TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvEditName = (TextView) finder.findRequiredView(source, R.id.tv_edit_name, "field 'tvEditName'");
    target.etChangeinfo = (ClearEditText) finder.findRequiredView(source, R.id.et_changeinfo, "field 'etChangeinfo'");
    target.submitBtn = (Button) finder.findRequiredView(source, R.id.submit_btn, "field 'submitBtn'");
  }

  public static void reset(com.eltelin.erp.activity.EditPersonInfoActivity target) {
    target.backImg = null;
    target.tvTitle = null;
    target.tvEditName = null;
    target.etChangeinfo = null;
    target.submitBtn = null;
  }
}
