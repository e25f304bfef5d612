/*
 * Binds the status, company and time text views of a project list row into
 * NewHomeMyProjectListAdapter.ViewHolder, and reset clears them. ButterKnife.inject, called from
 * the holder's constructor, locates this class by its name; findRequiredView throws if any of the
 * three ids is missing from the row.
 */
package com.eltelin.erp.adapter;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.eltelin.erp.R;

public class NewHomeMyProjectListAdapter$ViewHolder$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, final NewHomeMyProjectListAdapter.ViewHolder holder, Object source)
  {
    holder.tvProjectType = ((TextView)finder.findRequiredView(source, R.id.tv_project_type, "field 'tvProjectType'"));
    holder.tvProjectCompanyName = ((TextView)finder.findRequiredView(source, R.id.tv_project_company_name, "field 'tvProjectCompanyName'"));
    holder.tvProjectTime = ((TextView)finder.findRequiredView(source, R.id.tv_project_time, "field 'tvProjectTime'"));
  }

  public static void reset(NewHomeMyProjectListAdapter.ViewHolder holder)
  {
    holder.tvProjectType = null;
    holder.tvProjectCompanyName = null;
    holder.tvProjectTime = null;
  }
}
