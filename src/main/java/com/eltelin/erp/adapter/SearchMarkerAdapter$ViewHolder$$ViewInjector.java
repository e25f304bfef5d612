/*
 * ButterKnife view binder for SearchMarkerAdapter.ViewHolder. inject looks up the six required
 * views (name, three tag labels, subtitle and phone icon) by resource id and fails if any is
 * missing. reset sets every field to null so the holder lets go of the row.
 */
package com.eltelin.erp.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.eltelin.erp.R;

public class SearchMarkerAdapter$ViewHolder$$ViewInjector
{
    public static void inject(ButterKnife.Finder finder, final SearchMarkerAdapter.ViewHolder target, Object source)
    {
        target.tvName = (TextView) finder.findRequiredView(source, R.id.tv_Name, "field 'tvName'");
        target.tvTuijian = (TextView) finder.findRequiredView(source, R.id.tv_tuijian, "field 'tvTuijian'");
        target.tvGuwen = (TextView) finder.findRequiredView(source, R.id.tv_guwen, "field 'tvGuwen'");
        target.tvGuanli = (TextView) finder.findRequiredView(source, R.id.tv_guanli, "field 'tvGuanli'");
        target.tvSubTitle = (TextView) finder.findRequiredView(source, R.id.tv_SubTitle, "field 'tvSubTitle'");
        target.ivTelphone = (ImageView) finder.findRequiredView(source, R.id.iv_Telphone, "field 'ivTelphone'");
    }

    public static void reset(SearchMarkerAdapter.ViewHolder target)
    {
        target.tvName = null;
        target.tvTuijian = null;
        target.tvGuwen = null;
        target.tvGuanli = null;
        target.tvSubTitle = null;
        target.ivTelphone = null;
    }
}
