/*
 * Binds the fragment's list view and bottom layout to views found by id in the given source, and
 * sends clicks on the save view to the fragment's onClick. reset clears both view fields so the
 * fragment stops holding views once they are gone.
 */
package com.eltelin.erp.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.eltelin.erp.R;

public class IndividualProjectLoanBaseDataInfoFrament$$ViewInjector
{

	public static void inject(ButterKnife.Finder finder, final com.eltelin.erp.fragment.IndividualProjectLoanBaseDataInfoFrament target, Object source)
	{
		target.basedataInfoListview = (ListView) finder.findRequiredView(source, R.id.basedata_info_listview, "field 'basedataInfoListview'");
		target.basedataInfoBottomLayout = (LinearLayout) finder.findRequiredView(source, R.id.basedata_info_bottom_layout, "field 'basedataInfoBottomLayout'");
		View view;
		view = finder.findRequiredView(source, R.id.company_info_save, "method 'onClick'");
		// The listener keeps the final target, so every click on this view reaches that same
		// fragment instance.
		view.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{

				target.onClick(v);
			}
		});
	}

	public static void reset(com.eltelin.erp.fragment.IndividualProjectLoanBaseDataInfoFrament target)
	{

		target.basedataInfoListview = null;
		target.basedataInfoBottomLayout = null;
	}
}
