/*
 * Binds the name and description TextViews, the top layout, and the edit and delete Buttons of one
 * ClientPhotoAlbumListAdapter row. reset nulls all five fields.
 */
package com.eltelin.erp.adapter;

import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.eltelin.erp.R;

public class ClientPhotoAlbumListAdapter$ViewHolder$$ViewInjector {
  /**
   * Each view is required. A missing id makes the finder fail with a message naming the quoted
   * field, and each cast assumes the layout's widget type.
   */
  public static void inject(ButterKnife.Finder finder, final ClientPhotoAlbumListAdapter.ViewHolder target, Object source) {
    target.tvName = (TextView) finder.findRequiredView(source, R.id.tv_Name, "field 'tvName'");
    target.tvContent = (TextView) finder.findRequiredView(source, R.id.tv_Content, "field 'tvContent'");
    target.rlTop = (RelativeLayout) finder.findRequiredView(source, R.id.rl_Top, "field 'rlTop'");
    target.btEdit = (Button) finder.findRequiredView(source, R.id.bt_Edit, "field 'btEdit'");
    target.btDel = (Button) finder.findRequiredView(source, R.id.bt_Del, "field 'btDel'");
  }

  /**
   * Drops all five references so the holder no longer keeps the row's views.
   */
  public static void reset(ClientPhotoAlbumListAdapter.ViewHolder target) {
    target.tvName = null;
    target.tvContent = null;
    target.rlTop = null;
    target.btEdit = null;
    target.btDel = null;
  }
}
