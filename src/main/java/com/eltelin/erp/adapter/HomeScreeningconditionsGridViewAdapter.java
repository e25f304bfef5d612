/*
 * Shows each filter-condition entry in the adapter's list as a grid cell with the entry's name.
 * getView reuses a recycled cell when one is offered, and keeps the cell's ViewHolder in the
 * view's tag. It then sets the title's selection state and text colour from the item's selected
 * flag: 1 means selected, and any other value means unselected.
 */
package com.eltelin.erp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.eltelin.erp.R;
import com.eltelin.erp.entity.HomeTopItemsChildSearchListBean;

/**
 * 首页筛选条件列表显示类容Adapter
 */
public class HomeScreeningconditionsGridViewAdapter extends AdapterBase<HomeTopItemsChildSearchListBean> {

    public HomeScreeningconditionsGridViewAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // When convertView is null there is no recycled cell, so a new one is inflated; storing
        // the holder in its tag lets later calls skip the view lookup.
        if (convertView == null) {
            convertView = View.inflate(getContext(), R.layout.item_home_screeningconditions_gridview_dialog, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final HomeTopItemsChildSearchListBean item = getItem(position);

        //配置首页筛选条件类容
        holder.tvTitle.setText(item.getName());

        //当前是否选中
        if (item.getSelected() == 1) {
            holder.tvTitle.setSelected(true);
            holder.tvTitle.setTextColor(getContext().getResources().getColor(R.color.white));
        } else {
            // Both branches set selection and colour because a reused cell may still carry the
            // previous item's state.
            holder.tvTitle.setSelected(false);
            holder.tvTitle.setTextColor(getContext().getResources().getColor(R.color.co_333333));
        }
        return convertView;
    }

    static class ViewHolder {
        @InjectView(R.id.tv_Title)
        TextView tvTitle;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
