/*
 * Binds the label picker's views onto Client_SelectLabel_Activity: the title, the label input box,
 * the two MyViewGroup containers for selected and history chips, the history heading and the top
 * scroll view. Only the right-hand title gets a click listener, which forwards to onViewClicked.
 * reset clears all seven fields again.
 */
package com.eltelin.erp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.eltelin.erp.R;
import com.eltelin.erp.view.MyViewGroup;

public class Client_SelectLabel_Activity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final Client_SelectLabel_Activity target, Object source) {
    target.tvTitle = (TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvLabel = (EditText) finder.findRequiredView(source, R.id.tv_Label, "field 'tvLabel'");
    target.selectedLabel = (MyViewGroup) finder.findRequiredView(source, R.id.selected_Label, "field 'selectedLabel'");
    target.tvHistory = (TextView) finder.findRequiredView(source, R.id.tv_History, "field 'tvHistory'");
    target.historyLabel = (MyViewGroup) finder.findRequiredView(source, R.id.history_Label, "field 'historyLabel'");
    target.topScrollView = (ScrollView) finder.findRequiredView(source, R.id.top_ScrollView, "field 'topScrollView'");
    View view;
    // The description names both the field and the method, so a missing right_title view is
    // reported with both.
    view = finder.findRequiredView(source, R.id.right_title, "field 'rightTitle' and method 'onViewClicked'");
    target.rightTitle = (TextView) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  public static void reset(Client_SelectLabel_Activity target) {
    target.tvTitle = null;
    target.tvLabel = null;
    target.selectedLabel = null;
    target.tvHistory = null;
    target.historyLabel = null;
    target.topScrollView = null;
    target.rightTitle = null;
  }
}
