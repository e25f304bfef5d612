/*
 * Lists company address entries by name, reusing the person_list_item row layout. Each row is
 * inflated once and later reused through a ViewHolder tag. It shows only the entry's name.
 */
package com.eltelin.erp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.eltelin.erp.R;
import com.eltelin.erp.entity.CompanyAddressBean;

public class CompanyAddressAdapter extends AdapterBase<CompanyAddressBean> {
    int selectedPosition=0;

    public CompanyAddressAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.person_list_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        CompanyAddressBean information = getItem(i);
        viewHolder.tvPersonName.setText(information.getName());
        // The company-name line is hidden on every row, so a recycled row never shows a stale
        // value in it.
        viewHolder.tvPersonCompanyName.setVisibility(View.GONE);
        return convertView;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    static class ViewHolder {
        @InjectView(R.id.tv_person_name)
        TextView tvPersonName;
        @InjectView(R.id.tv_person_company_name)
        TextView tvPersonCompanyName;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
