/*
 * ButterKnife view binder for SearchCustomerAdapter.ViewHolder. inject fills the holder's five
 * view fields from the source by resource id, and findRequiredView fails if an id is missing from
 * the layout. reset sets them all back to null.
 */
package com.eltelin.erp.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.eltelin.erp.R;

public class SearchCustomerAdapter$ViewHolder$$ViewInjector
{
    public static void inject(ButterKnife.Finder finder, final SearchCustomerAdapter.ViewHolder target, Object source)
    {
        target.ivLogo = (ImageView) finder.findRequiredView(source, R.id.iv_Logo, "field 'ivLogo'");
        target.tvName = (TextView) finder.findRequiredView(source, R.id.tv_Name, "field 'tvName'");
        target.tvState = (TextView) finder.findRequiredView(source, R.id.tv_State, "field 'tvState'");
        target.tvSubTitle = (TextView) finder.findRequiredView(source, R.id.tv_SubTitle, "field 'tvSubTitle'");
        target.vLine = finder.findRequiredView(source, R.id.v_line, "field 'vLine'");
    }

    public static void reset(SearchCustomerAdapter.ViewHolder target)
    {
        // Drops every view reference, so the holder no longer holds on to the inflated row.
        target.ivLogo = null;
        target.tvName = null;
        target.tvState = null;
        target.tvSubTitle = null;
        target.vLine = null;
    }
}
