/*
 * Binds three views of ProjectLoanFileFrament from a layout source and later clears them. inject
 * looks up each id, casts the view into the target's field, and sends clicks on tv_Save to
 * onViewClicked. reset nulls the same fields.
 */
package com.eltelin.erp.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.eltelin.erp.R;

public class ProjectLoanFileFrament$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ProjectLoanFileFrament target, Object source) {
    View view;
    // The list field is bound to the view with id photo_mange_gridview. The quoted text names the
    // field if the view is missing.
    view = finder.findRequiredView(source, R.id.photo_mange_gridview, "field 'mPullRefreshListView'");
    target.mPullRefreshListView = (PullToRefreshListView) view;
    view = finder.findRequiredView(source, R.id.tv_Save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = (TextView) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_Bottom, "field 'rlBottom'");
    target.rlBottom = (LinearLayout) view;
  }

  /**
   * Drops the view references so the fragment holds no views after they are gone.
   */
  public static void reset(ProjectLoanFileFrament target) {
    target.mPullRefreshListView = null;
    target.tvSave = null;
    target.rlBottom = null;
  }
}
