/*
 * Binds the fragment's list and bottom bar to their layout views and routes clicks on the save
 * view to the fragment's onClick. reset clears only the two view fields and leaves the click
 * listener in place.
 */
package com.eltelin.erp.fragment;

import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.eltelin.erp.R;

public class ProjectLoanBaseDataInfoFrament$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ProjectLoanBaseDataInfoFrament target, Object source) {
    // findRequiredView fails with the quoted description if the id is missing from the source, so
    // the layout must contain all three ids.
    target.basedataInfoListview = (ListView) finder.findRequiredView(source, R.id.basedata_info_listview, "field 'basedataInfoListview'");
    target.basedataInfoBottomLayout = (LinearLayout) finder.findRequiredView(source, R.id.basedata_info_bottom_layout, "field 'basedataInfoBottomLayout'");
    finder.findRequiredView(source, R.id.company_info_save, "method 'onClick'").setOnClickListener(
      (android.view.View.OnClickListener) new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View view) {
          target.onClick(view);
        }
      });
  }

  public static void reset(ProjectLoanBaseDataInfoFrament target) {
    target.basedataInfoListview = null;
    target.basedataInfoBottomLayout = null;
  }
}
