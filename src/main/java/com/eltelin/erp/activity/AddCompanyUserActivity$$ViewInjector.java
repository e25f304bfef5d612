/*
 * Binds AddCompanyUserActivity's layout views to its fields and forwards clicks on the save text,
 * the contacts icon and the role checkbox to its one click handler; reset clears the fields again.
 * Lookups are by id in source, so inject needs the content view to be set already, and
 * findRequiredView fails naming the quoted field when an id is missing.
 */
package com.eltelin.erp.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.eltelin.erp.R;
import com.telrodex.widget.ClearEditText;

public class AddCompanyUserActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final AddCompanyUserActivity target, Object source) {
    target.backText = (TextView) finder.findRequiredView(source, R.id.back_text, "field 'backText'");
    target.tvTitle = (TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.topScrollView = (ScrollView) finder.findRequiredView(source, R.id.top_ScrollView, "field 'topScrollView'");
    View view;
    view = finder.findRequiredView(source, R.id.tv_Save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = (TextView) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.etPersonerName = (ClearEditText) finder.findRequiredView(source, R.id.et_PersonerName, "field 'etPersonerName'");
    view = finder.findRequiredView(source, R.id.iv_SelectContacts, "field 'ivSelectContacts' and method 'onViewClicked'");
    target.ivSelectContacts = (ImageView) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvPhoneNumber = (ClearEditText) finder.findRequiredView(source, R.id.tv_PhoneNumber, "field 'tvPhoneNumber'");
    // Clicks on the role checkbox also go to onViewClicked, so CompoundButton toggles its checked
    // state before the handler runs.
    view = finder.findRequiredView(source, R.id.cb_Juese, "field 'cbJuese' and method 'onViewClicked'");
    target.cbJuese = (CheckBox) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The person-in-charge checkbox is bound without a listener; its state is only read when
    // saving.
    target.cbPersonCharge = (CheckBox) finder.findRequiredView(source, R.id.cb_PersonCharge, "field 'cbPersonCharge'");
  }

  /**
   * Nulls the nine fields filled by inject.
   */
  public static void reset(AddCompanyUserActivity target) {
    target.backText = null;
    target.tvTitle = null;
    target.topScrollView = null;
    target.tvSave = null;
    target.etPersonerName = null;
    target.ivSelectContacts = null;
    target.tvPhoneNumber = null;
    target.cbJuese = null;
    target.cbPersonCharge = null;
  }
}
