/*
 * Binds the four views of a manager list row into MyManagerNewChildAdapter.ViewHolder, and reset
 * clears them again. ButterKnife.inject, called from the holder's constructor, finds this class by
 * its name and runs inject with the inflated row as the source.
 */
package com.eltelin.erp.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.eltelin.erp.R;

public class MyManagerNewChildAdapter$ViewHolder$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, final MyManagerNewChildAdapter.ViewHolder holder, Object source)
  {
    // Each lookup throws when its id is absent, so the row layout must define all four ids.
    holder.tvName = ((TextView)finder.findRequiredView(source, R.id.tv_Name, "field 'tvName'"));
    holder.ivLevel = ((TextView)finder.findRequiredView(source, R.id.iv_Level, "field 'ivLevel'"));
    holder.managerLayout = ((LinearLayout)finder.findRequiredView(source, R.id.manager_layout, "field 'managerLayout'"));
    holder.layoutAddContacts = ((LinearLayout)finder.findRequiredView(source, R.id.layout_add_contacts, "field 'layoutAddContacts'"));
  }

  public static void reset(MyManagerNewChildAdapter.ViewHolder holder)
  {
    holder.tvName = null;
    holder.ivLevel = null;
    holder.managerLayout = null;
    holder.layoutAddContacts = null;
  }
}
