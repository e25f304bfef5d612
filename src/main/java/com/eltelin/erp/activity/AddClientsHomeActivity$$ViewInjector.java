/*
 * Binds AddClientsHomeActivity's layout views to its fields and routes clicks on the three option
 * rows to its single click handler; reset clears those fields again. inject must run after the
 * activity's content view is set, because every lookup is by id in source. findRequiredView fails
 * with the quoted description when an id is absent. reset nulls each field so the activity no
 * longer holds the views.
 */
package com.eltelin.erp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.eltelin.erp.R;

public class AddClientsHomeActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final AddClientsHomeActivity target, Object source) {
    target.tvTitle = (TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.ivCompany = (ImageView) finder.findRequiredView(source, R.id.iv_Company, "field 'ivCompany'");
    target.tvCompany = (TextView) finder.findRequiredView(source, R.id.tvCompany, "field 'tvCompany'");
    target.ivPersoner = (ImageView) finder.findRequiredView(source, R.id.iv_Personer, "field 'ivPersoner'");
    target.tvPersoner = (TextView) finder.findRequiredView(source, R.id.tvPersoner, "field 'tvPersoner'");
    target.ivPhone = (ImageView) finder.findRequiredView(source, R.id.iv_Phone, "field 'ivPhone'");
    target.tvPhone = (TextView) finder.findRequiredView(source, R.id.tvPhone, "field 'tvPhone'");
    target.topScrollView = (ScrollView) finder.findRequiredView(source, R.id.top_ScrollView, "field 'topScrollView'");
    // One local view is reused for the three clickable rows. Each row is cast into its field and
    // given a listener that forwards the clicked view, so onViewClicked tells the rows apart by
    // getId.
    View view;
    view = finder.findRequiredView(source, R.id.rl_Company, "field 'rlCompany' and method 'onViewClicked'");
    target.rlCompany = (RelativeLayout) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_Personer, "field 'rlPersoner' and method 'onViewClicked'");
    target.rlPersoner = (RelativeLayout) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_Phone, "field 'rlPhone' and method 'onViewClicked'");
    target.rlPhone = (RelativeLayout) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Nulls the same eleven fields that inject fills; the click listeners set on the views are left
   * in place.
   */
  public static void reset(AddClientsHomeActivity target) {
    target.tvTitle = null;
    target.ivCompany = null;
    target.tvCompany = null;
    target.ivPersoner = null;
    target.tvPersoner = null;
    target.ivPhone = null;
    target.tvPhone = null;
    target.topScrollView = null;
    target.rlCompany = null;
    target.rlPersoner = null;
    target.rlPhone = null;
  }
}
