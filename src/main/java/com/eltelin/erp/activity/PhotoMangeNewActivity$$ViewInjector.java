/*
 * Binds the photo-management screen's views from a source by resource id, then wires the delete,
 * save and right-title views to the activity's onViewClicked handler. inject must run before the
 * activity touches these fields, and reset clears the same seven fields again.
 */
package com.eltelin.erp.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.eltelin.erp.R;
import com.eltelin.erp.view.DragGridView;

public class PhotoMangeNewActivity$$ViewInjector {
  /**
   * Each findRequiredView call's last argument names the field, and where relevant the method, for
   * its error message. The three click listeners all forward the clicked view to one handler,
   * which tells them apart by id.
   */
  public static void inject(ButterKnife.Finder finder, final com.eltelin.erp.activity.PhotoMangeNewActivity target, Object source) {
    target.tvTitle = (TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    // A reused holder, so each clickable view can be stored in its typed field and also given its
    // listener.
    View view;
    view = finder.findRequiredView(source, R.id.tv_Delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View clicked
        ) {
          target.onViewClicked(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_Save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View clicked
        ) {
          target.onViewClicked(clicked);
        }
      });
    target.tvTishi = (TextView) finder.findRequiredView(source, R.id.tv_tishi, "field 'tvTishi'");
    target.photoMangeGridview = (DragGridView) finder.findRequiredView(source, R.id.photo_mange_gridview, "field 'photoMangeGridview'");
    view = finder.findRequiredView(source, R.id.right_title, "field 'rightTitle' and method 'onViewClicked'");
    target.rightTitle = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View clicked
        ) {
          target.onViewClicked(clicked);
        }
      });
    target.rlBottom = (LinearLayout) finder.findRequiredView(source, R.id.rl_Bottom, "field 'rlBottom'");
  }

  /**
   * Sets every field that inject assigned back to null, so the activity stops holding references
   * to its views.
   */
  public static void reset(com.eltelin.erp.activity.PhotoMangeNewActivity target) {
    target.tvTitle = null;
    target.tvDelete = null;
    target.tvSave = null;
    target.tvTishi = null;
    target.photoMangeGridview = null;
    target.rightTitle = null;
    target.rlBottom = null;
  }
}
