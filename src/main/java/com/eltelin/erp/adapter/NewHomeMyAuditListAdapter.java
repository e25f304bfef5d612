/*
 * Renders one row per ProjectBean in the list of items the user audits: the company, status name,
 * add time, a loan-type label and, when present, the user's real name. Rows are recycled through a
 * ViewHolder kept in the view tag, so every branch below sets both states of each property it
 * touches.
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
import com.telrodex.util.StringUtils;

/**
 * 首页-我审批的-列表
 */
public class NewHomeMyAuditListAdapter extends AdapterBase<ProjectBean> {
    public NewHomeMyAuditListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(getContext(), R.layout.item_new_home_my_audit, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ProjectBean item = getItem(position);

        holder.tvProjectType.setText(item.getStatusname());
        holder.tvProjectCompanyName.setText(item.getBorrow_company());
        holder.tvProjectTime.setText(item.getAddtime());
        // Type 1 selects 公司贷; every other value, including 0, falls to 个体贷.
        if (item.getType() == 1) {
            holder.tvProjectTypeName.setText("公司贷");
        } else {
            holder.tvProjectTypeName.setText("个体贷");
        }
        // Visibility is set in both branches because a recycled row may still be hidden or shown
        // from its previous item.
        if (!StringUtils.isEmpty(item.getRealname())) {
            holder.tvProjectUserName.setVisibility(View.VISIBLE);
            holder.tvProjectUserName.setText(item.getRealname());
        } else {
            holder.tvProjectUserName.setVisibility(View.GONE);
        }

        // Statuses 2, 3, 5 and 6 get the co_ff912f color and all others get the title color;
        // status 4, for example, falls to default. Both cases set a color so that a reused row
        // does not keep the old one.
        switch (item.getOperationstatus()) {
            case 2:
            case 3:
            case 5:
            case 6:
                holder.tvProjectType.setTextColor(getContext().getResources().getColor(R.color.co_ff912f));
                break;
            default:
                holder.tvProjectType.setTextColor(getContext().getResources().getColor(R.color.title_color));
                break;
        }


        return convertView;
    }

    static class ViewHolder {
        @InjectView(R.id.tv_project_type)
        TextView tvProjectType;
        @InjectView(R.id.tv_project_company_name)
        TextView tvProjectCompanyName;
        @InjectView(R.id.tv_project_type_name)
        TextView tvProjectTypeName;
        @InjectView(R.id.tv_project_time)
        TextView tvProjectTime;
        @InjectView(R.id.tv_project_user_name)
        TextView tvProjectUserName;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
