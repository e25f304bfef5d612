/*
 * Renders ClientFollow records in a list, one row per record with an image, a time, a contact
 * name, a contact phone and a remark. Rows are reused through the recycled convertView. The
 * ViewHolder is stored as the view's tag, so the view lookups happen once per inflated row. The
 * data for each position comes from AdapterBase's getItem.
 */
package com.eltelin.erp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.eltelin.erp.MyApplication;
import com.eltelin.erp.R;
import com.eltelin.erp.entity.ClientFollow;
import com.eltelin.erp.util.URLs;

public class GenJinListAdapter extends AdapterBase<ClientFollow> {

    public GenJinListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A fresh row is inflated and its holder attached as its tag; a recycled row hands back
        // that same holder, so the tag must always be a ViewHolder.
        if (null == convertView) {
            convertView = View.inflate(getContext(), R.layout.item_genjin_list, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        ClientFollow bean = getItem(position);
        // The image address joins URLs.getImageBaseUrl() and the record's imgurl by plain string
        // concatenation, so imgurl has to be a path relative to that base. The same drawable is
        // passed for both trailing image arguments.
        MyApplication.getInstance().displayImage(URLs.getImageBaseUrl() + bean.getImgurl(), viewHolder.clientDetailYuyueType, R.drawable.image_client_a1, R.drawable.image_client_a1);
        viewHolder.clientDetailGenjinTime.setText(bean.getAddtime());
        viewHolder.clientDetailGenjinName.setText(bean.getLinkman_name());
        viewHolder.clientDetailGenjinPhone.setText(bean.getLinkman_phone());
        viewHolder.clientDetailGenjinBeizhu.setText(bean.getRemark());
        return convertView;
    }


    static class ViewHolder {

        @InjectView(R.id.client_detail_yuyue_type)
        ImageView clientDetailYuyueType;
        @InjectView(R.id.client_detail_genjin_time)
        TextView clientDetailGenjinTime;
        @InjectView(R.id.client_detail_genjin_name)
        TextView clientDetailGenjinName;
        @InjectView(R.id.client_detail_genjin_phone)
        TextView clientDetailGenjinPhone;
        @InjectView(R.id.client_detail_genjin_beizhu)
        TextView clientDetailGenjinBeizhu;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
