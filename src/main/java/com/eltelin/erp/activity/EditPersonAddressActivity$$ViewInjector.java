/*
 * Binds the address-editing screen's views into the fields of an EditPersonAddressActivity and
 * sends clicks on the region label and the submit button to its onViewClicked handler. reset
 * clears the same six fields.
 */
package com.eltelin.erp.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.eltelin.erp.R;

public class EditPersonAddressActivity$$ViewInjector {
  /**
   * source is the object searched for views. findRequiredView throws with the given description
   * when an id is absent, so the layout must contain all six ids.
   */
  public static void inject(ButterKnife.Finder finder, final com.eltelin.erp.activity.EditPersonAddressActivity target, Object source) {
    // Reused for the two views that need both a field and a click listener.
    View view;
    target.backImg = (ImageView) finder.findRequiredView(source, R.id.back_img, "field 'backImg'");
    target.tvTitle = (TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.address_name_tv, "field 'addressNameTv' and method 'onViewClicked'");
    target.addressNameTv = (TextView) view;
    // target is final so the anonymous listener can capture it. Both listeners call the same
    // handler, which then branches on the view id.
    view.setOnClickListener(
            new android.view.View.OnClickListener() {
              @Override
              public void onClick(
                    android.view.View v
              ) {
                target.onViewClicked(v);
              }
            });
    target.headIconLayout = (LinearLayout) finder.findRequiredView(source, R.id.head_icon_layout, "field 'headIconLayout'");
    target.addContent = (EditText) finder.findRequiredView(source, R.id.add_content, "field 'addContent'");
    view = finder.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onViewClicked'");
    target.submitBtn = (Button) view;
    view.setOnClickListener(
            new android.view.View.OnClickListener() {
              @Override
              public void onClick(
                    android.view.View v
              ) {
                target.onViewClicked(v);
              }
            });
  }

  /**
   * Nulls every bound field so the activity drops its view references. The click listeners set in
   * inject are not removed.
   */
  public static void reset(com.eltelin.erp.activity.EditPersonAddressActivity target) {
    target.backImg = null;
    target.tvTitle = null;
    target.addressNameTv = null;
    target.headIconLayout = null;
    target.addContent = null;
    target.submitBtn = null;
  }
}
