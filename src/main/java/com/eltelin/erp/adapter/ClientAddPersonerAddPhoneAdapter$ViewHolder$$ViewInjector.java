/*
 * Binds the four widgets of one ClientAddPersonerAddPhoneAdapter row to the ViewHolder fields and
 * later releases them. inject looks each view up by resource id in the source object; reset drops
 * the references.
 */
package com.eltelin.erp.adapter;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.eltelin.erp.R;

public class ClientAddPersonerAddPhoneAdapter$ViewHolder$$ViewInjector {
  /**
   * Every lookup is required. If an id is absent from the source, the finder fails, and the quoted
   * text names the field that could not be bound. Each cast assumes the layout uses that widget
   * type.
   */
  public static void inject(ButterKnife.Finder finder, final ClientAddPersonerAddPhoneAdapter.ViewHolder target, Object source) {
    target.tvName = (TextView) finder.findRequiredView(source, R.id.tv_Name, "field 'tvName'");
    target.tvPhoneNumber = (EditText) finder.findRequiredView(source, R.id.tv_PhoneNumber, "field 'tvPhoneNumber'");
    target.btDel = (Button) finder.findRequiredView(source, R.id.bt_Del, "field 'btDel'");
    target.ivClear = (ImageView) finder.findRequiredView(source, R.id.iv_Clear, "field 'ivClear'");
  }

  /**
   * Sets all four fields to null so the holder stops referencing the row's views.
   */
  public static void reset(ClientAddPersonerAddPhoneAdapter.ViewHolder target) {
    target.tvName = null;
    target.tvPhoneNumber = null;
    target.btDel = null;
    target.ivClear = null;
  }
}
