/*
 * Binds the opinion screen's title, right-hand action text and opinion input to the activity's
 * fields, and sends clicks on the action text to onViewClicked; reset later clears those three
 * fields.
 */
package com.eltelin.erp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.eltelin.erp.R;

public class ProjectLoanOpinionActivity$$ViewInjector {
  /**
   * Every lookup uses findRequiredView, so a layout that lacks one of these ids fails here rather
   * than leaving a field null.
   */
  public static void inject(ButterKnife.Finder finder, final ProjectLoanOpinionActivity target, Object source) {
    target.tvTitle = (TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    View view;
    view = finder.findRequiredView(source, R.id.right_title, "field 'rightTitle' and method 'onViewClicked'");
    target.rightTitle = (TextView) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.inputOpinion = (EditText) finder.findRequiredView(source, R.id.input_opinion, "field 'inputOpinion'");
  }

  public static void reset(ProjectLoanOpinionActivity target) {
    target.tvTitle = null;
    target.rightTitle = null;
    target.inputOpinion = null;
  }
}
