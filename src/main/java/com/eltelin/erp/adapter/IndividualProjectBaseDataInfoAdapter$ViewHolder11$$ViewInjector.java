/*
 * Attaches six views from a row layout with info5-prefixed IDs to
 * IndividualProjectBaseDataInfoAdapter.ViewHolder11, and detaches them again. inject fetches each
 * ID via the ButterKnife.Finder from source and casts it to the holder field's widget type. reset
 * nulls those six fields, so it must mirror inject whenever a field is added or removed.
 */
package com.eltelin.erp.adapter;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.eltelin.erp.R;
import com.eltelin.erp.view.SwipeMenuLayout;

public class IndividualProjectBaseDataInfoAdapter$ViewHolder11$$ViewInjector
{
    /**
     * A missing ID makes findRequiredView throw, with the quoted field name in the message. That
     * stops the method with the earlier fields already assigned.
     */
    public static void inject(ButterKnife.Finder finder, IndividualProjectBaseDataInfoAdapter.ViewHolder11 holder, Object source)
    {
        holder.itemProjectBasedataInfo5ReviewType = finder.findRequiredView(source, R.id.item_project_basedata_info5_review_type, "field 'itemProjectBasedataInfo5ReviewType'");
        holder.itemProjectBasedataInfo5TvName = ((TextView)finder.findRequiredView(source, R.id.item_project_basedata_info5_tv_name, "field 'itemProjectBasedataInfo5TvName'"));
        // The input view is cast to EditText, so the layout must use an EditText or a subclass of
        // it at this ID.
        holder.itemProjectBasedataInfo5TvInput = ((EditText)finder.findRequiredView(source, R.id.item_project_basedata_info5_tv_input, "field 'itemProjectBasedataInfo5TvInput'"));
        holder.itemProjectBasedataInfo5Cancle = ((LinearLayout)finder.findRequiredView(source, R.id.item_project_basedata_info5_cancle, "field 'itemProjectBasedataInfo5Cancle'"));
        holder.itemProjectBasedataInfo5Sure = ((LinearLayout)finder.findRequiredView(source, R.id.item_project_basedata_info5_sure, "field 'itemProjectBasedataInfo5Sure'"));
        holder.itemProjectBasedataInfo5Swipemenulayout = ((SwipeMenuLayout)finder.findRequiredView(source, R.id.item_project_basedata_info5_swipemenulayout, "field 'itemProjectBasedataInfo5Swipemenulayout'"));
    }

    public static void reset(IndividualProjectBaseDataInfoAdapter.ViewHolder11 holder)
    {
        holder.itemProjectBasedataInfo5ReviewType = null;
        holder.itemProjectBasedataInfo5TvName = null;
        holder.itemProjectBasedataInfo5TvInput = null;
        holder.itemProjectBasedataInfo5Cancle = null;
        holder.itemProjectBasedataInfo5Sure = null;
        holder.itemProjectBasedataInfo5Swipemenulayout = null;
    }
}
