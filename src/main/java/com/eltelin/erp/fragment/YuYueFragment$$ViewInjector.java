/*
 * Wires the views of YuYueFragment's layout into that fragment's fields by resource id and sends
 * clicks on three of them to its onViewClicked method. inject must run on a view hierarchy before
 * the fragment touches any bound field, and reset undoes the field binding afterwards.
 */
package com.eltelin.erp.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jeek.calendar.widget.calendar.schedule.ScheduleLayout;
import com.jeek.calendar.widget.calendar.schedule.ScheduleRecyclerView;
import com.eltelin.erp.R;

public class YuYueFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final YuYueFragment target, Object source) {
    View view;
    // findRequiredView fails with an error instead of returning null when the id is absent, and
    // the text argument names the field or method in that error.
    target.showYearView = (TextView) finder.findRequiredView(source, R.id.show_year_view, "field 'showYearView'");
    target.showMonthView = (TextView) finder.findRequiredView(source, R.id.show_month_view, "field 'showMonthView'");
    // The same View is stored in a field and given a click listener, so lastMonth and nextMonth
    // each take part in both kinds of binding.
    view = finder.findRequiredView(source, R.id.last_month, "field 'lastMonth' and method 'onViewClicked'");
    target.lastMonth = (ImageView) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.next_month, "field 'nextMonth' and method 'onViewClicked'");
    target.nextMonth = (ImageView) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.list = (ScheduleRecyclerView) finder.findRequiredView(source, R.id.rvScheduleList, "field 'list'");
    target.rlNoTask = (RelativeLayout) finder.findRequiredView(source, R.id.rlNoTask, "field 'rlNoTask'");
    target.slSchedule = (ScheduleLayout) finder.findRequiredView(source, R.id.slSchedule, "field 'slSchedule'");
    // This view only gets a click listener and has no field, which is why reset has nothing to
    // clear for it.
    finder.findRequiredView(source, R.id.img_btn_message, "method 'onViewClicked'").setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Nulls the seven bound fields so the fragment no longer holds views after its view is
   * destroyed; the click listeners set in inject are left on the views.
   */
  public static void reset(YuYueFragment target) {
    target.showYearView = null;
    target.showMonthView = null;
    target.lastMonth = null;
    target.nextMonth = null;
    target.list = null;
    target.rlNoTask = null;
    target.slSchedule = null;
  }
}
