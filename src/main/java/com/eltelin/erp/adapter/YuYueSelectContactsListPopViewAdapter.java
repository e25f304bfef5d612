/*
 * A single-selection list adapter for a contacts popup. Each row shows the name, three spaces and
 * the phone number. The row at selectedIndex gets the title color and a visible check mark, and
 * every other row is grey with no mark. selectedIndex starts at 0, so the first row is marked
 * until setSelectedIndex is called.
 */
package com.eltelin.erp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.eltelin.erp.R;
import com.eltelin.erp.entity.CompanyContactsBean;

/**
 * 预约-选择联系人-弹窗列表适配器
 */
public class YuYueSelectContactsListPopViewAdapter extends AdapterBase<CompanyContactsBean> {
    //指定选中
    int selectedIndex = 0;
    public YuYueSelectContactsListPopViewAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder holder ;
        if (view == null) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.commoditydisplatshaixuanpopview_list_item, null);

            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        CompanyContactsBean bean = getItem(i);
        // For example, name "Li" and phone "123" give "Li   123".
        holder.tvPopviewTitle.setText(bean.getName() + "   " + bean.getPhone());

        // An index outside the list range matches no row, so nothing is shown as selected.
        if (selectedIndex == i){
            holder.tvPopviewTitle.setTextColor(getContext().getResources().getColor(R.color.title_color));
            holder.imageDuihao.setVisibility(View.VISIBLE);
        } else {
            holder.tvPopviewTitle.setTextColor(getContext().getResources().getColor(R.color.black_646464));
            holder.imageDuihao.setVisibility(View.GONE);
        }
        return view;
    }

    static class ViewHolder {
        @InjectView(R.id.tv_popview_title)
        TextView tvPopviewTitle;
        @InjectView(R.id.image_duihao)
        ImageView imageDuihao;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

    public void setSelectedIndex(int index){
        this.selectedIndex = index;
        // Redraws every visible row, so the old row loses its mark and the new one gains it.
        this.notifyDataSetChanged();
    }
}
