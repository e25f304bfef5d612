/*
 * Binds the title text, the pull-to-refresh list and the create-album button of the album activity
 * from the source to its fields, and routes taps on that button to onViewClicked. The reset method
 * nulls the same three fields.
 */
package com.eltelin.erp.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.eltelin.erp.R;

public class Client_PhotoAlbum_Activity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final Client_PhotoAlbum_Activity target, Object source) {
    target.tvTitle = (TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.mPullRefreshListView = (PullToRefreshListView) finder.findRequiredView(source, R.id.list_pulltorefreshlistview, "field 'mPullRefreshListView'");
    View view;
    // The create button is both stored in a field and given a click listener, so both are named in
    // the description used if the view is missing.
    view = finder.findRequiredView(source, R.id.tv_CreateAlbum, "field 'tvCreateAlbum' and method 'onViewClicked'");
    target.tvCreateAlbum = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          target.onViewClicked(view);
        }
      });
  }

  /**
   * Clears each injected reference so the activity no longer holds on to its views.
   */
  public static void reset(Client_PhotoAlbum_Activity target) {
    target.tvTitle = null;
    target.mPullRefreshListView = null;
    target.tvCreateAlbum = null;
  }
}
