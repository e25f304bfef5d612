/*
 * Binds the activity's view fields to their layout views and later clears them. inject looks up
 * seven views by id, stores each on the target, and routes the save view's clicks to the target's
 * onViewClicked. reset sets the same seven fields back to null.
 */
package com.eltelin.erp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.eltelin.erp.R;

public class Client_AddClients_Select_FuzzyQuery_Activity$$ViewInjector {
  /**
   * Every lookup uses findRequiredView, so a missing id makes injection fail instead of leaving a
   * field null. The description string names the field in that failure.
   */
  public static void inject(ButterKnife.Finder finder, final Client_AddClients_Select_FuzzyQuery_Activity target, Object source) {
    View view;
    target.tvTitle = (TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvCompanyName = (EditText) finder.findRequiredView(source, R.id.tv_CompanyName, "field 'tvCompanyName'");
    target.tvContent = (TextView) finder.findRequiredView(source, R.id.tv_Content, "field 'tvContent'");
    target.tvSubTitle = (TextView) finder.findRequiredView(source, R.id.tv_SubTitle, "field 'tvSubTitle'");
    // One lookup serves both the field and the click listener, so tvSave and the listener share
    // the same view.
    view = finder.findRequiredView(source, R.id.tv_Save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = (TextView) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.labelListView = (ListView) finder.findRequiredView(source, R.id.label_ListView, "field 'labelListView'");
    target.llCompanyName = (LinearLayout) finder.findRequiredView(source, R.id.llCompanyName, "field 'llCompanyName'");
  }

  public static void reset(Client_AddClients_Select_FuzzyQuery_Activity target) {
    target.tvTitle = null;
    target.tvCompanyName = null;
    target.tvContent = null;
    target.tvSubTitle = null;
    target.tvSave = null;
    target.labelListView = null;
    target.llCompanyName = null;
  }
}
