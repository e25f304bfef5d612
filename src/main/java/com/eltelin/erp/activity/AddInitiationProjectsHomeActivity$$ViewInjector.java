package com.eltelin.erp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.eltelin.erp.R;

public class AddInitiationProjectsHomeActivity$$ViewInjector
{
  public static void inject(ButterKnife.Finder paramFinder, final AddInitiationProjectsHomeActivity paramAddInitiationProjectsHomeActivity, Object paramObject)
  {
    paramAddInitiationProjectsHomeActivity.tvTitle = ((TextView)paramFinder.findRequiredView(paramObject, R.id.tv_title, "field 'tvTitle'"));
    View localView = paramFinder.findRequiredView(paramObject, R.id.iv_Company, "field 'ivCompany' and method 'onViewClicked'");
    paramAddInitiationProjectsHomeActivity.ivCompany = ((ImageView)localView);
    localView.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View paramAnonymousView)
      {
        paramAddInitiationProjectsHomeActivity.onViewClicked(paramAnonymousView);
      }
    });
    paramAddInitiationProjectsHomeActivity.tvCompany = ((TextView)paramFinder.findRequiredView(paramObject, R.id.tvCompany, "field 'tvCompany'"));
    paramAddInitiationProjectsHomeActivity.tvCompanyShare = ((TextView)paramFinder.findRequiredView(paramObject, R.id.tvCompanyShare, "field 'tvCompanyShare'"));
    localView = paramFinder.findRequiredView(paramObject, R.id.iv_Personer, "field 'ivPersoner' and method 'onViewClicked'");
    paramAddInitiationProjectsHomeActivity.ivPersoner = ((ImageView)localView);
    localView.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View paramAnonymousView)
      {
        paramAddInitiationProjectsHomeActivity.onViewClicked(paramAnonymousView);
      }
    });
    paramAddInitiationProjectsHomeActivity.tvPersoner = ((TextView)paramFinder.findRequiredView(paramObject, R.id.tvPersoner, "field 'tvPersoner'"));
    paramAddInitiationProjectsHomeActivity.tvPersonerShare = ((TextView)paramFinder.findRequiredView(paramObject, R.id.tvPersonerShare, "field 'tvPersonerShare'"));
    paramAddInitiationProjectsHomeActivity.topScrollView = ((ScrollView)paramFinder.findRequiredView(paramObject, R.id.top_ScrollView, "field 'topScrollView'"));
  }
  
  public static void reset(AddInitiationProjectsHomeActivity paramAddInitiationProjectsHomeActivity)
  {
    paramAddInitiationProjectsHomeActivity.tvTitle = null;
    paramAddInitiationProjectsHomeActivity.ivCompany = null;
    paramAddInitiationProjectsHomeActivity.tvCompany = null;
    paramAddInitiationProjectsHomeActivity.tvCompanyShare = null;
    paramAddInitiationProjectsHomeActivity.ivPersoner = null;
    paramAddInitiationProjectsHomeActivity.tvPersoner = null;
    paramAddInitiationProjectsHomeActivity.tvPersonerShare = null;
    paramAddInitiationProjectsHomeActivity.topScrollView = null;
  }
}
