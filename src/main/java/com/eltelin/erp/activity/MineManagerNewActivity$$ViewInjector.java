/*
 * Binds the views of MineManagerNewActivity's layout into its fields and routes the search
 * control's click to the activity. inject looks up each view by id in the given source through the
 * finder and casts it to the field's type. reset sets the same eight fields back to null so the
 * activity stops holding those views.
 */
package com.eltelin.erp.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.eltelin.erp.R;
import com.eltelin.erp.view.HintSideBar;

public class MineManagerNewActivity$$ViewInjector
{
  /**
   * Each lookup is required, so a missing id stops binding with the quoted field or method name as
   * its description. The activity parameter is final so the anonymous click listener can capture
   * it.
   */
  public static void inject(ButterKnife.Finder finder, final MineManagerNewActivity activity, Object source)
  {
    activity.tvTitle = ((TextView)finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"));
    activity.mPullRefreshListView = ((ListView)finder.findRequiredView(source, R.id.list_pulltorefreshlistview, "field 'mPullRefreshListView'"));
    activity.hintSideBar = ((HintSideBar)finder.findRequiredView(source, R.id.hintSideBar, "field 'hintSideBar'"));
    activity.dataLayout = ((FrameLayout)finder.findRequiredView(source, R.id.data_layout, "field 'dataLayout'"));
    activity.errorImage = ((ImageView)finder.findRequiredView(source, R.id.error_image, "field 'errorImage'"));
    activity.errorTvNotice = ((TextView)finder.findRequiredView(source, R.id.error_tv_notice, "field 'errorTvNotice'"));
    activity.errorTvRefresh = ((TextView)finder.findRequiredView(source, R.id.error_tv_refresh, "field 'errorTvRefresh'"));
    activity.errorLayout = ((LinearLayout)finder.findRequiredView(source, R.id.error_layout, "field 'errorLayout'"));
    // The search view is not stored in any field; only its click is forwarded, with the clicked
    // view, to activity.onClick.
    finder.findRequiredView(source, R.id.r_Search, "method 'onClick'").setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View view)
      {
        activity.onClick(view);
      }
    });
  }
  
  /**
   * Clears only the eight fields set in inject; the click listener on the search view is left in
   * place.
   */
  public static void reset(MineManagerNewActivity activity)
  {
    activity.tvTitle = null;
    activity.mPullRefreshListView = null;
    activity.hintSideBar = null;
    activity.dataLayout = null;
    activity.errorImage = null;
    activity.errorTvNotice = null;
    activity.errorTvRefresh = null;
    activity.errorLayout = null;
  }
}
