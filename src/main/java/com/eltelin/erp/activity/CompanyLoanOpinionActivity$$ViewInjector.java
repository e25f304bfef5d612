/*
 * Binds the opinion screen's title and opinion input fields and sends clicks on the save view to
 * onViewClicked with the clicked view. Each lookup is required, so a layout missing one of these
 * ids fails with an error naming the field or method. reset nulls the two fields but does not
 * touch the listener on the save view.
 */
package com.eltelin.erp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.eltelin.erp.R;

// Generated code from Butter Knife. Do not modify!
public class CompanyLoanOpinionActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.eltelin.erp.activity.CompanyLoanOpinionActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.input_opinion, "field 'inputOpinion'");
    target.inputOpinion = (EditText) view;
    view = finder.findRequiredView(source, R.id.company_info_save, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
  }

  public static void reset(com.eltelin.erp.activity.CompanyLoanOpinionActivity target) {
    target.tvTitle = null;
    target.inputOpinion = null;
  }
}
