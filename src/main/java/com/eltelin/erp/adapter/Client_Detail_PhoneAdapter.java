/*
 * Renders AddCompanyContactsBean items as a phone number with a label. displayType decides whether
 * the label comes from getName or getChinese. Either source is passed through
 * StringUtils.limitLength with a limit of 6 before display.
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
import com.eltelin.erp.entity.AddCompanyContactsBean;
import com.telrodex.util.StringUtils;

public class Client_Detail_PhoneAdapter extends AdapterBase<AddCompanyContactsBean> {

    private int displayType = 1;// 1 shows the name, 2 shows the Chinese label

    public Client_Detail_PhoneAdapter(Context context) {
        super(context);
    }

    /**
     * Values other than 1 or 2 match no case, so the name view is left unchanged and a reused row
     * keeps its old label.
     */
    public void setDisplayType(int displayType) {
        this.displayType = displayType;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_client_detail_phone, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        AddCompanyContactsBean itemBean = getItem(position);
        viewHolder.tvPhone.setText(itemBean.getPhone());
        // Any exception while setting the label is printed and swallowed, so the row is still
        // returned with its phone number shown.
        try {
            switch (displayType) {
                case 1:
                    viewHolder.tvName.setText(StringUtils.limitLength(itemBean.getName(), 6));
                    break;
                case 2:
                    viewHolder.tvName.setText(StringUtils.limitLength(itemBean.getChinese(), 6));
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }

    /**
     * Holds a row's two TextViews, bound once per inflated view.
     */
    static class ViewHolder {
        @InjectView(R.id.tv_Name)
        TextView tvName;
        @InjectView(R.id.tv_Phone)
        TextView tvPhone;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

}
