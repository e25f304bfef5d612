/*
 * Binds the views of a ClientFragmentNew's layout to its fields and routes the clicks of three
 * views to its single onClick(View) method. inject looks up each view by id in the source through
 * the ButterKnife finder and casts it to the field's type. It then attaches an anonymous listener
 * that forwards the click. reset clears the same fields afterwards, so the pair is used as inject
 * while a view exists and reset when it goes away.
 */
package com.eltelin.erp.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.eltelin.erp.R;
import com.eltelin.erp.view.HintSideBar;

public class ClientFragmentNew$$ViewInjector {
  /**
   * target is final because the anonymous listeners capture it. The one local view is reused for
   * each lookup. A layout element whose class differs from the field type fails at the cast with a
   * ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, final ClientFragmentNew target, Object source) {
    View view;
    // The description string only names the field and method bound to this id, so a failed
    // required lookup can report what it was for.
    view = finder.findRequiredView(source, R.id.img_btn_message, "field 'imgBtnMessage' and method 'onClick'");
    target.imgBtnMessage = (ImageView) view;
    // All three listeners call the same target.onClick and pass the clicked view, so the fragment
    // can only tell the sources apart through v.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.hintSideBar, "field 'hintSideBar'");
    target.hintSideBar = (HintSideBar) view;
    view = finder.findRequiredView(source, R.id.list_pulltorefreshlistview, "field 'mPullRefreshListView'");
    target.mPullRefreshListView = (ListView) view;
    view = finder.findRequiredView(source, R.id.home_new_filter, "field 'homeNewFilter' and method 'onClick'");
    target.homeNewFilter = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.error_image, "field 'errorImage'");
    target.errorImage = (ImageView) view;
    view = finder.findRequiredView(source, R.id.error_tv_notice, "field 'errorTvNotice'");
    target.errorTvNotice = (TextView) view;
    view = finder.findRequiredView(source, R.id.error_tv_refresh, "field 'errorTvRefresh'");
    target.errorTvRefresh = (TextView) view;
    view = finder.findRequiredView(source, R.id.error_layout, "field 'errorLayout'");
    target.errorLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.data_layout, "field 'dataLayout'");
    target.dataLayout = (FrameLayout) view;
    view = finder.findRequiredView(source, R.id.title_text, "field 'titleText'");
    target.titleText = (TextView) view;
    // r_Search is looked up only to attach a click listener and is stored in no field, which is
    // why reset has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.r_Search, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
  }

  /**
   * Nulls exactly the ten fields that inject assigned. The click listeners stay attached to the
   * views themselves.
   */
  public static void reset(ClientFragmentNew target) {
    target.imgBtnMessage = null;
    target.hintSideBar = null;
    target.mPullRefreshListView = null;
    target.homeNewFilter = null;
    target.errorImage = null;
    target.errorTvNotice = null;
    target.errorTvRefresh = null;
    target.errorLayout = null;
    target.dataLayout = null;
    target.titleText = null;
  }
}
