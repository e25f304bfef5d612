/*
 * Builds the rows of a filter list in two layouts, chosen by each HomeTopItemsChildSearchBean's
 * key. A row keyed area shows a title, the names of up to three entries and a clickable block that
 * reports the row's position to ModifyCountInterface. Every other row shows a title and a grid of
 * options, where a tap selects one option and clears the rest. getItemViewType and
 * getViewTypeCount make recycling hand back only a row of the same type, which keeps the tag casts
 * in getView matching.
 */
package com.eltelin.erp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.eltelin.erp.R;
import com.eltelin.erp.entity.HomeTopItemsChildSearchBean;
import com.eltelin.erp.entity.HomeTopItemsChildSearchListBean;
import com.eltelin.erp.view.CustomGridView;

public class HomeScreeningconditionsAdapter extends AdapterBase<HomeTopItemsChildSearchBean> {

    /**
     * Kept so each default row can build its own grid adapter.
     */
    private Context context3;

    public HomeScreeningconditionsAdapter(Context context) {
        super(context);
        this.context3 = context;
    }

    /**
     * Must be set before an area row is tapped; the click handler calls it without a null check.
     */
    private ModifyCountInterface countListener;

    public void setCountListener(ModifyCountInterface countListener) {
        this.countListener = countListener;
    }

    public interface ModifyCountInterface {
        void onCountChanged(int position);
    }

    /**
     * Each value from getItemViewType must lie from 0 up to viewTypeCount minus 1; adding a type
     * needs a larger count.
     */
    final int viewTypeCount = 2;
    final int viewTypeDefault = 0;
    final int viewTypeArea = 1;

    @Override
    public int getItemViewType(int position) {
        HomeTopItemsChildSearchBean bean = getItem(position);
        // The key must be non-null: equals is called on it, so a null key throws here.
        if (bean.getKey().equals("area")) {
            return viewTypeArea;
        }
        return viewTypeDefault;
    }

    @Override
    public int getViewTypeCount() {
        return viewTypeCount;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        HomeTopItemsChildSearchBean bean = getItem(position);
        // The type is computed once so the creation, reuse and binding switches all take the same
        // branch.
        int type = getItemViewType(position);
        ViewHolder viewHolder = null;
        ViewHolder1 viewHolder1 = null;
        if (null == convertView) {
            switch (type) {
                case viewTypeDefault:
                    convertView = View.inflate(getContext(), R.layout.item_home_screeningconditions_dialog, null);
                    viewHolder = new ViewHolder(convertView);
                    convertView.setTag(viewHolder);
                    break;
                case viewTypeArea:
                    convertView = View.inflate(getContext(), R.layout.item_home_screeningconditions_area_dialog, null);
                    viewHolder1 = new ViewHolder1(convertView);
                    convertView.setTag(viewHolder1);
                    break;
            }
        } else {
            switch (type) {
                case viewTypeDefault:
                    viewHolder = (ViewHolder) convertView.getTag();
                    break;
                case viewTypeArea:
                    viewHolder1 = (ViewHolder1) convertView.getTag();
                    break;
            }
        }
        switch (type) {
            case viewTypeDefault:
                viewHolder.tvTitle.setText(bean.getName());
                // The tap handler keeps the selection in each entry's selected flag rather than in
                // this adapter, which is rebuilt on every bind.
                final HomeScreeningconditionsGridViewAdapter gridAdapter = new HomeScreeningconditionsGridViewAdapter(context3);
                viewHolder.cousomGridView.setAdapter(gridAdapter);
                viewHolder.cousomGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Example with options A, B and C, B selected: tapping C sets A and B to
                        // 0, then flips C from 0 to 1; tapping C again flips it back to 0, leaving
                        // nothing selected.
                        HomeTopItemsChildSearchListBean itemBean = gridAdapter.getList().get(position);
                        for (int i = 0; i < gridAdapter.getList().size(); i++) {
                            if (i != position) {
                                gridAdapter.getList().get(i).setSelected(0);
                            }
                        }
                        if (itemBean.getSelected() == 1) {
                            itemBean.setSelected(0);
                        } else {
                            itemBean.setSelected(1);
                        }
                        // Redraws the grid so every option reflects its new flag.
                        gridAdapter.notifyDataSetChanged();
                    }
                });
                gridAdapter.setList(bean.getList());
                break;
            case viewTypeArea:
                // Item_home_screeningconditions_area_dialog.xml
                viewHolder1.tvTitle.setText(bean.getName());
                // Only the first three entries are shown, in order, in tvSheng, tvShi and tvQu;
                // later entries are ignored, and with fewer entries the remaining text views are
                // not set on this call.
                for (int i = 0; i < bean.getList().size(); i++) {
                    if (i == 0) {
                        viewHolder1.tvSheng.setText(bean.getList().get(i).getName());
                    }
                    if (i == 1) {
                        viewHolder1.tvShi.setText(bean.getList().get(i).getName());
                    }
                    if (i == 2) {
                        viewHolder1.tvQu.setText(bean.getList().get(i).getName());
                    }
                }
                viewHolder1.lArea.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reports the outer row position captured at bind time, not an index
                        // inside the area block.
                        countListener.onCountChanged(position);
                    }
                });
                break;
        }
        return convertView;
    }

    static class ViewHolder {

        @InjectView(R.id.tv_Title)
        TextView tvTitle;
        @InjectView(R.id.cousomGridView)
        CustomGridView cousomGridView;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

    /**
     * Unlike ViewHolder this is an inner class, so each instance keeps a reference to its adapter.
     */
    class ViewHolder1 {

        @InjectView(R.id.tv_Title)
        TextView tvTitle;
        @InjectView(R.id.tv_Sheng)
        TextView tvSheng;
        @InjectView(R.id.tv_Shi)
        TextView tvShi;
        @InjectView(R.id.tv_Qu)
        TextView tvQu;
        @InjectView(R.id.l_Area)
        LinearLayout lArea;

        ViewHolder1(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
