/*
 * Binds the user list screen's title, grid and error-panel views onto the activity's fields and
 * makes clicks on the right title call onViewClicked; reset nulls all seven fields.
 */
package com.eltelin.erp.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.eltelin.erp.R;

public class CompanyUserListActivity$$ViewInjector
{
    public static void inject(ButterKnife.Finder finder, final CompanyUserListActivity target, Object source)
    {
        target.tvTitle = (TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.companyUserListGridView = (GridView) finder.findRequiredView(source, R.id.company_user_list, "field 'companyUserListGridView'");
        target.errorImage = (ImageView) finder.findRequiredView(source, R.id.error_image, "field 'errorImage'");
        target.errorTvNotice = (TextView) finder.findRequiredView(source, R.id.error_tv_notice, "field 'errorTvNotice'");
        target.errorTvRefresh = (TextView) finder.findRequiredView(source, R.id.error_tv_refresh, "field 'errorTvRefresh'");
        target.errorLayout = (LinearLayout) finder.findRequiredView(source, R.id.error_layout, "field 'errorLayout'");
        // right_title is both stored in rightTitle and given the click listener, so one lookup
        // serves both; its description string names both uses for the missing-view error.
        View view;
        view = finder.findRequiredView(source, R.id.right_title, "field 'rightTitle' and method 'onViewClicked'");
        target.rightTitle = (TextView) view;
        view.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View clickedView)
            {
                target.onViewClicked(clickedView);
            }
        });
    }

    /**
     * Clears every bound view reference, including rightTitle; the click listener set in inject is
     * not touched here.
     */
    public static void reset(CompanyUserListActivity target)
    {
        target.tvTitle = null;
        target.companyUserListGridView = null;
        target.errorImage = null;
        target.errorTvNotice = null;
        target.errorTvRefresh = null;
        target.errorLayout = null;
        target.rightTitle = null;
    }
}
