/*
 * Binds the file-name and see_detail TextViews of ProjectFileListAdapter.ViewHolder; reset nulls
 * both, after which the holder needs injecting again.
 */
package com.eltelin.erp.adapter;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.eltelin.erp.R;

public class ProjectFileListAdapter$ViewHolder$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, final ProjectFileListAdapter.ViewHolder holder, Object source)
  {
    holder.fileName = ((TextView)finder.findRequiredView(source, R.id.file_name, "field 'fileName'"));
    holder.tvDetale = ((TextView)finder.findRequiredView(source, R.id.see_detail, "field 'tvDetale'"));
  }

  public static void reset(ProjectFileListAdapter.ViewHolder holder)
  {
    holder.fileName = null;
    holder.tvDetale = null;
  }
}
