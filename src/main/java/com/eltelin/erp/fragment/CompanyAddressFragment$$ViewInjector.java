/*
 * Binds the single PullToRefreshListView field of a CompanyAddressFragment to its layout view, and
 * clears that field on reset.
 */
package com.eltelin.erp.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.eltelin.erp.R;

public class CompanyAddressFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, CompanyAddressFragment target, Object source) {
    View view;
    // The found view is cast to PullToRefreshListView, so the layout element with this id must be
    // of that class.
    view = finder.findRequiredView(source, R.id.list_pulltorefreshlistview, "field 'listPulltorefreshlistview'");
    target.listPulltorefreshlistview = (PullToRefreshListView) view;
  }

  public static void reset(CompanyAddressFragment target) {
    target.listPulltorefreshlistview = null;
  }
}
