package com.eltelin.erp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.eltelin.erp.R;

public class CheckIndividualLoanNameActivity$$ViewInjector
{
  public static void inject(ButterKnife.Finder paramFinder, final CheckIndividualLoanNameActivity paramCheckIndividualLoanNameActivity, Object paramObject)
  {
    View localView = paramFinder.findRequiredView(paramObject, R.id.right_title, "field 'rightTitle' and method 'onViewClicked'");
    paramCheckIndividualLoanNameActivity.rightTitle = ((TextView)localView);
    localView.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View paramAnonymousView)
      {
        paramCheckIndividualLoanNameActivity.onViewClicked(paramAnonymousView);
      }
    });
    paramCheckIndividualLoanNameActivity.tvTitle = ((TextView)paramFinder.findRequiredView(paramObject, R.id.tv_title, "field 'tvTitle'"));
    paramCheckIndividualLoanNameActivity.checkCompanyLoanCompanyName = ((EditText)paramFinder.findRequiredView(paramObject, R.id.check_company_loan_company_name, "field 'checkCompanyLoanCompanyName'"));
  }
  
  public static void reset(CheckIndividualLoanNameActivity paramCheckIndividualLoanNameActivity)
  {
    paramCheckIndividualLoanNameActivity.rightTitle = null;
    paramCheckIndividualLoanNameActivity.tvTitle = null;
    paramCheckIndividualLoanNameActivity.checkCompanyLoanCompanyName = null;
  }
}
