/*
 * Binds the title, opinion input and opinion list views onto the resubmit activity and routes
 * clicks on the save button to its onViewClicked; reset clears the three view fields.
 */
package com.eltelin.erp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.eltelin.erp.R;

public class CompanyLoanOpinionResubmitActivity$$ViewInjector
{
    public static void inject(ButterKnife.Finder finder, final CompanyLoanOpinionResubmitActivity target, Object source)
    {
        target.tvTitle = (TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.inputOpinion = (EditText) finder.findRequiredView(source, R.id.input_opinion, "field 'inputOpinion'");
        target.opinionListview = (ListView) finder.findRequiredView(source, R.id.opinion_listview, "field 'opinionListview'");
        // The save button is looked up only to attach the listener, so no field holds it and reset
        // has nothing to clear for it.
        finder.findRequiredView(source, R.id.company_info_save, "method 'onViewClicked'").setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View clickedView)
            {
                target.onViewClicked(clickedView);
            }
        });
    }

    public static void reset(CompanyLoanOpinionResubmitActivity target)
    {
        target.tvTitle = null;
        target.inputOpinion = null;
        target.opinionListview = null;
    }
}
