/*
 * Binds the title TextView and the CustomListView of HomeProjectSearchAdapter.ViewHolder to the
 * views with matching ids under source, and reset clears both; a missing id makes inject fail.
 */
package com.eltelin.erp.adapter;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.eltelin.erp.R;
import com.eltelin.erp.view.CustomListView;

public class HomeProjectSearchAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final HomeProjectSearchAdapter.ViewHolder target, Object source) {
    target.tvTitle = (TextView) finder.findRequiredView(source, R.id.tv_Title, "field 'tvTitle'");
    target.cousomListView = (CustomListView) finder.findRequiredView(source, R.id.cousomListView, "field 'cousomListView'");
  }

  /**
   * Nulls both fields so the holder stops referencing its views.
   */
  public static void reset(HomeProjectSearchAdapter.ViewHolder target) {
    target.tvTitle = null;
    target.cousomListView = null;
  }
}
