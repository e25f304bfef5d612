/*
 * Binds the views of MineAddRecommendActivity's layout to its fields and routes their clicks back
 * into the activity. inject looks up each view by resource id in source through the ButterKnife
 * finder and casts it into the matching target field. For the six clickable views it also attaches
 * a listener that passes the clicked view to target.onViewClicked, which tells them apart by id.
 * reset clears the same eleven fields so the activity no longer holds its views.
 */
package com.eltelin.erp.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.eltelin.erp.R;
import com.telrodex.widget.ClearEditText;

public class MineAddRecommendActivity$$ViewInjector {
  /**
   * findRequiredView fails when an id is absent from the layout, and the quoted text names the
   * field and method so that failure says which binding lacked its view.
   */
  public static void inject(ButterKnife.Finder finder, final MineAddRecommendActivity target, Object source) {
    // Reused for each clickable view: the view is stored in its field and given its listener
    // before the next lookup replaces it.
    View view;
    target.tvTitle = (TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.check_address_tv, "field 'checkAddressTv' and method 'onViewClicked'");
    target.checkAddressTv = (TextView) view;
    // All six listeners forward to the one handler. target is final so these anonymous classes can
    // capture it.
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.etName = (ClearEditText) finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etPhone = (ClearEditText) finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.check_address_layout, "field 'checkAddressLayout' and method 'onViewClicked'");
    target.checkAddressLayout = (LinearLayout) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.addContent = (EditText) finder.findRequiredView(source, R.id.add_content, "field 'addContent'");
    target.etCardNumber = (ClearEditText) finder.findRequiredView(source, R.id.et_card_number, "field 'etCardNumber'");
    view = finder.findRequiredView(source, R.id.id_card_zhengmian, "field 'idCardZhengmian' and method 'onViewClicked'");
    target.idCardZhengmian = (ImageView) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.id_card_fanmian, "field 'idCardFanmian' and method 'onViewClicked'");
    target.idCardFanmian = (ImageView) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.id_card_shouchi, "field 'idCardShouchi' and method 'onViewClicked'");
    target.idCardShouchi = (ImageView) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onViewClicked'");
    target.submitBtn = (Button) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  /**
   * After this, any access to these fields sees null until inject runs again.
   */
  public static void reset(MineAddRecommendActivity target) {
    target.tvTitle = null;
    target.checkAddressTv = null;
    target.etName = null;
    target.etPhone = null;
    target.checkAddressLayout = null;
    target.addContent = null;
    target.etCardNumber = null;
    target.idCardZhengmian = null;
    target.idCardFanmian = null;
    target.idCardShouchi = null;
    target.submitBtn = null;
  }
}
