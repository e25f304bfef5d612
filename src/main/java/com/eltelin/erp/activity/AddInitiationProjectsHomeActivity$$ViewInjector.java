/*
 * Binds the views of AddInitiationProjectsHomeActivity and releases them again. inject looks up
 * each view by resource id through the finder and casts it into the matching field. It sends
 * clicks on both image views to the same onViewClicked handler. reset nulls the same eight fields
 * so the activity stops holding the views. Each lookup carries a text naming the field, which the
 * finder uses in its error if the view is missing.
 */
package com.eltelin.erp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.eltelin.erp.R;

public class AddInitiationProjectsHomeActivity$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, final AddInitiationProjectsHomeActivity target, Object source)
  {
    target.tvTitle = ((TextView)finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"));
    // One lookup fills the field and also receives the click listener, so the id is resolved only
    // once.
    View view = finder.findRequiredView(source, R.id.iv_Company, "field 'ivCompany' and method 'onViewClicked'");
    target.ivCompany = ((ImageView)view);
    view.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View clickedView)
      {
        // Passes the clicked view along so the shared handler can branch on its id.
        target.onViewClicked(clickedView);
      }
    });
    target.tvCompany = ((TextView)finder.findRequiredView(source, R.id.tvCompany, "field 'tvCompany'"));
    target.tvCompanyShare = ((TextView)finder.findRequiredView(source, R.id.tvCompanyShare, "field 'tvCompanyShare'"));
    view = finder.findRequiredView(source, R.id.iv_Personer, "field 'ivPersoner' and method 'onViewClicked'");
    target.ivPersoner = ((ImageView)view);
    view.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View clickedView)
      {
        target.onViewClicked(clickedView);
      }
    });
    target.tvPersoner = ((TextView)finder.findRequiredView(source, R.id.tvPersoner, "field 'tvPersoner'"));
    target.tvPersonerShare = ((TextView)finder.findRequiredView(source, R.id.tvPersonerShare, "field 'tvPersonerShare'"));
    target.topScrollView = ((ScrollView)finder.findRequiredView(source, R.id.top_ScrollView, "field 'topScrollView'"));
  }
  
  /**
   * Must clear exactly the fields that inject sets.
   */
  public static void reset(AddInitiationProjectsHomeActivity target)
  {
    target.tvTitle = null;
    target.ivCompany = null;
    target.tvCompany = null;
    target.tvCompanyShare = null;
    target.ivPersoner = null;
    target.tvPersoner = null;
    target.tvPersonerShare = null;
    target.topScrollView = null;
  }
}
