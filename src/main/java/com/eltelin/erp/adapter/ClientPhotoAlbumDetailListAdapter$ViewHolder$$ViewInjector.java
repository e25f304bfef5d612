/*
 * Binds the photo ImageView, the check ImageView and the top layout of one
 * ClientPhotoAlbumDetailListAdapter tile, and nulls them in reset.
 */
package com.eltelin.erp.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.eltelin.erp.R;

public class ClientPhotoAlbumDetailListAdapter$ViewHolder$$ViewInjector {
  /**
   * Every view is required; if an id is missing, the finder fails and names the quoted field.
   */
  public static void inject(ButterKnife.Finder finder, final ClientPhotoAlbumDetailListAdapter.ViewHolder target, Object source) {
    target.tvPhoto = (ImageView) finder.findRequiredView(source, R.id.tv_Photo, "field 'tvPhoto'");
    target.ivCheck = (ImageView) finder.findRequiredView(source, R.id.iv_Check, "field 'ivCheck'");
    target.rlTop = (RelativeLayout) finder.findRequiredView(source, R.id.rl_Top, "field 'rlTop'");
  }

  /**
   * Releases all three view references.
   */
  public static void reset(ClientPhotoAlbumDetailListAdapter.ViewHolder target) {
    target.tvPhoto = null;
    target.ivCheck = null;
    target.rlTop = null;
  }
}
