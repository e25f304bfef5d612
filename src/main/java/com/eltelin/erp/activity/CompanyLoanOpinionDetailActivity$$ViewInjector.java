/*
 * Binds the detail screen's title text and opinion list from the inflated layout onto the
 * activity's fields, failing if either view id is missing; reset clears both references again.
 */
package com.eltelin.erp.activity;

import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.eltelin.erp.R;

public class CompanyLoanOpinionDetailActivity$$ViewInjector
{
    public static void inject(ButterKnife.Finder finder, final CompanyLoanOpinionDetailActivity target, Object source)
    {
        target.tvTitle = (TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.opinionListview = (ListView) finder.findRequiredView(source, R.id.opinion_listview, "field 'opinionListview'");
    }

    public static void reset(CompanyLoanOpinionDetailActivity target)
    {
        target.tvTitle = null;
        target.opinionListview = null;
    }
}
