/*
 * Fills the four error-view fields of MineManagerSearchActivity.ViewHolder from a given view, and
 * nulls them again in reset.
 */
package com.eltelin.erp.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.eltelin.erp.R;

public class MineManagerSearchActivity$ViewHolder$$ViewInjector
{
  /**
   * source is the view passed to the ViewHolder constructor. Each id must exist under that view,
   * or binding fails with the quoted field name.
   */
  public static void inject(ButterKnife.Finder finder, MineManagerSearchActivity.ViewHolder holder, Object source)
  {
    holder.errorImage = ((ImageView)finder.findRequiredView(source, R.id.error_image, "field 'errorImage'"));
    holder.errorTvNotice = ((TextView)finder.findRequiredView(source, R.id.error_tv_notice, "field 'errorTvNotice'"));
    holder.errorTvRefresh = ((TextView)finder.findRequiredView(source, R.id.error_tv_refresh, "field 'errorTvRefresh'"));
    holder.errorLayout = ((LinearLayout)finder.findRequiredView(source, R.id.error_layout, "field 'errorLayout'"));
  }
  
  /**
   * Clears the same four fields that inject sets.
   */
  public static void reset(MineManagerSearchActivity.ViewHolder holder)
  {
    holder.errorImage = null;
    holder.errorTvNotice = null;
    holder.errorTvRefresh = null;
    holder.errorLayout = null;
  }
}
