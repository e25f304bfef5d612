/*
 * Binds ViewHolder1's name TextView from a group row by id and clears it on reset.
 */
package com.eltelin.erp.adapter;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.eltelin.erp.R;

/**
 * 使用ButterKnife帮助完成View中组件的映射
 */
public class ProjectInformationAdapter$ViewHolder1$$ViewInjector {
	/**
	 * findRequiredView fails with a message naming the field when the row has no view with this
	 * id.
	 */
	public static void inject(ButterKnife.Finder finder, ProjectInformationAdapter.ViewHolder1 target, Object source) {
		target.projectInformation1Name = (TextView) finder.findRequiredView(source, R.id.project_information1_name,
				"field 'projectInformation1Name'");
	}

	public static void reset(ProjectInformationAdapter.ViewHolder1 target) {
		target.projectInformation1Name = null;
	}
}
