/*
 * Binds the loan type, number, company name and state TextViews of a repayment list row by id and
 * nulls all four on reset. inject fails with the field's name if an id is missing from the row.
 */
package com.eltelin.erp.adapter;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.eltelin.erp.R;

/**
 * 使用ButterKnife帮助完成View中组件的映射
 */
public class RepayAccrualFragmentAdapter$ViewHolder$$ViewInjector {
	public static void inject(ButterKnife.Finder finder, RepayAccrualFragmentAdapter.ViewHolder target, Object source) {
		target.tvDaikuanType = (TextView) finder.findRequiredView(source, R.id.tv_daikuan_type, "field 'tvDaikuanType'");
		target.tvBianhao = (TextView) finder.findRequiredView(source, R.id.tv_bianhao, "field 'tvBianhao'");
		target.companyNameTextview = (TextView) finder.findRequiredView(source, R.id.company_name_textview, "field 'companyNameTextview'");
		target.tvState = (TextView) finder.findRequiredView(source, R.id.tv_state, "field 'tvState'");
	}

	/**
	 * Clears the four references held by the holder.
	 */
	public static void reset(RepayAccrualFragmentAdapter.ViewHolder target) {
		target.tvDaikuanType = null;
		target.tvBianhao = null;
		target.companyNameTextview = null;
		target.tvState = null;
	}
}
