/*
 * Binds ClientDetailNewActivity's view fields and click handlers to the views of its layout.
 * inject looks up each view by resource id in source and casts it into a field of target. For
 * clickable ids it installs a listener that forwards the clicked view to target.onViewClicked.
 * reset later nulls the same set of fields. inject needs the layout to already exist in source,
 * and because every click id shares one handler, onViewClicked must tell the views apart by their
 * id.
 */
package com.eltelin.erp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.eltelin.erp.R;
import com.eltelin.erp.view.MyViewGroup;

public class ClientDetailNewActivity$$ViewInjector {
  /**
   * finder hides where views are looked up, so source may be an activity, a view or a dialog. Each
   * findRequiredView call fails if the id is absent, and the description string is what its error
   * message reports, naming the field and/or method that needed the view. A layout missing any of
   * these ids therefore fails here, during injection, rather than later.
   */
  public static void inject(ButterKnife.Finder finder, final ClientDetailNewActivity target, Object source) {
    // Temporary holder reused for each id that needs a listener, and a field as well for some of
    // them.
    View view;
    // right_title is both stored in a field and made clickable, which is why the description names
    // both.
    view = finder.findRequiredView(source, R.id.right_title, "field 'rightTitle' and method 'onViewClicked'");
    target.rightTitle = (TextView) view;
    // The anonymous listener captures the final target and passes the clicked view along, so
    // onViewClicked receives the view rather than an id.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          target.onViewClicked(v);
        }
      });
    // The following views only fill fields; if the layout declares a different widget class for an
    // id, the cast throws ClassCastException.
    target.tvTitle = (TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.clientDetailUserName = (TextView) finder.findRequiredView(source, R.id.client_detail_user_name, "field 'clientDetailUserName'");
    // This id is cast to the custom MyViewGroup container rather than a framework widget.
    target.clientDetailCompanyTypeGroup = (MyViewGroup) finder.findRequiredView(source, R.id.client_detail_company_type_group, "field 'clientDetailCompanyTypeGroup'");
    target.clientDetailShxydm = (TextView) finder.findRequiredView(source, R.id.client_detail_shxydm, "field 'clientDetailShxydm'");
    target.clientDetailCompanyType = (TextView) finder.findRequiredView(source, R.id.client_detail_company_type, "field 'clientDetailCompanyType'");
    target.clientDetailSshy = (TextView) finder.findRequiredView(source, R.id.client_detail_sshy, "field 'clientDetailSshy'");
    target.clientDetailZcdz = (TextView) finder.findRequiredView(source, R.id.client_detail_zcdz, "field 'clientDetailZcdz'");
    target.clientDetailNoYuyue = (TextView) finder.findRequiredView(source, R.id.client_detail_no_yuyue, "field 'clientDetailNoYuyue'");
    target.clientDetailYuyueTime = (TextView) finder.findRequiredView(source, R.id.client_detail_yuyue_time, "field 'clientDetailYuyueTime'");
    target.clientDetailYuyueDay = (TextView) finder.findRequiredView(source, R.id.client_detail_yuyue_day, "field 'clientDetailYuyueDay'");
    target.clientDetailYuyueUserName = (TextView) finder.findRequiredView(source, R.id.client_detail_yuyue_user_name, "field 'clientDetailYuyueUserName'");
    target.clientDetailYuyueUserPhone = (TextView) finder.findRequiredView(source, R.id.client_detail_yuyue_user_phone, "field 'clientDetailYuyueUserPhone'");
    target.clientDetailYuyueRemark = (TextView) finder.findRequiredView(source, R.id.client_detail_yuyue_remark, "field 'clientDetailYuyueRemark'");
    target.clientDetailYuuyueLayout = (RelativeLayout) finder.findRequiredView(source, R.id.client_detail_yuuyue_layout, "field 'clientDetailYuuyueLayout'");
    target.clientDetailNoJilu = (TextView) finder.findRequiredView(source, R.id.client_detail_no_jilu, "field 'clientDetailNoJilu'");
    target.clientDetailJiluType = (ImageView) finder.findRequiredView(source, R.id.client_detail_jilu_type, "field 'clientDetailJiluType'");
    target.clientDetailJiluTypeTv = (TextView) finder.findRequiredView(source, R.id.client_detail_jilu_type_tv, "field 'clientDetailJiluTypeTv'");
    target.clientDetailJiluUserName = (TextView) finder.findRequiredView(source, R.id.client_detail_jilu_user_name, "field 'clientDetailJiluUserName'");
    target.clientDetailJiluUserPhone = (TextView) finder.findRequiredView(source, R.id.client_detail_jilu_user_phone, "field 'clientDetailJiluUserPhone'");
    target.clientDetailJiluRemark = (TextView) finder.findRequiredView(source, R.id.client_detail_jilu_remark, "field 'clientDetailJiluRemark'");
    // Like right_title, this view is both kept in a field and routed to onViewClicked.
    view = finder.findRequiredView(source, R.id.client_detail_add_project, "field 'clientDetailAddProject' and method 'onViewClicked'");
    target.clientDetailAddProject = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          target.onViewClicked(v);
        }
      });
    target.clientDetailJiluLayout = (RelativeLayout) finder.findRequiredView(source, R.id.client_detail_jilu_layout, "field 'clientDetailJiluLayout'");
    // From here on the ids only get click listeners and no field, so reset has nothing of theirs
    // to clear.
    view = finder.findRequiredView(source, R.id.client_detail_add_yuyue, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.client_detail_add_jilu, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.client_detail_company_user_list, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.client_detail_more_yuyue, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.client_detail_more_jilu, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          target.onViewClicked(v);
        }
      });
  }

  /**
   * Sets to null each field that inject assigned, so the activity stops holding those views. It
   * leaves the click listeners on the views, and those listeners still reference target.
   */
  public static void reset(ClientDetailNewActivity target) {
    target.rightTitle = null;
    target.tvTitle = null;
    target.clientDetailUserName = null;
    target.clientDetailCompanyTypeGroup = null;
    target.clientDetailShxydm = null;
    target.clientDetailCompanyType = null;
    target.clientDetailSshy = null;
    target.clientDetailZcdz = null;
    target.clientDetailNoYuyue = null;
    target.clientDetailYuyueTime = null;
    target.clientDetailYuyueDay = null;
    target.clientDetailYuyueUserName = null;
    target.clientDetailYuyueUserPhone = null;
    target.clientDetailYuyueRemark = null;
    target.clientDetailYuuyueLayout = null;
    target.clientDetailNoJilu = null;
    target.clientDetailJiluType = null;
    target.clientDetailJiluTypeTv = null;
    target.clientDetailJiluUserName = null;
    target.clientDetailJiluUserPhone = null;
    target.clientDetailJiluRemark = null;
    target.clientDetailAddProject = null;
    target.clientDetailJiluLayout = null;
  }
}
