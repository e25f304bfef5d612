/*
 * Binds the views of YuYueDetailsActivity's layout to its fields and later clears them. inject
 * looks up each view id in the source through ButterKnife's Finder and casts the view to the
 * field's declared type. reset sets the same twenty fields back to null so the activity no longer
 * holds the view tree.
 */
package com.eltelin.erp.activity;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.eltelin.erp.R;

public class YuYueDetailsActivity$$ViewInjector
{
  /**
   * Runs from ButterKnife.inject(this) in the activity's onCreate, after setContentView, so every
   * id must already be in the inflated layout. findRequiredView fails for a missing id, and the
   * quoted field name goes into that error message. The cast also fails if the layout puts a
   * different widget type under an id.
   */
  public static void inject(ButterKnife.Finder finder, YuYueDetailsActivity target, Object source)
  {
    target.backImg = ((ImageView)finder.findRequiredView(source, R.id.back_img, "field 'backImg'"));
    target.rightTitle = ((TextView)finder.findRequiredView(source, R.id.right_title, "field 'rightTitle'"));
    target.tvTitle = ((TextView)finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"));
    target.tvCustomerName = ((TextView)finder.findRequiredView(source, R.id.tv_customer_name, "field 'tvCustomerName'"));
    target.tvCompanyName = ((TextView)finder.findRequiredView(source, R.id.tv_company_name, "field 'tvCompanyName'"));
    target.tvRiqi = ((TextView)finder.findRequiredView(source, R.id.tv_riqi, "field 'tvRiqi'"));
    target.tvTime = ((TextView)finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'"));
    target.layoutConnectCustomer = ((LinearLayout)finder.findRequiredView(source, R.id.layout_connect_customer, "field 'layoutConnectCustomer'"));
    target.tvCompanyName1 = ((TextView)finder.findRequiredView(source, R.id.tv_company_name1, "field 'tvCompanyName1'"));
    target.tvCustomerName1 = ((TextView)finder.findRequiredView(source, R.id.tv_customer_name1, "field 'tvCustomerName1'"));
    target.tvRiqi1 = ((TextView)finder.findRequiredView(source, R.id.tv_riqi1, "field 'tvRiqi1'"));
    target.tvTime1 = ((TextView)finder.findRequiredView(source, R.id.tv_time1, "field 'tvTime1'"));
    target.layoutConnectCompany = ((LinearLayout)finder.findRequiredView(source, R.id.layout_connect_company, "field 'layoutConnectCompany'"));
    // There is no cast here because lineView is declared as a plain View, so any widget type under
    // line_view is accepted.
    target.lineView = finder.findRequiredView(source, R.id.line_view, "field 'lineView'");
    target.tvRemark = ((TextView)finder.findRequiredView(source, R.id.tv_remark, "field 'tvRemark'"));
    target.deleteBtn = ((Button)finder.findRequiredView(source, R.id.delete_btn, "field 'deleteBtn'"));
    target.tvCustomerPhone = ((TextView)finder.findRequiredView(source, R.id.tv_customer_phone, "field 'tvCustomerPhone'"));
    target.llCallPhone = ((LinearLayout)finder.findRequiredView(source, R.id.ll_callphone, "field 'llCallPhone'"));
    target.tvCustomerName1Phone = ((TextView)finder.findRequiredView(source, R.id.tv_customer_name1_phone, "field 'tvCustomerName1Phone'"));
    target.llCallphone1 = ((LinearLayout)finder.findRequiredView(source, R.id.ll_callphone1, "field 'llCallphone1'"));
  }

  /**
   * Must cover the same fields as inject; a field left out would keep its view referenced after
   * reset.
   */
  public static void reset(YuYueDetailsActivity target)
  {
    target.backImg = null;
    target.rightTitle = null;
    target.tvTitle = null;
    target.tvCustomerName = null;
    target.tvCompanyName = null;
    target.tvRiqi = null;
    target.tvTime = null;
    target.layoutConnectCustomer = null;
    target.tvCompanyName1 = null;
    target.tvCustomerName1 = null;
    target.tvRiqi1 = null;
    target.tvTime1 = null;
    target.layoutConnectCompany = null;
    target.lineView = null;
    target.tvRemark = null;
    target.deleteBtn = null;
    target.tvCustomerPhone = null;
    target.llCallPhone = null;
    target.tvCustomerName1Phone = null;
    target.llCallphone1 = null;
  }
}
