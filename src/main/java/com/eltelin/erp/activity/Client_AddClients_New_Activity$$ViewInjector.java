/*
 * Fills the fourteen view fields of Client_AddClients_New_Activity from the views with matching
 * ids. It forwards clicks on tv_delete, iv_Label, cb_CompanyAddress, cb_CompanyType,
 * cb_Companyndustry and right_title to the activity's single onViewClicked handler. reset sets the
 * same fourteen fields to null, so inject has to run again before the fields are used.
 */
package com.eltelin.erp.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.eltelin.erp.R;
import com.eltelin.erp.view.MyViewGroup;

public class Client_AddClients_New_Activity$$ViewInjector {
  /**
   * A missing id makes findRequiredView fail with a message built from the third argument, and a
   * view of another type makes the cast throw. target must be final for the anonymous listeners to
   * refer to it.
   */
  public static void inject(ButterKnife.Finder finder, final Client_AddClients_New_Activity target, Object source) {
    View view;
    target.backText = (TextView) finder.findRequiredView(source, R.id.back_text, "field 'backText'");
    target.tvTitle = (TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.topScrollView = (ScrollView) finder.findRequiredView(source, R.id.top_ScrollView, "field 'topScrollView'");
    view = finder.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = (TextView) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.selectedLabel = (MyViewGroup) finder.findRequiredView(source, R.id.selected_Label, "field 'selectedLabel'");
    // ll_Label is cast to ImageView here, so the view under that id in this activity's layout has
    // to be an ImageView or a subclass of it.
    target.llLabel = (ImageView) finder.findRequiredView(source, R.id.ll_Label, "field 'llLabel'");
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
    // The three text inputs are stored without a listener, so clicks on them never reach
    // onViewClicked through this class.
    target.tvCompanyName = (EditText) finder.findRequiredView(source, R.id.tv_CompanyName, "field 'tvCompanyName'");
    target.tvCompanyCode = (EditText) finder.findRequiredView(source, R.id.tv_CompanyCode, "field 'tvCompanyCode'");
    target.etAddress = (EditText) finder.findRequiredView(source, R.id.et_Address, "field 'etAddress'");
    // right_title's listener is attached the same way, bringing the number of views that share the
    // one handler to six.
    view = finder.findRequiredView(source, R.id.right_title, "field 'rightTitle' and method 'onViewClicked'");
    target.rightTitle = (TextView) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners set by inject remain on the views.
   */
  public static void reset(Client_AddClients_New_Activity target) {
    target.backText = null;
    target.tvTitle = null;
    target.topScrollView = null;
    target.tvDelete = null;
    target.selectedLabel = null;
    target.llLabel = null;
    target.ivLabel = null;
    target.cbCompanyAddress = null;
    target.cbCompanyType = null;
    target.cbCompanyndustry = null;
    target.tvCompanyName = null;
    target.tvCompanyCode = null;
    target.etAddress = null;
    target.rightTitle = null;
  }
}
