/*
 * Binds the photo album detail screen's views onto the activity's fields and sends four of them to
 * one shared click handler. inject looks up each view by id in source through the Finder, casts it
 * to the field's type and stores it. Each findRequiredView call gets a description naming the
 * field, and the method where one is bound, so a missing view can be reported by name. reset nulls
 * every field that inject set, so the activity keeps no view references afterwards.
 */
package com.eltelin.erp.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.eltelin.erp.R;

public class Client_PhotoAlbum_Detail_Activity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final Client_PhotoAlbum_Detail_Activity target, Object source) {
    target.tvTitle = (TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    View view;
    // Edit, save, copy and delete all call the same onViewClicked, which has to tell them apart by
    // the clicked view's id.
    view = finder.findRequiredView(source, R.id.tv_EditAlbum, "field 'tvEditAlbum' and method 'onViewClicked'");
    target.tvEditAlbum = (TextView) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_Save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = (TextView) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_Copy, "field 'tvCopy' and method 'onViewClicked'");
    target.tvCopy = (TextView) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_Delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = (TextView) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The grid and the subtitle are bound without any listener.
    target.listPulltorefreshgridview = (PullToRefreshGridView) finder.findRequiredView(source, R.id.list_pulltorefreshgridview, "field 'listPulltorefreshgridview'");
    target.tvSubtitle = (TextView) finder.findRequiredView(source, R.id.tv_Subtitle, "field 'tvSubtitle'");
  }

  public static void reset(Client_PhotoAlbum_Detail_Activity target) {
    target.tvTitle = null;
    target.tvEditAlbum = null;
    target.tvSave = null;
    target.tvCopy = null;
    target.tvDelete = null;
    target.listPulltorefreshgridview = null;
    target.tvSubtitle = null;
  }
}
