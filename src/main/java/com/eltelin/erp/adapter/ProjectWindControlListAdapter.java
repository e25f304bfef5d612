/*
 * Shows one ProjectBean per row: its loan type label, loan number, status name, borrowing company
 * and day time. Rows are reused through the ViewHolder kept in each view's tag.
 */
package com.eltelin.erp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.eltelin.erp.R;
import com.eltelin.erp.entity.ProjectBean;

/**
 * 风控
 */
public class ProjectWindControlListAdapter extends AdapterBase<ProjectBean> {

    public ProjectWindControlListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        if (convertView == null) {
            // A new row is inflated only when no recycled view is offered.
            convertView = View.inflate(getContext(), R.layout.item_project_wind_control, null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        ProjectBean projectBean = getItem(position);

        // Type 1 shows 公司贷 and every other value shows 个体贷, so the label is always overwritten on
        // a reused row.
        if (projectBean.getType()==1) {
            vh.tvProjectTypeName.setText("公司贷");
        } else {
            vh.tvProjectTypeName.setText("个体贷");
        }

        // These fields are set straight from the bean getters with no formatting.
        vh.tvProjectNumber.setText(projectBean.getLoanno());
        vh.tvProjectType.setText(projectBean.getStatusname());
        vh.tvProjectCompanyName.setText(projectBean.getBorrow_company());
        vh.tvProjectTime.setText(projectBean.getDaytime());

        return convertView;
    }

    /**
     * Five text views injected by ButterKnife from the row layout ids.
     */
    static class ViewHolder {
        @InjectView(R.id.tv_project_type_name)
        TextView tvProjectTypeName;
        @InjectView(R.id.tv_project_number)
        TextView tvProjectNumber;
        @InjectView(R.id.tv_project_type)
        TextView tvProjectType;
        @InjectView(R.id.tv_project_company_name)
        TextView tvProjectCompanyName;
        @InjectView(R.id.tv_project_time)
        TextView tvProjectTime;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

}
