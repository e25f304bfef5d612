/*
 * Binds Client_AddClients_Activity's view fields to the views with matching ids and sends clicks
 * on six of them to one handler. inject looks each id up in source through the finder, casts the
 * result to the field's declared type and stores it on target. reset clears the same sixteen
 * fields, so the activity must not use them after reset until inject runs again.
 */
package com.eltelin.erp.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.eltelin.erp.R;
import com.eltelin.erp.view.CustomListView;
import com.eltelin.erp.view.MyViewGroup;

public class Client_AddClients_Activity$$ViewInjector {
  /**
   * target is final because the anonymous click listeners below capture it. The third argument to
   * findRequiredView only names the field and method for the error raised when the id is missing
   * from source, so a layout lacking any of these ids fails here instead of leaving a null field.
   */
  public static void inject(ButterKnife.Finder finder, final Client_AddClients_Activity target, Object source) {
    View view;
    target.backText = (TextView) finder.findRequiredView(source, R.id.back_text, "field 'backText'");
    target.tvTitle = (TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.topScrollView = (ScrollView) finder.findRequiredView(source, R.id.top_ScrollView, "field 'topScrollView'");
    // A view that is both stored and clickable is cast once for the field and then given a
    // listener that forwards the clicked view to target.onViewClicked. The same handler serves
    // tv_Save, iv_SelectContacts, iv_Label, cb_CompanyAddress, cb_CompanyType and
    // cb_Companyndustry.
    view = finder.findRequiredView(source, R.id.tv_Save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = (TextView) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.selectListView = (CustomListView) finder.findRequiredView(source, R.id.select_ListView, "field 'selectListView'");
    target.llContacts = (LinearLayout) finder.findRequiredView(source, R.id.ll_Contacts, "field 'llContacts'");
    target.selectedLabel = (MyViewGroup) finder.findRequiredView(source, R.id.selected_Label, "field 'selectedLabel'");
    target.llLabel = (LinearLayout) finder.findRequiredView(source, R.id.ll_Label, "field 'llLabel'");
    view = finder.findRequiredView(source, R.id.iv_SelectContacts, "field 'ivSelectContacts' and method 'onViewClicked'");
    target.ivSelectContacts = (ImageView) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_Label, "field 'ivLabel' and method 'onViewClicked'");
    target.ivLabel = (ImageView) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.cb_CompanyAddress, "field 'cbCompanyAddress' and method 'onViewClicked'");
    target.cbCompanyAddress = (TextView) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.cb_CompanyType, "field 'cbCompanyType' and method 'onViewClicked'");
    target.cbCompanyType = (CheckBox) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.cb_Companyndustry, "field 'cbCompanyndustry' and method 'onViewClicked'");
    target.cbCompanyndustry = (CheckBox) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCompanyName = (EditText) finder.findRequiredView(source, R.id.tv_CompanyName, "field 'tvCompanyName'");
    target.tvCompanyCode = (EditText) finder.findRequiredView(source, R.id.tv_CompanyCode, "field 'tvCompanyCode'");
    target.etAddress = (EditText) finder.findRequiredView(source, R.id.et_Address, "field 'etAddress'");
  }

  /**
   * Sets every field that inject assigned to null, dropping the activity's references to its
   * views. The click listeners set by inject stay on the views themselves.
   */
  public static void reset(Client_AddClients_Activity target) {
    target.backText = null;
    target.tvTitle = null;
    target.topScrollView = null;
    target.tvSave = null;
    target.selectListView = null;
    target.llContacts = null;
    target.selectedLabel = null;
    target.llLabel = null;
    target.ivSelectContacts = null;
    target.ivLabel = null;
    target.cbCompanyAddress = null;
    target.cbCompanyType = null;
    target.cbCompanyndustry = null;
    target.tvCompanyName = null;
    target.tvCompanyCode = null;
    target.etAddress = null;
  }
}
