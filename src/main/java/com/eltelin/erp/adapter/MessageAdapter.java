/*
 * Adapter for the message list, showing each message's title above its date in the platform
 * two-line row.
 */
package com.eltelin.erp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eltelin.erp.entity.HomeMessageBean;

/**
 * 消息列表：标题和日期
 */
public class MessageAdapter extends AdapterBase<HomeMessageBean> {
    public MessageAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates only when no recycled row is offered. attachToRoot is false, leaving attachment
        // to the list, and both texts are rewritten on each call.
        if (convertView == null) {
            convertView = getInflater().inflate(android.R.layout.simple_list_item_2, parent, false);
        }
        HomeMessageBean item = getItem(position);
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(item.getTitle());
        ((TextView) convertView.findViewById(android.R.id.text2)).setText(item.getYmd());
        return convertView;
    }
}
