/*
 * Binds the name TextView and the ImageView of a ClientHomeChildAdapter row, and nulls both in
 * reset.
 */
package com.eltelin.erp.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.eltelin.erp.R;

public class ClientHomeChildAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ClientHomeChildAdapter.ViewHolder target, Object source) {
    // Both lookups are required; a missing id fails with the quoted field name.
    target.tvName = (TextView) finder.findRequiredView(source, R.id.tv_Name, "field 'tvName'");
    target.ivLevel = (ImageView) finder.findRequiredView(source, R.id.iv_Level, "field 'ivLevel'");
  }

  /**
   * Clears both references held by the holder.
   */
  public static void reset(ClientHomeChildAdapter.ViewHolder target) {
    target.tvName = null;
    target.ivLevel = null;
  }
}
