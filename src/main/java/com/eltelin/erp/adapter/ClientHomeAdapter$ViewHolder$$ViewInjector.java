/*
 * Binds the heading TextView and the nested MyListView of a ClientHomeAdapter row, and nulls them
 * again in reset.
 */
package com.eltelin.erp.adapter;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.eltelin.erp.R;
import com.telrodex.widget.MyListView;

public class ClientHomeAdapter$ViewHolder$$ViewInjector {
  /**
   * Both views are required; a missing id fails with the quoted field name.
   */
  public static void inject(ButterKnife.Finder finder, final ClientHomeAdapter.ViewHolder target, Object source) {
    target.tvLetter = (TextView) finder.findRequiredView(source, R.id.tv_Letter, "field 'tvLetter'");
    target.listView = (MyListView) finder.findRequiredView(source, R.id.listView, "field 'listView'");
  }

  /**
   * Drops both view references held by the holder.
   */
  public static void reset(ClientHomeAdapter.ViewHolder target) {
    target.tvLetter = null;
    target.listView = null;
  }
}
