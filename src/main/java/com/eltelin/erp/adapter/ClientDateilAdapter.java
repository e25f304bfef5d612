/*
 * Renders ClientDetailFollowListBean items as rows showing a time, a remark, a grade name and a
 * contact label. getView reuses rows through the holder kept in the view tag and only sets text;
 * no listeners are attached.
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
import com.eltelin.erp.entity.ClientDetailFollowListBean;

public class ClientDateilAdapter extends AdapterBase<ClientDetailFollowListBean> {

    private Context context;

    public ClientDateilAdapter(Context context) {
        super(context);
        this.context = context;

    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_client_detail,
                    null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        ClientDetailFollowListBean itemBean = getItem(position);
        viewHolder.tvAcceptTime.setText(itemBean.getAddtime());
        viewHolder.tvAcceptStation.setText(itemBean.getRemark());
        viewHolder.tvLevel.setText(itemBean.getConfiggrade_name());
        // Builds the contact label from two fields. An empty linkman name gives an empty label. A
        // name with an empty type shows just the name. Otherwise, for example, name "A" with type
        // "B" shows "A(B)". Both getters must return non-null strings, because equals is called on
        // them.
        if (!itemBean.getLinkman_name().equals("")) {
            if (itemBean.getLinktype_name().equals("")) {
                viewHolder.tvName.setText(itemBean.getLinkman_name());
            } else {
                viewHolder.tvName.setText(itemBean.getLinkman_name() + "(" + itemBean.getLinktype_name() + ")");
            }
        } else {
            // Set explicitly so a reused row does not keep the previous item's label.
            viewHolder.tvName.setText("");
        }


        return convertView;
    }



    /**
     * Keeps one row's TextViews, bound once per inflated view by ButterKnife.inject.
     */
    static class ViewHolder {
        @InjectView(R.id.tvAcceptTime)
        TextView tvAcceptTime;
        @InjectView(R.id.tv_Level)
        TextView tvLevel;
        @InjectView(R.id.tvAcceptStation)
        TextView tvAcceptStation;
        @InjectView(R.id.tv_Name)
        TextView tvName;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

}
