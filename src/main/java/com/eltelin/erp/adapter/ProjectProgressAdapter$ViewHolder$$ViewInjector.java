/*
 * Finds the icon, title and time views of a progress row by id and clears them on reset. A missing
 * id makes inject fail with a message naming the field.
 */
package com.eltelin.erp.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.eltelin.erp.R;

/**
 * 使用ButterKnife帮助完成View中组件的映射
 */
public class ProjectProgressAdapter$ViewHolder$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, ProjectProgressAdapter.ViewHolder target, Object source) {
        target.ivType = (ImageView) finder.findRequiredView(source, R.id.iv_Type, "field 'ivType'");
        target.tvTitle = (TextView) finder.findRequiredView(source, R.id.tv_Title, "field 'tvTitle'");
        target.tvTime = (TextView) finder.findRequiredView(source, R.id.tv_Time, "field 'tvTime'");
    }

    /**
     * Nulls all three references so the holder stops pointing at the row's views.
     */
    public static void reset(ProjectProgressAdapter.ViewHolder target) {
        target.ivType = null;
        target.tvTitle = null;
        target.tvTime = null;
    }
}
