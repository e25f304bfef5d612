/*
 * Binds the five text fields of the project list row holder by id and nulls them on reset. inject
 * requires every id to be present in the row layout, and a missing one fails with a message naming
 * that field. Layout ids and holder annotations must therefore match.
 */
package com.eltelin.erp.adapter;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.eltelin.erp.R;

/**
 * 使用ButterKnife帮助完成View中组件的映射
 */
public class ProjectWindControlListAdapter$ViewHolder$$ViewInjector {
	public static void inject(ButterKnife.Finder finder, ProjectWindControlListAdapter.ViewHolder target, Object source) {
		target.tvProjectTypeName = (TextView) finder.findRequiredView(source, R.id.tv_project_type_name, "field 'tvProjectTypeName'");
		target.tvProjectNumber = (TextView) finder.findRequiredView(source, R.id.tv_project_number, "field 'tvProjectNumber'");
		target.tvProjectType = (TextView) finder.findRequiredView(source, R.id.tv_project_type, "field 'tvProjectType'");
		target.tvProjectCompanyName = (TextView) finder.findRequiredView(source, R.id.tv_project_company_name,
				"field 'tvProjectCompanyName'");
		target.tvProjectTime = (TextView) finder.findRequiredView(source, R.id.tv_project_time, "field 'tvProjectTime'");
	}

	/**
	 * Clears all five references.
	 */
	public static void reset(ProjectWindControlListAdapter.ViewHolder target) {
		target.tvProjectTypeName = null;
		target.tvProjectNumber = null;
		target.tvProjectType = null;
		target.tvProjectCompanyName = null;
		target.tvProjectTime = null;
	}
}
