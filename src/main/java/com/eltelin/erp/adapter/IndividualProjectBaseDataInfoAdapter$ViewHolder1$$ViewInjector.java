/*
 * Binds the views of one row layout to the fields of
 * IndividualProjectBaseDataInfoAdapter.ViewHolder1, and clears them again. inject looks up each of
 * seven IDs through the given ButterKnife.Finder in source, casts the view to the field's widget
 * type and stores it on the holder. reset sets the same seven fields to null. Callers run inject
 * once per inflated row before reading the holder, and reset when the holder should drop its view
 * references.
 */
package com.eltelin.erp.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.eltelin.erp.R;
import com.eltelin.erp.view.SwipeMenuLayout;

public class IndividualProjectBaseDataInfoAdapter$ViewHolder1$$ViewInjector
{
    /**
     * findRequiredView throws if an ID is absent, and the quoted field name appears in its
     * message. Lookups run top to bottom, so a failure leaves the earlier fields set and the later
     * ones unassigned.
     */
    public static void inject(ButterKnife.Finder finder, IndividualProjectBaseDataInfoAdapter.ViewHolder1 holder, Object source)
    {
        holder.itemProjectBasedataInfo1ReviewType = finder.findRequiredView(source, R.id.item_project_basedata_info1_review_type, "field 'itemProjectBasedataInfo1ReviewType'");
        holder.itemProjectBasedataInfo1Sure = ((LinearLayout)finder.findRequiredView(source, R.id.item_project_basedata_info1_sure, "field 'itemProjectBasedataInfo1Sure'"));
        holder.itemProjectBasedataInfo1Cancle = ((LinearLayout)finder.findRequiredView(source, R.id.item_project_basedata_info1_cancle, "field 'itemProjectBasedataInfo1Cancle'"));
        holder.itemProjectBasedataInfo1CompanyName = ((TextView)finder.findRequiredView(source, R.id.item_project_basedata_info1_company_name, "field 'itemProjectBasedataInfo1CompanyName'"));
        holder.itemProjectBasedataInfo1RightJiantou = ((ImageView)finder.findRequiredView(source, R.id.item_project_basedata_info1_right_jiantou, "field 'itemProjectBasedataInfo1RightJiantou'"));
        holder.itemProjectBasedataInfo1Layout = ((RelativeLayout)finder.findRequiredView(source, R.id.item_project_basedata_info1_layout, "field 'itemProjectBasedataInfo1Layout'"));
        holder.itemProjectBasedataInfo1Swipemenulayout = ((SwipeMenuLayout)finder.findRequiredView(source, R.id.item_project_basedata_info1_swipemenulayout, "field 'itemProjectBasedataInfo1Swipemenulayout'"));
    }

    public static void reset(IndividualProjectBaseDataInfoAdapter.ViewHolder1 holder)
    {
        holder.itemProjectBasedataInfo1ReviewType = null;
        holder.itemProjectBasedataInfo1Sure = null;
        holder.itemProjectBasedataInfo1Cancle = null;
        holder.itemProjectBasedataInfo1CompanyName = null;
        holder.itemProjectBasedataInfo1RightJiantou = null;
        holder.itemProjectBasedataInfo1Layout = null;
        holder.itemProjectBasedataInfo1Swipemenulayout = null;
    }
}
