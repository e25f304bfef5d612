/*
 * Binds MineTabView1Fragment's nine count and sum TextViews from a layout source and forwards
 * clicks on main_layout to the fragment's onClick; reset clears the TextView fields when the
 * fragment's view is destroyed.
 */
package com.eltelin.erp.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.eltelin.erp.R;

public class MineTabView1Fragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MineTabView1Fragment target, Object source) {
    // Each lookup fails through the Finder if the id is absent from the source, and each cast
    // fails if the widget found is not a TextView.
    target.allAmount = (TextView) finder.findRequiredView(source, R.id.all_amount, "field 'allAmount'");
    target.tvTypeQiandanNumber = (TextView) finder.findRequiredView(source, R.id.tv_type_qiandan_number, "field 'tvTypeQiandanNumber'");
    target.tvTypeQiandanMoney = (TextView) finder.findRequiredView(source, R.id.tv_type_qiandan_money, "field 'tvTypeQiandanMoney'");
    target.tvTypeTuijianNumber = (TextView) finder.findRequiredView(source, R.id.tv_type_tuijian_number, "field 'tvTypeTuijianNumber'");
    target.tvTypeTuijianMoney = (TextView) finder.findRequiredView(source, R.id.tv_type_tuijian_money, "field 'tvTypeTuijianMoney'");
    target.tvTypeFuwuNumber = (TextView) finder.findRequiredView(source, R.id.tv_type_fuwu_number, "field 'tvTypeFuwuNumber'");
    target.tvTypeFuwuMoney = (TextView) finder.findRequiredView(source, R.id.tv_type_fuwu_money, "field 'tvTypeFuwuMoney'");
    target.tvTypeGuanliNumber = (TextView) finder.findRequiredView(source, R.id.tv_type_guanli_number, "field 'tvTypeGuanliNumber'");
    target.tvTypeGuanliMoney = (TextView) finder.findRequiredView(source, R.id.tv_type_guanli_money, "field 'tvTypeGuanliMoney'");
    // main_layout gets only a listener and no field, so reset has nothing to clear for it.
    View view = finder.findRequiredView(source, R.id.main_layout, "method 'onClick'");
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  public static void reset(MineTabView1Fragment target) {
    target.allAmount = null;
    target.tvTypeQiandanNumber = null;
    target.tvTypeQiandanMoney = null;
    target.tvTypeTuijianNumber = null;
    target.tvTypeTuijianMoney = null;
    target.tvTypeFuwuNumber = null;
    target.tvTypeFuwuMoney = null;
    target.tvTypeGuanliNumber = null;
    target.tvTypeGuanliMoney = null;
  }
}
