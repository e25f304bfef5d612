/*
 * Binds EditBookActivity's view fields to the views of an inflated layout and routes their clicks
 * back to the activity. inject looks up each id in source through the ButterKnife finder, casts
 * the view to the field's declared widget type and stores it on the target. For six of the views
 * it also attaches a listener that passes the clicked view to target.onViewClicked, which branches
 * on the view id. reset clears the same fourteen fields so the activity stops holding those views.
 */
package com.eltelin.erp.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.eltelin.erp.R;

public class EditBookActivity$$ViewInjector {
  /**
   * target is final so the anonymous listeners below can capture it. Each findRequiredView call
   * fails with its description string when the id is absent from source, so the layout must
   * contain every id listed here. A cast fails when the layout's view class differs from the field
   * type.
   */
  public static void inject(ButterKnife.Finder finder, final EditBookActivity target, Object source) {
    target.backImg = (ImageView) finder.findRequiredView(source, R.id.back_img, "field 'backImg'");
    target.tvTitle = (TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvEditName = (TextView) finder.findRequiredView(source, R.id.tv_edit_name, "field 'tvEditName'");
    // Reused for each clickable view: it holds the looked-up view just long enough to assign the
    // field and attach the listener.
    View view;
    view = finder.findRequiredView(source, R.id.layout_connect_customer, "field 'layoutConnectCustomer' and method 'onViewClicked'");
    target.layoutConnectCustomer = (RelativeLayout) view;
    view.setOnClickListener(new View.OnClickListener() {
      public void onClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
    target.tvTime = (TextView) view;
    view.setOnClickListener(new View.OnClickListener() {
      public void onClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_time, "field 'layoutTime' and method 'onViewClicked'");
    target.layoutTime = (LinearLayout) view;
    view.setOnClickListener(new View.OnClickListener() {
      public void onClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Kept as a plain View, so no cast is made and any view class under this id is accepted.
    target.lineView = finder.findRequiredView(source, R.id.line_view, "field 'lineView'");
    view = finder.findRequiredView(source, R.id.layout_company_connect, "field 'layoutCompanyConnect' and method 'onViewClicked'");
    target.layoutCompanyConnect = (LinearLayout) view;
    view.setOnClickListener(new View.OnClickListener() {
      public void onClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.addContent = (EditText) finder.findRequiredView(source, R.id.add_content, "field 'addContent'");
    view = finder.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onViewClicked'");
    target.submitBtn = (Button) view;
    view.setOnClickListener(new View.OnClickListener() {
      public void onClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_1, "field 'image_v1' and method 'onViewClicked'");
    target.image_v1 = (ImageView) view;
    view.setOnClickListener(new View.OnClickListener() {
      public void onClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvName = (TextView) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvCompanyName = (TextView) finder.findRequiredView(source, R.id.tv_company_name, "field 'tvCompanyName'");
    target.cbContract = (CheckBox) finder.findRequiredView(source, R.id.cb_Contract, "field 'cbContract'");
  }

  /**
   * Nulls exactly the fourteen fields that inject assigned; listeners already set on those views
   * are not removed here.
   */
  public static void reset(EditBookActivity target) {
    target.backImg = null;
    target.tvTitle = null;
    target.tvEditName = null;
    target.layoutConnectCustomer = null;
    target.tvTime = null;
    target.layoutTime = null;
    target.lineView = null;
    target.layoutCompanyConnect = null;
    target.addContent = null;
    target.submitBtn = null;
    target.image_v1 = null;
    target.tvName = null;
    target.tvCompanyName = null;
    target.cbContract = null;
  }
}
