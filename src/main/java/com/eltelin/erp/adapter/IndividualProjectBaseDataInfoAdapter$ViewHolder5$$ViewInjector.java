/*
 * Populates IndividualProjectBaseDataInfoAdapter.ViewHolder5 with six info2-prefixed views from a
 * row, and clears them afterwards. It matches the ViewHolder2 injector line for line apart from
 * the holder type. inject resolves every ID through the ButterKnife.Finder against source, casting
 * to TextView, EditText, LinearLayout or SwipeMenuLayout as each field requires. reset nulls all
 * six fields.
 */
package com.eltelin.erp.adapter;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.eltelin.erp.R;
import com.eltelin.erp.view.SwipeMenuLayout;

public class IndividualProjectBaseDataInfoAdapter$ViewHolder5$$ViewInjector
{
    /**
     * source is passed through unchanged, and the Finder decides how to search it. Each absent ID
     * raises an error that names the quoted field.
     */
    public static void inject(ButterKnife.Finder finder, IndividualProjectBaseDataInfoAdapter.ViewHolder5 holder, Object source)
    {
        holder.itemProjectBasedataInfo2ReviewType = finder.findRequiredView(source, R.id.item_project_basedata_info2_review_type, "field 'itemProjectBasedataInfo2ReviewType'");
        holder.itemProjectBasedataInfo2TvName = ((TextView)finder.findRequiredView(source, R.id.item_project_basedata_info2_tv_name, "field 'itemProjectBasedataInfo2TvName'"));
        // This is cast to EditText, so a plain TextView at this ID in the layout fails with a
        // ClassCastException.
        holder.itemProjectBasedataInfo2TvInput = ((EditText)finder.findRequiredView(source, R.id.item_project_basedata_info2_tv_input, "field 'itemProjectBasedataInfo2TvInput'"));
        holder.itemProjectBasedataInfo2Cancle = ((LinearLayout)finder.findRequiredView(source, R.id.item_project_basedata_info2_cancle, "field 'itemProjectBasedataInfo2Cancle'"));
        holder.itemProjectBasedataInfo2Sure = ((LinearLayout)finder.findRequiredView(source, R.id.item_project_basedata_info2_sure, "field 'itemProjectBasedataInfo2Sure'"));
        holder.itemProjectBasedataInfo2Swipemenulayout = ((SwipeMenuLayout)finder.findRequiredView(source, R.id.item_project_basedata_info2_swipemenulayout, "field 'itemProjectBasedataInfo2Swipemenulayout'"));
    }

    public static void reset(IndividualProjectBaseDataInfoAdapter.ViewHolder5 holder)
    {
        holder.itemProjectBasedataInfo2ReviewType = null;
        holder.itemProjectBasedataInfo2TvName = null;
        holder.itemProjectBasedataInfo2TvInput = null;
        holder.itemProjectBasedataInfo2Cancle = null;
        holder.itemProjectBasedataInfo2Sure = null;
        holder.itemProjectBasedataInfo2Swipemenulayout = null;
    }
}
