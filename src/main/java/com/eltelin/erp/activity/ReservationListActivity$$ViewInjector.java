/*
 * Binds the reservation list screen's schedule list, error panel views, title and right-hand
 * action text to the activity's fields, and sends clicks on the action text to onViewClicked;
 * reset clears all seven fields again.
 */
package com.eltelin.erp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jeek.calendar.widget.calendar.schedule.ScheduleRecyclerView;
import com.eltelin.erp.R;

public class ReservationListActivity$$ViewInjector {
  /**
   * Every lookup goes through findRequiredView, so a missing id stops binding at that view instead
   * of leaving a null field, and each cast assumes the id belongs to a view of the named type.
   */
  public static void inject(ButterKnife.Finder finder, final ReservationListActivity target, Object source) {
    target.mPullRefreshListView = (ScheduleRecyclerView) finder.findRequiredView(source, R.id.rvScheduleList, "field 'mPullRefreshListView'");
    target.errorImage = (ImageView) finder.findRequiredView(source, R.id.error_image, "field 'errorImage'");
    target.errorTvNotice = (TextView) finder.findRequiredView(source, R.id.error_tv_notice, "field 'errorTvNotice'");
    target.errorTvRefresh = (TextView) finder.findRequiredView(source, R.id.error_tv_refresh, "field 'errorTvRefresh'");
    target.errorLayout = (LinearLayout) finder.findRequiredView(source, R.id.error_layout, "field 'errorLayout'");
    View view;
    view = finder.findRequiredView(source, R.id.right_title, "field 'rightTitle' and method 'onViewClicked'");
    target.rightTitle = (TextView) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = (TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
  }

  /**
   * Clears the view references so the activity no longer holds them.
   */
  public static void reset(ReservationListActivity target) {
    target.mPullRefreshListView = null;
    target.errorImage = null;
    target.errorTvNotice = null;
    target.errorTvRefresh = null;
    target.errorLayout = null;
    target.rightTitle = null;
    target.tvTitle = null;
  }
}
