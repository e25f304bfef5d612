/*
 * Adapter for appointment contact phones, using the client-detail phone row to show each linkman's
 * name and phone.
 */
package com.eltelin.erp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eltelin.erp.R;
import com.eltelin.erp.entity.Rows;
import com.telrodex.util.StringUtils;

/**
 * 预约联系人电话列表（同客户详情的电话列表行）
 */
public class YuYue_PhoneAdapter extends AdapterBase<Rows.LinkmanListBean> {
    public YuYue_PhoneAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = getInflater().inflate(R.layout.item_client_detail_phone, parent, false);
        }
        // The name goes through StringUtils.limitLength with a limit of 6 before display, while
        // the phone is shown as is. Views are looked up on every bind, since no holder is kept.
        Rows.LinkmanListBean item = getItem(position);
        ((TextView) convertView.findViewById(R.id.tv_Name)).setText(StringUtils.limitLength(item.getName(), 6));
        ((TextView) convertView.findViewById(R.id.tv_Phone)).setText(item.getPhone());
        return convertView;
    }
}
