/*
 * Shows home control list entries as rows with a loan type label, a number, a company name and a
 * status. Rows are inflated once and reused through a ViewHolder tag. getView maps the entry's
 * type code to a fixed label and copies the other three fields in as text.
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
import com.eltelin.erp.entity.HomeContralListBean;

public class ControlFragmentAdapter extends AdapterBase<HomeContralListBean> {
    /**
     * setSelectedPosition stores this and triggers a redraw.
     */
    int selectedPosition=0;

    public ControlFragmentAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.control_list_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Reads the backing list directly, so i must be within its bounds.
        HomeContralListBean homeContralListBean = getItems().get(i);
        String type = homeContralListBean.getType();
        // "1" maps to "公司贷" and "2" to "企业贷". Any other code leaves the label a recycled row
        // already had. type must be non-null, since equals is called on it.
        if (type.equals("1")){
            viewHolder.tvDaikuanType.setText("公司贷");
        }else if (type.equals("2")){
            viewHolder.tvDaikuanType.setText("企业贷");
        }
        viewHolder.companyNameTextview.setText(homeContralListBean.getBorrow_company());

        viewHolder.tvBianhao.setText(homeContralListBean.getLoanno());
        // The status is shown with one leading space.
        viewHolder.tvState.setText(" " + homeContralListBean.getStatusname());

        return convertView;
    }
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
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
