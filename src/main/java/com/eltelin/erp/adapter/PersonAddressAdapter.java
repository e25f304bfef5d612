/*
 * Lists PersonAddressBean entries as rows showing a name and a company. getView reuses recycled
 * rows through a holder kept in the view tag. setSelectedPosition stores an index and asks the
 * list to redraw.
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
import com.eltelin.erp.entity.PersonAddressBean;

public class PersonAddressAdapter extends AdapterBase<PersonAddressBean> {
    /**
     * Starts at 0, the first item; getView does not read it.
     */
    int selectedPosition = 0;//选中的位置
    public PersonAddressAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null){
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.person_list_item,null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        PersonAddressBean entity = getItem(position);
        holder.tvPersonName.setText(entity.getName());
        holder.tvPersonCompanyName.setText(entity.getCompany());
        return convertView;
    }

    /**
     * notifyDataSetChanged makes the attached list call getView again for the visible rows.
     */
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
