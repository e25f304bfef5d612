/*
 * Lists HomeRepayAccrualListBean entries, one row each, showing a loan type label, the borrowing
 * company and the day time. Rows are recycled through a ViewHolder kept in the view tag.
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
import com.eltelin.erp.entity.HomeRepayAccrualListBean;

public class RepayAccrualFragmentAdapter extends AdapterBase<HomeRepayAccrualListBean> {
    /**
     * Starts at 0 and changes only through setSelectedIndex.
     */
    int selectedIndex  = 0;
    public RepayAccrualFragmentAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.repay_accrual_list_item, null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }


        // Reads the backing list from AdapterBase directly, so position must be within its size.
        HomeRepayAccrualListBean itemBean = getItems().get(position);
        String type = itemBean.getType();
        // type is compared as a string: "1" gives 公司贷 and "2" gives 企业贷. The call needs a non-null
        // type.
        if(type.equals("1")){
            vh.tvDaikuanType.setText("公司贷");
        }else if(type.equals("2")){
            vh.tvDaikuanType.setText("企业贷");
        }
        vh.companyNameTextview.setText(itemBean.getBorrow_company());
        // Prefixes the day time with one space, so a day time of 15 shows " 15".
        vh.tvState.setText(" " + itemBean.getDaytime());

        return convertView;
    }

    /**
     * Stores the index and calls notifyDataSetChanged so the list rebinds its rows.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }

    static class ViewHolder {

        @InjectView(R.id.tv_daikuan_type)
        TextView tvDaikuanType;
        @InjectView(R.id.tv_bianhao)
        TextView tvBianhao;
        @InjectView(R.id.company_name_textview)
        TextView companyNameTextview;
        @InjectView(R.id.tv_state)
        TextView tvState;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
