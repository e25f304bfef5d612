/*
 * Binds the album picker screen's title, pull-to-refresh list, create-album label and photo-count
 * label to their layout views, and clears them again. Each lookup through the finder is required,
 * so a layout that lacks one of these ids fails with an error that names the field. reset sets the
 * same four fields back to null.
 */
package com.eltelin.erp.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.eltelin.erp.R;

// Generated code from Butter Knife. Do not modify!
public class Client_SelectPhotoAlbum_Activity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.eltelin.erp.activity.Client_SelectPhotoAlbum_Activity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.list_pulltorefreshlistview, "field 'mPullRefreshListView'");
    target.mPullRefreshListView = (PullToRefreshListView) view;
    view = finder.findRequiredView(source, R.id.tv_CreateAlbum, "field 'tvCreateAlbum'");
    target.tvCreateAlbum = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_Number, "field 'tvNumber'");
    target.tvNumber = (TextView) view;
  }

  public static void reset(com.eltelin.erp.activity.Client_SelectPhotoAlbum_Activity target) {
    target.tvTitle = null;
    target.mPullRefreshListView = null;
    target.tvCreateAlbum = null;
    target.tvNumber = null;
  }
}
