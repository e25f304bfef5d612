/*
 * Binds the loan project screen's views into a ProjectLoanActivity and wires its clickable views
 * to one handler. inject looks up each view by resource ID, casts it to the field's type and
 * stores it on the target. Every clickable view gets a listener that passes the tapped view to
 * target.onViewClicked, which then switches on the view's ID. reset clears the same fields
 * afterwards.
 */
package com.eltelin.erp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.eltelin.erp.R;
import com.telrodex.widget.MyListView;

public class ProjectLoanActivity$$ViewInjector {
  /**
   * findRequiredView throws when an ID is absent from source, and the quoted text names the field
   * or method in that error. target is final so the anonymous listeners below can capture it. A
   * cast fails with ClassCastException if the layout declares a different widget type for an ID.
   */
  public static void inject(ButterKnife.Finder finder, final ProjectLoanActivity target, Object source) {
    target.tvTitle = (TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    View view;
    // The view is kept in a local variable so it can be both stored in the field and given a click
    // listener. The same pattern repeats for each field that is also bound to onViewClicked.
    view = finder.findRequiredView(source, R.id.project_loan_type, "field 'projectLoanType' and method 'onViewClicked'");
    target.projectLoanType = (TextView) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.project_loan_company_name, "field 'projectLoanCompanyName' and method 'onViewClicked'");
    target.projectLoanCompanyName = (TextView) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.project_loan_company_right, "field 'projectLoanCompanyRight' and method 'onViewClicked'");
    target.projectLoanCompanyRight = (ImageView) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.projectLoanLid = (TextView) finder.findRequiredView(source, R.id.project_loan_lid, "field 'projectLoanLid'");
    target.projectLoanJiamengshangName = (TextView) finder.findRequiredView(source, R.id.project_loan_jiamengshang_name, "field 'projectLoanJiamengshangName'");
    target.opinionListview = (MyListView) finder.findRequiredView(source, R.id.opinion_listview, "field 'opinionListview'");
    target.tvNoOpinion = (TextView) finder.findRequiredView(source, R.id.tv_no_opinion, "field 'tvNoOpinion'");
    view = finder.findRequiredView(source, R.id.back_layout, "field 'backLayout' and method 'onViewClicked'");
    target.backLayout = (TextView) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.again_layout, "field 'againLayout' and method 'onViewClicked'");
    target.againLayout = (TextView) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.submit_layout, "field 'submitLayout' and method 'onViewClicked'");
    target.submitLayout = (TextView) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.projectLoanDetailOperationname = (TextView) finder.findRequiredView(source, R.id.project_loan_detail_operationname, "field 'projectLoanDetailOperationname'");
    view = finder.findRequiredView(source, R.id.project_loan_edit_opinion, "field 'projectLoanEditOpinion' and method 'onViewClicked'");
    target.projectLoanEditOpinion = (TextView) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.bottomLayout = (LinearLayout) finder.findRequiredView(source, R.id.bottom_layout, "field 'bottomLayout'");
    // project_loan_detail_layout has no field on the target and is looked up only to attach the
    // click listener, so reset has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.project_loan_detail_layout, "method 'onViewClicked'");
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Nulls the 14 view fields so the activity stops holding the views. The click listeners set in
   * inject stay attached to the views themselves.
   */
  public static void reset(ProjectLoanActivity target) {
    target.tvTitle = null;
    target.projectLoanType = null;
    target.projectLoanCompanyName = null;
    target.projectLoanCompanyRight = null;
    target.projectLoanLid = null;
    target.projectLoanJiamengshangName = null;
    target.opinionListview = null;
    target.tvNoOpinion = null;
    target.backLayout = null;
    target.againLayout = null;
    target.submitLayout = null;
    target.projectLoanDetailOperationname = null;
    target.projectLoanEditOpinion = null;
    target.bottomLayout = null;
  }
}
