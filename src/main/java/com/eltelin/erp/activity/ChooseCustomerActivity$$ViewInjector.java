/*
 * Binds ChooseCustomerActivity's views from its layout. Each findRequiredView call looks up one
 * id, and the result is cast and stored in the matching field. The three clickable views also get
 * click listeners that forward to target.onViewClicked. reset nulls the same five fields so the
 * activity no longer holds the views.
 */
package com.eltelin.erp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.eltelin.erp.R;

public class ChooseCustomerActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.eltelin.erp.activity.ChooseCustomerActivity target, Object source) {
    View view;
    // The description string is what findRequiredView reports if the id is absent from source. The
    // cast after each lookup assumes the layout's view type matches the field.
    view = finder.findRequiredView(source, R.id.back_img, "field 'backImg'");
    target.backImg = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_qiye, "field 'tvQiye' and method 'onViewClicked'");
    target.tvQiye = (TextView) view;
    // All three listeners call the same target method, which tells the views apart by their id.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View clickedView
        ) {
          target.onViewClicked(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_geren, "field 'tvGeren' and method 'onViewClicked'");
    target.tvGeren = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View clickedView
        ) {
          target.onViewClicked(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.right_img, "field 'rightImg' and method 'onViewClicked'");
    target.rightImg = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View clickedView
        ) {
          target.onViewClicked(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.list_pulltorefreshlistview, "field 'listPulltorefreshlistview'");
    target.listPulltorefreshlistview = (PullToRefreshListView) view;
  }

  /**
   * Must clear exactly the fields that inject set.
   */
  public static void reset(com.eltelin.erp.activity.ChooseCustomerActivity target) {
    target.backImg = null;
    target.tvQiye = null;
    target.tvGeren = null;
    target.rightImg = null;
    target.listPulltorefreshlistview = null;
  }
}
