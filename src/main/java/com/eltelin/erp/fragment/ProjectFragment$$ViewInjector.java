/*
 * Binds the message icon, the search text view and the view pager from the layout into
 * ProjectFragment's fields, failing if any of them is missing. Each of the two clickable views
 * gets a listener that passes the clicked view to onViewClicked, which tells them apart by id.
 * reset nulls all three fields but leaves the listeners on the views.
 */
package com.eltelin.erp.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.eltelin.erp.R;

public class ProjectFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ProjectFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_btn_message, "field 'imgBtnMessage' and method 'onViewClicked'");
    target.imgBtnMessage = (ImageView)view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View clickedView
        ) {
          target.onViewClicked(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = (TextView)view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View clickedView
        ) {
          target.onViewClicked(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.car_viewPager, "field 'viewPager'");
    target.viewPager = (ViewPager)view;
  }

  public static void reset(ProjectFragment target) {
    target.imgBtnMessage = null;
    target.ivSearch = null;
    target.viewPager = null;
  }
}
