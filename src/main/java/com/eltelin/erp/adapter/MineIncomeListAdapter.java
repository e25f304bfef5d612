/*
 * Adapter for income records in the platform two-line row. The first line joins the title and the
 * amount with two spaces, and the second line shows the time.
 */
package com.eltelin.erp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eltelin.erp.entity.MineIncomeBean;

/**
 * 收入明细：项目和金额，时间
 */
public class MineIncomeListAdapter extends AdapterBase<MineIncomeBean> {
    public MineIncomeListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = getInflater().inflate(android.R.layout.simple_list_item_2, parent, false);
        }
        // Uses string concatenation, so a title "Loan" and an amount "500" show as "Loan  500",
        // and a null value shows as the text "null".
        MineIncomeBean item = getItem(position);
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(item.getTitle() + "  " + item.getMoney());
        ((TextView) convertView.findViewById(android.R.id.text2)).setText(item.getAddtime());
        return convertView;
    }
}
