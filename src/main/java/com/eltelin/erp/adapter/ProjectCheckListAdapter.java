/*
 * Shows ProjectBean loans one item_project_check row each, reusing recycled rows through a
 * ViewHolder stored in the view tag. getView labels the loan type, fills number, status name,
 * company and time, and shows the realname line only when it has text.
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

public class ProjectCheckListAdapter extends AdapterBase<ProjectBean>
{
  public ProjectCheckListAdapter(Context context)
  {
    super(context);
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent)
  {
    // A new row is inflated and given its holder once; a recycled convertView already carries its
    // holder in the tag, so view lookups run only on first inflation.
    ViewHolder holder;
    if (convertView == null)
    {
      convertView = View.inflate(getContext(), R.layout.item_project_check, null);
      holder = new ViewHolder(convertView);
      convertView.setTag(holder);
    }
    else
    {
      holder = (ViewHolder)convertView.getTag();
    }
    ProjectBean item = getItem(position);
    // Only type 1 gets the company loan label; any other value, 0 included, gets the individual
    // label.
    if (item.getType() == 1)
      holder.tvProjectTypeName.setText("公司贷");
    else
      holder.tvProjectTypeName.setText("个体贷");
    holder.tvProjectNumber.setText(item.getLoanno());
    holder.tvProjectType.setText(item.getStatusname());
    holder.tvProjectCompanyName.setText(item.getBorrow_company());
    holder.tvProjectTime.setText(item.getDaytime());
    // Both branches set visibility because a recycled row may still show an earlier item's name:
    // an empty realname gives GONE (8), a non-empty one VISIBLE (0).
    if (!StringUtils.isEmpty(item.getRealname()))
    {
      holder.tvProjectSaveName.setVisibility(0);
      holder.tvProjectSaveName.setText(item.getRealname());
    }
    else
    {
      holder.tvProjectSaveName.setVisibility(8);
    }
    return convertView;
  }

  static class ViewHolder
  {

    @InjectView(R.id.tv_project_company_name)
    TextView tvProjectCompanyName;

    @InjectView(R.id.tv_project_number)
    TextView tvProjectNumber;

    @InjectView(R.id.tv_project_save_name)
    TextView tvProjectSaveName;

    @InjectView(R.id.tv_project_time)
    TextView tvProjectTime;

    @InjectView(R.id.tv_project_type)
    TextView tvProjectType;

    @InjectView(R.id.tv_project_type_name)
    TextView tvProjectTypeName;

    ViewHolder(View view)
    {
      ButterKnife.inject(this, view);
    }
  }
}
