/*
 * Binds the four views of an opinion row to OpinionListAdapter.ViewHolder and nulls them in reset.
 * inject and reset touch the same four fields.
 */
package com.eltelin.erp.adapter;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.eltelin.erp.R;
import com.telrodex.widget.CircularImage;

public class OpinionListAdapter$ViewHolder$$ViewInjector {
  /**
   * Required lookups: if item_opinion_listview lacks an id, findRequiredView throws and names the
   * field. The photo must be a CircularImage, or the cast fails.
   */
  public static void inject(ButterKnife.Finder finder, final OpinionListAdapter.ViewHolder target, Object source) {
    target.imageOpinionUserPhoto = (CircularImage) finder.findRequiredView(source, R.id.image_opinion_user_photo, "field 'imageOpinionUserPhoto'");
    target.tvOpinionUserName = (TextView) finder.findRequiredView(source, R.id.tv_opinion_user_name, "field 'tvOpinionUserName'");
    target.tvOpinionShenheName = (TextView) finder.findRequiredView(source, R.id.tv_opinion_shenhe_name, "field 'tvOpinionShenheName'");
    target.tvOpinionContent = (TextView) finder.findRequiredView(source, R.id.tv_opinion_content, "field 'tvOpinionContent'");
  }

  public static void reset(OpinionListAdapter.ViewHolder target) {
    target.imageOpinionUserPhoto = null;
    target.tvOpinionUserName = null;
    target.tvOpinionShenheName = null;
    target.tvOpinionContent = null;
  }
}
