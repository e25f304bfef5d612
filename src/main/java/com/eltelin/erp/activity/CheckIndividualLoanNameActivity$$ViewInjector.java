/*
 * Binds CheckIndividualLoanNameActivity's three views by resource id, sends taps on the right
 * title to onViewClicked, and reset nulls those fields.
 */
package com.eltelin.erp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.eltelin.erp.R;

public class CheckIndividualLoanNameActivity$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, final CheckIndividualLoanNameActivity target, Object source)
  {
    View view = finder.findRequiredView(source, R.id.right_title, "field 'rightTitle' and method 'onViewClicked'");
    target.rightTitle = ((TextView)view);
    view.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View clickedView)
      {
        target.onViewClicked(clickedView);
      }
    });
    target.tvTitle = ((TextView)finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"));
    // The name field uses the same resource id and field name as the company screen's name field.
    target.checkCompanyLoanCompanyName = ((EditText)finder.findRequiredView(source, R.id.check_company_loan_company_name, "field 'checkCompanyLoanCompanyName'"));
  }
  
  public static void reset(CheckIndividualLoanNameActivity target)
  {
    target.rightTitle = null;
    target.tvTitle = null;
    target.checkCompanyLoanCompanyName = null;
  }
}
