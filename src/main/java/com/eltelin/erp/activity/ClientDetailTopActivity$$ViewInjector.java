/*
 * Connects ClientDetailTopActivity's annotated fields to its layout. inject fetches each required
 * view by id from source and casts it to the field's type. Two views, the company name and the
 * edit icon, forward clicks to target.onClick. reset clears the same fields.
 */
package com.eltelin.erp.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.eltelin.erp.R;
import com.eltelin.erp.view.CustomListView;
import com.eltelin.erp.view.MyViewGroup;

public class ClientDetailTopActivity$$ViewInjector {
  /**
   * A missing id makes findRequiredView fail during injection, with the description naming the
   * field or method involved. A widget of the wrong class fails at the cast.
   */
  public static void inject(ButterKnife.Finder finder, final ClientDetailTopActivity target, Object source) {
    View view;
    target.tvTitle = (TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    // tv_CompanyName is stored and also clickable, so the description mentions both the field and
    // onClick.
    view = finder.findRequiredView(source, R.id.tv_CompanyName, "field 'tvCompanyName' and method 'onClick'");
    target.tvCompanyName = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          target.onClick(v);
        }
      });
    target.tvLevel = (TextView) finder.findRequiredView(source, R.id.tv_Level, "field 'tvLevel'");
    target.tvFaren = (TextView) finder.findRequiredView(source, R.id.tv_Faren, "field 'tvFaren'");
    target.tvAddress = (TextView) finder.findRequiredView(source, R.id.tv_Address, "field 'tvAddress'");
    target.tvSocialCreditCode = (TextView) finder.findRequiredView(source, R.id.tv_SocialCreditCode, "field 'tvSocialCreditCode'");
    target.tvEnterpriseype = (TextView) finder.findRequiredView(source, R.id.tv_Enterpriseype, "field 'tvEnterpriseype'");
    target.tvIndustrywned = (TextView) finder.findRequiredView(source, R.id.tv_Industrywned, "field 'tvIndustrywned'");
    // The field name differs from its id top_ScrollView, so the description carries the field
    // name.
    target.pullRefreshScrollview = (PullToRefreshScrollView) finder.findRequiredView(source, R.id.top_ScrollView, "field 'pullRefreshScrollview'");
    // listview_chengnuo is bound as a MyViewGroup, which the activity fills with label views.
    target.chengnuoListView = (MyViewGroup) finder.findRequiredView(source, R.id.listview_chengnuo, "field 'chengnuoListView'");
    target.llInfo = (LinearLayout) finder.findRequiredView(source, R.id.ll_Info, "field 'llInfo'");
    target.llCode = (LinearLayout) finder.findRequiredView(source, R.id.ll_Code, "field 'llCode'");
    target.llEnterpriseype = (LinearLayout) finder.findRequiredView(source, R.id.ll_Enterpriseype, "field 'llEnterpriseype'");
    target.llIndustrywned = (LinearLayout) finder.findRequiredView(source, R.id.ll_Industrywned, "field 'llIndustrywned'");
    target.llPhone = (LinearLayout) finder.findRequiredView(source, R.id.ll_Phone, "field 'llPhone'");
    target.clientPhoneListview = (CustomListView) finder.findRequiredView(source, R.id.client_Phone_listview, "field 'clientPhoneListview'");
    target.tvSocialCreditCodeName = (TextView) finder.findRequiredView(source, R.id.tv_SocialCreditCode_Name, "field 'tvSocialCreditCodeName'");
    target.tvEnterpriseypeName = (TextView) finder.findRequiredView(source, R.id.tv_Enterpriseype_Name, "field 'tvEnterpriseypeName'");
    // The edit icon has no field and only routes clicks to onClick, where the edit screen is
    // opened.
    view = finder.findRequiredView(source, R.id.iv_Right_Edit, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          target.onClick(v);
        }
      });
  }

  /**
   * Nulls every field that inject assigned. The two click listeners stay attached to their views.
   */
  public static void reset(ClientDetailTopActivity target) {
    target.tvTitle = null;
    target.tvCompanyName = null;
    target.tvLevel = null;
    target.tvFaren = null;
    target.tvAddress = null;
    target.tvSocialCreditCode = null;
    target.tvEnterpriseype = null;
    target.tvIndustrywned = null;
    target.pullRefreshScrollview = null;
    target.chengnuoListView = null;
    target.llInfo = null;
    target.llCode = null;
    target.llEnterpriseype = null;
    target.llIndustrywned = null;
    target.llPhone = null;
    target.clientPhoneListview = null;
    target.tvSocialCreditCodeName = null;
    target.tvEnterpriseypeName = null;
  }
}
