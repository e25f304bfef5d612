/*
 * Wires seven info4-prefixed views from a row into
 * IndividualProjectBaseDataInfoAdapter.ViewHolder9, and unwires them. inject uses the
 * ButterKnife.Finder to locate each ID in source and casts the view to the field's type. reset
 * sets all seven fields to null. The ViewHolder10 injector binds the same IDs and field names, so
 * both holders expect the same views in their row.
 */
package com.eltelin.erp.adapter;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.eltelin.erp.R;
import com.eltelin.erp.view.SwipeMenuLayout;

public class IndividualProjectBaseDataInfoAdapter$ViewHolder9$$ViewInjector
{
    public static void inject(ButterKnife.Finder finder, IndividualProjectBaseDataInfoAdapter.ViewHolder9 holder, Object source)
    {
        // This is assigned without a cast, so a plain View is stored. Every later line throws a
        // ClassCastException if the layout's widget class does not match the field.
        holder.itemProjectBasedataInfo4ReviewType = finder.findRequiredView(source, R.id.item_project_basedata_info4_review_type, "field 'itemProjectBasedataInfo4ReviewType'");
        holder.itemProjectBasedataInfo4TvName = ((TextView)finder.findRequiredView(source, R.id.item_project_basedata_info4_tv_name, "field 'itemProjectBasedataInfo4TvName'"));
        holder.itemProjectBasedataInfo4TvInput = ((EditText)finder.findRequiredView(source, R.id.item_project_basedata_info4_tv_input, "field 'itemProjectBasedataInfo4TvInput'"));
        holder.itemProjectBasedataInfo4TvDetail = ((TextView)finder.findRequiredView(source, R.id.item_project_basedata_info4_tv_detail, "field 'itemProjectBasedataInfo4TvDetail'"));
        holder.itemProjectBasedataInfo4Cancle = ((LinearLayout)finder.findRequiredView(source, R.id.item_project_basedata_info4_cancle, "field 'itemProjectBasedataInfo4Cancle'"));
        holder.itemProjectBasedataInfo4Sure = ((LinearLayout)finder.findRequiredView(source, R.id.item_project_basedata_info4_sure, "field 'itemProjectBasedataInfo4Sure'"));
        holder.itemProjectBasedataInfo4Swipemenulayout = ((SwipeMenuLayout)finder.findRequiredView(source, R.id.item_project_basedata_info4_swipemenulayout, "field 'itemProjectBasedataInfo4Swipemenulayout'"));
    }

    /**
     * reset reads nothing from the holder, so it can run even if inject never ran or stopped part
     * way.
     */
    public static void reset(IndividualProjectBaseDataInfoAdapter.ViewHolder9 holder)
    {
        holder.itemProjectBasedataInfo4ReviewType = null;
        holder.itemProjectBasedataInfo4TvName = null;
        holder.itemProjectBasedataInfo4TvInput = null;
        holder.itemProjectBasedataInfo4TvDetail = null;
        holder.itemProjectBasedataInfo4Cancle = null;
        holder.itemProjectBasedataInfo4Sure = null;
        holder.itemProjectBasedataInfo4Swipemenulayout = null;
    }
}
