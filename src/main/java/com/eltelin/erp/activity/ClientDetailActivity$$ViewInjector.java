/*
 * Binds views of ClientDetailActivity's layout into the activity's fields and routes clicks from
 * seven of them to its single onClick(View) method. inject looks up each id in source through the
 * finder, casts the result to the field's type and stores it in target. Where the view also
 * handles clicks, inject attaches a listener to it. reset nulls the stored fields again. inject
 * needs a source whose views already carry these ids.
 */
package com.eltelin.erp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.eltelin.erp.R;

public class ClientDetailActivity$$ViewInjector {
  /**
   * The target parameter is final because the anonymous listeners capture it. Each listener hands
   * the clicked view to the same target.onClick, so that one method must handle all seven
   * clickable views.
   */
  public static void inject(ButterKnife.Finder finder, final ClientDetailActivity target, Object source) {
    View view;
    // findRequiredView fails rather than returning null when the id is missing, and the
    // description string names the field and method that needed it. The cast then fixes the view's
    // expected type.
    view = finder.findRequiredView(source, R.id.iv_Right_Add, "field 'ivRightAdd' and method 'onClick'");
    target.ivRightAdd = (ImageView) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitle = (TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_CompanyName, "field 'tvCompanyName' and method 'onClick'");
    target.tvCompanyName = (TextView) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        target.onClick(v);
      }
    });
    target.tvLevel = (TextView) finder.findRequiredView(source, R.id.tv_Level, "field 'tvLevel'");
    target.tvSubTitle = (TextView) finder.findRequiredView(source, R.id.tv_SubTitle, "field 'tvSubTitle'");
    target.mPullRefreshListView = (PullToRefreshListView) finder.findRequiredView(source, R.id.list_pulltorefreshlistview, "field 'mPullRefreshListView'");
    view = finder.findRequiredView(source, R.id.iv_Phone, "field 'ivPhone' and method 'onClick'");
    target.ivPhone = (ImageView) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        target.onClick(v);
      }
    });
    // The last four views are bound only for clicks and never stored in a field, so reset has
    // nothing of theirs to clear.
    view = finder.findRequiredView(source, R.id.tv_SpeechInput, "method 'onClick'");
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_Album, "method 'onClick'");
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_Detail, "method 'onClick'");
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_Addinvitation, "method 'onClick'");
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * reset drops only the seven field references. The click listeners set by inject stay on the
   * views and still point at target.
   */
  public static void reset(ClientDetailActivity target) {
    target.ivRightAdd = null;
    target.tvTitle = null;
    target.tvCompanyName = null;
    target.tvLevel = null;
    target.tvSubTitle = null;
    target.mPullRefreshListView = null;
    target.ivPhone = null;
  }
}
