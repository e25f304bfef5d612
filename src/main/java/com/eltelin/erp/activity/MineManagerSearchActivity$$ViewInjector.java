/*
 * Binds the search screen's list, search field and error views into MineManagerSearchActivity's
 * fields, and reset nulls the same six fields. Each view is looked up by id in the given source
 * and cast to its field's type.
 */
package com.eltelin.erp.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.eltelin.erp.R;
import com.telrodex.widget.ClearEditText;

public class MineManagerSearchActivity$$ViewInjector
{
  /**
   * Every lookup is required, so a missing id fails with the quoted field name. No click handler
   * is bound for this screen.
   */
  public static void inject(ButterKnife.Finder finder, MineManagerSearchActivity activity, Object source)
  {
    activity.mPullRefreshListView = ((ListView)finder.findRequiredView(source, R.id.list_pulltorefreshlistview, "field 'mPullRefreshListView'"));
    activity.etSearch = ((ClearEditText)finder.findRequiredView(source, R.id.et_Search, "field 'etSearch'"));
    activity.errorImage = ((ImageView)finder.findRequiredView(source, R.id.error_image, "field 'errorImage'"));
    activity.errorTvNotice = ((TextView)finder.findRequiredView(source, R.id.error_tv_notice, "field 'errorTvNotice'"));
    activity.errorTvRefresh = ((TextView)finder.findRequiredView(source, R.id.error_tv_refresh, "field 'errorTvRefresh'"));
    activity.errorLayout = ((LinearLayout)finder.findRequiredView(source, R.id.error_layout, "field 'errorLayout'"));
  }
  
  /**
   * Clears the six fields set in inject, so the activity stops holding those views.
   */
  public static void reset(MineManagerSearchActivity activity)
  {
    activity.mPullRefreshListView = null;
    activity.etSearch = null;
    activity.errorImage = null;
    activity.errorTvNotice = null;
    activity.errorTvRefresh = null;
    activity.errorLayout = null;
  }
}
