/*
 * Binds and clears the five TextView fields of ProjectEndListAdapter.ViewHolder, reached through
 * ButterKnife.inject in the holder's constructor.
 */
package com.eltelin.erp.adapter;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.eltelin.erp.R;

public class ProjectEndListAdapter$ViewHolder$$ViewInjector
{
  /**
   * Same lookups as the check-list holder minus the save-name view; a missing id or non-TextView
   * in item_project_end throws here.
   */
  public static void inject(ButterKnife.Finder finder, final ProjectEndListAdapter.ViewHolder holder, Object source)
  {
    holder.tvProjectTypeName = ((TextView)finder.findRequiredView(source, R.id.tv_project_type_name, "field 'tvProjectTypeName'"));
    holder.tvProjectNumber = ((TextView)finder.findRequiredView(source, R.id.tv_project_number, "field 'tvProjectNumber'"));
    holder.tvProjectType = ((TextView)finder.findRequiredView(source, R.id.tv_project_type, "field 'tvProjectType'"));
    holder.tvProjectCompanyName = ((TextView)finder.findRequiredView(source, R.id.tv_project_company_name, "field 'tvProjectCompanyName'"));
    holder.tvProjectTime = ((TextView)finder.findRequiredView(source, R.id.tv_project_time, "field 'tvProjectTime'"));
  }

  public static void reset(ProjectEndListAdapter.ViewHolder holder)
  {
    holder.tvProjectTypeName = null;
    holder.tvProjectNumber = null;
    holder.tvProjectType = null;
    holder.tvProjectCompanyName = null;
    holder.tvProjectTime = null;
  }
}
