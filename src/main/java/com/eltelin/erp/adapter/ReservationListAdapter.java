/*
 * Shows client appointments in a list, one row per ClientAppoint from the base adapter, with its
 * time, day, name, phone and remark. getView inflates a row only when no recycled view is offered,
 * and stores a ViewHolder in that view's tag. Later calls for the same row reuse the already-bound
 * text views instead of finding them again.
 */
package com.eltelin.erp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.eltelin.erp.R;
import com.eltelin.erp.entity.ClientAppoint;
import com.telrodex.util.StringUtils;

public class ReservationListAdapter extends AdapterBase<ClientAppoint> {

    public ReservationListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = View.inflate(getContext(), R.layout.item_reservation_list, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            // A recycled row carries the ViewHolder that was set when it was first inflated.
            viewHolder = (ViewHolder) convertView.getTag();
        }
        ClientAppoint appoint = getItem(position);
        viewHolder.clientDetailYuyueTime.setText(appoint.getTime());
        viewHolder.clientDetailYuyueDay.setText(appoint.getDay());
        viewHolder.clientDetailYuyueUserName.setText(appoint.getName());
        viewHolder.clientDetailYuyueUserPhone.setText(appoint.getTel());
        // A null or empty remark, as judged by StringUtils.isEmpty, shows 暂无 instead, so a reused
        // row never keeps the previous appointment's remark.
        viewHolder.clientDetailYuyueRemark.setText(StringUtils.isEmpty(appoint.getRemark()) ? "暂无" : appoint.getRemark());
        return convertView;
    }

    static class ViewHolder {

        @InjectView(R.id.client_detail_yuyue_time)
        TextView clientDetailYuyueTime;
        @InjectView(R.id.client_detail_yuyue_day)
        TextView clientDetailYuyueDay;
        @InjectView(R.id.client_detail_yuyue_user_name)
        TextView clientDetailYuyueUserName;
        @InjectView(R.id.client_detail_yuyue_user_phone)
        TextView clientDetailYuyueUserPhone;
        @InjectView(R.id.client_detail_yuyue_remark)
        TextView clientDetailYuyueRemark;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

}
