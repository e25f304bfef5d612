/*
 * Binds the title TextView and the CustomGridView of HomeScreeningconditionsAdapter.ViewHolder to
 * the matching ids under source, and reset nulls both. Both ids are required in the inflated
 * layout.
 */
package com.eltelin.erp.adapter;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.eltelin.erp.R;
import com.eltelin.erp.view.CustomGridView;

public class HomeScreeningconditionsAdapter$ViewHolder$$ViewInjector {
  /**
   * Serves only rows whose key is not area, through the default holder's constructor.
   */
  public static void inject(ButterKnife.Finder finder, final HomeScreeningconditionsAdapter.ViewHolder target, Object source) {
    target.tvTitle = (TextView) finder.findRequiredView(source, R.id.tv_Title, "field 'tvTitle'");
    target.cousomGridView = (CustomGridView) finder.findRequiredView(source, R.id.cousomGridView, "field 'cousomGridView'");
  }

  public static void reset(HomeScreeningconditionsAdapter.ViewHolder target) {
    target.tvTitle = null;
    target.cousomGridView = null;
  }
}
