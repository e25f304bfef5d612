package com.eltelin.erp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.eltelin.erp.R;

public class CheckCompanyLoanNameActivity$$ViewInjector
{
  public static void inject(ButterKnife.Finder paramFinder, final CheckCompanyLoanNameActivity paramCheckCompanyLoanNameActivity, Object paramObject)
  {
    View localView = paramFinder.findRequiredView(paramObject, R.id.right_title, "field 'rightTitle' and method 'onViewClicked'");
    paramCheckCompanyLoanNameActivity.rightTitle = ((TextView)localView);
    localView.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View paramAnonymousView)
      {
        paramCheckCompanyLoanNameActivity.onViewClicked(paramAnonymousView);
      }
    });
    paramCheckCompanyLoanNameActivity.tvTitle = ((TextView)paramFinder.findRequiredView(paramObject, R.id.tv_title, "field 'tvTitle'"));
    paramCheckCompanyLoanNameActivity.checkCompanyLoanCompanyName = ((EditText)paramFinder.findRequiredView(paramObject, R.id.check_company_loan_company_name, "field 'checkCompanyLoanCompanyName'"));
    paramCheckCompanyLoanNameActivity.ceckCompanyLoanCreatCore = ((EditText)paramFinder.findRequiredView(paramObject, R.id.check_company_loan_creat_core, "field 'ceckCompanyLoanCreatCore'"));
  }
  
  public static void reset(CheckCompanyLoanNameActivity paramCheckCompanyLoanNameActivity)
  {
    paramCheckCompanyLoanNameActivity.rightTitle = null;
    paramCheckCompanyLoanNameActivity.tvTitle = null;
    paramCheckCompanyLoanNameActivity.checkCompanyLoanCompanyName = null;
    paramCheckCompanyLoanNameActivity.ceckCompanyLoanCreatCore = null;
  }
}
