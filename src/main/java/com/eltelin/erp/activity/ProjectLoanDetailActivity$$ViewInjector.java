/*
 * Binds the title text view and the page container from the layout into a
 * ProjectLoanDetailActivity; reset clears both fields again.
 */
package com.eltelin.erp.activity;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.eltelin.erp.R;
import com.eltelin.erp.view.NoScrollViewPager;

public class ProjectLoanDetailActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, ProjectLoanDetailActivity target, Object source) {
    target.tvTextView = (TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTextView'");
    target.viewPager = (NoScrollViewPager) finder.findRequiredView(source, R.id.car_viewPager, "field 'viewPager'");
  }

  public static void reset(ProjectLoanDetailActivity target) {
    target.tvTextView = null;
    target.viewPager = null;
  }
}
