/*
 * Fills the four fields of the income screen's error-view holder from an inflated view by resource
 * id, and nulls them again on reset; every lookup is required, so the inflated layout must hold
 * all four ids or injection fails naming the quoted field.
 */
package com.eltelin.erp.activity;

import butterknife.ButterKnife;

import com.eltelin.erp.R;

public class Mine_Income_Activity$ViewHolder$$ViewInjector
{
    public static void inject(ButterKnife.Finder finder, final com.eltelin.erp.activity.Mine_Income_Activity.ViewHolder target, Object source)
    {
        target.errorImage = (android.widget.ImageView) finder.findRequiredView(source, R.id.error_image , "field 'errorImage'");
        target.errorTvNotice = (android.widget.TextView) finder.findRequiredView(source, R.id.error_tv_notice , "field 'errorTvNotice'");
        target.errorTvRefresh = (android.widget.TextView) finder.findRequiredView(source, R.id.error_tv_refresh , "field 'errorTvRefresh'");
        target.errorLayout = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.error_layout , "field 'errorLayout'");
    }

    /**
     * After reset the holder keeps no view references, so any later use of its fields would throw
     * a NullPointerException.
     */
    public static void reset(com.eltelin.erp.activity.Mine_Income_Activity.ViewHolder target)
    {
        target.errorImage = null;
        target.errorTvNotice = null;
        target.errorTvRefresh = null;
        target.errorLayout = null;
    }
}
