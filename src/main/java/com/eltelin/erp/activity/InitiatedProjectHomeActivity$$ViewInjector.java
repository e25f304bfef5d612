/*
 * Binds eight view fields of an InitiatedProjectHomeActivity: the title, search box, customer
 * list, list container, letter side bar and the error panel parts. It also routes clicks on the
 * new-client button to the target's onClick. reset nulls those eight fields.
 */
package com.eltelin.erp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.eltelin.erp.R;
import com.eltelin.erp.view.HintSideBar;

public class InitiatedProjectHomeActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.eltelin.erp.activity.InitiatedProjectHomeActivity target, Object source) {
    target.tvTitle = (TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.ivSearch = (EditText) finder.findRequiredView(source, R.id.iv_search, "field 'ivSearch'");
    target.compantList = (ListView) finder.findRequiredView(source, R.id.compant_list, "field 'compantList'");
    target.errorImage = (ImageView) finder.findRequiredView(source, R.id.error_image, "field 'errorImage'");
    target.errorTvNotice = (TextView) finder.findRequiredView(source, R.id.error_tv_notice, "field 'errorTvNotice'");
    target.errorLayout = (LinearLayout) finder.findRequiredView(source, R.id.error_layout, "field 'errorLayout'");
    target.listLayout = (FrameLayout) finder.findRequiredView(source, R.id.list_layout, "field 'listLayout'");
    target.hintSideBar = (HintSideBar) finder.findRequiredView(source, R.id.hintSideBar, "field 'hintSideBar'");
    // The new-client button is not kept in a field; only a click listener is attached to it. That
    // listener passes the clicked view on, so the activity's onClick can switch on its id.
    View view;
    view = finder.findRequiredView(source, R.id.initiated_new_client, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
  }

  /**
   * Only the fields are cleared; the click listener set in inject stays attached to the button.
   */
  public static void reset(com.eltelin.erp.activity.InitiatedProjectHomeActivity target) {
    target.tvTitle = null;
    target.ivSearch = null;
    target.compantList = null;
    target.errorImage = null;
    target.errorTvNotice = null;
    target.errorLayout = null;
    target.listLayout = null;
    target.hintSideBar = null;
  }
}
