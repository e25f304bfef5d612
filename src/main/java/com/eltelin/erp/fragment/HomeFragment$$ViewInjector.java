/*
 * Binds the many views of a HomeFragment's layout to its fields and forwards the clicks of six
 * views to the fragment's single onClick(View). inject finds each view by id in the source through
 * the ButterKnife finder and casts it to the field's declared type. Where a click is bound, it
 * then attaches an anonymous listener that calls target.onClick(v). Two of the click-bound views
 * have no field, so reset, which nulls every field inject set, leaves nothing for them.
 */
package com.eltelin.erp.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshNotifyScrollView;
import com.eltelin.erp.R;
import com.eltelin.erp.view.NoScrollListView;

public class HomeFragment$$ViewInjector {
  /**
   * target is final so the anonymous listeners can capture it. A view missing from the layout or
   * of another class fails the whole injection at the lookup or at the cast.
   */
  public static void inject(ButterKnife.Finder finder, final HomeFragment target, Object source) {
    View view;
    // The search view is bound as a TextView, not an ImageView, so the layout element with
    // iv_search must be a TextView or a subclass of it.
    view = finder.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onClick'");
    target.ivSearch = (TextView) view;
    // Every listener in this method forwards to the same target.onClick, passing the clicked view
    // so the fragment can branch on it.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
    target.rlTitle = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.tv_number, "field 'tvNumber'");
    target.tvNumber = (TextView) view;
    // tabView1, tabView2 and tabView3 are stored as plain View without a cast, so any view class
    // is accepted for these ids.
    view = finder.findRequiredView(source, R.id.tab_view1, "field 'tabView1'");
    target.tabView1 = view;
    view = finder.findRequiredView(source, R.id.linear_tab1, "field 'linearTab1'");
    target.linearTab1 = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tab_view2, "field 'tabView2'");
    target.tabView2 = view;
    view = finder.findRequiredView(source, R.id.linear_tab2, "field 'linearTab2'");
    target.linearTab2 = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tab_view3, "field 'tabView3'");
    target.tabView3 = view;
    view = finder.findRequiredView(source, R.id.linear_tab3, "field 'linearTab3'");
    target.linearTab3 = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_tab, "field 'llTab'");
    target.llTab = (LinearLayout) view;
    // The scroll container is cast to the library's PullToRefreshNotifyScrollView, so the layout
    // must use that exact class or a subclass of it.
    view = finder.findRequiredView(source, R.id.pull_refresh_scrollview, "field 'pullRefreshScrollview'");
    target.pullRefreshScrollview = (PullToRefreshNotifyScrollView) view;
    view = finder.findRequiredView(source, R.id.tab_textview1, "field 'tabTextview1'");
    target.tabTextview1 = (TextView) view;
    view = finder.findRequiredView(source, R.id.tab_textview2, "field 'tabTextview2'");
    target.tabTextview2 = (TextView) view;
    view = finder.findRequiredView(source, R.id.tab_textview3, "field 'tabTextview3'");
    target.tabTextview3 = (TextView) view;
    view = finder.findRequiredView(source, R.id.img_btn_qr, "field 'imgBtnQr'");
    target.imgBtnQr = (ImageView) view;
    view = finder.findRequiredView(source, R.id.img_dian, "field 'imgDian'");
    target.imgDian = (ImageView) view;
    view = finder.findRequiredView(source, R.id.layout_btn_warn, "field 'layoutBtnWarn'");
    target.layoutBtnWarn = (RelativeLayout) view;
    // This layout is both stored in a field and given a click listener. The description string
    // names both, and it appears in the error if the id is not found.
    view = finder.findRequiredView(source, R.id.home_yuyue_kehu_layout, "field 'homeYuyueKehuLayout' and method 'onClick'");
    target.homeYuyueKehuLayout = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_fengkongzhong, "field 'tvFengkongzhong'");
    target.tvFengkongzhong = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_yuyue_number, "field 'tvYuyueNumber'");
    target.tvYuyueNumber = (TextView) view;
    view = finder.findRequiredView(source, R.id.nvlv_listview, "field 'nvlvListview'");
    // The list is cast to NoScrollListView, the app's own view class, rather than a plain
    // ListView.
    target.nvlvListview = (NoScrollListView) view;
    // A second set of tab text views, underline views and containers with hide_ ids is bound here
    // in the same pattern as the first set, each to its own field.
    view = finder.findRequiredView(source, R.id.hide_tab_textview1, "field 'hideTabTextview1'");
    target.hideTabTextview1 = (TextView) view;
    view = finder.findRequiredView(source, R.id.hide_tab_view1, "field 'hideTabView1'");
    target.hideTabView1 = view;
    view = finder.findRequiredView(source, R.id.hide_linear_tab1, "field 'hideLinearTab1'");
    target.hideLinearTab1 = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.hide_tab_textview2, "field 'hideTabTextview2'");
    target.hideTabTextview2 = (TextView) view;
    view = finder.findRequiredView(source, R.id.hide_tab_view2, "field 'hideTabView2'");
    target.hideTabView2 = view;
    view = finder.findRequiredView(source, R.id.hide_linear_tab2, "field 'hideLinearTab2'");
    target.hideLinearTab2 = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.hide_tab_textview3, "field 'hideTabTextview3'");
    target.hideTabTextview3 = (TextView) view;
    view = finder.findRequiredView(source, R.id.hide_tab_view3, "field 'hideTabView3'");
    target.hideTabView3 = view;
    view = finder.findRequiredView(source, R.id.hide_linear_tab3, "field 'hideLinearTab3'");
    target.hideLinearTab3 = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.hide_ll_tab, "field 'hideLlTab'");
    target.hideLlTab = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.layout_gongneng, "field 'layoutGongneng'");
    target.layoutGongneng = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.layout_guanggaokuai, "field 'layoutGuanggaokuai'");
    target.layoutGuanggaokuai = (LinearLayout) view;
    // The add-client and add-project images are each kept in a field and also forward clicks to
    // onClick.
    view = finder.findRequiredView(source, R.id.iv_AddClient, "field 'ivAddClient' and method 'onClick'");
    target.ivAddClient = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_AddProject, "field 'ivAddProject' and method 'onClick'");
    target.ivAddProject = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    // The error views are looked up in this same source, so the layout must contain them alongside
    // the data views.
    view = finder.findRequiredView(source, R.id.error_image, "field 'errorImage'");
    target.errorImage = (ImageView) view;
    view = finder.findRequiredView(source, R.id.error_tv_notice, "field 'errorTvNotice'");
    target.errorTvNotice = (TextView) view;
    view = finder.findRequiredView(source, R.id.error_tv_refresh, "field 'errorTvRefresh'");
    target.errorTvRefresh = (TextView) view;
    view = finder.findRequiredView(source, R.id.error_layout, "field 'errorLayout'");
    target.errorLayout = (LinearLayout) view;
    // home_yuyue_project_layout and img_btn_message are bound only for clicks and kept in no
    // field.
    view = finder.findRequiredView(source, R.id.home_yuyue_project_layout, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.img_btn_message, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
  }

  /**
   * Nulls each of the fields inject assigned, in the same order. The listeners set on the views
   * are not removed here.
   */
  public static void reset(HomeFragment target) {
    target.ivSearch = null;
    target.rlTitle = null;
    target.tvNumber = null;
    target.tabView1 = null;
    target.linearTab1 = null;
    target.tabView2 = null;
    target.linearTab2 = null;
    target.tabView3 = null;
    target.linearTab3 = null;
    target.llTab = null;
    target.pullRefreshScrollview = null;
    target.tabTextview1 = null;
    target.tabTextview2 = null;
    target.tabTextview3 = null;
    target.imgBtnQr = null;
    target.imgDian = null;
    target.layoutBtnWarn = null;
    target.homeYuyueKehuLayout = null;
    target.tvFengkongzhong = null;
    target.tvYuyueNumber = null;
    target.nvlvListview = null;
    target.hideTabTextview1 = null;
    target.hideTabView1 = null;
    target.hideLinearTab1 = null;
    target.hideTabTextview2 = null;
    target.hideTabView2 = null;
    target.hideLinearTab2 = null;
    target.hideTabTextview3 = null;
    target.hideTabView3 = null;
    target.hideLinearTab3 = null;
    target.hideLlTab = null;
    target.layoutGongneng = null;
    target.layoutGuanggaokuai = null;
    target.ivAddClient = null;
    target.ivAddProject = null;
    target.errorImage = null;
    target.errorTvNotice = null;
    target.errorTvRefresh = null;
    target.errorLayout = null;
  }
}
