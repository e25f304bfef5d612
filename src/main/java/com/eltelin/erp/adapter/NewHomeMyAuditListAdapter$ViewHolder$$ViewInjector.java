/*
 * Binds the five text views of an audit list row into NewHomeMyAuditListAdapter.ViewHolder, and
 * reset clears them. ButterKnife.inject, called from the holder's constructor, finds this class by
 * its name and runs inject on the inflated row.
 */
package com.eltelin.erp.adapter;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.eltelin.erp.R;

public class NewHomeMyAuditListAdapter$ViewHolder$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, final NewHomeMyAuditListAdapter.ViewHolder holder, Object source)
  {
    // Each lookup throws when its id is absent, so item_new_home_my_audit must define all five
    // ids; the message text names the field in that error.
    holder.tvProjectCompanyName = ((TextView)finder.findRequiredView(source, R.id.tv_project_company_name, "field 'tvProjectCompanyName'"));
    holder.tvProjectType = ((TextView)finder.findRequiredView(source, R.id.tv_project_type, "field 'tvProjectType'"));
    holder.tvProjectTypeName = ((TextView)finder.findRequiredView(source, R.id.tv_project_type_name, "field 'tvProjectTypeName'"));
    holder.tvProjectTime = ((TextView)finder.findRequiredView(source, R.id.tv_project_time, "field 'tvProjectTime'"));
    holder.tvProjectUserName = ((TextView)finder.findRequiredView(source, R.id.tv_project_user_name, "field 'tvProjectUserName'"));
  }

  public static void reset(NewHomeMyAuditListAdapter.ViewHolder holder)
  {
    holder.tvProjectCompanyName = null;
    holder.tvProjectType = null;
    holder.tvProjectTypeName = null;
    holder.tvProjectTime = null;
    holder.tvProjectUserName = null;
  }
}
