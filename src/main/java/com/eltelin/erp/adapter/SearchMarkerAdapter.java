/*
 * Builds rows for a marker search list, reusing views through a ViewHolder kept in the tag. Each
 * row shows the real name and a level name looked up from the level id. Three tag labels appear
 * only when their flag is exactly 1, and the phone icon starts a call to that marker.
 */
package com.eltelin.erp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.eltelin.erp.R;
import com.eltelin.erp.entity.SearchBean;
import com.eltelin.erp.util.Util;

public class SearchMarkerAdapter extends AdapterBase<SearchBean.MarkerBean> {

    /**
     * Kept so the click listener can pass it to Util.callPhone.
     */
    private Context context;

    public SearchMarkerAdapter(Context context) {
        super(context);
        this.context =context;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {

        ViewHolder holder;

        if (convertView == null) {
            convertView = View.inflate(getContext(), R.layout.item_search_marker, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final SearchBean.MarkerBean marker = getItem(i);
        holder.tvName.setText(marker.getRealname());

        // The subtitle comes from Util.getLevelName for the level id, not from a field of the
        // bean.
        holder.tvSubTitle.setText(Util.getLevelName(marker.getLevelid()));

        // Each flag is compared with 1, and any other value hides its label. Both branches are
        // needed so a recycled row does not keep an earlier marker's tags.
        if (marker.getAdv() == 1) {
            holder.tvGuwen.setVisibility(View.VISIBLE);
        } else {
            holder.tvGuwen.setVisibility(View.GONE);
        }

        if (marker.getManage() == 1) {
            holder.tvGuanli.setVisibility(View.VISIBLE);
        } else {
            holder.tvGuanli.setVisibility(View.GONE);
        }

        if (marker.getRecu() == 1) {
            holder.tvTuijian.setVisibility(View.VISIBLE);
        } else {
            holder.tvTuijian.setVisibility(View.GONE);
        }
        // A new listener is set on every bind, replacing the old one, and it captures this
        // position's marker, so a recycled row calls the right person.
        holder.ivTelphone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.callPhone(context,marker.getRealname(),marker.getPhone());
            }
        });

        return convertView;
    }

    static class ViewHolder {
        @InjectView(R.id.tv_Name)
        TextView tvName;
        @InjectView(R.id.tv_tuijian)
        TextView tvTuijian;
        @InjectView(R.id.tv_guwen)
        TextView tvGuwen;
        @InjectView(R.id.tv_guanli)
        TextView tvGuanli;
        @InjectView(R.id.tv_SubTitle)
        TextView tvSubTitle;
        @InjectView(R.id.iv_Telphone)
        ImageView ivTelphone;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
