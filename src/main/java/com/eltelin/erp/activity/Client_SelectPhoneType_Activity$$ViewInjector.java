/*
 * Binds the phone-type picker's title, type ListView and save button onto
 * Client_SelectPhoneType_Activity. The save button's clicks go to onViewClicked. reset nulls the
 * three fields again.
 */
package com.eltelin.erp.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.eltelin.erp.R;

public class Client_SelectPhoneType_Activity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final Client_SelectPhoneType_Activity target, Object source) {
    target.tvTitle = (TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.typeListView = (ListView) finder.findRequiredView(source, R.id.type_ListView, "field 'typeListView'");
    View view;
    view = finder.findRequiredView(source, R.id.tv_Save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = (TextView) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  public static void reset(Client_SelectPhoneType_Activity target) {
    target.tvTitle = null;
    target.typeListView = null;
    target.tvSave = null;
  }
}
