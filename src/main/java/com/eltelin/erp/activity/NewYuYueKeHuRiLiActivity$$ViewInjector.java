/*
 * Binds the title text, appointment list, right-hand image and calendar view to the activity's
 * fields by resource id, and sends clicks on that image to onViewClicked.
 */
package com.eltelin.erp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.eltelin.erp.R;
import com.telrodex.widget.MyListView;

public class NewYuYueKeHuRiLiActivity$$ViewInjector
{
    public static void inject(ButterKnife.Finder finder, final NewYuYueKeHuRiLiActivity target, Object source)
    {
		target.tvTopTittle = (TextView) finder.findRequiredView(source, R.id.tv_title, "field \'tvTopTittle\'");
		target.hkListView = (MyListView) finder.findRequiredView(source, R.id.huankuanrili_list, "field \'hkListView\'");
		View view;
		// The description names both the field and the click method, so the error ButterKnife
		// raises for a missing view says which binding failed.
		view = finder.findRequiredView(source, R.id.right_img, "field \'rightImg\' and method \'onViewClicked\'");
		target.rightImg = (ImageView) view;
		view.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(
				View clickedView)
			{
					target.onViewClicked(clickedView);
			}
		});
		target.widget = (MaterialCalendarView) finder.findRequiredView(source, R.id.calendarView, "field \'widget\'");

    }

    /**
     * Sets each field that inject filled back to null; the image's click listener is not removed
     * here.
     */
    public static void reset(NewYuYueKeHuRiLiActivity target)
    {
		target.tvTopTittle = null;
		target.hkListView = null;
		target.rightImg = null;
		target.widget = null;

    }
}
