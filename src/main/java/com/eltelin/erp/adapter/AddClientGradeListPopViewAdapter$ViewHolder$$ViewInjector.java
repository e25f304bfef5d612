/*
 * Binds the title text and the check-mark image of a grade pop-up row holder by resource id, with
 * each lookup required to exist, and reset nulls both fields so the holder drops its view
 * references.
 */
package com.eltelin.erp.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.eltelin.erp.R;

public class AddClientGradeListPopViewAdapter$ViewHolder$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, AddClientGradeListPopViewAdapter.ViewHolder target, Object source) {
        target.tvPopviewTitle = (TextView) finder.findRequiredView(source, R.id.tv_popview_title, "field 'tvPopviewTitle'");
        target.imageDuihao = (ImageView) finder.findRequiredView(source, R.id.image_duihao, "field 'imageDuihao'");
    }

    public static void reset(AddClientGradeListPopViewAdapter.ViewHolder target) {
        target.tvPopviewTitle = null;
        target.imageDuihao = null;
    }
}
