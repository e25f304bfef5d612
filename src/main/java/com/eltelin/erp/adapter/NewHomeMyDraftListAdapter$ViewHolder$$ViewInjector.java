/*
 * Binds a draft row's seven views into NewHomeMyDraftListAdapter.ViewHolder: the texts, the
 * divider, the clickable root, the delete area and the swipe menu. reset nulls them all.
 * ButterKnife.inject, called from the holder's constructor, finds this class by its name.
 */
package com.eltelin.erp.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.eltelin.erp.R;
import com.eltelin.erp.view.SwipeMenuLayout;

public class NewHomeMyDraftListAdapter$ViewHolder$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final NewHomeMyDraftListAdapter.ViewHolder holder, Object source) {
        holder.tvProjectCompanyName = ((TextView) finder.findRequiredView(source, R.id.tv_project_company_name, "field 'tvProjectCompanyName'"));
        holder.tvProjectTypeName = ((TextView) finder.findRequiredView(source, R.id.tv_project_type_name, "field 'tvProjectTypeName'"));
        // vLine is kept as a plain View, so unlike its neighbours it needs no cast.
        holder.vLine = finder.findRequiredView(source, R.id.v_line, "field 'vLine'");
        holder.tvProjectTime = ((TextView) finder.findRequiredView(source, R.id.tv_project_time, "field 'tvProjectTime'"));
        holder.linearRoot = ((LinearLayout) finder.findRequiredView(source, R.id.linearRoot, "field 'linearRoot'"));
        holder.layoutDelete = ((LinearLayout) finder.findRequiredView(source, R.id.layout_delete, "field 'layoutDelete'"));
        // The swipe menu is looked up by its own id, separately from the row root that the adapter
        // casts to SwipeMenuLayout for its click callbacks.
        holder.layoutSwipemenu = ((SwipeMenuLayout) finder.findRequiredView(source, R.id.layout_swipemenu, "field 'layoutSwipemenu'"));
    }

    public static void reset(NewHomeMyDraftListAdapter.ViewHolder holder) {
        holder.tvProjectCompanyName = null;
        holder.tvProjectTypeName = null;
        holder.vLine = null;
        holder.tvProjectTime = null;
        holder.linearRoot = null;
        holder.layoutDelete = null;
        holder.layoutSwipemenu = null;
    }
}
