/*
 * Binds the row holder's title text view: inject finds the required view in the given source and
 * stores it in the holder, and reset sets that field back to null.
 */
package com.eltelin.erp.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.eltelin.erp.R;

public class HomeScreeningconditionsGridViewAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final HomeScreeningconditionsGridViewAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_Title, "field 'tvTitle'");
    target.tvTitle = (TextView) view;
  }

  public static void reset(HomeScreeningconditionsGridViewAdapter.ViewHolder target) {
    target.tvTitle = null;
  }
}
