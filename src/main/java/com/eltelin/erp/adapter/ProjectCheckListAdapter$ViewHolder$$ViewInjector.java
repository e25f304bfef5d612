/*
 * Fills and clears the six TextView fields of ProjectCheckListAdapter.ViewHolder; the holder's
 * constructor calls ButterKnife.inject, which lands in inject here with the row view as source.
 */
package com.eltelin.erp.adapter;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.eltelin.erp.R;

public class ProjectCheckListAdapter$ViewHolder$$ViewInjector
{
  /**
   * Every id must exist in the item_project_check row as a TextView, or findRequiredView or the
   * cast throws when the row is first built.
   */
  public static void inject(ButterKnife.Finder finder, final ProjectCheckListAdapter.ViewHolder holder, Object source)
  {
    holder.tvProjectTypeName = ((TextView)finder.findRequiredView(source, R.id.tv_project_type_name, "field 'tvProjectTypeName'"));
    holder.tvProjectNumber = ((TextView)finder.findRequiredView(source, R.id.tv_project_number, "field 'tvProjectNumber'"));
    holder.tvProjectSaveName = ((TextView)finder.findRequiredView(source, R.id.tv_project_save_name, "field 'tvProjectSaveName'"));
    holder.tvProjectType = ((TextView)finder.findRequiredView(source, R.id.tv_project_type, "field 'tvProjectType'"));
    holder.tvProjectCompanyName = ((TextView)finder.findRequiredView(source, R.id.tv_project_company_name, "field 'tvProjectCompanyName'"));
    holder.tvProjectTime = ((TextView)finder.findRequiredView(source, R.id.tv_project_time, "field 'tvProjectTime'"));
  }

  /**
   * After this the holder must be injected again before getView can use it.
   */
  public static void reset(ProjectCheckListAdapter.ViewHolder holder)
  {
    holder.tvProjectTypeName = null;
    holder.tvProjectNumber = null;
    holder.tvProjectSaveName = null;
    holder.tvProjectType = null;
    holder.tvProjectCompanyName = null;
    holder.tvProjectTime = null;
  }
}
